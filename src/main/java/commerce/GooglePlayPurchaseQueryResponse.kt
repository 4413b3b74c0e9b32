/*
 * Holds a reply made of six string fields and one boolean, tagged 1 to 7, as an immutable proto3
 * message, with conversion to and from protobuf bytes done by the companion ADAPTER. encodedSize
 * and both encode methods skip every field still at its identity value, meaning the empty string
 * or false, and they must agree on that rule for size and output to match. decode walks the tags
 * in any order, keeps the last value seen for each, and collects tags it does not define into
 * unknownFields. equals, hashCode, toString, copy and redact all cover the same seven fields plus
 * unknownFields, except toString, which omits the unknown bytes.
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
 * Every string defaults to "" and owned defaults to false. Because these are the proto3 identity
 * values, an explicit "" or false is never written and reads back identical to an unset field. A
 * receiver cannot distinguish "not owned" from "owned not reported", since both arrive as false.
 */
class GooglePlayPurchaseQueryResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "ownerUserId",
    )
    val owner_user_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "internalProductVersion",
    )
    val internal_product_version: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "currentState",
    )
    val current_state: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "effectiveUntil",
    )
    val effective_until: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val owned: Boolean = false,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "dutyStatus",
    )
    val duty_status: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 6,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val reason: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GooglePlayPurchaseQueryResponse, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError, so new values are made with copy or the constructor.
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Fields are checked one by one and the first mismatch returns false. unknownFields is
    // compared too, so equal known fields with different retained bytes still give false.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GooglePlayPurchaseQueryResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (owner_user_id != other.owner_user_id) return false
        if (internal_product_version != other.internal_product_version) return false
        if (current_state != other.current_state) return false
        if (effective_until != other.effective_until) return false
        if (owned != other.owned) return false
        if (duty_status != other.duty_status) return false
        if (reason != other.reason) return false
        return true
    }

    // The hash is computed once and stored in the inherited hashCode field, with 0 treated as "not
    // computed", so a message whose true hash is 0 recomputes on every call. The fold order
    // matches the constructor order, and each step multiplies by 37 before adding the next field's
    // hash.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + owner_user_id.hashCode()
            result = result * 37 + internal_product_version.hashCode()
            result = result * 37 + current_state.hashCode()
            result = result * 37 + effective_until.hashCode()
            result = result * 37 + owned.hashCode()
            result = result * 37 + duty_status.hashCode()
            result = result * 37 + reason.hashCode()
            hashCode = result
        }
        return result
    }

    // Strings go through sanitize while owned is printed as a plain true or false. Fields appear
    // in tag order, joined by ", " inside "GooglePlayPurchaseQueryResponse{...}".
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """owner_user_id=${sanitize(owner_user_id)}"""
        result += """internal_product_version=${sanitize(internal_product_version)}"""
        result += """current_state=${sanitize(current_state)}"""
        result += """effective_until=${sanitize(effective_until)}"""
        result += """owned=$owned"""
        result += """duty_status=${sanitize(duty_status)}"""
        result += """reason=${sanitize(reason)}"""
        return result.joinToString(prefix = "GooglePlayPurchaseQueryResponse{", separator = ", ",
            postfix = "}")
    }

    // Any argument not given keeps this instance's value. For example, copy(owned = true) returns
    // a message equal to this one except for owned, with unknownFields carried over.
    fun copy(
        owner_user_id: String = this.owner_user_id,
        internal_product_version: String = this.internal_product_version,
        current_state: String = this.current_state,
        effective_until: String = this.effective_until,
        owned: Boolean = this.owned,
        duty_status: String = this.duty_status,
        reason: String = this.reason,
        unknownFields: ByteString = this.unknownFields,
    ): GooglePlayPurchaseQueryResponse = GooglePlayPurchaseQueryResponse(owner_user_id,
        internal_product_version, current_state, effective_until, owned, duty_status, reason,
        unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GooglePlayPurchaseQueryResponse> = object :
            ProtoAdapter<GooglePlayPurchaseQueryResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GooglePlayPurchaseQueryResponse::class,
            "type.googleapis.com/commerce.GooglePlayPurchaseQueryResponse",
            Syntax.PROTO_3,
            null,
            "google_play_purchase_messages.proto"
        ) {
            // This has to equal the number of bytes encode produces, so each field is added only
            // under the same condition encode uses. For example, owned = true alone costs 2 bytes,
            // one key byte for tag 5 and one varint byte for the value, while owned = false adds
            // nothing. A string under tag 1 to 7 costs one key byte plus its length prefix plus
            // its UTF-8 bytes.
            public override fun encodedSize(value: GooglePlayPurchaseQueryResponse): Int {
                var size = value.unknownFields.size
                if (value.owner_user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.owner_user_id)
                if (value.internal_product_version != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.internal_product_version)
                if (value.current_state != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                    value.current_state)
                if (value.effective_until != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                    value.effective_until)
                // BOOL fields follow the same identity rule as strings, with false treated like
                // "".
                if (value.owned != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
                    value.owned)
                if (value.duty_status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
                    value.duty_status)
                if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
                    value.reason)
                return size
            }

            // Set fields are written in ascending tag order 1 to 7 and the retained unknown bytes
            // come last. A new field must be added here, in encodedSize, in the reverse encode and
            // in decode under the same tag, or sizes and round trips will disagree.
            public override fun encode(writer: ProtoWriter,
                value: GooglePlayPurchaseQueryResponse): Unit {
                if (value.owner_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.owner_user_id)
                if (value.internal_product_version != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.internal_product_version)
                if (value.current_state != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                    value.current_state)
                if (value.effective_until != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                    value.effective_until)
                if (value.owned != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.owned)
                if (value.duty_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                    value.duty_status)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.reason)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end, so writing unknown bytes first
            // and then tags 7 down to 1 yields the same layout as the forward encode: tags 1 to 7
            // followed by the unknown bytes.
            public override fun encode(writer: ReverseProtoWriter,
                value: GooglePlayPurchaseQueryResponse): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.reason)
                if (value.duty_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                    value.duty_status)
                if (value.owned != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.owned)
                if (value.effective_until != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                    value.effective_until)
                if (value.current_state != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                    value.current_state)
                if (value.internal_product_version != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.internal_product_version)
                if (value.owner_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.owner_user_id)
            }

            // Each local starts at its identity value, so a field missing from the input comes
            // back as "" or false. A tag that appears twice keeps its last value. Any tag outside
            // 1 to 7 is handed to readUnknownField, and forEachTag returns those collected bytes
            // as unknownFields.
            public override fun decode(reader: ProtoReader): GooglePlayPurchaseQueryResponse {
                var owner_user_id: String = ""
                var internal_product_version: String = ""
                var current_state: String = ""
                var effective_until: String = ""
                var owned: Boolean = false
                var duty_status: String = ""
                var reason: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> owner_user_id = ProtoAdapter.STRING.decode(reader)
                        2 -> internal_product_version = ProtoAdapter.STRING.decode(reader)
                        3 -> current_state = ProtoAdapter.STRING.decode(reader)
                        4 -> effective_until = ProtoAdapter.STRING.decode(reader)
                        5 -> owned = ProtoAdapter.BOOL.decode(reader)
                        6 -> duty_status = ProtoAdapter.STRING.decode(reader)
                        7 -> reason = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GooglePlayPurchaseQueryResponse(
                    owner_user_id = owner_user_id,
                    internal_product_version = internal_product_version,
                    current_state = current_state,
                    effective_until = effective_until,
                    owned = owned,
                    duty_status = duty_status,
                    reason = reason,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared. All seven known fields, including the user id, are
            // kept as they are, because none carries a redaction mark.
            public override fun redact(value: GooglePlayPurchaseQueryResponse):
                GooglePlayPurchaseQueryResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the serialization version for the Serializable Message base.
        private const val serialVersionUID: Long = 0L
    }
}
