/*
 * Holds one series' paywall settings as an immutable proto3 message and converts it to and from
 * protobuf bytes through the companion ADAPTER. Each of the five fields is written only when it
 * differs from its default, so decoding fills absent fields with "", 0 or false, and a default
 * value cannot be told apart from a missing one. Tags the adapter does not recognize are kept as
 * raw bytes in unknownFields. Those bytes are carried through equals, hashCode, copy and both
 * encoders, and redact clears them.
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
import okio.ByteString

class PaywallRule(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "seriesId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    @JvmField
    val series_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "unlockMode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    @JvmField
    val unlock_mode: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "freeEpisodeCount",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    @JvmField
    val free_episode_count: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "coinPricePerEpisode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    @JvmField
    val coin_price_per_episode: Int = 0,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "vipRequired",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    @JvmField
    val vip_required: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PaywallRule, Nothing>(ADAPTER, unknownFields) {

    /**
     * Calling this always throws; new values are made through the constructor or copy.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two rules are equal only when all five fields and the retained unknown bytes match, so a
     * rule that carried an extra unknown tag differs from one decoded without it.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PaywallRule) return false
        if (unknownFields != other.unknownFields) return false
        if (series_id != other.series_id) return false
        if (unlock_mode != other.unlock_mode) return false
        if (free_episode_count != other.free_episode_count) return false
        if (coin_price_per_episode != other.coin_price_per_episode) return false
        if (vip_required != other.vip_required) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // combination that happens to hash to 0 is recomputed on every call, which stays correct
        // but is never cached.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + series_id.hashCode()
            result = result * 37 + unlock_mode.hashCode()
            result = result * 37 + free_episode_count.hashCode()
            result = result * 37 + coin_price_per_episode.hashCode()
            result = result * 37 + vip_required.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Strings go through sanitize, while the numbers and the flag are printed as they are.
        result += """series_id=${sanitize(series_id)}"""
        result += """unlock_mode=${sanitize(unlock_mode)}"""
        result += """free_episode_count=$free_episode_count"""
        result += """coin_price_per_episode=$coin_price_per_episode"""
        result += """vip_required=$vip_required"""
        return result.joinToString(prefix = "PaywallRule{", separator = ", ", postfix = "}")
    }

    /**
     * Fields not passed keep their current values, including unknownFields, so copying a decoded
     * rule keeps any unrecognized tags.
     */
    fun copy(
        series_id: String = this.series_id,
        unlock_mode: String = this.unlock_mode,
        free_episode_count: Int = this.free_episode_count,
        coin_price_per_episode: Int = this.coin_price_per_episode,
        vip_required: Boolean = this.vip_required,
        unknownFields: ByteString = this.unknownFields,
    ): PaywallRule = PaywallRule(
        series_id = series_id,
        unlock_mode = unlock_mode,
        free_episode_count = free_episode_count,
        coin_price_per_episode = coin_price_per_episode,
        vip_required = vip_required,
        unknownFields = unknownFields
    )

    companion object {
        // The type URL given here follows the type.googleapis.com form used when packing a message
        // into google.protobuf.Any.
        @JvmField
        public val ADAPTER: ProtoAdapter<PaywallRule> = object : ProtoAdapter<PaywallRule>(
            FieldEncoding.LENGTH_DELIMITED, 
            PaywallRule::class, 
            "type.googleapis.com/drama.PaywallRule",
            Syntax.PROTO_3, 
            null, 
            "drama/drama_messages.proto"
        ) {
            // The size must match what encode writes byte for byte, so it repeats the same default
            // checks. For example, series_id "abc" costs 5 bytes (1 key, 1 length, 3 characters),
            // free_episode_count 3 costs 2, and vip_required true costs 2. A negative INT32 such
            // as -1 costs 11, because it is sign-extended to a ten-byte varint.
            override fun encodedSize(value: PaywallRule): Int {
                var size = value.unknownFields.size
                if (value.series_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.series_id)
                if (value.unlock_mode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.unlock_mode)
                if (value.free_episode_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.free_episode_count)
                if (value.coin_price_per_episode != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.coin_price_per_episode)
                if (value.vip_required != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.vip_required)
                return size
            }

            // Fields go out in ascending tag order with the unknown bytes last, so a
            // decode-then-encode round trip places unrecognized tags after the known ones.
            override fun encode(writer: ProtoWriter, value: PaywallRule) {
                if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
                if (value.unlock_mode != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unlock_mode)
                if (value.free_episode_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.free_episode_count)
                if (value.coin_price_per_episode != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.coin_price_per_episode)
                if (value.vip_required != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.vip_required)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PaywallRule) {
                // The reverse writer fills its buffer from the end, so writing unknownFields first
                // and tags from 5 down to 1 produces the same byte order as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.vip_required != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.vip_required)
                if (value.coin_price_per_episode != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.coin_price_per_episode)
                if (value.free_episode_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.free_episode_count)
                if (value.unlock_mode != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unlock_mode)
                if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
            }

            override fun decode(reader: ProtoReader): PaywallRule {
                // Locals start at the proto3 defaults, so any tag missing from the input leaves
                // that field at its default.
                var series_id: String = ""
                var unlock_mode: String = ""
                var free_episode_count: Int = 0
                var coin_price_per_episode: Int = 0
                var vip_required: Boolean = false
                // forEachTag walks the message's tags and returns the bytes gathered by
                // readUnknownField; when a tag appears twice, the later value overwrites the
                // earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> series_id = ProtoAdapter.STRING.decode(reader)
                        2 -> unlock_mode = ProtoAdapter.STRING.decode(reader)
                        3 -> free_episode_count = ProtoAdapter.INT32.decode(reader)
                        4 -> coin_price_per_episode = ProtoAdapter.INT32.decode(reader)
                        5 -> vip_required = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PaywallRule(
                    series_id = series_id,
                    unlock_mode = unlock_mode,
                    free_episode_count = free_episode_count,
                    coin_price_per_episode = coin_price_per_episode,
                    vip_required = vip_required,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked for redaction, so redacting only strips the unknown bytes.
            override fun redact(value: PaywallRule): PaywallRule = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
