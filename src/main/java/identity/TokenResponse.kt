/*
 * Defines the token response message and converts it between its Kotlin object and protobuf wire
 * bytes. The constructor holds two token strings, an expiry count and an optional nested UserInfo,
 * plus any bytes from fields this class does not know. The companion ADAPTER does all the byte
 * work: encodedSize and encode write only the non-default fields, decode reads tags into local
 * variables and then builds one immutable instance, and redact returns a scrubbed copy. Instances
 * never change after construction, and copy is the way to derive a changed one.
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
 * With OMIT_IDENTITY, a field that holds its default ("" or 0L) is not written at all, so an empty
 * token and a missing token decode the same way; user has no such label and uses null to mean
 * absent.
 */
public class TokenResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "accessToken",
    schemaIndex = 0,
  )
  public val access_token: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "refreshToken",
    schemaIndex = 1,
  )
  public val refresh_token: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "expiresIn",
    schemaIndex = 2,
  )
  public val expires_in: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "identity.UserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val user: UserInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TokenResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws; derive changed instances with copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TokenResponse) return false
    // Preserved unknown bytes count toward equality, so two responses with identical known fields
    // can still be unequal.
    if (unknownFields != other.unknownFields) return false
    if (access_token != other.access_token) return false
    if (refresh_token != other.refresh_token) return false
    if (expires_in != other.expires_in) return false
    if (user != other.user) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base Message field, and 0 means not yet computed; a hash that
    // really comes out as 0 is recomputed on every call but stays correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + access_token.hashCode()
      result = result * 37 + refresh_token.hashCode()
      result = result * 37 + expires_in.hashCode()
      result = result * 37 + (user?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both tokens are always listed, even when empty, while user appears only when non-null.
    result += """access_token=${sanitize(access_token)}"""
    result += """refresh_token=${sanitize(refresh_token)}"""
    result += """expires_in=$expires_in"""
    if (user != null) result += """user=$user"""
    return result.joinToString(prefix = "TokenResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including unknownFields, so a copy still
   * carries the preserved unknown bytes.
   */
  public fun copy(
    access_token: String = this.access_token,
    refresh_token: String = this.refresh_token,
    expires_in: Long = this.expires_in,
    user: UserInfo? = this.user,
    unknownFields: ByteString = this.unknownFields,
  ): TokenResponse = TokenResponse(access_token, refresh_token, expires_in, user, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<TokenResponse> = object : ProtoAdapter<TokenResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TokenResponse::class, 
      "type.googleapis.com/identity.TokenResponse", 
      Syntax.PROTO_3, 
      null, 
      "identity_messages.proto"
    ) {
      // The size is the sum of each written field's key, length and payload; for example,
      // access_token "abc" adds 1 key byte, 1 length byte and 3 bytes (5 in all), and expires_in
      // 3600 adds 1 key byte and a 2-byte varint (3 in all).
      public override fun encodedSize(value: TokenResponse): Int {
        var size = value.unknownFields.size
        if (value.access_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.access_token)
        if (value.refresh_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.refresh_token)
        if (value.expires_in != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.expires_in)
        // A null user adds 0 bytes, which matches encode writing nothing for it.
        size += UserInfo.ADAPTER.encodedSizeWithTag(4, value.user)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: TokenResponse): Unit {
        if (value.access_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.access_token)
        if (value.refresh_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.refresh_token)
        if (value.expires_in != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.expires_in)
        UserInfo.ADAPTER.encodeWithTag(writer, 4, value.user)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backward, so fields go in descending tag
      // order and unknown bytes go first; the finished bytes then read in the same order as the
      // forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: TokenResponse): Unit {
        writer.writeBytes(value.unknownFields)
        UserInfo.ADAPTER.encodeWithTag(writer, 4, value.user)
        if (value.expires_in != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.expires_in)
        if (value.refresh_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.refresh_token)
        if (value.access_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.access_token)
      }

      public override fun decode(reader: ProtoReader): TokenResponse {
        var access_token: String = ""
        var refresh_token: String = ""
        var expires_in: Long = 0L
        var user: UserInfo? = null
        // forEachTag returns the bytes of every skipped tag. A repeated tag overwrites the earlier
        // value, and for user the later message replaces the earlier one rather than being merged
        // into it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> access_token = ProtoAdapter.STRING.decode(reader)
            2 -> refresh_token = ProtoAdapter.STRING.decode(reader)
            3 -> expires_in = ProtoAdapter.INT64.decode(reader)
            4 -> user = UserInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TokenResponse(
          access_token = access_token,
          refresh_token = refresh_token,
          expires_in = expires_in,
          user = user,
          unknownFields = unknownFields
        )
      }

      // Only the nested user is redacted, through its own adapter, and unknown bytes are dropped;
      // the token strings and expires_in are copied as they are.
      public override fun redact(value: TokenResponse): TokenResponse = value.copy(
        user = value.user?.let(UserInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
