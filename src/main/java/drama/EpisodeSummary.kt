/*
 * Holds one episode's summary record as an immutable protobuf message and converts it to and from
 * the proto3 wire format with the Wire library. Values enter through the constructor, copy or
 * ADAPTER.decode. They leave through ADAPTER.encode, either forward through ProtoWriter or back to
 * front through ReverseProtoWriter, and encodedSize predicts the byte count. A field left at its
 * default (empty string, 0, false or null) is skipped on the wire and decodes back to that same
 * default, so absent and default cannot be told apart. Tags the adapter does not know are kept as
 * raw bytes in unknownFields and written back out unchanged.
 */
package drama

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Each constructor parameter maps to one numbered proto field. The tag in its WireField
 * annotation, not the parameter position, is what appears on the wire, so changing a tag makes
 * data already encoded decode into the wrong field. released_at is the only nullable field, and
 * null means the timestamp is absent rather than zero.
 */
class EpisodeSummary(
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
    jsonName = "seriesId",
    schemaIndex = 1,
  )
  val series_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "episodeNo",
    schemaIndex = 2,
  )
  val episode_no: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val title: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "durationMs",
    schemaIndex = 4,
  )
  val duration_ms: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val status: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isFreePreview",
    schemaIndex = 6,
  )
  val is_free_preview: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "assetGroupId",
    schemaIndex = 7,
  )
  val asset_group_id: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "releasedAt",
    schemaIndex = 8,
  )
  val released_at: Instant? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sourceKind",
    schemaIndex = 9,
  )
  val source_kind: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sliceStartMs",
    schemaIndex = 10,
  )
  val slice_start_ms: Int = 0,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sliceEndMs",
    schemaIndex = 11,
  )
  val slice_end_ms: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EpisodeSummary, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so instances are made only through the constructor or copy.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EpisodeSummary) return false
    // Unknown bytes are compared first, so two summaries with identical known fields still differ
    // when one carries an unrecognized tag the other lacks.
    if (unknownFields != other.unknownFields) return false
    if (episode_id != other.episode_id) return false
    if (series_id != other.series_id) return false
    if (episode_no != other.episode_no) return false
    if (title != other.title) return false
    if (duration_ms != other.duration_ms) return false
    if (status != other.status) return false
    if (is_free_preview != other.is_free_preview) return false
    if (asset_group_id != other.asset_group_id) return false
    // Kotlin != is null-safe here, so two missing timestamps compare equal.
    if (released_at != other.released_at) return false
    if (source_kind != other.source_kind) return false
    if (slice_start_ms != other.slice_start_ms) return false
    if (slice_end_ms != other.slice_end_ms) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the hashCode field that Message provides, which relies on the fields
    // never changing after construction; a stored 0 means not yet computed.
    var result = hashCode
    // If the mixed hash itself comes out as 0, it is recomputed on every call: still correct, just
    // never cached.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, so field
      // order matters; for example an unknownFields hash of 0 and an episode_id hash of 5 give 0 *
      // 37 + 5 = 5 before series_id is mixed in. Int overflow simply wraps.
      result = result * 37 + episode_id.hashCode()
      result = result * 37 + series_id.hashCode()
      result = result * 37 + episode_no.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + duration_ms.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + is_free_preview.hashCode()
      result = result * 37 + asset_group_id.hashCode()
      // A missing timestamp contributes 0.
      result = result * 37 + (released_at?.hashCode() ?: 0)
      result = result * 37 + source_kind.hashCode()
      result = result * 37 + slice_start_ms.hashCode()
      result = result * 37 + slice_end_ms.hashCode()
      hashCode = result
    }
    return result
  }

  // Builds text of the form EpisodeSummary{episode_id=..., series_id=..., ...}, listing every
  // field even at its default, with string values passed through sanitize.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """episode_id=${sanitize(episode_id)}"""
    result += """series_id=${sanitize(series_id)}"""
    result += """episode_no=$episode_no"""
    result += """title=${sanitize(title)}"""
    result += """duration_ms=$duration_ms"""
    result += """status=${sanitize(status)}"""
    result += """is_free_preview=$is_free_preview"""
    result += """asset_group_id=${sanitize(asset_group_id)}"""
    // released_at is the one field left out of the text, and only when it is null.
    if (released_at != null) result += """released_at=$released_at"""
    result += """source_kind=${sanitize(source_kind)}"""
    result += """slice_start_ms=$slice_start_ms"""
    result += """slice_end_ms=$slice_end_ms"""
    return result.joinToString(prefix = "EpisodeSummary{", separator = ", ", postfix = "}")
  }

  // Returns a new instance with the named fields replaced. unknownFields is carried over by
  // default, so a copied message still re-encodes any unrecognized tags of the original.
  fun copy(
    episode_id: String = this.episode_id,
    series_id: String = this.series_id,
    episode_no: Int = this.episode_no,
    title: String = this.title,
    duration_ms: Int = this.duration_ms,
    status: String = this.status,
    is_free_preview: Boolean = this.is_free_preview,
    asset_group_id: String = this.asset_group_id,
    released_at: Instant? = this.released_at,
    source_kind: String = this.source_kind,
    slice_start_ms: Int = this.slice_start_ms,
    slice_end_ms: Int = this.slice_end_ms,
    unknownFields: ByteString = this.unknownFields,
  ): EpisodeSummary = EpisodeSummary(episode_id, series_id, episode_no, title, duration_ms, status,
      is_free_preview, asset_group_id, released_at, source_kind, slice_start_ms, slice_end_ms,
      unknownFields)

  companion object {
    // Shared stateless adapter, also handed to the Message superclass. The type URL identifies the
    // message when it is packed in an Any, and the last argument names the .proto source file.
    @JvmField
    public val ADAPTER: ProtoAdapter<EpisodeSummary> = object : ProtoAdapter<EpisodeSummary>(
      FieldEncoding.LENGTH_DELIMITED, 
      EpisodeSummary::class, 
      "type.googleapis.com/drama.EpisodeSummary", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      // Must skip exactly the same default values as both encode methods, because the forward
      // writer uses this size for length prefixes when the message is nested. Each present field
      // costs its tag key plus its payload. For example, episode_no = 3 takes 1 key byte and 1
      // varint byte, 2 in all. episode_id "ab" takes 1 key byte, 1 length byte and 2 content
      // bytes, 4 in all. A negative INT32 is sign-extended and always takes 10 varint bytes.
      override fun encodedSize(value: EpisodeSummary): Int {
        // Unknown bytes count at full size since they are copied out verbatim.
        var size = value.unknownFields.size
        if (value.episode_id.isNotEmpty()) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.episode_id)
        if (value.series_id.isNotEmpty()) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.series_id)
        if (value.episode_no != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.episode_no)
        if (value.title.isNotEmpty()) size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.title)
        if (value.duration_ms != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.duration_ms)
        if (value.status.isNotEmpty()) size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.status)
        // A false flag is skipped, so only true adds its 2 bytes of key and value.
        if (value.is_free_preview != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_free_preview)
        if (value.asset_group_id.isNotEmpty()) size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.asset_group_id)
        // The Instant is written as a nested timestamp message, so its size includes that
        // message's own length prefix.
        if (value.released_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(9, value.released_at)
        if (value.source_kind.isNotEmpty()) size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.source_kind)
        if (value.slice_start_ms != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.slice_start_ms)
        if (value.slice_end_ms != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.slice_end_ms)
        return size
      }

      // Writes present fields in ascending tag order and appends the unknown bytes at the end.
      override fun encode(writer: ProtoWriter, value: EpisodeSummary) {
        if (value.episode_id.isNotEmpty()) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.episode_id)
        if (value.series_id.isNotEmpty()) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.series_id)
        if (value.episode_no != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.episode_no)
        if (value.title.isNotEmpty()) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
        if (value.duration_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.duration_ms)
        if (value.status.isNotEmpty()) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.status)
        if (value.is_free_preview != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_free_preview)
        if (value.asset_group_id.isNotEmpty()) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.asset_group_id)
        if (value.released_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 9, value.released_at)
        if (value.source_kind.isNotEmpty()) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.source_kind)
        if (value.slice_start_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.slice_start_ms)
        if (value.slice_end_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.slice_end_ms)
        // Unknown fields are emitted after all known ones, whatever their position in the original
        // input.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front. Fields are therefore
      // written in the opposite order so the bytes match the forward encode: tags 1 through 12,
      // then unknown bytes. The skip conditions must match the forward method and encodedSize.
      override fun encode(writer: ReverseProtoWriter, value: EpisodeSummary) {
        // Written first so that it lands last in the output.
        writer.writeBytes(value.unknownFields)
        if (value.slice_end_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.slice_end_ms)
        if (value.slice_start_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.slice_start_ms)
        if (value.source_kind.isNotEmpty()) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.source_kind)
        if (value.released_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 9, value.released_at)
        if (value.asset_group_id.isNotEmpty()) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.asset_group_id)
        if (value.is_free_preview != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_free_preview)
        if (value.status.isNotEmpty()) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.status)
        if (value.duration_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.duration_ms)
        if (value.title.isNotEmpty()) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
        if (value.episode_no != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.episode_no)
        if (value.series_id.isNotEmpty()) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.series_id)
        if (value.episode_id.isNotEmpty()) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.episode_id)
      }

      // Each local starts at its proto3 default, so any field missing from the input keeps that
      // default.
      override fun decode(reader: ProtoReader): EpisodeSummary {
        var episode_id: String = ""
        var series_id: String = ""
        var episode_no: Int = 0
        var title: String = ""
        var duration_ms: Int = 0
        var status: String = ""
        var is_free_preview: Boolean = false
        var asset_group_id: String = ""
        var released_at: Instant? = null
        var source_kind: String = ""
        var slice_start_ms: Int = 0
        var slice_end_ms: Int = 0
        // forEachTag reads tags until the message ends and returns the bytes of the fields kept by
        // readUnknownField. If a tag repeats, the later value overwrites the earlier one. Tags
        // outside 1 to 12 are stored rather than rejected.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> episode_id = ProtoAdapter.STRING.decode(reader)
            2 -> series_id = ProtoAdapter.STRING.decode(reader)
            3 -> episode_no = ProtoAdapter.INT32.decode(reader)
            4 -> title = ProtoAdapter.STRING.decode(reader)
            5 -> duration_ms = ProtoAdapter.INT32.decode(reader)
            6 -> status = ProtoAdapter.STRING.decode(reader)
            7 -> is_free_preview = ProtoAdapter.BOOL.decode(reader)
            8 -> asset_group_id = ProtoAdapter.STRING.decode(reader)
            // Decodes a nested timestamp message into an Instant; if tag 9 never appears, the
            // field stays null.
            9 -> released_at = ProtoAdapter.INSTANT.decode(reader)
            10 -> source_kind = ProtoAdapter.STRING.decode(reader)
            11 -> slice_start_ms = ProtoAdapter.INT32.decode(reader)
            12 -> slice_end_ms = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded value paired with its parameter regardless of order.
        return EpisodeSummary(
          episode_id = episode_id,
          series_id = series_id,
          episode_no = episode_no,
          title = title,
          duration_ms = duration_ms,
          status = status,
          is_free_preview = is_free_preview,
          asset_group_id = asset_group_id,
          released_at = released_at,
          source_kind = source_kind,
          slice_start_ms = slice_start_ms,
          slice_end_ms = slice_end_ms,
          unknownFields = unknownFields
        )
      }

      // Clears unknownFields and passes the timestamp through the INSTANT adapter's redact. Every
      // string, number and flag is returned unchanged, since no field here is marked for
      // redaction.
      override fun redact(value: EpisodeSummary): EpisodeSummary = value.copy(
        released_at = value.released_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the Java serialization version id, so the serialized form does not depend on a computed
    // default.
    private const val serialVersionUID: Long = 0L
  }
}
