/*
 * Holds an immutable proto3 message with an app code and a refresh token, plus the Wire
 * ProtoAdapter that converts it to and from bytes. The constructor, copy and decode all build
 * instances through the same constructor. The companion ADAPTER, which is handed to the Message
 * base class, computes sizes, encodes forward and in reverse, decodes and redacts. An empty string
 * is the field default: it is never written, and a field absent from the input decodes back to an
 * empty string. Tags the decoder does not recognise are kept in unknownFields and written out
 * again on encode, so they survive a round trip.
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
 * Both fields default to empty, and empty values are what the encoder skips, so a
 * default-constructed request encodes to zero bytes.
 */
public class LogoutRequest(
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
) : Message<LogoutRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws an AssertionError; builders are hidden from Kotlin callers, so copy is the way
   * to derive a changed request.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogoutRequest) return false
    // Unknown bytes count toward equality, so two requests with the same code and token but
    // different preserved extra fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    if (refresh_token != other.refresh_token) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash in super.hashCode, where 0 means not yet computed; a combined
    // hash that happens to equal 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 + fieldHash; for example, if unknownFields hashed
      // to 1 and app_code to 2, result would be 39 before the token is added.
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
    return result.joinToString(prefix = "LogoutRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    app_code: String = this.app_code,
    refresh_token: String = this.refresh_token,
    unknownFields: ByteString = this.unknownFields,
  ): LogoutRequest = LogoutRequest(app_code, refresh_token, unknownFields)

  public companion object {
    @Suppress("UNUSED_PARAMETER", "DEPRECATION")
    @JvmField
    public val ADAPTER: ProtoAdapter<LogoutRequest> = object : ProtoAdapter<LogoutRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogoutRequest::class, 
      "type.googleapis.com/identity.LogoutRequest", 
      Syntax.PROTO_3, 
      null, 
      "identity_messages.proto"
    ) {
      override fun encodedSize(`value`: LogoutRequest): Int {
        // This size has to match encode exactly, because writers rely on it for length prefixes;
        // for example, app_code "ab" adds 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.refresh_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.refresh_token)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LogoutRequest) {
        // Fields are written in tag order and the preserved unknown bytes come last; empty strings
        // are skipped, which keeps this in step with encodedSize.
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.refresh_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.refresh_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LogoutRequest) {
        // The reverse writer fills its buffer from the end, so the steps run in the opposite order
        // to produce the same layout as the forward encode: field 1, field 2, then unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.refresh_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.refresh_token)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      override fun decode(reader: ProtoReader): LogoutRequest {
        var app_code: String = ""
        var refresh_token: String = ""
        // When a tag appears more than once, the later value overwrites the earlier one; any other
        // tag is collected into the unknown-field bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> refresh_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LogoutRequest(
          app_code = app_code,
          refresh_token = refresh_token,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; app_code and refresh_token carry over unchanged.
      override fun redact(`value`: LogoutRequest): LogoutRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
