/*
 * Wraps a repeated list of BrowseCategory messages at tag 1 as an immutable proto3 response,
 * keeping unrecognized fields as raw bytes. The companion ADAPTER decodes by appending one
 * category per tag-1 record and encodes by writing each category back under tag 1. Sizing, forward
 * encoding and reverse encoding are kept in step. equals and hashCode cover both the list and the
 * unknown bytes, while toString shows only the list.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ListBrowseCategoriesResponse(
  items: List<BrowseCategory> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListBrowseCategoriesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "discovery.BrowseCategory#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Copied into an unmodifiable list, so the caller's list can change afterwards without affecting
   * this response.
   */
  val items: List<BrowseCategory> = immutableCopyOf("items", items)

  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(items: List<BrowseCategory> = this.items, unknownFields: ByteString =
      this.unknownFields): ListBrowseCategoriesResponse = ListBrowseCategoriesResponse(items,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListBrowseCategoriesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. The value is
    // unknownFields.hashCode() * 37 + items.hashCode().
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as ListBrowseCategoriesResponse{}; unknown bytes are never shown.
    if (items.isNotEmpty()) result += """items=$items"""
    return result.joinToString(prefix = "ListBrowseCategoriesResponse{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListBrowseCategoriesResponse> = object :
        ProtoAdapter<ListBrowseCategoriesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListBrowseCategoriesResponse::class, 
      "type.googleapis.com/discovery.ListBrowseCategoriesResponse", 
      Syntax.PROTO_3, 
      null, 
      "discovery/discovery_messages.proto"
    ) {
      override fun encodedSize(`value`: ListBrowseCategoriesResponse): Int {
        var size = value.unknownFields.size
        // One tag-1 record per category plus the unknown bytes; this must agree with both encode
        // methods or the written length will be wrong.
        size += BrowseCategory.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListBrowseCategoriesResponse) {
        BrowseCategory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListBrowseCategoriesResponse) {
        // The reverse writer fills from the end, so unknown bytes are written first to end up
        // after the categories, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        BrowseCategory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      override fun decode(reader: ProtoReader): ListBrowseCategoriesResponse {
        val items = mutableListOf<BrowseCategory>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Records are appended in input order, so the categories keep the order in which they
            // appear in the input.
            1 -> items.add(BrowseCategory.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListBrowseCategoriesResponse(
          items = items,
          unknownFields = unknownFields
        )
      }

      // Clears unknown bytes and redacts each category through BrowseCategory.ADAPTER, keeping the
      // list length unchanged.
      override fun redact(`value`: ListBrowseCategoriesResponse): ListBrowseCategoriesResponse =
          value.copy(
        items = value.items.redactElements(BrowseCategory.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
