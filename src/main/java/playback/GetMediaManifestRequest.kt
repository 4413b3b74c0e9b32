/*
 * Holds a proto3 message with two string fields, an episode identifier on tag 1 and a session
 * identifier on tag 2, and a Wire ProtoAdapter that sizes, encodes, decodes and redacts it.
 * Unknown tag bytes are kept in the Message base so they can be written back out unchanged. equals
 * and hashCode use both fields plus those unknown bytes, and toString lists only the two fields.
 * Each field is skipped on the wire while it holds the empty-string default, and the two encode
 * overloads produce the same byte order: tag 1, then tag 2, then the unknown bytes.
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

class GetMediaManifestRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "episodeId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val episode_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "sessionId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val session_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetMediaManifestRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value, so copy(session_id = "s") keeps episode_id and
   * the unknown bytes as they are.
   */
  public fun copy(
    episode_id: String = this.episode_id,
    session_id: String = this.session_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetMediaManifestRequest = GetMediaManifestRequest(episode_id, session_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMediaManifestRequest) return false
    // Messages that differ only in unrecognised tags still compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (episode_id != other.episode_id) return false
    if (session_id != other.session_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means the hash has not been computed yet; a message whose computed hash is 0 repeats
    // the computation on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + episode_id.hashCode()
      // The result is ((unknownHash * 37) + episodeHash) * 37 + sessionHash, computed in Int
      // arithmetic that may wrap on overflow.
      result = result * 37 + session_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """episode_id=${sanitize(episode_id)}"""
    result += """session_id=${sanitize(session_id)}"""
    return result.joinToString(prefix = "GetMediaManifestRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetMediaManifestRequest> = object : ProtoAdapter<GetMediaManifestRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetMediaManifestRequest::class, 
      "type.googleapis.com/playback.GetMediaManifestRequest", 
      Syntax.PROTO_3, 
      null, 
      "playback/playback_messages.proto"
    ) {
      public override fun encodedSize(`value`: GetMediaManifestRequest): Int {
        var size = value.unknownFields.size
        if (value.episode_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.episode_id)
        // With episode_id "" and session_id "s", only the tag 2 entry is counted, giving
        // unknownFields.size plus the tagged length of "s".
        if (value.session_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetMediaManifestRequest) {
        if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.episode_id)
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends each write, so the steps run in the opposite order: unknown
      // bytes, then tag 2, then tag 1. That makes the output read tag 1, tag 2, unknown, as the
      // forward encode does.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetMediaManifestRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
        if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.episode_id)
      }

      public override fun decode(reader: ProtoReader): GetMediaManifestRequest {
        var episode_id: String = ""
        var session_id: String = ""
        // Tags may arrive in any order. A repeated tag keeps its last value, and a field that
        // never appears stays "".
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> episode_id = ProtoAdapter.STRING.decode(reader)
            2 -> session_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMediaManifestRequest(
          episode_id = episode_id,
          session_id = session_id,
          unknownFields = unknownFields
        )
      }

      // Redaction leaves both identifiers in place and clears only the unknown bytes.
      public override fun redact(`value`: GetMediaManifestRequest): GetMediaManifestRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
