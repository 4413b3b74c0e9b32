/*
 * Holds a proto3 request with two string fields, app_code and order_no, plus any unrecognized
 * bytes kept from decoding. The companion ADAPTER does all wire work: encodedSize measures a
 * message, either encode overload writes it, and decode rebuilds an instance, gathering unknown
 * tags into unknownFields so that re-encoding keeps them. Instances are immutable, so changes go
 * through copy.
 */
package gateway

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * With OMIT_IDENTITY an empty string is never written, and a missing field decodes back to empty,
 * so after a round trip the two cannot be told apart.
 */
class GetOrderRequest(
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
        jsonName = "orderNo",
        schemaIndex = 1
    )
    val order_no: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetOrderRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so callers must use the constructor or copy instead.
     */
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetOrderRequest) return false
        // Unknown fields count toward equality, so two requests with the same app_code and
        // order_no differ if only one was decoded with extra tags.
        if (unknownFields != other.unknownFields) return false
        if (app_code != other.app_code) return false
        if (order_no != other.order_no) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, and zero means not yet computed, so a hash that
        // truly comes out as zero is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + app_code.hashCode()
            result = result * 37 + order_no.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "app_code=" + sanitize(app_code)
        result += "order_no=" + sanitize(order_no)
        return result.joinToString(separator = ", ", prefix = "GetOrderRequest{", postfix = "}")
    }

    fun copy(
        app_code: String = this.app_code,
        order_no: String = this.order_no,
        unknownFields: ByteString = this.unknownFields
    ): GetOrderRequest = GetOrderRequest(app_code, order_no, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetOrderRequest> = object : ProtoAdapter<GetOrderRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetOrderRequest::class, 
            "type.googleapis.com/gateway.GetOrderRequest", 
            Syntax.PROTO_3, 
            null, 
            "commerce_gateway.proto"
        ) {
            override fun encodedSize(value: GetOrderRequest): Int {
                var size = value.unknownFields.size
                // A present string costs one key byte, a length varint and its UTF-8 bytes; for
                // app_code "ab" that is 1 + 1 + 2 = 4 bytes.
                if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
                if (value.order_no != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.order_no)
                return size
            }

            override fun encode(writer: com.squareup.wire.ProtoWriter, value: GetOrderRequest) {
                if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
                if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.order_no)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: GetOrderRequest) {
                // The reverse writer fills from the end, so the steps run opposite to the forward
                // encode to give the same layout: tags in ascending order, then unknown bytes.
                writer.writeBytes(value.unknownFields)
                if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.order_no)
                if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
            }

            override fun decode(reader: com.squareup.wire.ProtoReader): GetOrderRequest {
                var app_code = ""
                var order_no = ""
                val token = reader.beginMessage()
                // nextTag returns -1 at the end of the message. A repeated tag overwrites the
                // earlier value, and any other tag is buffered for endMessageAndGetUnknownFields.
                while (true) when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> app_code = ProtoAdapter.STRING.decode(reader)
                    2 -> order_no = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                return GetOrderRequest(app_code, order_no, reader.endMessageAndGetUnknownFields(token))
            }

            // No field is marked for redaction, so only the unknown bytes are dropped.
            override fun redact(value: GetOrderRequest): GetOrderRequest = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
