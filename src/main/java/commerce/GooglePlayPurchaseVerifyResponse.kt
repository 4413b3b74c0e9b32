/*
 * Models a proto3 purchase-verification reply with one boolean and four string fields, plus the
 * Wire ProtoAdapter that sizes, writes, reads and redacts it. Instances are immutable: copy builds
 * altered ones, and equality and hashing cover the unknown-field bytes kept from decoding, so
 * those bytes survive a decode and re-encode. The companion ADAPTER is handed to the Message
 * superclass at construction, so encoding any instance goes through it. Fields equal to their
 * default (false or empty string) are left off the wire, and decode restores those defaults when a
 * tag is absent, so an all-default message encodes to just its unknown bytes.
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
 * OMIT_IDENTITY on every field means a default value counts as unset and is not serialized.
 * jsonName gives the camelCase key used for JSON, and fields without one keep their proto name.
 * unknownFields carries raw bytes for tags this class does not declare.
 */
class GooglePlayPurchaseVerifyResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val granted: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val outcome: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "ownerUserId",
        schemaIndex = 2
    )
    val owner_user_id: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "entitlementSourceId",
        schemaIndex = 3
    )
    val entitlement_source_id: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val reason: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GooglePlayPurchaseVerifyResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so instances change only through copy or the constructor.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        granted: Boolean = this.granted,
        outcome: String = this.outcome,
        owner_user_id: String = this.owner_user_id,
        entitlement_source_id: String = this.entitlement_source_id,
        reason: String = this.reason,
        unknownFields: ByteString = this.unknownFields
    ): GooglePlayPurchaseVerifyResponse =
        GooglePlayPurchaseVerifyResponse(granted, outcome, owner_user_id, entitlement_source_id,
            reason, unknownFields)

    /**
     * Unknown-field bytes take part in equality, so two replies with identical declared fields but
     * different unrecognized tags compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GooglePlayPurchaseVerifyResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (granted != other.granted) return false
        if (outcome != other.outcome) return false
        if (owner_user_id != other.owner_user_id) return false
        if (entitlement_source_id != other.entitlement_source_id) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the cache field inherited from Message, and zero means it is not yet
        // computed. Each step multiplies by 37 before adding the next field's hash, so field order
        // changes the result. A message whose computed hash is exactly zero is recomputed on every
        // call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + granted.hashCode()
            result = result * 37 + outcome.hashCode()
            result = result * 37 + owner_user_id.hashCode()
            result = result * 37 + entitlement_source_id.hashCode()
            result = result * 37 + reason.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * String fields pass through sanitize before being embedded, while the boolean is printed as
     * is. The output looks like GooglePlayPurchaseVerifyResponse{granted=false, outcome=..., ...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """granted=$granted"""
        result += """outcome=${sanitize(outcome)}"""
        result += """owner_user_id=${sanitize(owner_user_id)}"""
        result += """entitlement_source_id=${sanitize(entitlement_source_id)}"""
        result += """reason=${sanitize(reason)}"""
        return result.joinToString(prefix = "GooglePlayPurchaseVerifyResponse{", separator = ", ",
            postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GooglePlayPurchaseVerifyResponse> = object :
            ProtoAdapter<GooglePlayPurchaseVerifyResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GooglePlayPurchaseVerifyResponse::class, 
            "type.googleapis.com/commerce.GooglePlayPurchaseVerifyResponse", 
            Syntax.PROTO_3, 
            null, 
            "google_play_purchase_messages.proto"
        ) {
            // The size starts from the unknown bytes and adds only non-default fields, matching
            // what encode writes. For example, granted=true and outcome="OK" give 2 bytes for tag
            // 1 (one key byte, one value byte) plus 4 bytes for tag 2 (key, length and two UTF-8
            // bytes), so 6 bytes plus any unknown bytes.
            override fun encodedSize(`value`: GooglePlayPurchaseVerifyResponse): Int {
                var size = value.unknownFields.size
                if (value.granted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.granted)
                if (value.outcome != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.outcome)
                if (value.owner_user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.owner_user_id)
                if (value.entitlement_source_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.entitlement_source_id)
                if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.reason)
                return size
            }

            // This writes the declared fields in ascending tag order and appends the preserved
            // unknown bytes last.
            override fun encode(writer: ProtoWriter, `value`: GooglePlayPurchaseVerifyResponse): Unit {
                if (value.granted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.granted)
                if (value.outcome != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.outcome)
                if (value.owner_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.owner_user_id)
                if (value.entitlement_source_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.entitlement_source_id)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.reason)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backward, so these steps run in the
            // opposite order to the forward encode. The resulting bytes are the same: tags 1 to 5
            // followed by the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: GooglePlayPurchaseVerifyResponse): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.reason)
                if (value.entitlement_source_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.entitlement_source_id)
                if (value.owner_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.owner_user_id)
                if (value.outcome != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.outcome)
                if (value.granted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.granted)
            }

            // The locals start at the defaults, so a tag missing from the input leaves its field
            // false or empty. If a tag appears more than once, the later assignment overwrites the
            // earlier one. Unrecognized tags are handed to readUnknownField, and forEachTag
            // returns those collected bytes.
            override fun decode(reader: ProtoReader): GooglePlayPurchaseVerifyResponse {
                var granted: Boolean = false
                var outcome: String = ""
                var owner_user_id: String = ""
                var entitlement_source_id: String = ""
                var reason: String = ""
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> granted = ProtoAdapter.BOOL.decode(reader)
                    2 -> outcome = ProtoAdapter.STRING.decode(reader)
                    3 -> owner_user_id = ProtoAdapter.STRING.decode(reader)
                    4 -> entitlement_source_id = ProtoAdapter.STRING.decode(reader)
                    5 -> reason = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return GooglePlayPurchaseVerifyResponse(
                  granted = granted,
                  outcome = outcome,
                  owner_user_id = owner_user_id,
                  entitlement_source_id = entitlement_source_id,
                  reason = reason,
                  unknownFields = unknownFields
                )
            }

            // Redaction only strips the unknown bytes. All five declared fields, including
            // owner_user_id and reason, pass through unchanged.
            override fun redact(`value`: GooglePlayPurchaseVerifyResponse): GooglePlayPurchaseVerifyResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
