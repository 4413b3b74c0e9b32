/*
 * Holds one proto3 message of sixteen scalar fields plus a nullable timestamp, with value-based
 * equality, cached hashing, a readable string form and a binary codec in the companion ADAPTER.
 * Encoding skips every field that holds its default value, and decoding starts from those same
 * defaults, so an absent field and a default field read back identically. Tags the codec does not
 * recognise are kept as raw bytes in unknownFields and written back out on encode, so they survive
 * a decode and re-encode. Instances are immutable, which is what lets hashCode cache its result;
 * to change a field, use copy.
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
 * OMIT_IDENTITY on each field means false, "" and 0 are never written, so a reader cannot tell an
 * explicit zero from an unset value; for example episode_no = 0 produces no bytes at all.
 * ad_unlock_expires_at is the only field with presence: null means absent, and any non-null
 * Instant is written. unknownFields must hold well-formed encoded fields, because encode copies
 * them into the output without checking them.
 */
class CheckAdWallResponse(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "adRequired", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val ad_required: Boolean = false,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "reasonCode", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val reason_code: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "seriesId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val series_id: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "episodeId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val episode_id: String = "",
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "episodeNo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val episode_no: Int = 0,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "adTriggerRule", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val ad_trigger_rule: String = "",
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "everyNEpisodes", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val every_n_episodes: Int = 0,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "freeEpisodeCount", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val free_episode_count: Int = 0,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "minWatchDurationMs", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
    val min_watch_duration_ms: Int = 0,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "adsRequired", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9)
    val ads_required: Int = 0,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "adsCompletedForGate", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10)
    val ads_completed_for_gate: Int = 0,
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "placementCode", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11)
    val placement_code: String = "",
    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "adPlacementId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 12)
    val ad_placement_id: String = "",
    @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "nextAction", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 13)
    val next_action: String = "",
    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "adUnlocked", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 14)
    val ad_unlocked: Boolean = false,
    @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#INSTANT", jsonName = "adUnlockExpiresAt", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 15)
    val ad_unlock_expires_at: Instant? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckAdWallResponse, Nothing>(ADAPTER, unknownFields) {

    // Always throws, so callers cannot build instances through a builder; construct directly or
    // call copy instead.
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // unknownFields is compared first, so two messages with identical known fields but different
    // unrecognised bytes are not equal. The nullable Instant compares by value, and two nulls are
    // equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckAdWallResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (ad_required != other.ad_required) return false
        if (reason_code != other.reason_code) return false
        if (series_id != other.series_id) return false
        if (episode_id != other.episode_id) return false
        if (episode_no != other.episode_no) return false
        if (ad_trigger_rule != other.ad_trigger_rule) return false
        if (every_n_episodes != other.every_n_episodes) return false
        if (free_episode_count != other.free_episode_count) return false
        if (min_watch_duration_ms != other.min_watch_duration_ms) return false
        if (ads_required != other.ads_required) return false
        if (ads_completed_for_gate != other.ads_completed_for_gate) return false
        if (placement_code != other.placement_code) return false
        if (ad_placement_id != other.ad_placement_id) return false
        if (next_action != other.next_action) return false
        if (ad_unlocked != other.ad_unlocked) return false
        if (ad_unlock_expires_at != other.ad_unlock_expires_at) return false
        return true
    }

    // The result is cached in Message.hashCode; 0 means not yet computed.
    override fun hashCode(): Int {
        // The hash folds unknownFields and then every field in declaration order, multiplying by
        // 37 at each step. A null timestamp contributes 0. If the final sum is exactly 0, the
        // cache looks empty, so the hash is recomputed on each call; the result is still correct.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + ad_required.hashCode()
            result = result * 37 + reason_code.hashCode()
            result = result * 37 + series_id.hashCode()
            result = result * 37 + episode_id.hashCode()
            result = result * 37 + episode_no.hashCode()
            result = result * 37 + ad_trigger_rule.hashCode()
            result = result * 37 + every_n_episodes.hashCode()
            result = result * 37 + free_episode_count.hashCode()
            result = result * 37 + min_watch_duration_ms.hashCode()
            result = result * 37 + ads_required.hashCode()
            result = result * 37 + ads_completed_for_gate.hashCode()
            result = result * 37 + placement_code.hashCode()
            result = result * 37 + ad_placement_id.hashCode()
            result = result * 37 + next_action.hashCode()
            result = result * 37 + ad_unlocked.hashCode()
            result = result * 37 + (ad_unlock_expires_at?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Strings go through sanitize before they are joined. Fields that hold defaults are still
    // listed, except the timestamp, which is left out entirely when null. unknownFields is never
    // printed. For example, a default instance prints ad_required=false, reason_code= and so on,
    // with no ad_unlock_expires_at entry.
    override fun toString(): String {
        val result = ArrayList<String>()
        result += "ad_required=$ad_required"
        result += "reason_code=${sanitize(reason_code)}"
        result += "series_id=${sanitize(series_id)}"
        result += "episode_id=${sanitize(episode_id)}"
        result += "episode_no=$episode_no"
        result += "ad_trigger_rule=${sanitize(ad_trigger_rule)}"
        result += "every_n_episodes=$every_n_episodes"
        result += "free_episode_count=$free_episode_count"
        result += "min_watch_duration_ms=$min_watch_duration_ms"
        result += "ads_required=$ads_required"
        result += "ads_completed_for_gate=$ads_completed_for_gate"
        result += "placement_code=${sanitize(placement_code)}"
        result += "ad_placement_id=${sanitize(ad_placement_id)}"
        result += "next_action=${sanitize(next_action)}"
        result += "ad_unlocked=$ad_unlocked"
        if (ad_unlock_expires_at != null) result += "ad_unlock_expires_at=$ad_unlock_expires_at"
        return result.joinToString(separator = ", ", prefix = "CheckAdWallResponse{", postfix = "}")
    }

    // Any argument left out keeps this instance's value, including unknownFields. Passing
    // ByteString.EMPTY for unknownFields drops the unrecognised bytes, as redact does below.
    fun copy(
        ad_required: Boolean = this.ad_required,
        reason_code: String = this.reason_code,
        series_id: String = this.series_id,
        episode_id: String = this.episode_id,
        episode_no: Int = this.episode_no,
        ad_trigger_rule: String = this.ad_trigger_rule,
        every_n_episodes: Int = this.every_n_episodes,
        free_episode_count: Int = this.free_episode_count,
        min_watch_duration_ms: Int = this.min_watch_duration_ms,
        ads_required: Int = this.ads_required,
        ads_completed_for_gate: Int = this.ads_completed_for_gate,
        placement_code: String = this.placement_code,
        ad_placement_id: String = this.ad_placement_id,
        next_action: String = this.next_action,
        ad_unlocked: Boolean = this.ad_unlocked,
        ad_unlock_expires_at: Instant? = this.ad_unlock_expires_at,
        unknownFields: ByteString = this.unknownFields,
    ): CheckAdWallResponse = CheckAdWallResponse(ad_required, reason_code, series_id, episode_id, episode_no, ad_trigger_rule, every_n_episodes, free_episode_count, min_watch_duration_ms, ads_required, ads_completed_for_gate, placement_code, ad_placement_id, next_action, ad_unlocked, ad_unlock_expires_at, unknownFields)

    companion object {
        // @JvmField exposes ADAPTER as a static field for Java callers. The same object is handed
        // to the Message superclass constructor, so encode() and toByteArray() on an instance
        // route through it.
        @JvmField
        val ADAPTER: ProtoAdapter<CheckAdWallResponse> = object :
            ProtoAdapter<CheckAdWallResponse>(
                FieldEncoding.LENGTH_DELIMITED, 
                CheckAdWallResponse::class, 
                "type.googleapis.com/drama.CheckAdWallResponse", 
                Syntax.PROTO_3, 
                null, 
                "drama/drama_ad_wall_service.proto"
            ) {
            // Must apply exactly the same skip-default conditions as both encode methods, or a
            // length prefix computed from this size will not match the bytes actually written.
            // Worked example: only episode_no = 3 set gives one key byte ((5 << 3) | 0 = 40) plus
            // one varint byte for 3, so 2 bytes plus unknownFields.size. A negative INT32 takes 10
            // bytes because it is sign-extended to 64 bits.
            override fun encodedSize(`value`: CheckAdWallResponse): Int {
                var size = value.unknownFields.size
                if (value.ad_required != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.ad_required)
                if (value.reason_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason_code)
                if (value.series_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.series_id)
                if (value.episode_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.episode_id)
                if (value.episode_no != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.episode_no)
                if (value.ad_trigger_rule != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.ad_trigger_rule)
                if (value.every_n_episodes != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.every_n_episodes)
                if (value.free_episode_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.free_episode_count)
                if (value.min_watch_duration_ms != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.min_watch_duration_ms)
                if (value.ads_required != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.ads_required)
                if (value.ads_completed_for_gate != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.ads_completed_for_gate)
                if (value.placement_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.placement_code)
                if (value.ad_placement_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.ad_placement_id)
                if (value.next_action != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.next_action)
                if (value.ad_unlocked != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.ad_unlocked)
                // The timestamp is written as a nested length-delimited message, so its size
                // covers the key, the length prefix and the body.
                if (value.ad_unlock_expires_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(16, value.ad_unlock_expires_at)
                return size
            }

            // Writes known fields in ascending tag order and then appends the preserved unknown
            // bytes, so unknown tags always come after the known ones in the output.
            override fun encode(writer: ProtoWriter, `value`: CheckAdWallResponse) {
                if (value.ad_required != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.ad_required)
                if (value.reason_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason_code)
                if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.series_id)
                if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.episode_id)
                if (value.episode_no != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.episode_no)
                if (value.ad_trigger_rule != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ad_trigger_rule)
                if (value.every_n_episodes != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.every_n_episodes)
                if (value.free_episode_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.free_episode_count)
                if (value.min_watch_duration_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.min_watch_duration_ms)
                if (value.ads_required != 0) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.ads_required)
                if (value.ads_completed_for_gate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.ads_completed_for_gate)
                if (value.placement_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.placement_code)
                if (value.ad_placement_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.ad_placement_id)
                if (value.next_action != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.next_action)
                if (value.ad_unlocked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.ad_unlocked)
                if (value.ad_unlock_expires_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 16, value.ad_unlock_expires_at)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end toward the front, so every step
            // runs in the reverse of the forward encode. The unknown bytes go first and the tags
            // then run from 16 down to 1, which yields the same final byte layout as the forward
            // encode. Any new field must be inserted at the mirrored position in both methods.
            override fun encode(writer: ReverseProtoWriter, `value`: CheckAdWallResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.ad_unlock_expires_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 16, value.ad_unlock_expires_at)
                if (value.ad_unlocked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.ad_unlocked)
                if (value.next_action != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.next_action)
                if (value.ad_placement_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.ad_placement_id)
                if (value.placement_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.placement_code)
                if (value.ads_completed_for_gate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.ads_completed_for_gate)
                if (value.ads_required != 0) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.ads_required)
                if (value.min_watch_duration_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.min_watch_duration_ms)
                if (value.free_episode_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.free_episode_count)
                if (value.every_n_episodes != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.every_n_episodes)
                if (value.ad_trigger_rule != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ad_trigger_rule)
                if (value.episode_no != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.episode_no)
                if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.episode_id)
                if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.series_id)
                if (value.reason_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason_code)
                if (value.ad_required != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.ad_required)
            }

            // Every local starts at its proto3 default, so any tag missing from the input leaves
            // that default in the result. If a tag appears more than once, the later occurrence
            // overwrites the earlier one.
            override fun decode(reader: ProtoReader): CheckAdWallResponse {
                var ad_required = false
                var reason_code = ""
                var series_id = ""
                var episode_id = ""
                var episode_no = 0
                var ad_trigger_rule = ""
                var every_n_episodes = 0
                var free_episode_count = 0
                var min_watch_duration_ms = 0
                var ads_required = 0
                var ads_completed_for_gate = 0
                var placement_code = ""
                var ad_placement_id = ""
                var next_action = ""
                var ad_unlocked = false
                // This local stays null unless tag 16 is present, which keeps the absent versus
                // present distinction that the other fields lack.
                var ad_unlock_expires_at: Instant? = null
                // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
                // below. That call closes this nested read and collects the bytes that
                // readUnknownField skipped over.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the current message's bytes are used up, which ends
                    // the loop. Any tag other than 1 to 16 goes to readUnknownField rather than
                    // failing, which is how fields from a newer schema survive.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> ad_required = ProtoAdapter.BOOL.decode(reader)
                        2 -> reason_code = ProtoAdapter.STRING.decode(reader)
                        3 -> series_id = ProtoAdapter.STRING.decode(reader)
                        4 -> episode_id = ProtoAdapter.STRING.decode(reader)
                        5 -> episode_no = ProtoAdapter.INT32.decode(reader)
                        6 -> ad_trigger_rule = ProtoAdapter.STRING.decode(reader)
                        7 -> every_n_episodes = ProtoAdapter.INT32.decode(reader)
                        8 -> free_episode_count = ProtoAdapter.INT32.decode(reader)
                        9 -> min_watch_duration_ms = ProtoAdapter.INT32.decode(reader)
                        10 -> ads_required = ProtoAdapter.INT32.decode(reader)
                        11 -> ads_completed_for_gate = ProtoAdapter.INT32.decode(reader)
                        12 -> placement_code = ProtoAdapter.STRING.decode(reader)
                        13 -> ad_placement_id = ProtoAdapter.STRING.decode(reader)
                        14 -> next_action = ProtoAdapter.STRING.decode(reader)
                        15 -> ad_unlocked = ProtoAdapter.BOOL.decode(reader)
                        // INSTANT reads a nested timestamp message, and its decode can throw on
                        // malformed input, which aborts the whole decode.
                        16 -> ad_unlock_expires_at = ProtoAdapter.INSTANT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Must run only after the loop has seen -1. Calling it earlier would leave the
                // reader positioned in the middle of this message.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // Arguments are positional and must follow the constructor's declaration order.
                // Swapping two fields of the same type, such as two Ints, would still compile but
                // would silently misassign them.
                return CheckAdWallResponse(ad_required, reason_code, series_id, episode_id, episode_no, ad_trigger_rule, every_n_episodes, free_episode_count, min_watch_duration_ms, ads_required, ads_completed_for_gate, placement_code, ad_placement_id, next_action, ad_unlocked, ad_unlock_expires_at, unknownFields)
            }

            // Only the timestamp passes through INSTANT's redact; every string and number is kept
            // as it is, and unknownFields is cleared so that unrecognised bytes cannot carry data
            // past redaction. A null timestamp stays null because of the safe call.
            override fun redact(`value`: CheckAdWallResponse): CheckAdWallResponse = value.copy(
                ad_unlock_expires_at = value.ad_unlock_expires_at?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the serial version for Java serialization of this message class, so a serialized
        // form stays readable as long as this value does not change.
        private const val serialVersionUID: Long = 0L
    }
}
