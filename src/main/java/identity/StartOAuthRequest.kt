/*
 * Holds an app code, an OAuthProvider choice, a redirect URI and two code-challenge strings as an
 * immutable proto3 message, with a ProtoAdapter that turns it into wire bytes and back. Encoding
 * goes through encodedSize and one of the two encode overloads, which skip any field still at its
 * default. Decoding starts every field at its default and overwrites it for each tag read. Bytes
 * under tags the adapter does not know are kept in unknownFields, written back out on encode, and
 * counted in equals and hashCode.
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

/**
 * Every field defaults to its proto3 identity value (empty string or OAUTH_PROVIDER_UNSPECIFIED),
 * so after decoding, a field left off the wire cannot be told apart from one explicitly set to the
 * default.
 */
class StartOAuthRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "appCode",
        schemaIndex = 0,
    )
    @JvmField
    val app_code: String = "",
    @field:WireField(
        tag = 2,
        adapter = "identity.OAuthProvider#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    @JvmField
    val provider: OAuthProvider = OAuthProvider.OAUTH_PROVIDER_UNSPECIFIED,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "redirectUri",
        schemaIndex = 2,
    )
    @JvmField
    val redirect_uri: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "codeChallenge",
        schemaIndex = 3,
    )
    @JvmField
    val code_challenge: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "codeChallengeMethod",
        schemaIndex = 4,
    )
    @JvmField
    val code_challenge_method: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<StartOAuthRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * The ERROR level makes any Kotlin call to newBuilder fail to compile, so copy is the way to
     * derive a changed instance.
     */
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared first, so two messages with equal declared fields but different
     * unknown bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StartOAuthRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (app_code != other.app_code) return false
        if (provider != other.provider) return false
        if (redirect_uri != other.redirect_uri) return false
        if (code_challenge != other.code_challenge) return false
        if (code_challenge_method != other.code_challenge_method) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * message whose hash really is 0 is recomputed on every call. Each step multiplies the running
     * value by 37 and adds the next field's hash: a running 5 followed by a field hash of 2 gives
     * 5 * 37 + 2 = 187.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + app_code.hashCode()
            result = result * 37 + provider.hashCode()
            result = result * 37 + redirect_uri.hashCode()
            result = result * 37 + code_challenge.hashCode()
            result = result * 37 + code_challenge_method.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * String fields pass through sanitize, while provider uses its own toString. All five fields
     * are listed even when empty, and unknownFields is never included.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """app_code=${sanitize(app_code)}"""
        result += """provider=$provider"""
        result += """redirect_uri=${sanitize(redirect_uri)}"""
        result += """code_challenge=${sanitize(code_challenge)}"""
        result += """code_challenge_method=${sanitize(code_challenge_method)}"""
        return result.joinToString(prefix = "StartOAuthRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(provider = x) changes one field and
     * carries the rest over unchanged, unknownFields included.
     */
    fun copy(
        app_code: String = this.app_code,
        provider: OAuthProvider = this.provider,
        redirect_uri: String = this.redirect_uri,
        code_challenge: String = this.code_challenge,
        code_challenge_method: String = this.code_challenge_method,
        unknownFields: ByteString = this.unknownFields
    ): StartOAuthRequest = StartOAuthRequest(app_code, provider, redirect_uri, code_challenge,
            code_challenge_method, unknownFields)

    companion object {
        // The constructor arguments mark the message as length-delimited when nested and give its
        // type URL and proto3 syntax. They also pass null as the identity value and name the
        // source .proto file.
        @JvmField
        public val ADAPTER: ProtoAdapter<StartOAuthRequest> = object :
                ProtoAdapter<StartOAuthRequest>(
    FieldEncoding.LENGTH_DELIMITED, 
    StartOAuthRequest::class, 
    "type.googleapis.com/identity.StartOAuthRequest", 
    Syntax.PROTO_3, 
    null, 
    "identity_messages.proto"
  ) {
            // This must agree byte for byte with both encode overloads, since the result sizes
            // buffers and length prefixes, so it uses the same default checks. For example,
            // app_code = "ab" adds one key byte, one length byte and two data bytes, 4 in total. A
            // message whose fields are all default and that has no unknown fields has size 0.
            override fun encodedSize(`value`: StartOAuthRequest): Int {
                var size = value.unknownFields.size
                if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.app_code)
                if (value.provider != OAuthProvider.OAUTH_PROVIDER_UNSPECIFIED)
                    size += OAuthProvider.ADAPTER.encodedSizeWithTag(2, value.provider)
                if (value.redirect_uri != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                        value.redirect_uri)
                if (value.code_challenge != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                        value.code_challenge)
                if (value.code_challenge_method != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(5, value.code_challenge_method)
                return size
            }

            // Writes the fields in ascending tag order and appends unknownFields last, which is
            // the same layout the reverse writer produces.
            override fun encode(writer: ProtoWriter, `value`: StartOAuthRequest) {
                if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
                if (value.provider != OAuthProvider.OAUTH_PROVIDER_UNSPECIFIED)
                    OAuthProvider.ADAPTER.encodeWithTag(writer, 2, value.provider)
                if (value.redirect_uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.redirect_uri)
                if (value.code_challenge != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.code_challenge)
                if (value.code_challenge_method != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                        value.code_challenge_method)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its output from the end backwards. Emitting unknownFields
            // first and then tags 5 down to 1 therefore leaves tags 1 to 5 followed by the unknown
            // bytes in the final output.
            override fun encode(writer: ReverseProtoWriter, `value`: StartOAuthRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.code_challenge_method != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                        value.code_challenge_method)
                if (value.code_challenge != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.code_challenge)
                if (value.redirect_uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.redirect_uri)
                if (value.provider != OAuthProvider.OAUTH_PROVIDER_UNSPECIFIED)
                    OAuthProvider.ADAPTER.encodeWithTag(writer, 2, value.provider)
                if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
            }

            // Fields absent from the input keep their defaults. If a tag appears more than once,
            // the last value read wins, because each read only reassigns the local variable.
            override fun decode(reader: ProtoReader): StartOAuthRequest {
                var app_code: String = ""
                var provider: OAuthProvider = OAuthProvider.OAUTH_PROVIDER_UNSPECIFIED
                var redirect_uri: String = ""
                var code_challenge: String = ""
                var code_challenge_method: String = ""
                // forEachTag calls the lambda for each field key until the message ends. It
                // returns the bytes gathered through readUnknownField or addUnknownField as the
                // unknown-field set.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> app_code = ProtoAdapter.STRING.decode(reader)
                        // An enum number with no OAuthProvider constant does not fail the decode.
                        // provider stays unspecified and the raw number is stored as an unknown
                        // varint under tag 2, so re-encoding writes it back.
                        2 -> try {
                            provider = OAuthProvider.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> redirect_uri = ProtoAdapter.STRING.decode(reader)
                        4 -> code_challenge = ProtoAdapter.STRING.decode(reader)
                        5 -> code_challenge_method = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StartOAuthRequest(
                    app_code = app_code,
                    provider = provider,
                    redirect_uri = redirect_uri,
                    code_challenge = code_challenge,
                    code_challenge_method = code_challenge_method,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared, and every declared field keeps its value in the
            // returned copy.
            override fun redact(`value`: StartOAuthRequest): StartOAuthRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Java serialization version id for this class.
        private const val serialVersionUID: Long = 0L
    }
}
