/*
 * Carries a session_id as a single-field proto3 message, following the same pattern as
 * PlaybackVariant. An empty session_id is never written, so a request with only the default value
 * encodes to nothing more than its unknown bytes. Unknown tags survive a decode and re-encode
 * through unknownFields, and those bytes also take part in equals and hashCode.
 */
package playback

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * session_id defaults to the empty string, and on the wire that default cannot be told apart from
 * a field that was never set.
 */
public class RenewTicketRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sessionId",
    schemaIndex = 0,
  )
  public val session_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RenewTicketRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy to derive a changed request.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RenewTicketRequest) return false
    // Requests with the same session_id but different unknown bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (session_id != other.session_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero in the shared cache means the hash has not been computed yet, so a true hash of zero is
    // recalculated on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + session_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """session_id=${sanitize(session_id)}"""
    return result.joinToString(prefix = "RenewTicketRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Keeps the source's unknown fields unless a new value is passed.
   */
  public fun copy(session_id: String = this.session_id, unknownFields: ByteString = this.unknownFields):
      RenewTicketRequest = RenewTicketRequest(session_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RenewTicketRequest> = object : ProtoAdapter<RenewTicketRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RenewTicketRequest::class, 
      "type.googleapis.com/playback.RenewTicketRequest", 
      PROTO_3, 
      null, 
      "playback/playback_messages.proto"
    ) {
      // For a session_id of "abc", this is one key byte plus one length byte plus three bytes, so
      // 5 bytes on top of the unknown-field size.
      override fun encodedSize(`value`: RenewTicketRequest): Int {
        var size = value.unknownFields.size
        if (value.session_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RenewTicketRequest) {
        // Writes the known field first, then the raw unknown bytes.
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so unknown bytes come first here and the output
      // still puts tag 1 before them.
      override fun encode(writer: ReverseProtoWriter, `value`: RenewTicketRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
      }

      override fun decode(reader: ProtoReader): RenewTicketRequest {
        var session_id: String = ""
        // Any tag other than 1 is captured by readUnknownField into the returned byte string
        // instead of being dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read is kept.
            1 -> session_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RenewTicketRequest(
          session_id = session_id,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown fields; session_id passes through unchanged.
      override fun redact(`value`: RenewTicketRequest): RenewTicketRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
