/*
 * Models a request message with no declared fields: every tag read is kept in unknownFields, and
 * the companion ADAPTER writes those bytes back unchanged. Equality and hashing therefore depend
 * only on those bytes, and redaction empties them.
 */
package drama

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class ListCategoriesRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListCategoriesRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): ListCategoriesRequest =
      ListCategoriesRequest(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListCategoriesRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached in the base class; this is simply the hash of the unknown bytes, so two empty
   * requests hash alike.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The list stays empty, so this returns ListCategoriesRequest{} whatever unknown bytes the
    // message holds.
    return result.joinToString(prefix = "ListCategoriesRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListCategoriesRequest> = object :
        ProtoAdapter<ListCategoriesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListCategoriesRequest::class, 
      "type.googleapis.com/drama.ListCategoriesRequest", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      // The size is just the unknown byte count, for example 0 for a request decoded from empty
      // input.
      public override fun encodedSize(`value`: ListCategoriesRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ListCategoriesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ListCategoriesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ListCategoriesRequest {
        // Every tag is handed to readUnknownField, so nothing is interpreted and all input fields
        // are retained.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ListCategoriesRequest(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves an empty request that encodes to zero bytes.
      public override fun redact(`value`: ListCategoriesRequest): ListCategoriesRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
