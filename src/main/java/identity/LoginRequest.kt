/*
 * Represents a proto3 message with four string fields (app_code, account, password, guest_user_id)
 * plus any unrecognized tags, and serializes it through the companion's ADAPTER. encodedSize, both
 * encode paths and decode must all use the same tag numbers 1 to 4. A field equal to the empty
 * string is never written, and decode restores it as the empty string. Unknown tags are collected
 * on decode and appended after the known fields on encode. equals, hashCode and copy cover all
 * four fields together with unknownFields.
 */
package identity

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class LoginRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appCode",
    schemaIndex = 0,
  )
  val app_code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val account: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val password: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "guestUserId",
    schemaIndex = 3,
  )
  val guest_user_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LoginRequest, Nothing>(ADAPTER, unknownFields) {

  /**
   * Compares unknownFields first, then each field in declaration order. Any single mismatch
   * returns false.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoginRequest) return false
    if (unknownFields != other.unknownFields) return false

    if (app_code != other.app_code) return false

    if (account != other.account) return false

    if (password != other.password) return false

    if (guest_user_id != other.guest_user_id) return false

    return true
  }

  override fun hashCode(): Int {
    // The result is cached in Message.hashCode; 0 means not computed yet.
    var hash = super.hashCode
    // The hash starts from unknownFields and folds in the four fields with a multiplier of 37. A
    // result of exactly 0 is never cached and is recomputed on each call.
    if (hash == 0) {
      hash = unknownFields.hashCode()

      hash = hash * 37 + app_code.hashCode()

      hash = hash * 37 + account.hashCode()

      hash = hash * 37 + password.hashCode()

      hash = hash * 37 + guest_user_id.hashCode()

      super.hashCode = hash
    }
    return hash
  }

  override fun toString() = 
      mutableListOf<String>()
          .apply {
                app_code?.let { it -> add("app_code=" + sanitize(it))}
                account?.let { it -> add("account=" + sanitize(it))}
                password?.let { it -> add("password=" + sanitize(it))}
                guest_user_id?.let { it -> add("guest_user_id=" + sanitize(it))}
          }
          .joinToString(prefix = "LoginRequest{", separator = ", ", postfix = "}")

  @Deprecated(
  message = "Builders are not supported",
  level = DeprecationLevel.ERROR
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this instance's value, including unknownFields. redact relies on
   * this to change only the unknown bytes.
   */
  fun copy(
    app_code: String = this.app_code,
    account: String = this.account,
    password: String = this.password,
    guest_user_id: String = this.guest_user_id,
    unknownFields: ByteString = this.unknownFields,
  ): LoginRequest = LoginRequest(app_code, account, password, guest_user_id, unknownFields)

  companion object {

    @JvmField
    val ADAPTER: ProtoAdapter<LoginRequest> = object : ProtoAdapter<LoginRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      LoginRequest::class, 
      "type.googleapis.com/identity.LoginRequest", 
      PROTO_3, 
      null, 
      "identity_messages.proto"
    ) {
      // Sums only non-empty fields plus the raw unknown bytes. For example, app_code "ab" (1 key +
      // 1 length + 2 = 4) and account "x1" (4), with password and guest_user_id empty and no
      // unknown bytes, give 8.
      override fun encodedSize(value: LoginRequest): Int {
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.account != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.account)
        if (value.password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.password)
        if (value.guest_user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.guest_user_id)
        return size
      }

      // Writes tags in ascending order and appends unknown bytes last. The reverse encode below
      // must produce this same layout.
      override fun encode(writer: ProtoWriter, value: LoginRequest) {
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.account != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.password)
        if (value.guest_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.guest_user_id)
        writer.writeBytes(value.unknownFields)
      }

      // Starts with the unknown bytes and descends from tag 4 to tag 1. Because this writer
      // prepends, the finished output reads tag 1 through 4, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: LoginRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.guest_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.guest_user_id)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.password)
        if (value.account != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      override fun decode(reader: ProtoReader): LoginRequest {
        var app_code: String = ""
        var account: String = ""
        var password: String = ""
        var guest_user_id: String = ""
        // Each known tag overwrites its local variable, so a repeated tag keeps its last value.
        // Any other tag is skipped into the unknown-field bytes returned here.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> account = ProtoAdapter.STRING.decode(reader)
            3 -> password = ProtoAdapter.STRING.decode(reader)
            4 -> guest_user_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LoginRequest(
          app_code = app_code,
          account = account,
          password = password,
          guest_user_id = guest_user_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; the four declared fields are copied as they are.
      override fun redact(value: LoginRequest): LoginRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
