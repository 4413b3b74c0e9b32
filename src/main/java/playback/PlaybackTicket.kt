/*
 * Holds one playback ticket as an immutable Wire proto3 message, with the adapter that writes and
 * reads it in its companion. Strings and slice bounds use OMIT_IDENTITY, so empty and zero values
 * are not encoded, expires_at is written only when non-null, and the two repeated lists write one
 * entry per element. encodedSize, both encode methods and decode must agree on tags 1 to 8 and on
 * those skip rules, and a new field needs a matching step in each of them and in equals, hashCode,
 * toString and copy.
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
import java.time.Instant
import okio.ByteString

/**
 * The answer to AuthorizePlayback and RenewTicket: a playback session of one episode, the signed
 * variants and mirrors it may play, when it expires, and the slice of the media it covers.
 */
class PlaybackTicket(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sessionId",
    schemaIndex = 0,
  )
  val session_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seriesId",
    schemaIndex = 1,
  )
  val series_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "episodeRef",
    schemaIndex = 2,
  )
  val episode_ref: String = "",
  variants: List<PlaybackVariant> = emptyList(),
  mirrors: List<PlaybackMirror> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "expiresAt",
    schemaIndex = 5,
  )
  val expires_at: Instant? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sliceStartMs",
    schemaIndex = 6,
  )
  val slice_start_ms: Long = 0L,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sliceEndMs",
    schemaIndex = 7,
  )
  val slice_end_ms: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PlaybackTicket, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "playback.PlaybackVariant#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * The constructor takes variants as a plain argument; this property holds what immutableCopyOf
   * returns for it, and equals, hashCode, encode and copy all read the property, not the argument.
   */
  val variants: List<PlaybackVariant> = immutableCopyOf("variants", variants)

  @field:WireField(
    tag = 5,
    adapter = "playback.PlaybackMirror#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  val mirrors: List<PlaybackMirror> = immutableCopyOf("mirrors", mirrors)

  /**
   * Hidden from Kotlin and throws AssertionError on every call; build changed tickets with copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PlaybackTicket) return false
    // Equality covers every field and unknownFields; the two lists compare element by element in
    // order, so the same variants in another order give a different ticket.
    if (unknownFields != other.unknownFields) return false
    if (session_id != other.session_id) return false
    if (series_id != other.series_id) return false
    if (episode_ref != other.episode_ref) return false
    if (variants != other.variants) return false
    if (mirrors != other.mirrors) return false
    if (expires_at != other.expires_at) return false
    if (slice_start_ms != other.slice_start_ms) return false
    if (slice_end_ms != other.slice_end_ms) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class's hashCode field, with 0 meaning not yet computed; a null
    // expires_at contributes 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + session_id.hashCode()
      result = result * 37 + series_id.hashCode()
      result = result * 37 + episode_ref.hashCode()
      result = result * 37 + variants.hashCode()
      result = result * 37 + mirrors.hashCode()
      result = result * 37 + (expires_at?.hashCode() ?: 0)
      result = result * 37 + slice_start_ms.hashCode()
      result = result * 37 + slice_end_ms.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings go through sanitize; the lists and expires_at are printed only when present, while
    // both slice bounds always are, even at 0.
    result += """session_id=${sanitize(session_id)}"""
    result += """series_id=${sanitize(series_id)}"""
    result += """episode_ref=${sanitize(episode_ref)}"""
    if (variants.isNotEmpty()) result += """variants=$variants"""
    if (mirrors.isNotEmpty()) result += """mirrors=$mirrors"""
    if (expires_at != null) result += """expires_at=$expires_at"""
    result += """slice_start_ms=$slice_start_ms"""
    result += """slice_end_ms=$slice_end_ms"""
    return result.joinToString(prefix = "PlaybackTicket{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep their current values, unknownFields included; the lists pass through
   * immutableCopyOf again in the constructor.
   */
  fun copy(
    session_id: String = this.session_id,
    series_id: String = this.series_id,
    episode_ref: String = this.episode_ref,
    variants: List<PlaybackVariant> = this.variants,
    mirrors: List<PlaybackMirror> = this.mirrors,
    expires_at: Instant? = this.expires_at,
    slice_start_ms: Long = this.slice_start_ms,
    slice_end_ms: Long = this.slice_end_ms,
    unknownFields: ByteString = this.unknownFields,
  ): PlaybackTicket = PlaybackTicket(session_id, series_id, episode_ref, variants, mirrors,
      expires_at, slice_start_ms, slice_end_ms, unknownFields)

  companion object {
    // Each ticket passes this ADAPTER to its Message base, so encoding, decoding and redaction of
    // every instance go through the object below.
    @JvmField
    val ADAPTER: ProtoAdapter<PlaybackTicket> = object : ProtoAdapter<PlaybackTicket>(
      FieldEncoding.LENGTH_DELIMITED,
      PlaybackTicket::class,
      "type.googleapis.com/playback.PlaybackTicket",
      PROTO_3,
      null,
      "playback/playback_messages.proto"
    ) {
      // Must return exactly the byte count that encode writes, so each skip rule here mirrors one
      // in encode. For example session_id "ab" costs 4 bytes: one key byte for tag 1, one length
      // byte and two characters.
      override fun encodedSize(value: PlaybackTicket): Int {
        var size = value.unknownFields.size
        if (value.session_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_id)
        if (value.series_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.series_id)
        if (value.episode_ref != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.episode_ref)
        // The repeated adapter adds a tag and a length prefix for each element, so an empty list
        // adds nothing.
        size += PlaybackVariant.ADAPTER.asRepeated().encodedSizeWithTag(4, value.variants)
        size += PlaybackMirror.ADAPTER.asRepeated().encodedSizeWithTag(5, value.mirrors)
        if (value.expires_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.expires_at)
        // INT64 uses a varint, so slice_start_ms 1500 costs one key byte plus two value bytes, and
        // any negative value takes ten value bytes.
        if (value.slice_start_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.slice_start_ms)
        if (value.slice_end_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.slice_end_ms)
        return size
      }

      // Writes fields in ascending tag order, then appends the unknown bytes kept from decoding.
      override fun encode(writer: ProtoWriter, value: PlaybackTicket) {
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.series_id)
        if (value.episode_ref != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.episode_ref)
        PlaybackVariant.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.variants)
        PlaybackMirror.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.mirrors)
        if (value.expires_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.expires_at)
        if (value.slice_start_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.slice_start_ms)
        if (value.slice_end_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.slice_end_ms)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds the output from the end backward, so this runs the forward steps
      // in reverse: unknownFields first, then tag 8 down to 1, giving the same byte order as the
      // other encode.
      override fun encode(writer: ReverseProtoWriter, value: PlaybackTicket) {
        writer.writeBytes(value.unknownFields)
        if (value.slice_end_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.slice_end_ms)
        if (value.slice_start_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.slice_start_ms)
        if (value.expires_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.expires_at)
        PlaybackMirror.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.mirrors)
        PlaybackVariant.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.variants)
        if (value.episode_ref != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.episode_ref)
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.series_id)
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
      }

      // Starts from the proto3 defaults, so a field missing from the input keeps its empty, zero
      // or null value.
      override fun decode(reader: ProtoReader): PlaybackTicket {
        var session_id = ""
        var series_id = ""
        var episode_ref = ""
        val variants = mutableListOf<PlaybackVariant>()
        val mirrors = mutableListOf<PlaybackMirror>()
        var expires_at: Instant? = null
        var slice_start_ms = 0L
        var slice_end_ms = 0L
        // forEachTag calls the block once per field read and returns the bytes of the fields
        // passed to readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A scalar tag seen twice overwrites the earlier value, so the last one read wins.
            1 -> session_id = ProtoAdapter.STRING.decode(reader)
            2 -> series_id = ProtoAdapter.STRING.decode(reader)
            3 -> episode_ref = ProtoAdapter.STRING.decode(reader)
            // Each occurrence of tag 4 or 5 decodes one message and appends it, keeping the order
            // on the wire.
            4 -> variants.add(PlaybackVariant.ADAPTER.decode(reader))
            5 -> mirrors.add(PlaybackMirror.ADAPTER.decode(reader))
            6 -> expires_at = ProtoAdapter.INSTANT.decode(reader)
            7 -> slice_start_ms = ProtoAdapter.INT64.decode(reader)
            8 -> slice_end_ms = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Built through the constructor, so the mutable lists collected above go through
        // immutableCopyOf like any caller's.
        return PlaybackTicket(session_id, series_id, episode_ref, variants, mirrors, expires_at,
            slice_start_ms, slice_end_ms, unknownFields)
      }

      // Redacts each variant and mirror through its own adapter and expires_at through INSTANT,
      // and drops unknownFields; the three ids and both slice bounds come through unchanged.
      override fun redact(value: PlaybackTicket): PlaybackTicket = value.copy(
        variants = value.variants.redactElements(PlaybackVariant.ADAPTER),
        mirrors = value.mirrors.redactElements(PlaybackMirror.ADAPTER),
        expires_at = value.expires_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
