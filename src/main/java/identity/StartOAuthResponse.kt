/*
 * Holds a single authorize_url string as a proto3 message, with a ProtoAdapter that encodes it
 * under tag 1 and decodes it back. An empty authorize_url is never written, so a default message
 * with no unknown fields encodes to zero bytes and decodes back to an empty string. Other tags
 * read during decode are kept in unknownFields and written after tag 1 on re-encode.
 */
package identity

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

class StartOAuthResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "authorizeUrl",
        schemaIndex = 0,
    )
    @JvmField
    val authorize_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<StartOAuthResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes count toward equality, so two responses with the same URL but different
     * unknown fields are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StartOAuthResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (authorize_url != other.authorize_url) return false
        return true
    }

    /**
     * The hash is computed once and cached in the inherited hashCode field, and since 0 marks it
     * as uncomputed, a hash of 0 is recalculated on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + authorize_url.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The URL passes through sanitize, and unknownFields is not printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """authorize_url=${sanitize(authorize_url)}"""
        return result.joinToString(prefix = "StartOAuthResponse{", separator = ", ", postfix = "}")
    }

    fun copy(authorize_url: String = this.authorize_url, unknownFields: ByteString =
            this.unknownFields): StartOAuthResponse = StartOAuthResponse(authorize_url, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StartOAuthResponse> = object :
                ProtoAdapter<StartOAuthResponse>(
    FieldEncoding.LENGTH_DELIMITED, 
    StartOAuthResponse::class, 
    "type.googleapis.com/identity.StartOAuthResponse", 
    Syntax.PROTO_3, 
    null, 
    "identity_messages.proto"
  ) {
            // When authorize_url is empty this returns only the unknown bytes. Otherwise it adds a
            // key byte, a length prefix and the UTF-8 bytes, so a 20-character ASCII URL adds 1 +
            // 1 + 20 = 22.
            override fun encodedSize(`value`: StartOAuthResponse): Int {
                var size = value.unknownFields.size
                if (value.authorize_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.authorize_url)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: StartOAuthResponse) {
                if (value.authorize_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.authorize_url)
                writer.writeBytes(value.unknownFields)
            }

            // unknownFields must be written first because the reverse writer fills from the end,
            // which leaves tag 1 ahead of the unknown bytes, the same layout as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, `value`: StartOAuthResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.authorize_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.authorize_url)
            }

            // A repeated tag 1 keeps the last value read, and a missing one leaves the empty
            // default.
            override fun decode(reader: ProtoReader): StartOAuthResponse {
                var authorize_url: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> authorize_url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StartOAuthResponse(
                    authorize_url = authorize_url,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped, and the URL is kept as is.
            override fun redact(`value`: StartOAuthResponse): StartOAuthResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
