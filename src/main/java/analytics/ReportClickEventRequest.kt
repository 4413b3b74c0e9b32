/*
 * ReportClickEventRequest is an immutable proto3 message for one click report. It holds an
 * optional identity, a category, a section enum, a series title, an episode number and two
 * millisecond durations, and it keeps any bytes it could not read in unknownFields. Its companion
 * ADAPTER does all the wire work: encodedSize and both encode overloads skip any field that holds
 * its proto3 default, decode starts from those same defaults and overwrites them for each tag it
 * sees, and redact strips the unknown bytes. A new field has to be added to the constructor, copy,
 * equals, hashCode, toString and every adapter method, with matching tags and defaults.
 */
package analytics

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
 * Each constructor default is the same value the adapter treats as absent, so an instance built
 * with every default encodes to nothing but its unknownFields bytes.
 */
public class ReportClickEventRequest(
  @field:WireField(
    tag = 1,
    adapter = "analytics.AnalyticsIdentity#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val identity: AnalyticsIdentity? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val category: String = "",
  @field:WireField(
    tag = 3,
    adapter = "analytics.ClickSection#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val section: ClickSection = ClickSection.CLICK_SECTION_UNSPECIFIED,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seriesTitle",
    schemaIndex = 3,
  )
  public val series_title: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "episodeNo",
    schemaIndex = 4,
  )
  public val episode_no: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "watchedDurationMs",
    schemaIndex = 5,
  )
  public val watched_duration_ms: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "episodeDurationMs",
    schemaIndex = 6,
  )
  public val episode_duration_ms: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportClickEventRequest, Nothing>(ADAPTER, unknownFields) {
  // Always throws, and the Nothing return type makes any call end there; use copy to derive a
  // changed instance.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is carried over by default, so re-encoding a copy still writes the fields this
  // class could not interpret.
  public fun copy(
    identity: AnalyticsIdentity? = this.identity,
    category: String = this.category,
    section: ClickSection = this.section,
    series_title: String = this.series_title,
    episode_no: Int = this.episode_no,
    watched_duration_ms: Long = this.watched_duration_ms,
    episode_duration_ms: Long = this.episode_duration_ms,
    unknownFields: ByteString = this.unknownFields,
  ): ReportClickEventRequest =
      ReportClickEventRequest(identity, category, section, series_title, episode_no,
      watched_duration_ms, episode_duration_ms, unknownFields)

  // unknownFields is compared too, so two messages with identical known fields but different
  // unread bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportClickEventRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (identity != other.identity) return false
    if (category != other.category) return false
    if (section != other.section) return false
    if (series_title != other.series_title) return false
    if (episode_no != other.episode_no) return false
    if (watched_duration_ms != other.watched_duration_ms) return false
    if (episode_duration_ms != other.episode_duration_ms) return false
    return true
  }

  // The hash is cached in super.hashCode, and 0 means "not yet computed", so a message whose hash
  // really is 0 is recomputed on every call. Each step multiplies by 37 and adds the next field's
  // hash: a running value of 5 followed by a field hash of 2 gives 5 * 37 + 2 = 187, and overflow
  // simply wraps.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + category.hashCode()
      result = result * 37 + section.hashCode()
      result = result * 37 + series_title.hashCode()
      result = result * 37 + episode_no.hashCode()
      result = result * 37 + watched_duration_ms.hashCode()
      result = result * 37 + episode_duration_ms.hashCode()
      super.hashCode = result
    }
    return result
  }

  // identity is left out when it is null, but every other field is printed even at its default,
  // and the two strings pass through sanitize first.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (identity != null) result += """identity=$identity"""
    result += """category=${sanitize(category)}"""
    result += """section=$section"""
    result += """series_title=${sanitize(series_title)}"""
    result += """episode_no=$episode_no"""
    result += """watched_duration_ms=$watched_duration_ms"""
    result += """episode_duration_ms=$episode_duration_ms"""
    return result.joinToString(prefix = "ReportClickEventRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReportClickEventRequest> = object :
        ProtoAdapter<ReportClickEventRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportClickEventRequest::class, 
      "type.googleapis.com/analytics.ReportClickEventRequest", 
      Syntax.PROTO_3, 
      null, 
      "analytics/analytics_messages.proto"
    ) {
      // This must agree byte for byte with what encode writes, so it repeats the same default
      // checks. For example, episode_no = 5 costs two bytes: one byte for the tag 5 varint key and
      // one byte for the value.
      public override fun encodedSize(value: ReportClickEventRequest): Int {
        var size = value.unknownFields.size
        if (value.identity != null) size += AnalyticsIdentity.ADAPTER.encodedSizeWithTag(1, value.identity)
        if (value.category != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.category)
        if (value.section != ClickSection.CLICK_SECTION_UNSPECIFIED) size +=
            ClickSection.ADAPTER.encodedSizeWithTag(3, value.section)
        if (value.series_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.series_title)
        if (value.episode_no != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.episode_no)
        if (value.watched_duration_ms != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(6, value.watched_duration_ms)
        if (value.episode_duration_ms != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(7, value.episode_duration_ms)
        return size
      }

      // The forward writer emits the known fields in ascending tag order and appends the unknown
      // bytes last.
      public override fun encode(writer: ProtoWriter, value: ReportClickEventRequest): Unit {
        if (value.identity != null) AnalyticsIdentity.ADAPTER.encodeWithTag(writer, 1, value.identity)
        if (value.category != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.category)
        if (value.section != ClickSection.CLICK_SECTION_UNSPECIFIED) ClickSection.ADAPTER.encodeWithTag(writer, 3, value.section)
        if (value.series_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.series_title)
        if (value.episode_no != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.episode_no)
        if (value.watched_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.watched_duration_ms)
        if (value.episode_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.episode_duration_ms)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite order
      // (unknown bytes first, tag 1 last) to produce the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: ReportClickEventRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.episode_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.episode_duration_ms)
        if (value.watched_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.watched_duration_ms)
        if (value.episode_no != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.episode_no)
        if (value.series_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.series_title)
        if (value.section != ClickSection.CLICK_SECTION_UNSPECIFIED) ClickSection.ADAPTER.encodeWithTag(writer, 3, value.section)
        if (value.category != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.category)
        if (value.identity != null) AnalyticsIdentity.ADAPTER.encodeWithTag(writer, 1, value.identity)
      }

      public override fun decode(reader: ProtoReader): ReportClickEventRequest {
        var identity: AnalyticsIdentity? = null
        var category: String = ""
        var section: ClickSection = ClickSection.CLICK_SECTION_UNSPECIFIED
        var series_title: String = ""
        var episode_no: Int = 0
        var watched_duration_ms: Long = 0L
        var episode_duration_ms: Long = 0L
        // forEachTag hands over each tag in turn and returns the bytes gathered by
        // readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each assignment replaces any earlier value for the same tag, so when a tag repeats
            // the last occurrence wins.
            1 -> identity = AnalyticsIdentity.ADAPTER.decode(reader)
            2 -> category = ProtoAdapter.STRING.decode(reader)
            // An enum number that ClickSection does not define does not fail the decode. It is
            // stored as an unknown varint field, so it survives re-encoding, and section keeps its
            // previous value.
            3 -> try {
              section = ClickSection.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> series_title = ProtoAdapter.STRING.decode(reader)
            5 -> episode_no = ProtoAdapter.INT32.decode(reader)
            6 -> watched_duration_ms = ProtoAdapter.INT64.decode(reader)
            7 -> episode_duration_ms = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A field that never appeared in the input keeps the default it was initialised with
        // above.
        return ReportClickEventRequest(
          identity = identity,
          category = category,
          section = section,
          series_title = series_title,
          episode_no = episode_no,
          watched_duration_ms = watched_duration_ms,
          episode_duration_ms = episode_duration_ms,
          unknownFields = unknownFields
        )
      }

      // Only identity (through its own adapter) and the unknown bytes are changed; all the other
      // fields are copied unchanged.
      public override fun redact(value: ReportClickEventRequest): ReportClickEventRequest =
          value.copy(
        identity = value.identity?.let(AnalyticsIdentity.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the serialized form's version number for Java serialization of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
