/*
 * Describes whether one episode of a series may be played, pairing the series and episode ids with
 * an optional nested PaywallRule and an entitlement flag, and serializes itself through its
 * companion ADAPTER. The nested rule is sized, encoded, decoded and redacted by delegating to
 * PaywallRule.ADAPTER, so its bytes sit inside tag 3 as a length-delimited submessage. Unlike the
 * scalar fields, rule is nullable, and null rather than an empty value is what marks it absent on
 * the wire.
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

class PlaybackGate(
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
        jsonName = "episodeId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    @JvmField
    val episode_id: String = "",
    @field:WireField(
        tag = 3,
        adapter = "drama.PaywallRule#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    @JvmField
    val rule: PaywallRule? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "requiresEntitlement",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    @JvmField
    val requires_entitlement: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PlaybackGate, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws; instances come from the constructor, copy or ADAPTER.decode.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PlaybackGate) return false
        if (unknownFields != other.unknownFields) return false
        if (series_id != other.series_id) return false
        if (episode_id != other.episode_id) return false
        // The nested rule compares with PaywallRule.equals, so the rule's own unknown bytes count
        // toward equality too.
        if (rule != other.rule) return false
        if (requires_entitlement != other.requires_entitlement) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + series_id.hashCode()
            result = result * 37 + episode_id.hashCode()
            // An absent rule adds 0, so null and a rule whose hash is 0 contribute alike; equals
            // still tells them apart.
            result = result * 37 + (rule?.hashCode() ?: 0)
            result = result * 37 + requires_entitlement.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """series_id=${sanitize(series_id)}"""
        result += """episode_id=${sanitize(episode_id)}"""
        // The rule entry is left out entirely when null, while the other fields always print, even
        // at their defaults.
        if (rule != null) result += """rule=$rule"""
        result += """requires_entitlement=$requires_entitlement"""
        return result.joinToString(prefix = "PlaybackGate{", separator = ", ", postfix = "}")
    }

    /**
     * Passing rule = null removes the nested rule; omitting the argument keeps the current one.
     */
    fun copy(
        series_id: String = this.series_id,
        episode_id: String = this.episode_id,
        rule: PaywallRule? = this.rule,
        requires_entitlement: Boolean = this.requires_entitlement,
        unknownFields: ByteString = this.unknownFields,
    ): PlaybackGate = PlaybackGate(
        series_id = series_id,
        episode_id = episode_id,
        rule = rule,
        requires_entitlement = requires_entitlement,
        unknownFields = unknownFields
    )

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PlaybackGate> = object : ProtoAdapter<PlaybackGate>(
            FieldEncoding.LENGTH_DELIMITED, 
            PlaybackGate::class, 
            "type.googleapis.com/drama.PlaybackGate",
            Syntax.PROTO_3, 
            null, 
            "drama/drama_messages.proto"
        ) {
            override fun encodedSize(value: PlaybackGate): Int {
                var size = value.unknownFields.size
                if (value.series_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.series_id)
                if (value.episode_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.episode_id)
                // A present rule is counted even when all its fields are defaults: it still costs
                // a key byte, a length varint and the inner size. An empty rule therefore adds 2
                // bytes and decodes back as a non-null PaywallRule rather than null.
                if (value.rule != null) size += PaywallRule.ADAPTER.encodedSizeWithTag(3, value.rule)
                if (value.requires_entitlement != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.requires_entitlement)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PlaybackGate) {
                if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
                if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.episode_id)
                if (value.rule != null) PaywallRule.ADAPTER.encodeWithTag(writer, 3, value.rule)
                if (value.requires_entitlement != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.requires_entitlement)
                // Unknown bytes are appended after all known tags, matching the order the reverse
                // encoder yields.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PlaybackGate) {
                // Written in reverse to match the forward encoder: unknown bytes first, then tags
                // 4 down to 1, so the nested rule's bytes land between episode_id and
                // requires_entitlement.
                writer.writeBytes(value.unknownFields)
                if (value.requires_entitlement != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.requires_entitlement)
                if (value.rule != null) PaywallRule.ADAPTER.encodeWithTag(writer, 3, value.rule)
                if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.episode_id)
                if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
            }

            override fun decode(reader: ProtoReader): PlaybackGate {
                var series_id: String = ""
                var episode_id: String = ""
                // Starts null so that input without tag 3 yields no rule.
                var rule: PaywallRule? = null
                var requires_entitlement: Boolean = false
                // Tags other than 1 to 4 are kept as raw bytes and returned as unknownFields for
                // the new gate.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> series_id = ProtoAdapter.STRING.decode(reader)
                        2 -> episode_id = ProtoAdapter.STRING.decode(reader)
                        // Each occurrence of tag 3 decodes a fresh rule and replaces any earlier
                        // one instead of merging into it.
                        3 -> rule = PaywallRule.ADAPTER.decode(reader)
                        4 -> requires_entitlement = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PlaybackGate(
                    series_id = series_id,
                    episode_id = episode_id,
                    rule = rule,
                    requires_entitlement = requires_entitlement,
                    unknownFields = unknownFields
                )
            }

            // Redaction reaches into the nested rule, which in turn clears only that rule's
            // unknown bytes; a null rule stays null.
            override fun redact(value: PlaybackGate): PlaybackGate = value.copy(
                rule = value.rule?.let(PaywallRule.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
