/*
 * Defines a proto3 message with an optional identity, a search position enum, a query string and a
 * series title, plus the Wire adapter that sizes, encodes, decodes and redacts it. Any field equal
 * to its proto3 default (null, UNSPECIFIED or an empty string) is left off the wire and comes back
 * as that default on decode, so an explicit empty string and an absent one cannot be told apart.
 * Unrecognised tags and unknown enum numbers are kept as raw bytes in unknownFields and written
 * back out, so they survive a decode and re-encode. The hash code is computed once and cached in
 * the superclass.
 */
package analytics

import analytics.AnalyticsSearchPosition.ANALYTICS_SEARCH_POSITION_UNSPECIFIED
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Instances are immutable; to change a field, build a new one with copy, which also carries
 * unknownFields across.
 */
class ReportSearchEventRequest(
  identity: AnalyticsIdentity? = null,
  position: AnalyticsSearchPosition = ANALYTICS_SEARCH_POSITION_UNSPECIFIED,
  query: String = "",
  series_title: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReportSearchEventRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means the field is written only when it differs from its default, which here is
   * null.
   */
  @field:WireField(
    tag = 1,
    adapter = "analytics.AnalyticsIdentity#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val identity: AnalyticsIdentity? = identity

  @field:WireField(
    tag = 2,
    adapter = "analytics.AnalyticsSearchPosition#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val position: AnalyticsSearchPosition = position

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val query: String = query

  /**
   * JSON uses the camel-case name seriesTitle, while the Kotlin property keeps the proto name
   * series_title.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seriesTitle",
    schemaIndex = 3
  )
  val series_title: String = series_title

  @Deprecated(
    message = "Builders are not available in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError, and HIDDEN keeps it out of Kotlin callers entirely, so copy is
   * the only way to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in the comparison, so two messages with identical known fields but
   * different preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportSearchEventRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (identity != other.identity) return false
    if (position != other.position) return false
    if (query != other.query) return false
    if (series_title != other.series_title) return false
    return true
  }

  /**
   * A cached value of 0 means "not yet computed", so a hash that really is 0 is recomputed on
   * every call; otherwise each known field is folded in with multiplier 37, starting from the
   * unknown bytes' hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + position.hashCode()
      result = result * 37 + query.hashCode()
      result = result * 37 + series_title.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * identity is left out when null, while position, query and series_title always appear, with
   * both strings passed through Wire's sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (identity != null) result += """identity=$identity"""
    result += """position=$position"""
    result += """query=${sanitize(query)}"""
    result += """series_title=${sanitize(series_title)}"""
    return result.joinToString(prefix = "ReportSearchEventRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    identity: AnalyticsIdentity? = this.identity,
    position: AnalyticsSearchPosition = this.position,
    query: String = this.query,
    series_title: String = this.series_title,
    unknownFields: ByteString = this.unknownFields
  ): ReportSearchEventRequest = ReportSearchEventRequest(identity, position, query, series_title,
      unknownFields)

  companion object {
    // Length-delimited proto3 adapter, registered under its type URL and the .proto file path.
    @JvmField
    val ADAPTER: ProtoAdapter<ReportSearchEventRequest> = object : ProtoAdapter<ReportSearchEventRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportSearchEventRequest::class, 
      "type.googleapis.com/analytics.ReportSearchEventRequest", 
      Syntax.PROTO_3, 
      null, 
      "analytics/analytics_messages.proto"
    ) {
      // The skip conditions must match those in both encode overloads exactly, or the computed
      // size disagrees with the bytes actually written.
      override fun encodedSize(value: ReportSearchEventRequest): Int {
        var size = value.unknownFields.size
        if (value.identity != null) size += AnalyticsIdentity.ADAPTER.encodedSizeWithTag(1, value.identity)
        if (value.position != ANALYTICS_SEARCH_POSITION_UNSPECIFIED) size += AnalyticsSearchPosition.ADAPTER.encodedSizeWithTag(2, value.position)
        if (value.query != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.query)
        if (value.series_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.series_title)
        return size
      }

      // Writes the known fields in tag order 1 to 4 and then appends the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: ReportSearchEventRequest) {
        if (value.identity != null) AnalyticsIdentity.ADAPTER.encodeWithTag(writer, 1, value.identity)
        if (value.position != ANALYTICS_SEARCH_POSITION_UNSPECIFIED) AnalyticsSearchPosition.ADAPTER.encodeWithTag(writer, 2, value.position)
        if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.query)
        if (value.series_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.series_title)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse to produce
      // the same byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: ReportSearchEventRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.series_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.series_title)
        if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.query)
        if (value.position != ANALYTICS_SEARCH_POSITION_UNSPECIFIED) AnalyticsSearchPosition.ADAPTER.encodeWithTag(writer, 2, value.position)
        if (value.identity != null) AnalyticsIdentity.ADAPTER.encodeWithTag(writer, 1, value.identity)
      }

      // Each field starts at its default, and a repeated tag overwrites the earlier value,
      // identity included, so the last occurrence wins.
      override fun decode(reader: ProtoReader): ReportSearchEventRequest {
        var identity: AnalyticsIdentity? = null
        var position: AnalyticsSearchPosition = ANALYTICS_SEARCH_POSITION_UNSPECIFIED
        var query: String = ""
        var series_title: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> identity = AnalyticsIdentity.ADAPTER.decode(reader)
            // An enum number this build does not know is stored as a VARINT in unknownFields
            // instead of failing, and position keeps whatever it held before.
            2 -> try {
              position = AnalyticsSearchPosition.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Fields 3 and 4 are plain strings, and any tag other than 1 to 4 is copied into
            // unknownFields.
            3 -> query = ProtoAdapter.STRING.decode(reader)
            4 -> series_title = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // forEachTag returns the unknown bytes it gathered, and they become the new message's
        // unknownFields.
        return ReportSearchEventRequest(
          identity = identity,
          position = position,
          query = query,
          series_title = series_title,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into identity and drops unknownFields; position, query and series_title
      // are kept unchanged.
      override fun redact(value: ReportSearchEventRequest): ReportSearchEventRequest = value.copy(
        identity = value.identity?.let(AnalyticsIdentity.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
