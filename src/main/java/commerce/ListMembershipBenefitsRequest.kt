/*
 * Models a proto3 request for a membership benefit listing, keyed by a string app code and a flag
 * for disabled entries, together with the Wire ProtoAdapter that converts it to and from bytes.
 * The companion ADAPTER is given to the Message superclass, so every encode and decode of an
 * instance goes through it. Defaults (empty app_code, include_disabled false) are left off the
 * wire and restored on decode. Unrecognized tags are kept as raw bytes that count toward equality
 * and hashing.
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
 * include_disabled defaults to false, so a request built without it sends no tag 2 at all, and a
 * receiver reads it as false.
 */
class ListMembershipBenefitsRequest(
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
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "includeDisabled",
        schemaIndex = 1
    )
    val include_disabled: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListMembershipBenefitsRequest, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        app_code: String = this.app_code,
        include_disabled: Boolean = this.include_disabled,
        unknownFields: ByteString = this.unknownFields
    ): ListMembershipBenefitsRequest = ListMembershipBenefitsRequest(app_code, include_disabled,
        unknownFields)

    /**
     * Unknown bytes are compared before the two declared fields, and a difference in either makes
     * the requests unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListMembershipBenefitsRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (app_code != other.app_code) return false
        if (include_disabled != other.include_disabled) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited field on the first call. For example, an empty
        // request hashes as ByteString.EMPTY's hash times 37 plus the hash of the empty string
        // (0), then times 37 plus false's hash.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + app_code.hashCode()
            result = result * 37 + include_disabled.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """app_code=${sanitize(app_code)}"""
        result += """include_disabled=$include_disabled"""
        return result.joinToString(prefix = "ListMembershipBenefitsRequest{", separator = ", ",
            postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ListMembershipBenefitsRequest> = object :
            ProtoAdapter<ListMembershipBenefitsRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListMembershipBenefitsRequest::class, 
            "type.googleapis.com/commerce.ListMembershipBenefitsRequest", 
            Syntax.PROTO_3, 
            null, 
            "commerce_membership_messages.proto"
        ) {
            // For example, app_code="ab" with include_disabled=true costs 4 bytes for tag 1 (key,
            // length and two bytes) plus 2 bytes for tag 2, so 6 bytes before unknown fields. An
            // all-default request costs only its unknown bytes.
            override fun encodedSize(`value`: ListMembershipBenefitsRequest): Int {
                var size = value.unknownFields.size
                if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
                if (value.include_disabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_disabled)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ListMembershipBenefitsRequest): Unit {
                if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
                if (value.include_disabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_disabled)
                writer.writeBytes(value.unknownFields)
            }

            // This mirrors the forward encode in reverse call order because this writer prepends.
            // The output is still tag 1, then tag 2, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: ListMembershipBenefitsRequest):
                    Unit {
                writer.writeBytes(value.unknownFields)
                if (value.include_disabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_disabled)
                if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
            }

            // A repeated tag keeps the last value read. Tags other than 1 and 2 are collected by
            // readUnknownField into the returned unknownFields.
            override fun decode(reader: ProtoReader): ListMembershipBenefitsRequest {
                var app_code: String = ""
                var include_disabled: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> app_code = ProtoAdapter.STRING.decode(reader)
                    2 -> include_disabled = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return ListMembershipBenefitsRequest(
                  app_code = app_code,
                  include_disabled = include_disabled,
                  unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped, and app_code and include_disabled are kept.
            override fun redact(`value`: ListMembershipBenefitsRequest): ListMembershipBenefitsRequest =
                value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
