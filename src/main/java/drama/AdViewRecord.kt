/*
 * Defines one record of an ad view as a proto3 message, along with its binary codec. The
 * constructor and copy build instances. The companion ADAPTER computes sizes, encodes, decodes and
 * redacts them. Ten scalar fields use tags 1 to 10, and any field equal to its default is left out
 * of the wire bytes. Tags the decoder does not know are kept as raw bytes in unknownFields. Those
 * bytes are written back on encode, so a record can pass through this code without losing them.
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
import okio.ByteString

/**
 * An immutable message whose defaults are an empty string, false and 0. Under OMIT_IDENTITY a
 * field holding its default is never written, so a decoded record cannot tell an explicit default
 * from an absent field. The unknownFields bytes go to the base Message along with ADAPTER.
 */
class AdViewRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        jsonName = "viewId",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val view_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        jsonName = "userId",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val user_id: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
        jsonName = "seriesId",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val series_id: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
        jsonName = "episodeId",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val episode_id: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
        jsonName = "adPlacementId",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val ad_placement_id: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5,
        jsonName = "viewedAt",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val viewed_at: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 6,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val completed: Boolean = false,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 7,
        jsonName = "durationMs",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val duration_ms: Int = 0,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 8,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val status: String = "",
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 9,
        jsonName = "rejectReason",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val reject_reason: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AdViewRecord, Nothing>(ADAPTER, unknownFields) {
    // Checks unknownFields first and then each field in tag order. Two records with equal fields
    // but different preserved unknown bytes are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AdViewRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (view_id != other.view_id) return false
        if (user_id != other.user_id) return false
        if (series_id != other.series_id) return false
        if (episode_id != other.episode_id) return false
        if (ad_placement_id != other.ad_placement_id) return false
        if (viewed_at != other.viewed_at) return false
        if (completed != other.completed) return false
        if (duration_ms != other.duration_ms) return false
        if (status != other.status) return false
        if (reject_reason != other.reject_reason) return false
        return true
    }

    // The inherited hashCode field starts at 0 and serves as a lazy cache. If the combined value
    // happens to be 0, it is recomputed on every call. Each step multiplies the running value by
    // 37 and adds the next field's hash, so field order changes the result.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + view_id.hashCode()
            result = result * 37 + user_id.hashCode()
            result = result * 37 + series_id.hashCode()
            result = result * 37 + episode_id.hashCode()
            result = result * 37 + ad_placement_id.hashCode()
            result = result * 37 + viewed_at.hashCode()
            result = result * 37 + completed.hashCode()
            result = result * 37 + duration_ms.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + reject_reason.hashCode()
            hashCode = result
        }
        return result
    }

    // Every field is printed, defaults included. String fields go through sanitize first, while
    // the Boolean and Int fields are printed as they are. With all fields empty the text starts as
    // "AdViewRecord{view_id=, user_id=, ...".
    override fun toString(): String = buildList {
        add("view_id=${sanitize(view_id)}")
        add("user_id=${sanitize(user_id)}")
        add("series_id=${sanitize(series_id)}")
        add("episode_id=${sanitize(episode_id)}")
        add("ad_placement_id=${sanitize(ad_placement_id)}")
        add("viewed_at=${sanitize(viewed_at)}")
        add("completed=$completed")
        add("duration_ms=$duration_ms")
        add("status=${sanitize(status)}")
        add("reject_reason=${sanitize(reject_reason)}")
    }.joinToString(prefix = "AdViewRecord{", separator = ", ", postfix = "}")

    // Always throws AssertionError, so changed instances must come from copy instead.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // A parameter left out keeps the current value, and unknownFields is carried over unless it is
    // given. redact depends on this to clear only the unknown bytes.
    fun copy(
        view_id: String = this.view_id,
        user_id: String = this.user_id,
        series_id: String = this.series_id,
        episode_id: String = this.episode_id,
        ad_placement_id: String = this.ad_placement_id,
        viewed_at: String = this.viewed_at,
        completed: Boolean = this.completed,
        duration_ms: Int = this.duration_ms,
        status: String = this.status,
        reject_reason: String = this.reject_reason,
        unknownFields: ByteString = this.unknownFields,
    ): AdViewRecord = AdViewRecord(
        view_id,
        user_id,
        series_id,
        episode_id,
        ad_placement_id,
        viewed_at,
        completed,
        duration_ms,
        status,
        reject_reason,
        unknownFields,
    )

    companion object {
        // JvmField makes the adapter a plain static field for Java callers. LENGTH_DELIMITED means
        // that when this record is nested in another message it is written as a length prefix
        // followed by its bytes.
        @JvmField
        val ADAPTER: ProtoAdapter<AdViewRecord> = object : ProtoAdapter<AdViewRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            AdViewRecord::class,
            "type.googleapis.com/drama.AdViewRecord",
            Syntax.PROTO_3,
            null,
            "drama/drama_ad_wall_service.proto",
        ) {
            // Uses the same skip rules as both encode methods. A writer that sizes the message
            // first would otherwise get a length prefix that does not match the bytes written.
            // Example: view_id "ab" alone costs 1 key byte, 1 length byte and 2 data bytes, which
            // is 4 in total.
            override fun encodedSize(`value`: AdViewRecord): Int {
                var size = value.unknownFields.size
                if (value.view_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.view_id)
                if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
                if (value.series_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.series_id)
                if (value.episode_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.episode_id)
                if (value.ad_placement_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.ad_placement_id)
                if (value.viewed_at != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.viewed_at)
                // false and 0 are skipped. A negative duration_ms is written as a 10-byte int32
                // varint, so -1 costs 11 bytes with its key.
                if (value.completed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.completed)
                if (value.duration_ms != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.duration_ms)
                if (value.status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.status)
                if (value.reject_reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.reject_reason)
                return size
            }

            // Writes the set fields in ascending tag order and appends the preserved unknown bytes
            // last, after every known field.
            override fun encode(writer: ProtoWriter, `value`: AdViewRecord) {
                if (value.view_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.view_id)
                if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
                if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.series_id)
                if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.episode_id)
                if (value.ad_placement_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ad_placement_id)
                if (value.viewed_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.viewed_at)
                if (value.completed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.completed)
                if (value.duration_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.duration_ms)
                if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.status)
                if (value.reject_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.reject_reason)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. The steps therefore run backwards,
            // unknown bytes first and then tags 10 down to 1, and the output is the same byte
            // layout the forward encode produces.
            override fun encode(writer: ReverseProtoWriter, `value`: AdViewRecord) {
                writer.writeBytes(value.unknownFields)
                if (value.reject_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.reject_reason)
                if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.status)
                if (value.duration_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.duration_ms)
                if (value.completed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.completed)
                if (value.viewed_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.viewed_at)
                if (value.ad_placement_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ad_placement_id)
                if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.episode_id)
                if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.series_id)
                if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
                if (value.view_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.view_id)
            }

            // Every local starts at its default, so a tag missing from the input leaves that field
            // at its default. If a tag appears more than once, the last value read wins.
            override fun decode(reader: ProtoReader): AdViewRecord {
                var viewId: String = ""
                var userId: String = ""
                var seriesId: String = ""
                var episodeId: String = ""
                var adPlacementId: String = ""
                var viewedAt: String = ""
                var completed: Boolean = false
                var durationMs: Int = 0
                var status: String = ""
                var rejectReason: String = ""
                // forEachTag calls the block once per field key and returns the bytes collected by
                // readUnknownField. A tag outside 1 to 10 is kept rather than rejected.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> viewId = ProtoAdapter.STRING.decode(reader)
                        2 -> userId = ProtoAdapter.STRING.decode(reader)
                        3 -> seriesId = ProtoAdapter.STRING.decode(reader)
                        4 -> episodeId = ProtoAdapter.STRING.decode(reader)
                        5 -> adPlacementId = ProtoAdapter.STRING.decode(reader)
                        6 -> viewedAt = ProtoAdapter.STRING.decode(reader)
                        7 -> completed = ProtoAdapter.BOOL.decode(reader)
                        8 -> durationMs = ProtoAdapter.INT32.decode(reader)
                        9 -> status = ProtoAdapter.STRING.decode(reader)
                        10 -> rejectReason = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments map the camel-case locals back onto the snake-case properties.
                return AdViewRecord(
                    view_id = viewId,
                    user_id = userId,
                    series_id = seriesId,
                    episode_id = episodeId,
                    ad_placement_id = adPlacementId,
                    viewed_at = viewedAt,
                    completed = completed,
                    duration_ms = durationMs,
                    status = status,
                    reject_reason = rejectReason,
                    unknownFields = unknownFields,
                )
            }

            // Only unknownFields is cleared. All ten declared fields come through unchanged in the
            // redacted copy.
            override fun redact(`value`: AdViewRecord): AdViewRecord = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }

        // Fixes the Java serialization version of the record at 0.
        private const val serialVersionUID: Long = 0L
    }
}
