/*
 * Holds a protobuf message for an AI quota policy: an immutable value with seven proto3 scalar
 * fields, plus the raw bytes of any tags this code does not recognize. The companion ADAPTER turns
 * it into wire bytes and back. Fields equal to their defaults ("", 0, 0L, false) are skipped when
 * writing. Decoding starts from those defaults, so a missing field and an explicit default look
 * the same. Changes go through copy(), because newBuilder() always throws.
 */
package commerce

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
 * Every constructor parameter defaults to its proto3 identity value. unknownFields carries tags
 * that decode did not match, so encoding this value again writes them back out.
 */
class AiQuotaPolicy(
    app_code: String = "",
    daily_free_interpretations: Int = 0,
    enabled: Boolean = false,
    effective_usage_date: String = "",
    revision: Long = 0L,
    registration_bonus_enabled: Boolean = false,
    registration_bonus_interpretations: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AiQuotaPolicy, Nothing>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY means the field is not written when it equals its default, which matches the
     * checks in encodedSize and both encode methods. tag is the wire number, and schemaIndex is
     * the field's position in the declaration.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "appCode", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val app_code: String = app_code

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "dailyFreeInterpretations", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val daily_free_interpretations: Int = daily_free_interpretations

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val enabled: Boolean = enabled

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "effectiveUsageDate", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val effective_usage_date: String = effective_usage_date

    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val revision: Long = revision

    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "registrationBonusEnabled", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val registration_bonus_enabled: Boolean = registration_bonus_enabled

    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "registrationBonusInterpretations", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val registration_bonus_interpretations: Int = registration_bonus_interpretations

    // Builders are not generated for this message; use copy() instead.
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is part of equality. Two policies with identical known fields but different
     * unknown bytes are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AiQuotaPolicy) return false
        return unknownFields == other.unknownFields &&
            app_code == other.app_code &&
            daily_free_interpretations == other.daily_free_interpretations &&
            enabled == other.enabled &&
            effective_usage_date == other.effective_usage_date &&
            revision == other.revision &&
            registration_bonus_enabled == other.registration_bonus_enabled &&
            registration_bonus_interpretations == other.registration_bonus_interpretations
    }

    /**
     * The hash is cached in the hashCode field inherited from Message, and 0 means "not yet
     * computed". A value whose combined hash really is 0 is recomputed on each call, which gives
     * the same answer because every field is a val.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            // The hash starts from unknownFields, then multiplies by 37 and adds each field's hash
            // in declaration order. Reordering these lines changes every hash value but not
            // whether it agrees with equals.
            result = unknownFields.hashCode()
            result = result * 37 + app_code.hashCode()
            result = result * 37 + daily_free_interpretations.hashCode()
            result = result * 37 + enabled.hashCode()
            result = result * 37 + effective_usage_date.hashCode()
            result = result * 37 + revision.hashCode()
            result = result * 37 + registration_bonus_enabled.hashCode()
            result = result * 37 + registration_bonus_interpretations.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * All seven fields are printed, even when they hold defaults, while unknownFields is left out.
     * String fields go through sanitize, and numbers and booleans are printed as they are, for
     * example "AiQuotaPolicy{app_code=x, daily_free_interpretations=3, ...}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """app_code=${sanitize(app_code)}"""
        result += """daily_free_interpretations=$daily_free_interpretations"""
        result += """enabled=$enabled"""
        result += """effective_usage_date=${sanitize(effective_usage_date)}"""
        result += """revision=$revision"""
        result += """registration_bonus_enabled=$registration_bonus_enabled"""
        result += """registration_bonus_interpretations=$registration_bonus_interpretations"""
        return result.joinToString(prefix = "AiQuotaPolicy{", separator = ", ", postfix = "}")
    }

    /**
     * This is the way to derive a changed policy. Any argument left out keeps its current value,
     * and that includes unknownFields.
     */
    fun copy(
        app_code: String = this.app_code,
        daily_free_interpretations: Int = this.daily_free_interpretations,
        enabled: Boolean = this.enabled,
        effective_usage_date: String = this.effective_usage_date,
        revision: Long = this.revision,
        registration_bonus_enabled: Boolean = this.registration_bonus_enabled,
        registration_bonus_interpretations: Int = this.registration_bonus_interpretations,
        unknownFields: ByteString = this.unknownFields,
    ): AiQuotaPolicy = AiQuotaPolicy(
        app_code = app_code,
        daily_free_interpretations = daily_free_interpretations,
        enabled = enabled,
        effective_usage_date = effective_usage_date,
        revision = revision,
        registration_bonus_enabled = registration_bonus_enabled,
        registration_bonus_interpretations = registration_bonus_interpretations,
        unknownFields = unknownFields,
    )

    companion object {
        private const val serialVersionUID: Long = 0L

        // LENGTH_DELIMITED is the encoding used when this message is nested inside another one.
        // The type URL names the message when it is packed into a protobuf Any.
        @JvmField
        val ADAPTER: ProtoAdapter<AiQuotaPolicy> = object : ProtoAdapter<AiQuotaPolicy>(
            FieldEncoding.LENGTH_DELIMITED,
            AiQuotaPolicy::class,
            "type.googleapis.com/commerce.AiQuotaPolicy",
            Syntax.PROTO_3,
            null,
            "commerce_membership_messages.proto",
        ) {
            // The conditions here must mirror encode exactly, because writers rely on this size
            // for length prefixes. For example, app_code "ab" costs 1 key byte, 1 length byte and
            // 2 data bytes, which is 4. daily_free_interpretations 5 costs 1 key byte and 1 varint
            // byte, which is 2. enabled true costs 2. Together that is 8 bytes plus
            // unknownFields.size.
            override fun encodedSize(value: AiQuotaPolicy): Int {
                var size = value.unknownFields.size
                if (value.app_code != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
                }
                if (value.daily_free_interpretations != 0) {
                    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.daily_free_interpretations)
                }
                if (value.enabled) {
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enabled)
                }
                if (value.effective_usage_date != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.effective_usage_date)
                }
                // INT64 is a varint, so a negative revision takes the full ten bytes on the wire.
                if (value.revision != 0L) {
                    size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.revision)
                }
                if (value.registration_bonus_enabled) {
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.registration_bonus_enabled)
                }
                if (value.registration_bonus_interpretations != 0) {
                    size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.registration_bonus_interpretations)
                }
                return size
            }

            // This writes fields in ascending tag order and appends the preserved unknown bytes
            // last. After a round trip, unknown tags therefore follow the known ones, whatever
            // their position in the input.
            override fun encode(writer: ProtoWriter, value: AiQuotaPolicy) {
                if (value.app_code != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
                }
                if (value.daily_free_interpretations != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.daily_free_interpretations)
                }
                if (value.enabled) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enabled)
                }
                if (value.effective_usage_date != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.effective_usage_date)
                }
                if (value.revision != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.revision)
                }
                if (value.registration_bonus_enabled) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.registration_bonus_enabled)
                }
                if (value.registration_bonus_interpretations != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 7, value.registration_bonus_interpretations)
                }
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter builds output from back to front. Writing unknownFields first
            // and then tags 7 down to 1 gives the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AiQuotaPolicy) {
                writer.writeBytes(value.unknownFields)
                if (value.registration_bonus_interpretations != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 7, value.registration_bonus_interpretations)
                }
                if (value.registration_bonus_enabled) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.registration_bonus_enabled)
                }
                if (value.revision != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.revision)
                }
                if (value.effective_usage_date != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.effective_usage_date)
                }
                if (value.enabled) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enabled)
                }
                if (value.daily_free_interpretations != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.daily_free_interpretations)
                }
                if (value.app_code != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
                }
            }

            // Each local starts at its default, so any tag absent from the input leaves the
            // default in place. forEachTag runs the lambda once per tag read and returns the
            // collected unknown bytes.
            override fun decode(reader: ProtoReader): AiQuotaPolicy {
                var app_code = ""
                var daily_free_interpretations = 0
                var enabled = false
                var effective_usage_date = ""
                var revision = 0L
                var registration_bonus_enabled = false
                var registration_bonus_interpretations = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, each later value overwrites the earlier
                        // one, so the last occurrence wins.
                        1 -> app_code = ProtoAdapter.STRING.decode(reader)
                        2 -> daily_free_interpretations = ProtoAdapter.INT32.decode(reader)
                        3 -> enabled = ProtoAdapter.BOOL.decode(reader)
                        4 -> effective_usage_date = ProtoAdapter.STRING.decode(reader)
                        5 -> revision = ProtoAdapter.INT64.decode(reader)
                        6 -> registration_bonus_enabled = ProtoAdapter.BOOL.decode(reader)
                        7 -> registration_bonus_interpretations = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AiQuotaPolicy(
                    app_code = app_code,
                    daily_free_interpretations = daily_free_interpretations,
                    enabled = enabled,
                    effective_usage_date = effective_usage_date,
                    revision = revision,
                    registration_bonus_enabled = registration_bonus_enabled,
                    registration_bonus_interpretations = registration_bonus_interpretations,
                    unknownFields = unknownFields,
                )
            }

            // No field here is marked as redacted. Redaction only clears unknownFields and leaves
            // every known value, including app_code and effective_usage_date, as it is.
            override fun redact(value: AiQuotaPolicy): AiQuotaPolicy = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
