/*
 * Defines UserInfo, an immutable proto3 message of thirteen fields (twelve strings, one Int64 and
 * one ProfileGender enum), with a Wire ProtoAdapter in its companion that turns it to and from
 * protobuf bytes. Encoding follows proto3 rules: any field still at its default ("" , 0L or
 * PROFILE_GENDER_UNKNOWN) is left off the wire, and decoding restores that default when a tag is
 * absent. Tags the decoder does not recognise, and gender numbers ProfileGender cannot map, are
 * kept as raw bytes in unknownFields. Those bytes are written back on encode, count toward equals
 * and hashCode, and are the only thing redact removes. Changes are made through copy, because
 * newBuilder always throws.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor default equals the value that encode skips and decode starts from, so decoding
 * an empty byte string gives an instance equal to UserInfo(). The tag numbers in the annotations
 * are the wire contract: renumbering a field makes bytes written before the change decode into the
 * wrong field or into unknownFields. unknownFields holds bytes of unrecognised tags so they
 * survive a decode and re-encode round trip.
 */
class UserInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "appCode",
        label = OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val app_code: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val phone: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val email: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val nickname: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val avatar: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val status: String = "",
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "createdAt",
        label = OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val created_at: String = "",
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "sessionVersion",
        label = OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val session_version: Long = 0L,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 9,
    )
    val role: String = "",
    @field:WireField(
        tag = 11,
        adapter = "identity.ProfileGender#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 10,
    )
    val gender: ProfileGender = ProfileGender.PROFILE_GENDER_UNKNOWN,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "birthDate",
        label = OMIT_IDENTITY,
        schemaIndex = 11,
    )
    val birth_date: String = "",
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "accountType",
        label = OMIT_IDENTITY,
        schemaIndex = 12,
    )
    val account_type: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserInfo, Nothing>(ADAPTER, unknownFields) {
    // Throws AssertionError on every call, so code that needs a changed value must go through copy
    // instead.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Every parameter defaults to the current value, so naming only the changed fields, such as
    // copy(role = "admin"), keeps all the rest, including unknownFields.
    fun copy(
        id: String = this.id,
        app_code: String = this.app_code,
        phone: String = this.phone,
        email: String = this.email,
        nickname: String = this.nickname,
        avatar: String = this.avatar,
        status: String = this.status,
        created_at: String = this.created_at,
        session_version: Long = this.session_version,
        role: String = this.role,
        gender: ProfileGender = this.gender,
        birth_date: String = this.birth_date,
        account_type: String = this.account_type,
        unknownFields: ByteString = this.unknownFields,
    ): UserInfo = UserInfo(
        id = id,
        app_code = app_code,
        phone = phone,
        email = email,
        nickname = nickname,
        avatar = avatar,
        status = status,
        created_at = created_at,
        session_version = session_version,
        role = role,
        gender = gender,
        birth_date = birth_date,
        account_type = account_type,
        unknownFields = unknownFields,
    )

    // Value equality over all thirteen declared fields plus unknownFields, so two instances
    // holding the same data but different retained unknown bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (app_code != other.app_code) return false
        if (phone != other.phone) return false
        if (email != other.email) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        if (status != other.status) return false
        if (created_at != other.created_at) return false
        if (session_version != other.session_version) return false
        if (role != other.role) return false
        if (gender != other.gender) return false
        if (birth_date != other.birth_date) return false
        if (account_type != other.account_type) return false
        return true
    }

    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. The
    // instance is immutable, so the cached value stays valid. A combination that happens to hash
    // to exactly 0 is simply recomputed on every call. Int overflow from the repeated multiply by
    // 37 wraps silently, which is harmless for a hash.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + app_code.hashCode()
            result = result * 37 + phone.hashCode()
            result = result * 37 + email.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + avatar.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + created_at.hashCode()
            result = result * 37 + session_version.hashCode()
            result = result * 37 + role.hashCode()
            // An enum constant's hashCode is identity based on the JVM, so the combined result is
            // stable only within one process and must not be persisted or compared across runs.
            result = result * 37 + gender.hashCode()
            result = result * 37 + birth_date.hashCode()
            result = result * 37 + account_type.hashCode()
            hashCode = result
        }
        return result
    }

    // Prints every declared field, including phone, email and birth_date, with strings passed
    // through sanitize. unknownFields is left out, so two unequal instances can print the same.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """app_code=${sanitize(app_code)}"""
        result += """phone=${sanitize(phone)}"""
        result += """email=${sanitize(email)}"""
        result += """nickname=${sanitize(nickname)}"""
        result += """avatar=${sanitize(avatar)}"""
        result += """status=${sanitize(status)}"""
        result += """created_at=${sanitize(created_at)}"""
        // session_version and gender are not strings, so they are interpolated directly without
        // sanitize.
        result += """session_version=$session_version"""
        result += """role=${sanitize(role)}"""
        result += """gender=$gender"""
        result += """birth_date=${sanitize(birth_date)}"""
        result += """account_type=${sanitize(account_type)}"""
        return result.joinToString(prefix = "UserInfo{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * Message is Java Serializable; this fixes the stream version so serialized forms stay
         * readable while the class changes.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Exposed as a JvmField so Java callers and the annotation strings that name adapters by
         * "#ADAPTER" can reach it as a plain static field. LENGTH_DELIMITED is the wire type used
         * when a UserInfo is nested inside another message. The type URL and PROTO_3 describe the
         * message to Wire.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<UserInfo> =
            object : ProtoAdapter<UserInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                UserInfo::class,
                "type.googleapis.com/identity.UserInfo",
                PROTO_3,
                null,
                "identity_messages.proto",
            ) {
                // Must agree byte for byte with both encode overloads: the same default checks
                // decide which fields are counted. For example, id = "42" adds
                // encodedSizeWithTag(1, "42") = 1 tag byte + 1 length byte + 2 UTF-8 bytes = 4. A
                // message with every field at its default and no unknown bytes sizes to 0.
                override fun encodedSize(value: UserInfo): Int {
                    var size = value.unknownFields.size
                    if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_code)
                    if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.phone)
                    if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.email)
                    if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.nickname)
                    if (value.avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.avatar)
                    if (value.status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.status)
                    if (value.created_at != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.created_at)
                    // INT64 is a plain varint, so a negative session_version costs the full 10
                    // varint bytes plus one tag byte, 11 in all, while 1 costs 2.
                    if (value.session_version != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.session_version)
                    if (value.role != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.role)
                    // A gender of PROFILE_GENDER_UNKNOWN is treated as the default and omitted, so
                    // it is never sent explicitly.
                    if (value.gender != ProfileGender.PROFILE_GENDER_UNKNOWN) size += ProfileGender.ADAPTER.encodedSizeWithTag(11, value.gender)
                    if (value.birth_date != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.birth_date)
                    if (value.account_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.account_type)
                    return size
                }

                // Writes present fields in ascending tag order, then appends the retained unknown
                // bytes unchanged. Skipping defaults here, and in encodedSize, is what keeps the
                // declared size and the written length equal.
                override fun encode(writer: ProtoWriter, value: UserInfo) {
                    if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                    if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_code)
                    if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phone)
                    if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
                    if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nickname)
                    if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.avatar)
                    if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.status)
                    if (value.created_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.created_at)
                    if (value.session_version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.session_version)
                    if (value.role != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.role)
                    if (value.gender != ProfileGender.PROFILE_GENDER_UNKNOWN) ProfileGender.ADAPTER.encodeWithTag(writer, 11, value.gender)
                    if (value.birth_date != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.birth_date)
                    if (value.account_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.account_type)
                    // Unknown bytes go last, after all known fields, whatever their original
                    // position in the decoded input.
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end toward the front, so steps run
                // in the exact reverse of the forward encode. That way the finished bytes come out
                // in the same order: known fields by ascending tag, then unknown bytes. Changing
                // the order here without mirroring it in the forward encode makes the two outputs
                // differ.
                override fun encode(writer: ReverseProtoWriter, value: UserInfo) {
                    // Written first so that, once the buffer is reversed into place, these bytes
                    // sit after every known field.
                    writer.writeBytes(value.unknownFields)
                    if (value.account_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.account_type)
                    if (value.birth_date != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.birth_date)
                    if (value.gender != ProfileGender.PROFILE_GENDER_UNKNOWN) ProfileGender.ADAPTER.encodeWithTag(writer, 11, value.gender)
                    if (value.role != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.role)
                    if (value.session_version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.session_version)
                    if (value.created_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.created_at)
                    if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.status)
                    if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.avatar)
                    if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nickname)
                    if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
                    if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phone)
                    if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_code)
                    if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                }

                // Starts every field at its proto3 default and overwrites it for each tag read. If
                // a tag repeats, the last occurrence wins. Tags 14 and up, and any other tag
                // outside 1 to 13, fall to readUnknownField, which saves their raw bytes rather
                // than failing.
                override fun decode(reader: ProtoReader): UserInfo {
                    var id: String = ""
                    var app_code: String = ""
                    var phone: String = ""
                    var email: String = ""
                    var nickname: String = ""
                    var avatar: String = ""
                    var status: String = ""
                    var created_at: String = ""
                    var session_version: Long = 0L
                    var role: String = ""
                    var gender: ProfileGender = ProfileGender.PROFILE_GENDER_UNKNOWN
                    var birth_date: String = ""
                    var account_type: String = ""
                    // forEachTag drives the loop over tags until the message ends and returns the
                    // bytes saved for unknown tags, which become the new instance's unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> id = ProtoAdapter.STRING.decode(reader)
                            2 -> app_code = ProtoAdapter.STRING.decode(reader)
                            3 -> phone = ProtoAdapter.STRING.decode(reader)
                            4 -> email = ProtoAdapter.STRING.decode(reader)
                            5 -> nickname = ProtoAdapter.STRING.decode(reader)
                            6 -> avatar = ProtoAdapter.STRING.decode(reader)
                            7 -> status = ProtoAdapter.STRING.decode(reader)
                            8 -> created_at = ProtoAdapter.STRING.decode(reader)
                            9 -> session_version = ProtoAdapter.INT64.decode(reader)
                            10 -> role = ProtoAdapter.STRING.decode(reader)
                            // A gender number with no matching ProfileGender constant throws
                            // EnumConstantNotFoundException. The handler records that number as a
                            // VARINT unknown field under tag 11, so gender keeps its default while
                            // the raw value survives a later encode. For example, an incoming 9
                            // with no constant decodes as PROFILE_GENDER_UNKNOWN, and the 9 is
                            // still sent on re-encode.
                            11 -> try { gender = ProfileGender.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            12 -> birth_date = ProtoAdapter.STRING.decode(reader)
                            13 -> account_type = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Builds the result in one constructor call after all tags are consumed,
                    // because the class has no setters or builder.
                    return UserInfo(
                        id = id,
                        app_code = app_code,
                        phone = phone,
                        email = email,
                        nickname = nickname,
                        avatar = avatar,
                        status = status,
                        created_at = created_at,
                        session_version = session_version,
                        role = role,
                        gender = gender,
                        birth_date = birth_date,
                        account_type = account_type,
                        unknownFields = unknownFields,
                    )
                }

                // Returns a copy with unknownFields emptied. No declared field is annotated as
                // redacted, so every known value, including phone and email, is kept unchanged.
                override fun redact(value: UserInfo): UserInfo = value.copy(
                    unknownFields = ByteString.EMPTY,
                )
            }
    }
}
