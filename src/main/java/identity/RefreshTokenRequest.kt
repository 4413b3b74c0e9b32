/*
 * Defines the refresh-token request as an immutable proto3 message with two string fields,
 * together with the adapter that serialises and parses it. Callers create instances through the
 * constructor or copy. The companion ADAPTER then handles size computation, encoding with either
 * writer, decoding and redaction. Empty strings stand in for absent fields in both directions:
 * they are omitted on write and produced when a tag is missing on read. Bytes from unrecognised
 * tags are held in unknownFields so that re-encoding writes them back out.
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
 * Defaults are empty strings, which match what decode produces for missing tags, so decoding an
 * empty buffer gives a request equal to RefreshTokenRequest().
 */
public class RefreshTokenRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appCode",
    schemaIndex = 0,
    declaredName = "app_code"
  )
  public val app_code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "refreshToken",
    schemaIndex = 1,
    declaredName = "refresh_token"
  )
  public val refresh_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RefreshTokenRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always fails; use copy with named arguments to change a field instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RefreshTokenRequest) return false
    // Preserved unknown bytes are compared first, so requests that differ only in unrecognised
    // content are still unequal.
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    if (refresh_token != other.refresh_token) return false
    return true
  }

  override fun hashCode(): Int {
    // The value cached in the base class is reused once it is nonzero; a zero means the hash is
    // computed here and stored for later calls.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next hash; for example, a start of 2 and an
      // app_code hash of 3 give 77 before refresh_token is folded in.
      result = result * 37 + app_code.hashCode()
      result = result * 37 + refresh_token.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """app_code=${sanitize(app_code)}"""
    result += """refresh_token=${sanitize(refresh_token)}"""
    return result.joinToString(prefix = "RefreshTokenRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    app_code: String = this.app_code,
    refresh_token: String = this.refresh_token,
    unknownFields: ByteString = this.unknownFields,
  ): RefreshTokenRequest = RefreshTokenRequest(app_code, refresh_token, unknownFields)

  public companion object {
    @Suppress("UNUSED_PARAMETER", "DEPRECATION")
    @JvmField
    public val ADAPTER: ProtoAdapter<RefreshTokenRequest> = object : ProtoAdapter<RefreshTokenRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RefreshTokenRequest::class, 
      "type.googleapis.com/identity.RefreshTokenRequest", 
      Syntax.PROTO_3, 
      null, 
      "identity_messages.proto"
    ) {
      override fun encodedSize(`value`: RefreshTokenRequest): Int {
        // The unknown bytes count at their raw length, and each non-empty string adds its tag,
        // length varint and UTF-8 bytes; for example, a 200-byte token adds 1 + 2 + 200 = 203.
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.refresh_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.refresh_token)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RefreshTokenRequest) {
        // The string emptiness checks here mirror those in encodedSize; if either side changed
        // alone, the predicted length would no longer match the bytes written.
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.refresh_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.refresh_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: RefreshTokenRequest) {
        // Because the reverse writer prepends, the unknown bytes are written first so they end up
        // last, and field 2 comes before field 1 so field 1 ends up first.
        writer.writeBytes(value.unknownFields)
        if (value.refresh_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.refresh_token)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      override fun decode(reader: ProtoReader): RefreshTokenRequest {
        var app_code: String = ""
        var refresh_token: String = ""
        // Tags 1 and 2 replace the local defaults, with the last occurrence winning, while every
        // other tag's bytes are kept and returned as the unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> refresh_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RefreshTokenRequest(
          app_code = app_code,
          refresh_token = refresh_token,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown bytes; both string fields, the refresh token included,
      // are kept as they were.
      override fun redact(`value`: RefreshTokenRequest): RefreshTokenRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
