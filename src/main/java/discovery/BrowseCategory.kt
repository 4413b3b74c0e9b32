/*
 * Holds a category code string and a sort order integer as an immutable proto3 message, with a
 * companion ADAPTER that converts it to and from protobuf wire bytes. A field at its default value
 * ("" or 0) is not written, and decode starts each field at that same default, so a default value
 * and an absent field look the same. Unknown tags read by decode are kept in unknownFields and
 * written back by both encoders. encodedSize must count exactly the bytes that encode produces.
 */
package discovery

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class BrowseCategory(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "categoryCode",
    schemaIndex = 0
  )
  public val category_code: String = "",
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sortOrder",
    schemaIndex = 1
  )
  public val sort_order: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BrowseCategory, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BrowseCategory) return false
    if (unknownFields != other.unknownFields) return false
    if (category_code != other.category_code) return false
    if (sort_order != other.sort_order) return false
    return true
  }

  /**
   * Caches the hash in the base class field, where 0 means it has not been computed yet; a hash
   * that really comes out as 0 is recomputed on every call. Mixing in unknownFields keeps the hash
   * consistent with equals.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + category_code.hashCode()
      result = result * 37 + sort_order.hashCode()
      super.hashCode = result
    }
    return result
  }

  @Deprecated(
    message = "Builders are not available for this message",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """category_code=${sanitize(category_code)}"""
    result += """sort_order=$sort_order"""
    return result.joinToString(prefix = "BrowseCategory{", separator = ", ", postfix = "}")
  }

  fun copy(
    category_code: String = this.category_code,
    sort_order: Int = this.sort_order,
    unknownFields: ByteString = this.unknownFields
  ): BrowseCategory = BrowseCategory(category_code, sort_order, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<BrowseCategory> = object : ProtoAdapter<BrowseCategory>(
      FieldEncoding.LENGTH_DELIMITED,
      BrowseCategory::class,
      "type.googleapis.com/discovery.BrowseCategory",
      Syntax.PROTO_3,
      null,
      "discovery/discovery_messages.proto"
    ) {
      override fun encodedSize(`value`: BrowseCategory): Int {
        var size = value.unknownFields.size
        // Example: category_code "ab" adds 4 bytes (1 key byte, 1 length byte and 2 UTF-8 bytes),
        // and sort_order 5 adds 2 bytes (key byte 16, then 5). A negative sort_order costs 11
        // bytes, because INT32 negatives use a 10-byte varint.
        if (value.category_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.category_code)
        if (value.sort_order != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.sort_order)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BrowseCategory) {
        if (value.category_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category_code)
        if (value.sort_order != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.sort_order)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front. Writing the unknown fields first and tag 2
      // before tag 1 therefore yields the same byte order as the forward encoder: tag 1, tag 2,
      // then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: BrowseCategory) {
        writer.writeBytes(value.unknownFields)
        if (value.sort_order != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.sort_order)
        if (value.category_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category_code)
      }

      override fun decode(reader: ProtoReader): BrowseCategory {
        var category_code: String = ""
        var sort_order: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read wins.
            1 -> category_code = ProtoAdapter.STRING.decode(reader)
            2 -> sort_order = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BrowseCategory(
          category_code = category_code,
          sort_order = sort_order,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; no field of this message is marked for redaction, so the
      // code and sort order stay visible.
      override fun redact(`value`: BrowseCategory): BrowseCategory = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
