/*
 * Immutable proto3 message for a membership level, with five scalar fields plus a ByteString of
 * field bytes the decoder did not recognize. The companion ADAPTER is the only codec: encodedSize
 * and both encode methods skip any field equal to its default, and decode starts from those same
 * defaults and overwrites them as tags arrive. An all-default value with no unknown bytes
 * therefore encodes to zero bytes and decodes back equal to itself. equals, hashCode and copy all
 * include unknownFields, so two values with identical known fields but different extra bytes
 * compare unequal.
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
import java.io.IOException

/**
 * Each constructor default is the proto3 identity value for its type, and OMIT_IDENTITY marks that
 * a field holding that value is left out of the encoding rather than written.
 */
class MembershipLevel(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "appCode",
        schemaIndex = 0
    )
    val app_code: String = "",

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "levelCode",
        schemaIndex = 1
    )
    val level_code: String = "",

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "displayName",
        schemaIndex = 2
    )
    val display_name: String = "",

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isEnabled",
        schemaIndex = 3
    )
    val is_enabled: Boolean = false,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sortOrder",
        schemaIndex = 4
    )
    val sort_order: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MembershipLevel, Nothing>(ADAPTER, unknownFields) {
    // Builders are not generated for this message.
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared before the five known fields, so differing unrecognized bytes make
     * two otherwise identical levels unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MembershipLevel) return false
        if (unknownFields != other.unknownFields) return false
        if (app_code != other.app_code) return false
        if (level_code != other.level_code) return false
        if (display_name != other.display_name) return false
        if (is_enabled != other.is_enabled) return false
        if (sort_order != other.sort_order) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a value
     * whose combined hash really is 0 is recomputed on every call. Each step multiplies by 37 and
     * adds the next field's hash, starting from unknownFields.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + app_code.hashCode()
            result = result * 37 + level_code.hashCode()
            result = result * 37 + display_name.hashCode()
            result = result * 37 + is_enabled.hashCode()
            result = result * 37 + sort_order.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Strings go through sanitize while the boolean and integer are printed directly; the output
     * looks like MembershipLevel{app_code=..., level_code=..., display_name=..., is_enabled=false,
     * sort_order=0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """app_code=${sanitize(app_code)}"""
        result += """level_code=${sanitize(level_code)}"""
        result += """display_name=${sanitize(display_name)}"""
        result += """is_enabled=$is_enabled"""
        result += """sort_order=$sort_order"""
        return result.joinToString(prefix = "MembershipLevel{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a new instance, with every argument defaulting to the current value; redact relies on
     * this to replace only unknownFields.
     */
    fun copy(
        app_code: String = this.app_code,
        level_code: String = this.level_code,
        display_name: String = this.display_name,
        is_enabled: Boolean = this.is_enabled,
        sort_order: Int = this.sort_order,
        unknownFields: ByteString = this.unknownFields
    ): MembershipLevel = MembershipLevel(app_code, level_code, display_name, is_enabled, sort_order,
            unknownFields)

    /**
     * The companion holds the adapter that the constructor passes to Message, so serialization
     * goes through this single instance.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MembershipLevel> = object : ProtoAdapter<MembershipLevel>(
            FieldEncoding.LENGTH_DELIMITED,
            MembershipLevel::class,
            "type.googleapis.com/commerce.MembershipLevel",
            Syntax.PROTO_3,
            null,
            "commerce_membership_messages.proto"
        ) {
            // Must add up exactly what the encode methods write, using the same skip conditions.
            // For example, a level with only sort_order 3 set costs one tag byte and one varint
            // byte, so 2 plus the unknown bytes.
            override fun encodedSize(`value`: MembershipLevel): Int {
                var size = value.unknownFields.size
                if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.app_code)
                if (value.level_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.level_code)
                if (value.display_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                        value.display_name)
                // A boolean adds to the size only when true, because false is the identity value
                // and is never written.
                if (value.is_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
                        value.is_enabled)
                if (value.sort_order != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
                        value.sort_order)
                return size
            }

            // Writes the known fields in ascending tag order and appends the unknown bytes after
            // them.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, `value`: MembershipLevel) {
                if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.app_code)
                if (value.level_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.level_code)
                if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.display_name)
                if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                        value.is_enabled)
                if (value.sort_order != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
                        value.sort_order)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end backwards, so the steps run in the
            // opposite order: unknown bytes first, then tag 5 down to tag 1. The finished bytes
            // end up in the same order as the forward encode produces.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, `value`: MembershipLevel) {
                writer.writeBytes(value.unknownFields)
                if (value.sort_order != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
                        value.sort_order)
                if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                        value.is_enabled)
                if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.display_name)
                if (value.level_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.level_code)
                if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.app_code)
            }

            // The locals start at the defaults, so any tag missing from the input leaves its field
            // at the identity value.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): MembershipLevel {
                var app_code: String = ""
                var level_code: String = ""
                var display_name: String = ""
                var is_enabled: Boolean = false
                var sort_order: Int = 0
                // forEachTag calls the block once per tag read and returns the bytes that
                // readUnknownField kept. If a tag appears more than once, the later value
                // overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> app_code = ProtoAdapter.STRING.decode(reader)
                        2 -> level_code = ProtoAdapter.STRING.decode(reader)
                        3 -> display_name = ProtoAdapter.STRING.decode(reader)
                        4 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
                        5 -> sort_order = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MembershipLevel(app_code = app_code, level_code = level_code, display_name =
                        display_name, is_enabled = is_enabled, sort_order = sort_order, unknownFields
                        = unknownFields)
            }

            // Redaction keeps all five known fields unchanged and drops only the unrecognized
            // bytes.
            override fun redact(`value`: MembershipLevel): MembershipLevel = value.copy(unknownFields
                    = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
