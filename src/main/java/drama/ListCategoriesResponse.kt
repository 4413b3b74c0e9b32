/*
 * Holds a repeated list of Category messages under tag 1 and converts it to and from protobuf
 * bytes through the companion ADAPTER. Decoding collects each tag-1 entry into a list and keeps
 * every other tag as unknownFields. Encoding writes the items and then those unknown bytes, so
 * fields this class does not know survive a round trip. equals, hashCode and copy all take
 * unknownFields into account along with items.
 */
package drama

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class ListCategoriesResponse(
  items: List<Category> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListCategoriesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "drama.Category#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument is stored through immutableCopyOf, so the field holds a read-only
   * copy that later changes to the caller's list do not reach.
   */
  public val items: List<Category> = immutableCopyOf("items", items)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListCategoriesResponse> = object :
        ProtoAdapter<ListCategoriesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListCategoriesResponse::class, 
      "type.googleapis.com/drama.ListCategoriesResponse", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      override fun encodedSize(`value`: ListCategoriesResponse): Int {
        var size = value.unknownFields.size
        // asRepeated sizes every element with its own tag-1 key and length prefix, so an empty
        // list adds nothing.
        size += Category.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListCategoriesResponse) {
        Category.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // to the forward encode. The unknown bytes go in first so that they land last in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: ListCategoriesResponse) {
        writer.writeBytes(value.unknownFields)
        Category.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      override fun decode(reader: ProtoReader): ListCategoriesResponse {
        var items = mutableListOf<Category>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one decoded Category, which keeps the element order
            // found in the bytes.
            1 -> items.add(Category.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListCategoriesResponse(
          items = items,
          unknownFields = unknownFields
        )
      }

      // Each Category is redacted by its own adapter, and unknown fields are dropped entirely.
      override fun redact(`value`: ListCategoriesResponse): ListCategoriesResponse = value.copy(
        items = value.items.redactElements(Category.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListCategoriesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // A stored 0 marks the hash as not yet computed, and the result is cached in the Message base
    // field. A hash that itself comes out as 0 is therefore recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (items.isNotEmpty()) result += """items=$items"""
    return result.joinToString(prefix = "ListCategoriesResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(items: List<Category> = this.items, unknownFields: ByteString = this.unknownFields):
      ListCategoriesResponse = ListCategoriesResponse(items, unknownFields)
}
