/*
 * Holds a registration payload of seven proto3 string fields and converts it to and from the
 * protobuf wire format through the shared ADAPTER. The constructor defaults every string to empty.
 * encodedSize, both encode methods and decode all treat an empty string as absent, so an empty
 * field is never written and reads back as empty. Bytes under tags the reader does not recognise
 * are kept in unknownFields, written back after the known fields, and counted in equality, hashing
 * and size. The fields are read-only vals, and copy builds a changed instance.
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

class RegisterRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "appCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val app_code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val phone: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val email: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val password: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val nickname: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "guestUserId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val guest_user_id: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "installId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val install_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RegisterRequest, Nothing>(ADAPTER, unknownFields) {
  // Builders are not generated for Kotlin messages.
  @Deprecated(
    message = "Builders are not available for this message",
    level = DeprecationLevel.HIDDEN
  )
  // Always throws AssertionError, so any caller that asks for a builder fails at runtime; build
  // instances with the constructor or copy instead.
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared before the seven strings, so two messages with equal strings but
  // different leftover bytes from unrecognised tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RegisterRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    if (phone != other.phone) return false
    if (email != other.email) return false
    if (password != other.password) return false
    if (nickname != other.nickname) return false
    if (guest_user_id != other.guest_user_id) return false
    if (install_id != other.install_id) return false
    return true
  }

  // hashCode here is a cache field inherited from Message, where zero means not yet computed. The
  // value starts from the unknownFields hash and folds in each string in tag order as result * 37
  // + fieldHash. If the combined result happens to be 0, it is recomputed on each call but comes
  // out the same.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + phone.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + password.hashCode()
      result = result * 37 + nickname.hashCode()
      result = result * 37 + guest_user_id.hashCode()
      result = result * 37 + install_id.hashCode()
      hashCode = result
    }
    return result
  }

  // Every value goes through sanitize before joining. All seven fields are listed in tag order
  // even when empty, giving the shape RegisterRequest{app_code=…, phone=…, …, install_id=…}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """app_code=${sanitize(app_code)}"""
    result += """phone=${sanitize(phone)}"""
    result += """email=${sanitize(email)}"""
    result += """password=${sanitize(password)}"""
    result += """nickname=${sanitize(nickname)}"""
    result += """guest_user_id=${sanitize(guest_user_id)}"""
    result += """install_id=${sanitize(install_id)}"""
    return result.joinToString(prefix = "RegisterRequest{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(phone = "x") changes only phone and
  // carries unknownFields over unchanged.
  fun copy(
    app_code: String = this.app_code,
    phone: String = this.phone,
    email: String = this.email,
    password: String = this.password,
    nickname: String = this.nickname,
    guest_user_id: String = this.guest_user_id,
    install_id: String = this.install_id,
    unknownFields: ByteString = this.unknownFields
  ): RegisterRequest = RegisterRequest(app_code, phone, email, password, nickname, guest_user_id,
      install_id, unknownFields)

  companion object {
    // Also passed to the Message superclass constructor above, so every instance shares this
    // single adapter.
    @JvmField
    val ADAPTER: ProtoAdapter<RegisterRequest> = object : ProtoAdapter<RegisterRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RegisterRequest::class, 
      "type.googleapis.com/identity.RegisterRequest", 
      Syntax.PROTO_3, 
      null, 
      "identity_messages.proto"
    ) {
      // Starts from the raw length of unknownFields and adds the tag, length prefix and UTF-8
      // bytes of each non-empty string. It must skip exactly the fields that encode skips, or the
      // size will not match the bytes written.
      override fun encodedSize(value: RegisterRequest): Int {
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone)
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.email)
        if (value.password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.password)
        if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.nickname)
        if (value.guest_user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.guest_user_id)
        if (value.install_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.install_id)
        return size
      }

      // Writes the non-empty fields in ascending tag order from 1 to 7, then appends the
      // unrecognised bytes unchanged.
      override fun encode(writer: ProtoWriter, value: RegisterRequest) {
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.password)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nickname)
        if (value.guest_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.guest_user_id)
        if (value.install_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.install_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards: unknown
      // bytes first, then tags 7 down to 1. The finished bytes come out in the same order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RegisterRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.install_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.install_id)
        if (value.guest_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.guest_user_id)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nickname)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.password)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
        if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      // Each local starts at "", so a tag missing from the input decodes to the same default the
      // constructor uses. If a tag appears more than once, the later value overwrites the earlier
      // one.
      override fun decode(reader: ProtoReader): RegisterRequest {
        var app_code: String = ""
        var phone: String = ""
        var email: String = ""
        var password: String = ""
        var nickname: String = ""
        var guest_user_id: String = ""
        var install_id: String = ""
        // forEachTag reads tags until the message ends and returns the bytes that readUnknownField
        // kept for any tag outside 1 to 7.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> phone = ProtoAdapter.STRING.decode(reader)
            3 -> email = ProtoAdapter.STRING.decode(reader)
            4 -> password = ProtoAdapter.STRING.decode(reader)
            5 -> nickname = ProtoAdapter.STRING.decode(reader)
            6 -> guest_user_id = ProtoAdapter.STRING.decode(reader)
            7 -> install_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RegisterRequest(
          app_code = app_code,
          phone = phone,
          email = email,
          password = password,
          nickname = nickname,
          guest_user_id = guest_user_id,
          install_id = install_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; the seven string fields, password included, are copied
      // through unchanged.
      override fun redact(value: RegisterRequest): RegisterRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed Java serialization version for this class.
    private const val serialVersionUID: Long = 0L
  }
}
