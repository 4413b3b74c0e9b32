/*
 * Holds three string fields, tagged 1 to 3, as an immutable proto3 message, and converts it to and
 * from protobuf bytes through the companion ADAPTER. Writing goes through encodedSize and one of
 * the two encode methods, which agree on skipping any field equal to the empty string. Reading
 * goes through decode, which rebuilds the object and keeps any tags it does not recognise in
 * unknownFields. A value can only be changed by building a new instance with copy, and equals,
 * hashCode and redact all work on the same four values.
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
 * Each property defaults to the empty string, which is also the proto3 identity value. A field
 * left at its default and one set to "" therefore encode the same way and cannot be told apart
 * after decode. unknownFields carries tags this class does not define, so they survive a decode
 * and encode round trip.
 */
class GooglePlayPurchaseQueryRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "appCode",
    )
    val app_code: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "productId",
    )
    val product_id: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userId",
    )
    val user_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GooglePlayPurchaseQueryRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so to change a field, call copy instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields takes part in the comparison, so two messages with equal strings but different
     * retained unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GooglePlayPurchaseQueryRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (app_code != other.app_code) return false
        if (product_id != other.product_id) return false
        if (user_id != other.user_id) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose hash works out to 0 is recomputed on every call. Values are folded in a fixed
     * order with a multiplier of 37, covering the same four values that equals compares.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + app_code.hashCode()
            result = result * 37 + product_id.hashCode()
            result = result * 37 + user_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Each string passes through sanitize before printing, and unknownFields is left out, so two
     * unequal messages can print the same text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """app_code=${sanitize(app_code)}"""
        result += """product_id=${sanitize(product_id)}"""
        result += """user_id=${sanitize(user_id)}"""
        return result.joinToString(prefix = "GooglePlayPurchaseQueryRequest{", separator = ", ",
            postfix = "}")
    }

    /**
     * Each argument defaults to this instance's value. For example, copy(user_id = "u") keeps
     * app_code, product_id and unknownFields unchanged.
     */
    fun copy(
        app_code: String = this.app_code,
        product_id: String = this.product_id,
        user_id: String = this.user_id,
        unknownFields: ByteString = this.unknownFields,
    ): GooglePlayPurchaseQueryRequest = GooglePlayPurchaseQueryRequest(app_code, product_id, user_id,
        unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GooglePlayPurchaseQueryRequest> = object :
            ProtoAdapter<GooglePlayPurchaseQueryRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GooglePlayPurchaseQueryRequest::class,
            "type.googleapis.com/commerce.GooglePlayPurchaseQueryRequest",
            Syntax.PROTO_3,
            null,
            "google_play_purchase_messages.proto"
        ) {
            // This must count exactly the bytes encode writes, so it skips the same empty fields.
            // For example, app_code "abc" alone takes one key byte for tag 1, one length byte and
            // three data bytes, 5 in total, plus the size of unknownFields.
            public override fun encodedSize(value: GooglePlayPurchaseQueryRequest): Int {
                var size = value.unknownFields.size
                if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.app_code)
                if (value.product_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                    value.product_id)
                if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                    value.user_id)
                return size
            }

            // Set fields are written in ascending tag order and the retained unknown bytes last,
            // so a round trip places them after the known fields.
            public override fun encode(writer: ProtoWriter, value: GooglePlayPurchaseQueryRequest):
                Unit {
                if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.app_code)
                if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.product_id)
                if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so the steps run
            // opposite to the forward encode: unknown bytes first, then tags 3, 2 and 1. Both
            // writers produce the same byte sequence.
            public override fun encode(writer: ReverseProtoWriter,
                value: GooglePlayPurchaseQueryRequest): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id)
                if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.product_id)
                if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.app_code)
            }

            // The locals start at their defaults, so any tag absent from the input stays empty. If
            // a tag repeats, the later value overwrites the earlier one.
            public override fun decode(reader: ProtoReader): GooglePlayPurchaseQueryRequest {
                var app_code: String = ""
                var product_id: String = ""
                var user_id: String = ""
                // forEachTag returns the bytes of every tag passed to readUnknownField, and those
                // bytes become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> app_code = ProtoAdapter.STRING.decode(reader)
                        2 -> product_id = ProtoAdapter.STRING.decode(reader)
                        3 -> user_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GooglePlayPurchaseQueryRequest(
                    app_code = app_code,
                    product_id = product_id,
                    user_id = user_id,
                    unknownFields = unknownFields
                )
            }

            // Only the retained unknown bytes are dropped; all three strings are kept because no
            // field is marked for redaction.
            public override fun redact(value: GooglePlayPurchaseQueryRequest):
                GooglePlayPurchaseQueryRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the serialization version for the Serializable Message base.
        private const val serialVersionUID: Long = 0L
    }
}
