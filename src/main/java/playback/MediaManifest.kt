/*
 * Holds a playback manifest with three string fields and three repeated child-message lists, and
 * converts it to and from protobuf bytes through the companion ADAPTER. decode reads tags in any
 * order into local defaults and builds one instance. encodedSize and both encode methods write the
 * same tags, 1 to 6, skipping empty strings. They then replay the unknownFields collected by
 * decode, so unrecognised tags survive a round trip. Child elements are handled by the adapters of
 * PlaybackVariant, SubtitleTrack and AudioTrack.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The three lists come in as plain parameters rather than properties so the body can store them
 * through immutableCopyOf. unknownFields holds the raw bytes of tags this schema does not define.
 */
class MediaManifest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "assetGroupId",
    schemaIndex = 0,
  )
  val asset_group_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val protocol: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "drmScheme",
    schemaIndex = 2,
  )
  val drm_scheme: String = "",
  variants: List<PlaybackVariant> = emptyList(),
  subtitles: List<SubtitleTrack> = emptyList(),
  audio_tracks: List<AudioTrack> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MediaManifest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "playback.PlaybackVariant#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * Tag 4 is REPEATED, so each element becomes its own keyed, length-prefixed entry and an empty
   * list writes nothing. Tags 5 and 6 below follow the same pattern.
   */
  val variants: List<PlaybackVariant> = immutableCopyOf("variants", variants)

  @field:WireField(
    tag = 5,
    adapter = "playback.SubtitleTrack#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  val subtitles: List<SubtitleTrack> = immutableCopyOf("subtitles", subtitles)

  @field:WireField(
    tag = 6,
    adapter = "playback.AudioTrack#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "audioTracks",
    schemaIndex = 5,
  )
  val audio_tracks: List<AudioTrack> = immutableCopyOf("audio_tracks", audio_tracks)

  /**
   * Always throws, so code that needs a changed manifest must call copy instead.
   */
  @Deprecated(message = "Builders are not supported for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    asset_group_id: String = this.asset_group_id,
    protocol: String = this.protocol,
    drm_scheme: String = this.drm_scheme,
    variants: List<PlaybackVariant> = this.variants,
    subtitles: List<SubtitleTrack> = this.subtitles,
    audio_tracks: List<AudioTrack> = this.audio_tracks,
    unknownFields: ByteString = this.unknownFields,
  ): MediaManifest = MediaManifest(asset_group_id, protocol, drm_scheme, variants, subtitles,
      audio_tracks, unknownFields)

  /**
   * Equality requires all six fields and unknownFields to match. A decoded message carrying an
   * extra unrecognised tag is therefore not equal to one built without it.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MediaManifest) return false
    if (unknownFields != other.unknownFields) return false
    if (asset_group_id != other.asset_group_id) return false
    if (protocol != other.protocol) return false
    if (drm_scheme != other.drm_scheme) return false
    if (variants != other.variants) return false
    if (subtitles != other.subtitles) return false
    if (audio_tracks != other.audio_tracks) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose mixed value is 0 is recomputed on every call. Each field folds in as result * 37
   * + field hash; for example, a running value of 1 and a field hash of 2 give 39.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + asset_group_id.hashCode()
      result = result * 37 + protocol.hashCode()
      result = result * 37 + drm_scheme.hashCode()
      result = result * 37 + variants.hashCode()
      result = result * 37 + subtitles.hashCode()
      result = result * 37 + audio_tracks.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The three strings always appear, passed through sanitize, while each list appears only when
   * non-empty; unknownFields are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """asset_group_id=${sanitize(asset_group_id)}"""
    result += """protocol=${sanitize(protocol)}"""
    result += """drm_scheme=${sanitize(drm_scheme)}"""
    if (variants.isNotEmpty()) result += """variants=$variants"""
    if (subtitles.isNotEmpty()) result += """subtitles=$subtitles"""
    if (audio_tracks.isNotEmpty()) result += """audio_tracks=$audio_tracks"""
    return result.joinToString(prefix = "MediaManifest{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * Exposed as a static field for Java callers. The constructor arguments declare the message
     * length-delimited, proto3, with its type URL and .proto path.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MediaManifest> = object : ProtoAdapter<MediaManifest>(
      FieldEncoding.LENGTH_DELIMITED, 
      MediaManifest::class, 
      "type.googleapis.com/playback.MediaManifest", 
      PROTO_3, 
      null, 
      "playback/playback_messages.proto"
    ) {
      // Must report exactly the byte count that encode produces, which is why it applies the same
      // empty-string skips. For example, an asset_group_id of abc adds 5 bytes: one key byte for
      // tag 1, one length byte and three bytes of text.
      override fun encodedSize(value: MediaManifest): Int {
        var size = value.unknownFields.size
        if (value.asset_group_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.asset_group_id)
        if (value.protocol != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.protocol)
        if (value.drm_scheme != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.drm_scheme)
        size += PlaybackVariant.ADAPTER.asRepeated().encodedSizeWithTag(4, value.variants)
        size += SubtitleTrack.ADAPTER.asRepeated().encodedSizeWithTag(5, value.subtitles)
        size += AudioTrack.ADAPTER.asRepeated().encodedSizeWithTag(6, value.audio_tracks)
        return size
      }

      // Writes fields in ascending tag order, then appends unknownFields unchanged.
      override fun encode(writer: ProtoWriter, value: MediaManifest) {
        if (value.asset_group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_group_id)
        if (value.protocol != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.protocol)
        if (value.drm_scheme != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.drm_scheme)
        PlaybackVariant.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.variants)
        SubtitleTrack.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.subtitles)
        AudioTrack.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.audio_tracks)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so the steps run opposite to the forward
      // encode. Writing unknownFields first here makes them land last, giving the same byte order.
      override fun encode(writer: ReverseProtoWriter, value: MediaManifest) {
        writer.writeBytes(value.unknownFields)
        AudioTrack.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.audio_tracks)
        SubtitleTrack.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.subtitles)
        PlaybackVariant.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.variants)
        if (value.drm_scheme != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.drm_scheme)
        if (value.protocol != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.protocol)
        if (value.asset_group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_group_id)
      }

      // Every field starts at its proto3 default, so tags absent from the input leave empty
      // strings and empty lists.
      override fun decode(reader: ProtoReader): MediaManifest {
        var asset_group_id: String = ""
        var protocol: String = ""
        var drm_scheme: String = ""
        val variants = mutableListOf<PlaybackVariant>()
        val subtitles = mutableListOf<SubtitleTrack>()
        val audio_tracks = mutableListOf<AudioTrack>()
        // forEachTag loops over each tag and returns the bytes of every tag passed to
        // readUnknownField; these become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A string tag seen twice keeps the last value, while repeated tags append, keeping
            // duplicates in arrival order.
            1 -> asset_group_id = ProtoAdapter.STRING.decode(reader)
            2 -> protocol = ProtoAdapter.STRING.decode(reader)
            3 -> drm_scheme = ProtoAdapter.STRING.decode(reader)
            4 -> variants.add(PlaybackVariant.ADAPTER.decode(reader))
            5 -> subtitles.add(SubtitleTrack.ADAPTER.decode(reader))
            6 -> audio_tracks.add(AudioTrack.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MediaManifest(
          asset_group_id = asset_group_id,
          protocol = protocol,
          drm_scheme = drm_scheme,
          variants = variants,
          subtitles = subtitles,
          audio_tracks = audio_tracks,
          unknownFields = unknownFields
        )
      }

      // Runs each child list through its element adapter's redact and drops unknownFields; the
      // three strings pass through unchanged.
      override fun redact(value: MediaManifest): MediaManifest = value.copy(
        variants = value.variants.redactElements(PlaybackVariant.ADAPTER),
        subtitles = value.subtitles.redactElements(SubtitleTrack.ADAPTER),
        audio_tracks = value.audio_tracks.redactElements(AudioTrack.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
