/*
 * Defines the profile-update request message and converts it between its Kotlin object and
 * protobuf wire bytes. The request carries four plain strings, which are omitted from the wire
 * when empty, and two explicit-presence fields, gender and birth_date, where null means not set.
 * The companion ADAPTER sizes, encodes in both forward and reverse writer order, decodes, and
 * redacts. During decode, an enum number this client does not recognize is kept as an unknown
 * field, so it goes back out unchanged when the message is re-encoded.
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
 * The first four fields are dropped from the wire when they equal "". gender and birth_date have
 * no OMIT_IDENTITY label, so any non-null value is sent; birth_date "" is sent as an empty string,
 * which differs from null (not sent).
 */
public class UpdateProfileRequest(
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
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userId",
    schemaIndex = 1,
  )
  public val user_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val nickname: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val avatar: String = "",
  @field:WireField(
    tag = 5,
    adapter = "identity.ProfileGender#ADAPTER",
    schemaIndex = 4,
  )
  public val gender: ProfileGender? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "birthDate",
    schemaIndex = 5,
  )
  public val birth_date: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateProfileRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateProfileRequest) return false
    // Equality also compares unknownFields, so an unrecognized gender number kept during decode
    // makes two otherwise-matching requests unequal.
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    if (user_id != other.user_id) return false
    if (nickname != other.nickname) return false
    if (avatar != other.avatar) return false
    if (gender != other.gender) return false
    if (birth_date != other.birth_date) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached hash lives in the base Message field, and 0 means it has not been computed yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + nickname.hashCode()
      result = result * 37 + avatar.hashCode()
      result = result * 37 + (gender?.hashCode() ?: 0)
      result = result * 37 + (birth_date?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """app_code=${sanitize(app_code)}"""
    result += """user_id=${sanitize(user_id)}"""
    result += """nickname=${sanitize(nickname)}"""
    result += """avatar=${sanitize(avatar)}"""
    if (gender != null) result += """gender=$gender"""
    // birth_date and gender are left out of the text when null, while the four plain strings
    // always appear, even when empty.
    if (birth_date != null) result += """birth_date=${sanitize(birth_date)}"""
    return result.joinToString(prefix = "UpdateProfileRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Passing null for gender or birth_date clears that field, but unknownFields is carried over, so
   * an old unrecognized gender number can still be encoded alongside the new value.
   */
  public fun copy(
    app_code: String = this.app_code,
    user_id: String = this.user_id,
    nickname: String = this.nickname,
    avatar: String = this.avatar,
    gender: ProfileGender? = this.gender,
    birth_date: String? = this.birth_date,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateProfileRequest = UpdateProfileRequest(app_code, user_id, nickname, avatar, gender,
      birth_date, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateProfileRequest> = object :
        ProtoAdapter<UpdateProfileRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateProfileRequest::class, 
      "type.googleapis.com/identity.UpdateProfileRequest", 
      Syntax.PROTO_3, 
      null, 
      "identity_messages.proto"
    ) {
      // Each plain string adds bytes only when non-empty; for example, nickname "Al" adds 1 key
      // byte, 1 length byte and 2 payload bytes, 4 in all.
      public override fun encodedSize(value: UpdateProfileRequest): Int {
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
        if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.nickname)
        if (value.avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatar)
        // Nullable fields skip the empty check: a null value adds 0 bytes, but a non-null
        // birth_date "" still adds 2 bytes (key and zero length), and any non-null gender is
        // counted.
        size += ProfileGender.ADAPTER.encodedSizeWithTag(5, value.gender)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.birth_date)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: UpdateProfileRequest): Unit {
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
        if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar)
        ProfileGender.ADAPTER.encodeWithTag(writer, 5, value.gender)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.birth_date)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in descending tag order, with unknown bytes first, because the reverse
      // writer prepends; the finished output matches the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: UpdateProfileRequest): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.birth_date)
        ProfileGender.ADAPTER.encodeWithTag(writer, 5, value.gender)
        if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      public override fun decode(reader: ProtoReader): UpdateProfileRequest {
        var app_code: String = ""
        var user_id: String = ""
        var nickname: String = ""
        var avatar: String = ""
        var gender: ProfileGender? = null
        var birth_date: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> user_id = ProtoAdapter.STRING.decode(reader)
            3 -> nickname = ProtoAdapter.STRING.decode(reader)
            4 -> avatar = ProtoAdapter.STRING.decode(reader)
            // An unrecognized enum number, say 7, leaves gender null and stores the tag-5 varint 7
            // in unknownFields, so re-encoding writes it out again.
            5 -> try {
              gender = ProfileGender.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag overwrites the earlier value, so the last occurrence in the input
            // wins.
            6 -> birth_date = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateProfileRequest(
          app_code = app_code,
          user_id = user_id,
          nickname = nickname,
          avatar = avatar,
          gender = gender,
          birth_date = birth_date,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are removed; every known field, including user_id and birth_date, is
      // copied as it is.
      public override fun redact(value: UpdateProfileRequest): UpdateProfileRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
