/*
 * Holds one playback-progress record (series id, episode id, position in milliseconds and an
 * optional update time) and converts it to and from protobuf bytes through the companion ADAPTER.
 * The Message base class gets ADAPTER and the retained unknown bytes at construction, and decoding
 * builds a new instance through the constructor. Fields left at their defaults (empty string, 0,
 * null) are never written, so they decode back to those same defaults. Instances are immutable,
 * and changes go through copy.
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
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Every constructor argument has a default, so ProgressItem() is the all-default record that
 * encodes to zero bytes.
 */
class ProgressItem(
  /**
   * Series this progress belongs to.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seriesId"
  )
  val series_id: String = "",
  /**
   * Episode being shown.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "episodeId"
  )
  val episode_id: String = "",
  /**
   * Current position inside the episode.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "positionMs"
  )
  val position_ms: Int = 0,
  /**
   * Timestamp of the last update.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "updatedAt"
  )
  val updated_at: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProgressItem, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so callers must build changed values with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProgressItem) return false
    // Unknown bytes are compared too, so two items with equal known fields but different retained
    // unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (series_id != other.series_id) return false
    if (episode_id != other.episode_id) return false
    if (position_ms != other.position_ms) return false
    if (updated_at != other.updated_at) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, and 0 means not yet computed, so a value that
    // truly hashes to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + series_id.hashCode()
      result = result * 37 + episode_id.hashCode()
      result = result * 37 + position_ms.hashCode()
      // Kotlin's hashCode on a nullable value returns 0 for null, so a missing timestamp adds
      // nothing here.
      result = result * 37 + updated_at.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through sanitize, position_ms is printed as is, and updated_at appears
    // only when it is set.
    result += """series_id=${sanitize(series_id)}"""
    result += """episode_id=${sanitize(episode_id)}"""
    result += """position_ms=$position_ms"""
    if (updated_at != null) result += """updated_at=$updated_at"""
    return result.joinToString(prefix = "ProgressItem{", separator = ", ", postfix = "}")
  }

  fun copy(
    series_id: String = this.series_id,
    episode_id: String = this.episode_id,
    position_ms: Int = this.position_ms,
    updated_at: Instant? = this.updated_at,
    unknownFields: ByteString = this.unknownFields
  ): ProgressItem = ProgressItem(series_id, episode_id, position_ms, updated_at, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProgressItem> = object : ProtoAdapter<ProgressItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProgressItem::class, 
      "type.googleapis.com/drama.ProgressItem", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      // This must equal the byte count the encoders produce, so it skips the same default values.
      // For example, series_id "s1" costs 1 key byte, 1 length byte and 2 data bytes, which is 4.
      // A position_ms of 1500 costs 3 bytes, but any negative position costs 11 because INT32
      // writes it as a 10-byte varint.
      override fun encodedSize(value: ProgressItem): Int {
        var size = value.unknownFields.size
        if (value.series_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.series_id)
        if (value.episode_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.episode_id)
        if (value.position_ms != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.position_ms)
        if (value.updated_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.updated_at)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ProgressItem) {
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
        if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.episode_id)
        if (value.position_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.position_ms)
        if (value.updated_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.updated_at)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in descending tag order
      // with the unknown bytes first. The result has the same byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: ProgressItem) {
        writer.writeBytes(value.unknownFields)
        if (value.updated_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.updated_at)
        if (value.position_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.position_ms)
        if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.episode_id)
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
      }

      override fun decode(reader: ProtoReader): ProgressItem {
        // These start at the defaults that encoding skips, so absent fields come back as empty, 0
        // or null.
        var series_id: String = ""
        var episode_id: String = ""
        var position_ms: Int = 0
        var updated_at: Instant? = null
        // forEachTag runs the block once per field and returns the bytes of every tag routed to
        // readUnknownField, so fields this class does not know about survive a later re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> series_id = ProtoAdapter.STRING.decode(reader)
            2 -> episode_id = ProtoAdapter.STRING.decode(reader)
            3 -> position_ms = ProtoAdapter.INT32.decode(reader)
            // Each match overwrites the local, so if a tag occurs twice the last value read wins.
            4 -> updated_at = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProgressItem(
          series_id = series_id,
          episode_id = episode_id,
          position_ms = position_ms,
          updated_at = updated_at,
          unknownFields = unknownFields
        )
      }

      // The ids and position are kept, the timestamp goes through the INSTANT adapter's own
      // redact, and the unknown bytes are dropped.
      override fun redact(value: ProgressItem): ProgressItem = value.copy(
        updated_at = value.updated_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
