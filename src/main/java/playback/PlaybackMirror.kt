/*
 * Holds one mirror entry, made of a source id, a url, an integer priority and a health status, and
 * converts it to and from protobuf bytes through the companion ADAPTER. decode reads tags into
 * local defaults and builds one instance. encodedSize and both encode methods write the same four
 * tags and skip values equal to their proto3 defaults. They then append the unknownFields
 * collected by decode, so unrecognised tags are kept.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class PlaybackMirror(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sourceId",
    schemaIndex = 0,
  )
  val source_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val priority: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "healthStatus",
    schemaIndex = 3,
  )
  val health_status: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PlaybackMirror, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy to derive a changed mirror.
   */
  @Deprecated(message = "Builders are not supported for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    source_id: String = this.source_id,
    url: String = this.url,
    priority: Int = this.priority,
    health_status: String = this.health_status,
    unknownFields: ByteString = this.unknownFields,
  ): PlaybackMirror = PlaybackMirror(source_id, url, priority, health_status, unknownFields)

  /**
   * priority compares as a plain Int, and unknownFields must match too. Two mirrors with equal
   * fields but different unrecognised bytes are therefore unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PlaybackMirror) return false
    if (unknownFields != other.unknownFields) return false
    if (source_id != other.source_id) return false
    if (url != other.url) return false
    if (priority != other.priority) return false
    if (health_status != other.health_status) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed. Each field folds in
   * as result * 37 + field hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + source_id.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + priority.hashCode()
      result = result * 37 + health_status.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * All four fields print, even at their defaults; unknownFields are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """source_id=${sanitize(source_id)}"""
    result += """url=${sanitize(url)}"""
    result += """priority=$priority"""
    result += """health_status=${sanitize(health_status)}"""
    return result.joinToString(prefix = "PlaybackMirror{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PlaybackMirror> = object : ProtoAdapter<PlaybackMirror>(
      FieldEncoding.LENGTH_DELIMITED, 
      PlaybackMirror::class, 
      "type.googleapis.com/playback.PlaybackMirror", 
      PROTO_3, 
      null, 
      "playback/playback_messages.proto"
    ) {
      // Matches the skips in encode byte for byte. For example, priority 5 adds 2 bytes: one key
      // byte for tag 3 and one varint byte for the value.
      override fun encodedSize(value: PlaybackMirror): Int {
        var size = value.unknownFields.size
        if (value.source_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.source_id)
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
        // INT32 zero is the proto3 default and is left off the wire, so decoding gets 0 back
        // anyway. A negative priority encodes as a ten-byte varint.
        if (value.priority != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.priority)
        if (value.health_status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.health_status)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PlaybackMirror) {
        if (value.source_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source_id)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        if (value.priority != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.priority)
        if (value.health_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.health_status)
        writer.writeBytes(value.unknownFields)
      }

      // Steps run in reverse tag order because ReverseProtoWriter builds the output from the end,
      // giving the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: PlaybackMirror) {
        writer.writeBytes(value.unknownFields)
        if (value.health_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.health_status)
        if (value.priority != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.priority)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        if (value.source_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source_id)
      }

      // Any of the four tags missing from the input leaves its default, and a tag repeated in the
      // input keeps the last value read.
      override fun decode(reader: ProtoReader): PlaybackMirror {
        var source_id: String = ""
        var url: String = ""
        var priority: Int = 0
        var health_status: String = ""
        // Tags other than 1 to 4 go to readUnknownField, and forEachTag returns their bytes as
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> source_id = ProtoAdapter.STRING.decode(reader)
            2 -> url = ProtoAdapter.STRING.decode(reader)
            3 -> priority = ProtoAdapter.INT32.decode(reader)
            4 -> health_status = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PlaybackMirror(
          source_id = source_id,
          url = url,
          priority = priority,
          health_status = health_status,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; url, source_id and the other fields pass through
      // unchanged.
      override fun redact(value: PlaybackMirror): PlaybackMirror = value.copy(unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
