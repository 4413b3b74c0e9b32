/*
 * Holds one page-view analytics report as an immutable proto3 message and converts it to and from
 * the protobuf wire format through the companion ADAPTER. Each of the five fields has a tag from 1
 * to 5, and a field equal to its default (null, PAGE_VIEW_GESTURE_UNSPECIFIED or 0) is left out of
 * the encoded bytes. Tags the decoder does not know, and gesture numbers it cannot map, are kept
 * in unknownFields. Encoding writes those bytes back out. equals, hashCode and copy all carry them
 * along. redact is the one step that drops them.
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
import okio.ByteString

/**
 * Every constructor argument has a default, so the no-argument form is the same message that
 * decoding an empty byte array produces.
 */
class ReportPageViewEventRequest(
  @field:WireField(
    tag = 1,
    adapter = "analytics.AnalyticsIdentity#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val identity: AnalyticsIdentity? = null,
  @field:WireField(
    tag = 2,
    adapter = "analytics.PageViewGesture#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val gesture: PageViewGesture = PageViewGesture.PAGE_VIEW_GESTURE_UNSPECIFIED,
  @field:WireField(
    tag = 3,
    adapter = "analytics.PageViewEpisodeRef#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fromEpisode",
    schemaIndex = 2,
  )
  @JvmField
  val from_episode: PageViewEpisodeRef? = null,
  @field:WireField(
    tag = 4,
    adapter = "analytics.PageViewEpisodeRef#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "toEpisode",
    schemaIndex = 3,
  )
  @JvmField
  val to_episode: PageViewEpisodeRef? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "stayDurationMs",
    schemaIndex = 4,
  )
  @JvmField
  val stay_duration_ms: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportPageViewEventRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so callers build changed instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared as well, so two requests with identical known fields but different
   * retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportPageViewEventRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (identity != other.identity) return false
    if (gesture != other.gesture) return false
    if (from_episode != other.from_episode) return false
    if (to_episode != other.to_episode) return false
    if (stay_duration_ms != other.stay_duration_ms) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means "not computed yet". A
    // combined result that happens to be 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (identity?.hashCode() ?: 0)
      // Each step multiplies by 37 before adding. For example, a running value of 2 followed by a
      // field hash of 5 gives 2*37+5 = 79.
      result = result * 37 + gesture.hashCode()
      result = result * 37 + (from_episode?.hashCode() ?: 0)
      result = result * 37 + (to_episode?.hashCode() ?: 0)
      result = result * 37 + stay_duration_ms.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null message fields are skipped, but gesture and stay_duration_ms are always printed, even at
   * their defaults. unknownFields never appear in the output.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (identity != null) result += """identity=$identity"""
    result += """gesture=$gesture"""
    if (from_episode != null) result += """from_episode=$from_episode"""
    if (to_episode != null) result += """to_episode=$to_episode"""
    result += """stay_duration_ms=$stay_duration_ms"""
    return result.joinToString(prefix = "ReportPageViewEventRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * Any argument not passed keeps the current value, including unknownFields, so unrecognised data
   * survives a copy.
   */
  fun copy(
    identity: AnalyticsIdentity? = this.identity,
    gesture: PageViewGesture = this.gesture,
    from_episode: PageViewEpisodeRef? = this.from_episode,
    to_episode: PageViewEpisodeRef? = this.to_episode,
    stay_duration_ms: Long = this.stay_duration_ms,
    unknownFields: ByteString = this.unknownFields,
  ): ReportPageViewEventRequest = ReportPageViewEventRequest(identity, gesture, from_episode,
      to_episode, stay_duration_ms, unknownFields)

  companion object {
    // Declared as proto3 and length-delimited, so an embedded instance is written as a length
    // prefix followed by the bytes that encode produces.
    @JvmField
    val ADAPTER: ProtoAdapter<ReportPageViewEventRequest> = object :
        ProtoAdapter<ReportPageViewEventRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportPageViewEventRequest::class, 
      "type.googleapis.com/analytics.ReportPageViewEventRequest", 
      Syntax.PROTO_3, 
      null, 
      "analytics/analytics_messages.proto"
    ) {
      // Uses exactly the same skip conditions as both encode methods. If these ever differed, the
      // length prefix would not match the bytes actually written. For example, stay_duration_ms =
      // 0 adds nothing here because it is also never written.
      override fun encodedSize(value: ReportPageViewEventRequest): Int {
        var size = value.unknownFields.size
        if (value.identity != null) size += AnalyticsIdentity.ADAPTER.encodedSizeWithTag(1,
            value.identity)
        if (value.gesture != PageViewGesture.PAGE_VIEW_GESTURE_UNSPECIFIED) size +=
            PageViewGesture.ADAPTER.encodedSizeWithTag(2, value.gesture)
        if (value.from_episode != null) size += PageViewEpisodeRef.ADAPTER.encodedSizeWithTag(3,
            value.from_episode)
        if (value.to_episode != null) size += PageViewEpisodeRef.ADAPTER.encodedSizeWithTag(4,
            value.to_episode)
        if (value.stay_duration_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5,
            value.stay_duration_ms)
        return size
      }

      // Writes the fields in ascending tag order and appends the retained unknown bytes last.
      override fun encode(writer: ProtoWriter, value: ReportPageViewEventRequest) {
        if (value.identity != null) AnalyticsIdentity.ADAPTER.encodeWithTag(writer, 1,
            value.identity)
        if (value.gesture != PageViewGesture.PAGE_VIEW_GESTURE_UNSPECIFIED)
            PageViewGesture.ADAPTER.encodeWithTag(writer, 2, value.gesture)
        if (value.from_episode != null) PageViewEpisodeRef.ADAPTER.encodeWithTag(writer, 3,
            value.from_episode)
        if (value.to_episode != null) PageViewEpisodeRef.ADAPTER.encodeWithTag(writer, 4,
            value.to_episode)
        if (value.stay_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.stay_duration_ms)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter builds its output from the end backwards, so the calls run in the
      // opposite order: unknown bytes first, then tags 5 down to 1. The result is the same byte
      // layout the forward encoder produces.
      override fun encode(writer: ReverseProtoWriter, value: ReportPageViewEventRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.stay_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.stay_duration_ms)
        if (value.to_episode != null) PageViewEpisodeRef.ADAPTER.encodeWithTag(writer, 4,
            value.to_episode)
        if (value.from_episode != null) PageViewEpisodeRef.ADAPTER.encodeWithTag(writer, 3,
            value.from_episode)
        if (value.gesture != PageViewGesture.PAGE_VIEW_GESTURE_UNSPECIFIED)
            PageViewGesture.ADAPTER.encodeWithTag(writer, 2, value.gesture)
        if (value.identity != null) AnalyticsIdentity.ADAPTER.encodeWithTag(writer, 1,
            value.identity)
      }

      // Every local starts at its default, so a tag missing from the input leaves that default in
      // place. If a tag appears more than once, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): ReportPageViewEventRequest {
        var identity: AnalyticsIdentity? = null
        var gesture: PageViewGesture = PageViewGesture.PAGE_VIEW_GESTURE_UNSPECIFIED
        var from_episode: PageViewEpisodeRef? = null
        var to_episode: PageViewEpisodeRef? = null
        var stay_duration_ms: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> identity = AnalyticsIdentity.ADAPTER.decode(reader)
            // An unrecognised gesture number leaves gesture at its default. The raw number is
            // stored as a VARINT unknown field under tag 2 instead, so encoding the message again
            // still emits it.
            2 -> try {
              gesture = PageViewGesture.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> from_episode = PageViewEpisodeRef.ADAPTER.decode(reader)
            4 -> to_episode = PageViewEpisodeRef.ADAPTER.decode(reader)
            5 -> stay_duration_ms = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields holds whatever the unknown-tag branches collected while the reader was
        // iterating.
        return ReportPageViewEventRequest(
          identity = identity,
          gesture = gesture,
          from_episode = from_episode,
          to_episode = to_episode,
          stay_duration_ms = stay_duration_ms,
          unknownFields = unknownFields
        )
      }

      // Nested messages are passed to their own adapters' redact, and unknownFields is cleared.
      // gesture and stay_duration_ms are copied across unchanged.
      override fun redact(value: ReportPageViewEventRequest): ReportPageViewEventRequest = value.copy(
        identity = value.identity?.let(AnalyticsIdentity.ADAPTER::redact),
        from_episode = value.from_episode?.let(PageViewEpisodeRef.ADAPTER::redact),
        to_episode = value.to_episode?.let(PageViewEpisodeRef.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0, so the Java serialization identity of this class does not depend on its members.
    private const val serialVersionUID: Long = 0L
  }
}
