/*
 * Carries a playback authorization request (episode, device and region ids) as an immutable proto3
 * message with its Wire binary adapter. The shared ADAPTER decodes tags 1–3 into the string fields
 * and keeps any other tag as unknownFields, and encoding writes the non-empty fields before
 * re-emitting those unknown bytes. An empty string is never written, so a missing field and an
 * empty one cannot be told apart after decoding. equals, hashCode and copy all include the
 * unknownFields, so unrecognised data stays with the object until redact drops it.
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

/**
 * All three ids default to "", so a request built with no arguments encodes to nothing beyond any
 * unknown bytes.
 */
class AuthorizePlaybackRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "episodeId",
    schemaIndex = 0,
  )
  val episode_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceId",
    schemaIndex = 1,
  )
  val device_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val region: String = "",
  unknownFieldsBytes: ByteString = ByteString.EMPTY
) : Message<AuthorizePlaybackRequest, Nothing>(ADAPTER, unknownFieldsBytes) {
  @Deprecated(
    message =
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.WARNING,
  )
  /**
   * Always throws; build new values with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Preserved unknown bytes take part in equality, so two requests that agree on every id can
   * still be unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AuthorizePlaybackRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (episode_id != other.episode_id) return false
    if (device_id != other.device_id) return false
    if (region != other.region) return false
    return true
  }

  /**
   * A cached 0 counts as "not computed yet". The value starts from unknownFields and folds in
   * episode_id, device_id and region, multiplying by 37 before each addition.
   */
  override fun hashCode(): Int {
    // Computed once and cached in Message.hashCode.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + episode_id.hashCode()
      result = result * 37 + device_id.hashCode()
      result = result * 37 + region.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "episode_id=${sanitize(episode_id)}"
    result += "device_id=${sanitize(device_id)}"
    result += "region=${sanitize(region)}"
    return result.joinToString(prefix = "AuthorizePlaybackRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, including the unknown bytes.
   */
  fun copy(
    episode_id: String = this.episode_id,
    device_id: String = this.device_id,
    region: String = this.region,
    unknownFieldsBytes: ByteString = this.unknownFields
  ): AuthorizePlaybackRequest = AuthorizePlaybackRequest(episode_id, device_id, region, unknownFieldsBytes)

  private class ProtoAdapter_AuthorizePlaybackRequest : ProtoAdapter<AuthorizePlaybackRequest>(
    FieldEncoding.LENGTH_DELIMITED,
    AuthorizePlaybackRequest::class,
    "type.googleapis.com/playback.AuthorizePlaybackRequest",
    Syntax.PROTO_3,
    null,
    "playback/playback_messages.proto"
  ) {
    // Each non-empty id adds its tag byte, a length varint and its UTF-8 bytes; for example,
    // region "eu" adds 1 + 1 + 2 = 4. This must match encode exactly.
    override fun encodedSize(value: AuthorizePlaybackRequest): Int {
      var size = value.unknownFields.size
      if (value.episode_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.episode_id)
      if (value.device_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id)
      if (value.region != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.region)
      return size
    }

    override fun encode(writer: ProtoWriter, value: AuthorizePlaybackRequest) {
      if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.episode_id)
      if (value.device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id)
      if (value.region != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.region)
      writer.writeBytes(value.unknownFields)
    }

    // Fields are written last-to-first because the reverse writer prepends them, so the output
    // matches the forward encode byte for byte.
    override fun encode(writer: ReverseProtoWriter, value: AuthorizePlaybackRequest) {
      writer.writeBytes(value.unknownFields)
      if (value.region != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.region)
      if (value.device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id)
      if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.episode_id)
    }

    // Tags that never appear leave the "" defaults in place; a repeated tag keeps its final value.
    override fun decode(reader: ProtoReader): AuthorizePlaybackRequest {
      var episode_id: String = ""
      var device_id: String = ""
      var region: String = ""
      // Tags other than 1–3 are copied as raw bytes and returned by forEachTag as the unknown
      // fields.
      val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> episode_id = ProtoAdapter.STRING.decode(reader)
          2 -> device_id = ProtoAdapter.STRING.decode(reader)
          3 -> region = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        }
      }
      return AuthorizePlaybackRequest(
        episode_id = episode_id,
        device_id = device_id,
        region = region,
        unknownFieldsBytes = unknownFields
      )
    }

    // Only the unknown bytes are removed; all three ids are kept as they are.
    override fun redact(value: AuthorizePlaybackRequest): AuthorizePlaybackRequest = value.copy(
      unknownFieldsBytes = ByteString.EMPTY
    )
  }

  /**
   * ADAPTER is a JVM static field, so Java code can reach it without the companion.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AuthorizePlaybackRequest> = ProtoAdapter_AuthorizePlaybackRequest()

    private const val serialVersionUID: Long = 0L
  }
}
