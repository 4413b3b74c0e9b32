/*
 * Holds one proto3 quota balance record with a string kind, two int32 counts and a string expiry,
 * and serializes it through Wire. The companion ADAPTER is handed to the Message base class and
 * does all sizing, encoding in both writer directions, decoding and redaction. A field equal to
 * its default ("" or 0) is left off the wire, and decoding starts from those same defaults, so an
 * absent field and a default one read back identically. Tags other than 1 to 4 are kept as raw
 * bytes in unknownFields and written out again, so a decode-encode round trip keeps fields this
 * class does not model.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The instance is immutable; changed values come only through copy, and unknownFields carries the
 * raw bytes of any unrecognised tags seen while decoding.
 */
class AiQuotaSourceBalance(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "sourceKind", schemaIndex = 0)
    val source_kind: String = "",

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "interpretationAvailable", schemaIndex = 1)
    val interpretation_available: Int = 0,

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "followupAvailable", schemaIndex = 2)
    val followup_available: Int = 0,

    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "nearestExpiresAt", schemaIndex = 3)
    val nearest_expires_at: String = "",

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AiQuotaSourceBalance, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR)
    /**
     * This always throws AssertionError, and the ERROR deprecation level also rejects calls at
     * compile time, so copy is the only way to derive a modified instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared as well, so two messages with the same four values but different
     * unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AiQuotaSourceBalance) return false
        if (unknownFields != other.unknownFields) return false
        if (source_kind != other.source_kind) return false
        if (interpretation_available != other.interpretation_available) return false
        if (followup_available != other.followup_available) return false
        if (nearest_expires_at != other.nearest_expires_at) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A cached value of 0 means the hash has not been computed yet, so a message whose hash
        // really is 0 recomputes it on every call; the hash folds unknownFields and then each
        // field in tag order, multiplying by 37 at each step.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + source_kind.hashCode()
            result = result * 37 + interpretation_available.hashCode()
            result = result * 37 + followup_available.hashCode()
            result = result * 37 + nearest_expires_at.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the two strings go through sanitize; the int counts are printed as plain numbers.
        result += """source_kind=${sanitize(source_kind)}"""
        result += """interpretation_available=$interpretation_available"""
        result += """followup_available=$followup_available"""
        result += """nearest_expires_at=${sanitize(nearest_expires_at)}"""
        return result.joinToString(prefix = "AiQuotaSourceBalance{", separator = ", ", postfix = "}")
    }

    /**
     * unknownFields is carried over unless it is passed in explicitly, so a copied message still
     * re-emits the unrecognised tags.
     */
    fun copy(
        source_kind: String = this.source_kind,
        interpretation_available: Int = this.interpretation_available,
        followup_available: Int = this.followup_available,
        nearest_expires_at: String = this.nearest_expires_at,
        unknownFields: ByteString = this.unknownFields,
    ): AiQuotaSourceBalance = AiQuotaSourceBalance(source_kind, interpretation_available, followup_available,
        nearest_expires_at, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AiQuotaSourceBalance> = object : ProtoAdapter<AiQuotaSourceBalance>(
            FieldEncoding.LENGTH_DELIMITED, 
            AiQuotaSourceBalance::class, 
            "type.googleapis.com/commerce.AiQuotaSourceBalance", 
            Syntax.PROTO_3, 
            null, 
            "commerce_membership_messages.proto"
        ) {
            // This must skip exactly the fields that encode skips, or the length prefix of an
            // enclosing message would be wrong; for example, source_kind "ab" adds 1 tag byte + 1
            // length byte + 2 data bytes = 4.
            override fun encodedSize(`value`: AiQuotaSourceBalance): Int {
                var size = value.unknownFields.size
                if (value.source_kind != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.source_kind)
                if (value.interpretation_available != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.interpretation_available)
                if (value.followup_available != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.followup_available)
                if (value.nearest_expires_at != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.nearest_expires_at)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: AiQuotaSourceBalance) {
                if (value.source_kind != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source_kind)
                if (value.interpretation_available != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.interpretation_available)
                if (value.followup_available != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.followup_available)
                if (value.nearest_expires_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.nearest_expires_at)
                // The unrecognised bytes are appended after the known fields, unchanged.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds the output from the end back to the start, so the steps
            // run in the opposite order to give the same byte layout as the forward encode: tags 1
            // to 4 and then unknownFields.
            override fun encode(writer: ReverseProtoWriter, `value`: AiQuotaSourceBalance) {
                writer.writeBytes(value.unknownFields)
                if (value.nearest_expires_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.nearest_expires_at)
                if (value.followup_available != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.followup_available)
                if (value.interpretation_available != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.interpretation_available)
                if (value.source_kind != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source_kind)
            }

            override fun decode(reader: ProtoReader): AiQuotaSourceBalance {
                // Each local starts at the proto3 default, and that value is what the result gets
                // when its tag never appears.
                var source_kind: String = ""
                var interpretation_available: Int = 0
                var followup_available: Int = 0
                var nearest_expires_at: String = ""
                // forEachTag returns the bytes gathered by readUnknownField; if a known tag
                // appears more than once, each assignment overwrites the previous one, so the last
                // occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> source_kind = ProtoAdapter.STRING.decode(reader)
                        2 -> interpretation_available = ProtoAdapter.INT32.decode(reader)
                        3 -> followup_available = ProtoAdapter.INT32.decode(reader)
                        4 -> nearest_expires_at = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AiQuotaSourceBalance(
                    source_kind = source_kind,
                    interpretation_available = interpretation_available,
                    followup_available = followup_available,
                    nearest_expires_at = nearest_expires_at,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is dropped; all four known values are kept unchanged.
            override fun redact(`value`: AiQuotaSourceBalance): AiQuotaSourceBalance = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // The fixed serial version stays 0 for every instance of this class.
        private const val serialVersionUID: Long = 0L
    }
}
