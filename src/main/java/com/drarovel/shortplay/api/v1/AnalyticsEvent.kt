/*
 * Holds one analytics event as an immutable proto3 message, and its companion ADAPTER converts it
 * to and from protobuf bytes. Every field uses implicit presence: a field holding its default
 * (empty string, 0L or the UNSPECIFIED enum constant) is never written, and decoding restores that
 * same default, so a default value and an absent field cannot be told apart. Tags the decoder does
 * not list, and enum numbers it cannot map, are kept in unknownFields, and both encode paths write
 * them back out. encodedSize and the two encode methods must apply identical skip-default tests,
 * or the size computed will not match the bytes written.
 */
package com.drarovel.shortplay.api.v1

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
 * Field tags are not contiguous (1, 2, 3, 4, 6, 8, 9, 11, 13, 15, 16, 24, 37, 38), while
 * schemaIndex runs 0 to 13 in declaration order. Input carrying any other tag, such as 5 or 10, is
 * kept in unknownFields rather than dropped. All properties are val, which is what lets hashCode
 * cache its result.
 */
class AnalyticsEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "eventId",
        schemaIndex = 0,
    )
    val event_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.drarovel.shortplay.api.v1.EventType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "eventType",
        schemaIndex = 1,
    )
    val event_type: EventType = EventType.EVENT_TYPE_UNSPECIFIED,
    @field:WireField(
        tag = 3,
        adapter = "com.drarovel.shortplay.api.v1.PageName#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pageName",
        schemaIndex = 2,
    )
    val page_name: PageName = PageName.PAGE_NAME_UNSPECIFIED,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pageViewId",
        schemaIndex = 3,
    )
    val page_view_id: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "occurredAtMs",
        schemaIndex = 4,
    )
    val occurred_at_ms: Long = 0L,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pageStayMs",
        schemaIndex = 5,
    )
    val page_stay_ms: Long = 0L,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val oaid: String = "",
    @field:WireField(
        tag = 11,
        adapter = "com.drarovel.shortplay.api.v1.SearchPosition#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "searchPosition",
        schemaIndex = 7,
    )
    val search_position: SearchPosition = SearchPosition.SEARCH_POSITION_UNSPECIFIED,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "searchContent",
        schemaIndex = 8,
    )
    val search_content: String = "",
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "dramaId",
        schemaIndex = 9,
    )
    val drama_id: String = "",
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "episodeId",
        schemaIndex = 10,
    )
    val episode_id: String = "",
    @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "playDurationMs",
        schemaIndex = 11,
    )
    val play_duration_ms: Long = 0L,
    @field:WireField(
        tag = 37,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "eventPath",
        schemaIndex = 12,
    )
    val event_path: String = "",
    @field:WireField(
        tag = 38,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "payloadJson",
        schemaIndex = 13,
    )
    val payload_json: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnalyticsEvent, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError, so callers cannot get a builder; to change fields on an
    // existing instance, use copy instead.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields before the declared fields, so two events with identical declared
    // values but different retained unknown bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AnalyticsEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (event_id != other.event_id) return false
        if (event_type != other.event_type) return false
        if (page_name != other.page_name) return false
        if (page_view_id != other.page_view_id) return false
        if (occurred_at_ms != other.occurred_at_ms) return false
        if (page_stay_ms != other.page_stay_ms) return false
        if (oaid != other.oaid) return false
        if (search_position != other.search_position) return false
        if (search_content != other.search_content) return false
        if (drama_id != other.drama_id) return false
        if (episode_id != other.episode_id) return false
        if (play_duration_ms != other.play_duration_ms) return false
        if (event_path != other.event_path) return false
        if (payload_json != other.payload_json) return false
        return true
    }

    // Combines the hashes in declaration order as result = result * 37 + next, starting from
    // unknownFields. For example, with unknownFields hash u, event_id hash a and event_type hash
    // b, the first steps give (u * 37 + a) * 37 + b. Any change to a field therefore changes the
    // result, and reordering the steps would change every cached hash.
    override fun hashCode(): Int {
        var result = super.hashCode
        // A stored 0 means the hash has not been computed yet. If the true hash happens to be 0,
        // it is recomputed on every call, but the answer stays the same.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + event_id.hashCode()
            result = result * 37 + event_type.hashCode()
            result = result * 37 + page_name.hashCode()
            result = result * 37 + page_view_id.hashCode()
            result = result * 37 + occurred_at_ms.hashCode()
            result = result * 37 + page_stay_ms.hashCode()
            result = result * 37 + oaid.hashCode()
            result = result * 37 + search_position.hashCode()
            result = result * 37 + search_content.hashCode()
            result = result * 37 + drama_id.hashCode()
            result = result * 37 + episode_id.hashCode()
            result = result * 37 + play_duration_ms.hashCode()
            result = result * 37 + event_path.hashCode()
            result = result * 37 + payload_json.hashCode()
            // Caches the hash on the base Message. Two threads racing here would compute the same
            // value, because every field is immutable.
            super.hashCode = result
        }
        return result
    }

    // Produces AnalyticsEvent{event_id=..., event_type=..., ...} with the fields in declaration
    // order. String fields pass through sanitize, while enums and longs print as they are.
    // unknownFields never appears in this output.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """event_id=${sanitize(event_id)}"""
        result += """event_type=$event_type"""
        result += """page_name=$page_name"""
        result += """page_view_id=${sanitize(page_view_id)}"""
        result += """occurred_at_ms=$occurred_at_ms"""
        result += """page_stay_ms=$page_stay_ms"""
        result += """oaid=${sanitize(oaid)}"""
        result += """search_position=$search_position"""
        result += """search_content=${sanitize(search_content)}"""
        result += """drama_id=${sanitize(drama_id)}"""
        result += """episode_id=${sanitize(episode_id)}"""
        result += """play_duration_ms=$play_duration_ms"""
        result += """event_path=${sanitize(event_path)}"""
        result += """payload_json=${sanitize(payload_json)}"""
        return result.joinToString(prefix = "AnalyticsEvent{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so naming only the changed fields yields a new
    // instance with everything else, including unknownFields, carried over. For example,
    // copy(page_stay_ms = 1200L) changes that one value and leaves the other fourteen arguments as
    // they were.
    fun copy(
        event_id: String = this.event_id,
        event_type: EventType = this.event_type,
        page_name: PageName = this.page_name,
        page_view_id: String = this.page_view_id,
        occurred_at_ms: Long = this.occurred_at_ms,
        page_stay_ms: Long = this.page_stay_ms,
        oaid: String = this.oaid,
        search_position: SearchPosition = this.search_position,
        search_content: String = this.search_content,
        drama_id: String = this.drama_id,
        episode_id: String = this.episode_id,
        play_duration_ms: Long = this.play_duration_ms,
        event_path: String = this.event_path,
        payload_json: String = this.payload_json,
        unknownFields: ByteString = this.unknownFields,
    ): AnalyticsEvent = AnalyticsEvent(event_id, event_type, page_name, page_view_id, occurred_at_ms, page_stay_ms,
        oaid, search_position, search_content, drama_id, episode_id, play_duration_ms, event_path, payload_json,
        unknownFields)

    companion object {
        // Fixed serialization version for this class, so Java-serialized instances keep a stable
        // identity across builds.
        private const val serialVersionUID: Long = 0L

        // @JvmField exposes the adapter as a static field for Java callers. LENGTH_DELIMITED is
        // how this message is framed when nested in another message, the type URL names it for Any
        // packing, and PROTO_3 selects the implicit-presence rules used throughout.
        @JvmField
        val ADAPTER: ProtoAdapter<AnalyticsEvent> = object : ProtoAdapter<AnalyticsEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            AnalyticsEvent::class,
            "type.googleapis.com/com.drarovel.shortplay.api.v1.AnalyticsEvent",
            Syntax.PROTO_3,
            null,
            "com/drarovel/shortplay/api/v1/analytics.proto"
        ) {
            // Starts from the raw size of unknownFields, then adds tag, length and payload bytes
            // for each non-default field. For example, event_id "abc" costs 1 tag byte + 1 length
            // byte + 3 data bytes = 5. payload_json "x" costs 4, because tag 38 gives the key (38
            // << 3) | 2 = 306, which needs a 2-byte varint. play_duration_ms = 300 under tag 24
            // costs a 2-byte key plus a 2-byte varint = 4.
            override fun encodedSize(value: AnalyticsEvent): Int {
                var size = value.unknownFields.size
                if (value.event_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_id)
                if (value.event_type != EventType.EVENT_TYPE_UNSPECIFIED) size += EventType.ADAPTER.encodedSizeWithTag(2, value.event_type)
                if (value.page_name != PageName.PAGE_NAME_UNSPECIFIED) size += PageName.ADAPTER.encodedSizeWithTag(3, value.page_name)
                if (value.page_view_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.page_view_id)
                // A negative INT64 value, such as a clock error giving occurred_at_ms = -1,
                // encodes as a 10-byte varint rather than being skipped, since only 0L is skipped.
                if (value.occurred_at_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.occurred_at_ms)
                if (value.page_stay_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.page_stay_ms)
                if (value.oaid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.oaid)
                if (value.search_position != SearchPosition.SEARCH_POSITION_UNSPECIFIED) size += SearchPosition.ADAPTER.encodedSizeWithTag(11, value.search_position)
                if (value.search_content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.search_content)
                if (value.drama_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.drama_id)
                if (value.episode_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.episode_id)
                if (value.play_duration_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(24, value.play_duration_ms)
                if (value.event_path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(37, value.event_path)
                if (value.payload_json != "") size += ProtoAdapter.STRING.encodedSizeWithTag(38, value.payload_json)
                return size
            }

            // Writes the fields in ascending tag order, using the same skip-default checks as
            // encodedSize.
            override fun encode(writer: ProtoWriter, value: AnalyticsEvent) {
                if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_id)
                if (value.event_type != EventType.EVENT_TYPE_UNSPECIFIED) EventType.ADAPTER.encodeWithTag(writer, 2, value.event_type)
                if (value.page_name != PageName.PAGE_NAME_UNSPECIFIED) PageName.ADAPTER.encodeWithTag(writer, 3, value.page_name)
                if (value.page_view_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.page_view_id)
                if (value.occurred_at_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.occurred_at_ms)
                if (value.page_stay_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.page_stay_ms)
                if (value.oaid != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.oaid)
                if (value.search_position != SearchPosition.SEARCH_POSITION_UNSPECIFIED) SearchPosition.ADAPTER.encodeWithTag(writer, 11, value.search_position)
                if (value.search_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.search_content)
                if (value.drama_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.drama_id)
                if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.episode_id)
                if (value.play_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 24, value.play_duration_ms)
                if (value.event_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 37, value.event_path)
                if (value.payload_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 38, value.payload_json)
                // Appending the retained unknown bytes after the known fields lets tags this class
                // does not declare survive a decode followed by an encode.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front, so the steps run
            // in exact reverse: unknownFields first, then tags 38 down to 1. The finished bytes
            // come out in the same order as the forward encode. Adding a field means inserting it
            // at the matching reversed position here.
            override fun encode(writer: ReverseProtoWriter, value: AnalyticsEvent) {
                writer.writeBytes(value.unknownFields)
                if (value.payload_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 38, value.payload_json)
                if (value.event_path != "") ProtoAdapter.STRING.encodeWithTag(writer, 37, value.event_path)
                if (value.play_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 24, value.play_duration_ms)
                if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.episode_id)
                if (value.drama_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.drama_id)
                if (value.search_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.search_content)
                if (value.search_position != SearchPosition.SEARCH_POSITION_UNSPECIFIED) SearchPosition.ADAPTER.encodeWithTag(writer, 11, value.search_position)
                if (value.oaid != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.oaid)
                if (value.page_stay_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.page_stay_ms)
                if (value.occurred_at_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.occurred_at_ms)
                if (value.page_view_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.page_view_id)
                if (value.page_name != PageName.PAGE_NAME_UNSPECIFIED) PageName.ADAPTER.encodeWithTag(writer, 3, value.page_name)
                if (value.event_type != EventType.EVENT_TYPE_UNSPECIFIED) EventType.ADAPTER.encodeWithTag(writer, 2, value.event_type)
                if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_id)
            }

            // Each local starts at the proto3 default, so any tag missing from the input leaves
            // that default in the result. If a tag appears more than once, the later assignment
            // overwrites the earlier one, so the last occurrence wins.
            override fun decode(reader: ProtoReader): AnalyticsEvent {
                var event_id: String = ""
                var event_type: EventType = EventType.EVENT_TYPE_UNSPECIFIED
                var page_name: PageName = PageName.PAGE_NAME_UNSPECIFIED
                var page_view_id: String = ""
                var occurred_at_ms: Long = 0L
                var page_stay_ms: Long = 0L
                var oaid: String = ""
                var search_position: SearchPosition = SearchPosition.SEARCH_POSITION_UNSPECIFIED
                var search_content: String = ""
                var drama_id: String = ""
                var episode_id: String = ""
                var play_duration_ms: Long = 0L
                var event_path: String = ""
                var payload_json: String = ""
                // forEachTag reads tags until the message ends and then returns the bytes gathered
                // through readUnknownField and addUnknownField. Every tag not listed below is
                // routed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event_id = ProtoAdapter.STRING.decode(reader)
                        // If the number read has no EventType constant, the exception is caught
                        // and the raw number is stored as a VARINT unknown field under tag 2.
                        // event_type then stays EVENT_TYPE_UNSPECIFIED (or a value set by an
                        // earlier tag 2). A later encode writes that number back after the known
                        // fields instead of at its tag position.
                        2 -> try { event_type = EventType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        // Same fallback as tag 2, applied to PageName under tag 3.
                        3 -> try { page_name = PageName.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        4 -> page_view_id = ProtoAdapter.STRING.decode(reader)
                        6 -> occurred_at_ms = ProtoAdapter.INT64.decode(reader)
                        8 -> page_stay_ms = ProtoAdapter.INT64.decode(reader)
                        9 -> oaid = ProtoAdapter.STRING.decode(reader)
                        // Same fallback for SearchPosition: an unmapped number goes to
                        // unknownFields under tag 11, and search_position keeps its prior value.
                        11 -> try { search_position = SearchPosition.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        13 -> search_content = ProtoAdapter.STRING.decode(reader)
                        15 -> drama_id = ProtoAdapter.STRING.decode(reader)
                        16 -> episode_id = ProtoAdapter.STRING.decode(reader)
                        24 -> play_duration_ms = ProtoAdapter.INT64.decode(reader)
                        37 -> event_path = ProtoAdapter.STRING.decode(reader)
                        38 -> payload_json = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments bind each local to its property, so the order of the constructor
                // parameters cannot silently swap two same-typed values, such as the several
                // String or Long fields.
                return AnalyticsEvent(
                    event_id = event_id,
                    event_type = event_type,
                    page_name = page_name,
                    page_view_id = page_view_id,
                    occurred_at_ms = occurred_at_ms,
                    page_stay_ms = page_stay_ms,
                    oaid = oaid,
                    search_position = search_position,
                    search_content = search_content,
                    drama_id = drama_id,
                    episode_id = episode_id,
                    play_duration_ms = play_duration_ms,
                    event_path = event_path,
                    payload_json = payload_json,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared. Every declared field, including oaid, search_content
            // and payload_json, keeps its value in the redacted copy.
            override fun redact(value: AnalyticsEvent): AnalyticsEvent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
