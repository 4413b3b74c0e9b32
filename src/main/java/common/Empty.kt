/*
 * Represents a protobuf message with no declared fields, so its whole state is the unknown-field
 * bytes it carries. The companion ADAPTER reads every incoming field into those bytes and writes
 * them back unchanged, so extra data survives a decode and re-encode.
 */
package common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class Empty(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Empty, Nothing>(ADAPTER, unknownFields) {
  /**
   * Two instances are equal only when their preserved unknown-field bytes match, so an Empty
   * decoded from input that had extra fields is not equal to Empty().
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Empty) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  @Deprecated(
    message = "Builders are not available for this message",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String {
    return "Empty{}"
  }

  fun copy(unknownFields: ByteString = this.unknownFields): Empty = Empty(unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<Empty> = object : ProtoAdapter<Empty>(
      FieldEncoding.LENGTH_DELIMITED,
      Empty::class,
      "type.googleapis.com/common.Empty",
      Syntax.PROTO_3,
      null,
      "common/common.proto"
    ) {
      override fun decode(reader: ProtoReader): Empty {
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          // With no known tags, each field read is kept as unknown; the loop ends when nextTag
          // returns -1 at the end of the message.
          reader.readUnknownField(tag)
        }
        return Empty(reader.endMessageAndGetUnknownFields(token))
      }

      override fun encode(writer: ProtoWriter, `value`: Empty) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Empty) {
        writer.writeBytes(value.unknownFields)
      }

      // The size is just the unknown bytes, so Empty() encodes to zero bytes.
      override fun encodedSize(`value`: Empty): Int = value.unknownFields.size

      override fun redact(`value`: Empty): Empty = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
