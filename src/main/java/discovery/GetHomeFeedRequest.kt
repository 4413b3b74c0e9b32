/*
 * Carries a page size, a locale and a region as an immutable proto3 request message, and its
 * companion ADAPTER turns it into protobuf bytes and back. A field is skipped on write when it
 * holds 0 or the empty string, and decode starts every field at that default. A request with
 * nothing set therefore encodes to just its unknown bytes. Tags other than 1 to 3 are read into
 * unknownFields and re-emitted after the known fields, so fields this class does not declare
 * survive a decode and re-encode.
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

class GetHomeFeedRequest(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pageSize",
    schemaIndex = 0
  )
  public val page_size: Int = 0,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val locale: String = "",
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val region: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetHomeFeedRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Compares unknownFields as well as the three declared fields, so two requests with equal values
   * but different preserved extra bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetHomeFeedRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (page_size != other.page_size) return false
    if (locale != other.locale) return false
    if (region != other.region) return false
    return true
  }

  /**
   * The hash is cached in the base class after it is first computed, and since every field is
   * immutable the cached value stays valid. A result of exactly 0 is never cached and is
   * recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + page_size.hashCode()
      result = result * 37 + locale.hashCode()
      result = result * 37 + region.hashCode()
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
    result += """page_size=$page_size"""
    result += """locale=${sanitize(locale)}"""
    result += """region=${sanitize(region)}"""
    return result.joinToString(prefix = "GetHomeFeedRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including unknownFields.
   */
  fun copy(
    page_size: Int = this.page_size,
    locale: String = this.locale,
    region: String = this.region,
    unknownFields: ByteString = this.unknownFields
  ): GetHomeFeedRequest = GetHomeFeedRequest(page_size, locale, region, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetHomeFeedRequest> = object : ProtoAdapter<GetHomeFeedRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetHomeFeedRequest::class,
      "type.googleapis.com/discovery.GetHomeFeedRequest",
      Syntax.PROTO_3,
      null,
      "discovery/discovery_messages.proto"
    ) {
      override fun encodedSize(`value`: GetHomeFeedRequest): Int {
        var size = value.unknownFields.size
        // Example: page_size 20 adds 2 bytes (key byte 8, then 20 as one varint byte), and locale
        // "en" adds 4 bytes (key byte, length 2, then two bytes). A negative page_size takes 11
        // bytes, because INT32 sign-extends to a 10-byte varint.
        if (value.page_size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.page_size)
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.locale)
        if (value.region != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.region)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetHomeFeedRequest) {
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
        if (value.region != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.region)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so this encoder writes the unknown bytes first and then the
      // tags in descending order. The finished bytes then match the forward encoder's order: tag
      // 1, 2, 3, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: GetHomeFeedRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.region != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.region)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
      }

      override fun decode(reader: ProtoReader): GetHomeFeedRequest {
        var page_size: Int = 0
        var locale: String = ""
        var region: String = ""
        // forEachTag runs the block once per field until the message ends, then returns the bytes
        // of every field that was passed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> page_size = ProtoAdapter.INT32.decode(reader)
            2 -> locale = ProtoAdapter.STRING.decode(reader)
            3 -> region = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetHomeFeedRequest(
          page_size = page_size,
          locale = locale,
          region = region,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the preserved unknown bytes; page_size, locale and region are kept
      // because none of them is flagged for redaction.
      override fun redact(`value`: GetHomeFeedRequest): GetHomeFeedRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
