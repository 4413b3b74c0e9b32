/*
 * Holds a series id, the id of a last episode, an optional Instant and an optional nested
 * SeriesSummary, encoded to and from protobuf bytes by the companion ADAPTER. The strings default
 * to empty and the two object fields to null; defaults are skipped on encode and restored when a
 * tag is absent on decode. The time goes through Wire's INSTANT adapter and the summary through
 * SeriesSummary.ADAPTER. Unrecognized tags stay in unknownFields and are written back after the
 * known fields.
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

public class HistoryItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "seriesId",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val series_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "lastEpisodeId",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val last_episode_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "lastWatchedAt",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val last_watched_at: Instant? = null,
  @field:WireField(
    tag = 4,
    adapter = "drama.SeriesSummary#ADAPTER",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val series: SeriesSummary? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HistoryItem, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; derive changed instances with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    series_id: String = this.series_id,
    last_episode_id: String = this.last_episode_id,
    last_watched_at: Instant? = this.last_watched_at,
    series: SeriesSummary? = this.series,
    unknownFields: ByteString = this.unknownFields,
  ): HistoryItem = HistoryItem(series_id, last_episode_id, last_watched_at, series, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HistoryItem) return false
    // Unrecognized bytes are compared first, and the nested summary is compared through its own
    // equals, so a difference anywhere inside it makes the items unequal.
    if (unknownFields != other.unknownFields) return false
    if (series_id != other.series_id) return false
    if (last_episode_id != other.last_episode_id) return false
    if (last_watched_at != other.last_watched_at) return false
    if (series != other.series) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Computed once and stored in the base class, with 0 meaning not yet computed; each field is
    // folded in by multiplying by 37 and adding, and a null time or summary adds 0 at its step.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + series_id.hashCode()
      result = result * 37 + last_episode_id.hashCode()
      result = result * 37 + (last_watched_at?.hashCode() ?: 0)
      result = result * 37 + (series?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """series_id=${sanitize(series_id)}"""
    result += """last_episode_id=${sanitize(last_episode_id)}"""
    // Unlike the strings, the two nullable fields are listed only when set, so an item with
    // neither prints just the two ids.
    if (last_watched_at != null) result += """last_watched_at=$last_watched_at"""
    if (series != null) result += """series=$series"""
    return result.joinToString(prefix = "HistoryItem{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Registered under the type URL used when packing into google.protobuf.Any, with
     * drama/drama_messages.proto as its source file.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<HistoryItem> = object : ProtoAdapter<HistoryItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      HistoryItem::class, 
      "type.googleapis.com/drama.HistoryItem", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      public override fun encodedSize(`value`: HistoryItem): Int {
        var size = value.unknownFields.size
        if (value.series_id != "") size += STRING.encodedSizeWithTag(1, value.series_id)
        if (value.last_episode_id != "") size += STRING.encodedSizeWithTag(2, value.last_episode_id)
        // Nested values are sized through their adapters, which count the key and length prefix as
        // well; a null time or summary adds nothing.
        if (value.last_watched_at != null) size += INSTANT.encodedSizeWithTag(3, value.last_watched_at)
        if (value.series != null) size += SeriesSummary.ADAPTER.encodedSizeWithTag(4, value.series)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: HistoryItem) {
        if (value.series_id != "") STRING.encodeWithTag(writer, 1, value.series_id)
        if (value.last_episode_id != "") STRING.encodeWithTag(writer, 2, value.last_episode_id)
        if (value.last_watched_at != null) INSTANT.encodeWithTag(writer, 3, value.last_watched_at)
        if (value.series != null) SeriesSummary.ADAPTER.encodeWithTag(writer, 4, value.series)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in from tag 4 down to tag 1 after the unknown bytes because the reverse writer
      // prepends, giving the same byte order as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: HistoryItem) {
        writer.writeBytes(value.unknownFields)
        if (value.series != null) SeriesSummary.ADAPTER.encodeWithTag(writer, 4, value.series)
        if (value.last_watched_at != null) INSTANT.encodeWithTag(writer, 3, value.last_watched_at)
        if (value.last_episode_id != "") STRING.encodeWithTag(writer, 2, value.last_episode_id)
        if (value.series_id != "") STRING.encodeWithTag(writer, 1, value.series_id)
      }

      public override fun decode(reader: ProtoReader): HistoryItem {
        var series_id: String = ""
        var last_episode_id: String = ""
        var last_watched_at: Instant? = null
        var series: SeriesSummary? = null
        // A repeated tag replaces the earlier value, including tag 4, whose earlier summary is
        // discarded rather than merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> series_id = STRING.decode(reader)
            2 -> last_episode_id = STRING.decode(reader)
            3 -> last_watched_at = INSTANT.decode(reader)
            4 -> series = SeriesSummary.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HistoryItem(
          series_id = series_id,
          last_episode_id = last_episode_id,
          last_watched_at = last_watched_at,
          series = series,
          unknownFields = unknownFields
        )
      }

      // Clears the unknown bytes here and hands the time and summary to their adapters' redact, so
      // redaction reaches into the nested summary; the two id strings are kept.
      public override fun redact(`value`: HistoryItem): HistoryItem = value.copy(
        last_watched_at = value.last_watched_at?.let(INSTANT::redact),
        series = value.series?.let(SeriesSummary.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
