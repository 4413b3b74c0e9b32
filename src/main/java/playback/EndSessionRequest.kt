/*
 * Holds a proto3 message with a single string session identifier, and a Wire ProtoAdapter that
 * sizes, encodes, decodes and redacts it. The class passes unknownFields to the Message base, so
 * bytes for tags it does not recognise survive a decode-then-encode round trip. equals and
 * hashCode cover both the field and those unknown bytes, while toString shows only the field. The
 * adapter leaves the field out whenever it holds the empty default, so an all-default message
 * encodes to just its unknown bytes.
 */
package playback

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

class EndSessionRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "sessionId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val session_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EndSessionRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, so callers derive a changed instance through copy instead.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(session_id: String = this.session_id, unknownFields: ByteString =
      this.unknownFields): EndSessionRequest = EndSessionRequest(session_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EndSessionRequest) return false
    // Unknown bytes take part in equality, so two messages with the same session_id but different
    // unrecognised tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (session_id != other.session_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached hash as not yet computed, so an instance whose real hash is 0
    // recomputes it on every call and gets the same value each time.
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
    return result.joinToString(prefix = "EndSessionRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EndSessionRequest> = object : ProtoAdapter<EndSessionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      EndSessionRequest::class, 
      "type.googleapis.com/playback.EndSessionRequest", 
      Syntax.PROTO_3, 
      null, 
      "playback/playback_messages.proto"
    ) {
      public override fun encodedSize(`value`: EndSessionRequest): Int {
        var size = value.unknownFields.size
        // The empty string is the proto3 default and adds no bytes, so a session_id of "" gives a
        // size equal to unknownFields.size alone.
        if (value.session_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EndSessionRequest) {
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from back to front, so unknown bytes written first end
      // up last. The resulting layout matches the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: EndSessionRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
      }

      public override fun decode(reader: ProtoReader): EndSessionRequest {
        var session_id: String = ""
        // forEachTag runs the lambda once per tag and returns the bytes gathered by
        // readUnknownField. If tag 1 appears twice, the last value wins, and an absent tag leaves
        // "".
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> session_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EndSessionRequest(
          session_id = session_id,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps session_id as it is and drops only the unknown bytes.
      public override fun redact(`value`: EndSessionRequest): EndSessionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
