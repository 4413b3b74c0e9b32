/*
 * Holds four proto3 string fields and one OAuthProvider enum field as an immutable Wire message
 * and converts it to and from the protobuf binary format. The companion ADAPTER does all the
 * serialization. Its encoders omit empty strings and OAUTH_PROVIDER_UNSPECIFIED. Its decode reads
 * tags 1 to 5 and keeps anything else, including enum numbers it cannot map, in unknownFields so
 * they are written out again. The equals, hashCode, toString and copy methods mirror the same five
 * fields, so a field change has to reach all of them and every adapter method.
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
 * provider defaults to OAUTH_PROVIDER_UNSPECIFIED, which the adapter treats like the empty
 * strings. It is never encoded, so a decoded message cannot tell an absent provider from one sent
 * as that value.
 */
public class ExchangeOAuthCodeRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appCode",
    schemaIndex = 0,
  )
  public val app_code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "identity.OAuthProvider#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val provider: OAuthProvider = OAuthProvider.OAUTH_PROVIDER_UNSPECIFIED,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "authorizationCode",
    schemaIndex = 2,
  )
  public val authorization_code: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "redirectUri",
    schemaIndex = 3,
  )
  public val redirect_uri: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "codeVerifier",
    schemaIndex = 4,
  )
  public val code_verifier: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExchangeOAuthCodeRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers change a message with copy instead of a builder.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExchangeOAuthCodeRequest) return false
    // Unrecognized bytes, including a provider number this code cannot map, make two messages
    // unequal even when their known fields match.
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    if (provider != other.provider) return false
    if (authorization_code != other.authorization_code) return false
    if (redirect_uri != other.redirect_uri) return false
    if (code_verifier != other.code_verifier) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means not yet computed, so a message whose hash
    // really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + provider.hashCode()
      result = result * 37 + authorization_code.hashCode()
      result = result * 37 + redirect_uri.hashCode()
      result = result * 37 + code_verifier.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """app_code=${sanitize(app_code)}"""
    // provider is printed through its own toString, while each string field goes through sanitize.
    result += """provider=$provider"""
    result += """authorization_code=${sanitize(authorization_code)}"""
    result += """redirect_uri=${sanitize(redirect_uri)}"""
    result += """code_verifier=${sanitize(code_verifier)}"""
    return result.joinToString(prefix = "ExchangeOAuthCodeRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Carries over unknownFields unless the caller passes new ones, so an unknown provider number
   * kept there survives the copy.
   */
  public fun copy(
    app_code: String = this.app_code,
    provider: OAuthProvider = this.provider,
    authorization_code: String = this.authorization_code,
    redirect_uri: String = this.redirect_uri,
    code_verifier: String = this.code_verifier,
    unknownFields: ByteString = this.unknownFields,
  ): ExchangeOAuthCodeRequest = ExchangeOAuthCodeRequest(app_code, provider, authorization_code,
      redirect_uri, code_verifier, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExchangeOAuthCodeRequest> = object :
        ProtoAdapter<ExchangeOAuthCodeRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExchangeOAuthCodeRequest::class, 
      "type.googleapis.com/identity.ExchangeOAuthCodeRequest", 
      Syntax.PROTO_3, 
      null, 
      "identity_messages.proto"
    ) {
      // This must equal the byte count that encode produces. Each non-empty string adds a tag
      // byte, a length prefix and its UTF-8 bytes. A set provider adds a tag byte plus the varint
      // of its enum number, so a provider numbered below 128 adds 2 bytes.
      public override fun encodedSize(`value`: ExchangeOAuthCodeRequest): Int {
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.provider != OAuthProvider.OAUTH_PROVIDER_UNSPECIFIED)
            size += OAuthProvider.ADAPTER.encodedSizeWithTag(2, value.provider)
        if (value.authorization_code != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.authorization_code)
        if (value.redirect_uri != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.redirect_uri)
        if (value.code_verifier != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.code_verifier)
        return size
      }

      // The field order here is tag 1 to 5 and must stay the reverse of the ReverseProtoWriter
      // overload so that both produce identical bytes.
      public override fun encode(writer: ProtoWriter, `value`: ExchangeOAuthCodeRequest) {
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.provider != OAuthProvider.OAUTH_PROVIDER_UNSPECIFIED)
            OAuthProvider.ADAPTER.encodeWithTag(writer, 2, value.provider)
        if (value.authorization_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.authorization_code)
        if (value.redirect_uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.redirect_uri)
        if (value.code_verifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.code_verifier)
        // Unrecognized tags, and provider numbers decode could not map, are written back after the
        // known fields.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ExchangeOAuthCodeRequest) {
        // The reverse writer fills its buffer from the end, so the steps run in the opposite
        // order: unknownFields first, then tags 5 down to 1.
        writer.writeBytes(value.unknownFields)
        if (value.code_verifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.code_verifier)
        if (value.redirect_uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.redirect_uri)
        if (value.authorization_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.authorization_code)
        if (value.provider != OAuthProvider.OAUTH_PROVIDER_UNSPECIFIED)
            OAuthProvider.ADAPTER.encodeWithTag(writer, 2, value.provider)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      public override fun decode(reader: ProtoReader): ExchangeOAuthCodeRequest {
        var app_code: String = ""
        var provider: OAuthProvider = OAuthProvider.OAUTH_PROVIDER_UNSPECIFIED
        var authorization_code: String = ""
        var redirect_uri: String = ""
        var code_verifier: String = ""
        // forEachTag calls the lambda once per tag and returns the bytes gathered through
        // readUnknownField and addUnknownField. A repeated tag overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            // If the enum number has no matching constant, decoding throws. The catch stores the
            // number as a varint unknown field under tag 2, and provider keeps its unspecified
            // default. For example, an incoming number that is not in OAuthProvider ends up in
            // unknownFields, and encode writes it back.
            2 -> try {
              provider = OAuthProvider.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> authorization_code = ProtoAdapter.STRING.decode(reader)
            4 -> redirect_uri = ProtoAdapter.STRING.decode(reader)
            5 -> code_verifier = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExchangeOAuthCodeRequest(
          app_code = app_code,
          provider = provider,
          authorization_code = authorization_code,
          redirect_uri = redirect_uri,
          code_verifier = code_verifier,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknownFields, which also drops any unmapped provider number. All
      // five known fields are returned unchanged.
      public override fun redact(`value`: ExchangeOAuthCodeRequest): ExchangeOAuthCodeRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
