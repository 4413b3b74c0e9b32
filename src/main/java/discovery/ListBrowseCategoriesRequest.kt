/*
 * Represents a request message with no fields of its own. An instance carries only the raw bytes
 * of whatever fields it receives, and the companion ADAPTER passes those bytes through unchanged
 * on decode and on both encode paths. Two instances are equal exactly when those bytes match.
 */
package discovery

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ListBrowseCategoriesRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListBrowseCategoriesRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): ListBrowseCategoriesRequest =
      ListBrowseCategoriesRequest(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListBrowseCategoriesRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, unlike messages with fields; hashing the unknown bytes is the whole computation.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Fixed text regardless of content, so unknown bytes never appear in toString output.
   */
  override fun toString(): String = "ListBrowseCategoriesRequest{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListBrowseCategoriesRequest> = object :
        ProtoAdapter<ListBrowseCategoriesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListBrowseCategoriesRequest::class, 
      "type.googleapis.com/discovery.ListBrowseCategoriesRequest", 
      Syntax.PROTO_3, 
      null, 
      "discovery/discovery_messages.proto"
    ) {
      override fun encodedSize(`value`: ListBrowseCategoriesRequest): Int {
        // The size is just the unknown bytes, so an instance built with defaults encodes to zero
        // bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListBrowseCategoriesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListBrowseCategoriesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ListBrowseCategoriesRequest {
        // Every tag is unrecognized here, so each is read into the unknown-field bytes rather than
        // dropped.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ListBrowseCategoriesRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction empties the only content, so the result equals ListBrowseCategoriesRequest().
      override fun redact(`value`: ListBrowseCategoriesRequest): ListBrowseCategoriesRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
