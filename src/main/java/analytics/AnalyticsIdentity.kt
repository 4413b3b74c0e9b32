/*
 * Holds six identity strings for analytics as an immutable proto3 message and converts it to and
 * from protobuf bytes. The companion ADAPTER does all sizing, encoding, decoding and redaction.
 * The base Message class receives that adapter, plus the bytes of any tags this class does not
 * declare. Empty strings count as unset: they are skipped on encode and come back as "" on decode,
 * so an empty field and a missing one read back the same. Unknown tags are carried through a
 * decode and encode round trip unchanged.
 */
package analytics

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each property maps to the tag number in its annotation. ADAPTER writes only those numbers, so
 * changing a tag breaks bytes already written, while renaming a property leaves the binary form
 * unchanged.
 */
class AnalyticsIdentity(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "androidId",
    schemaIndex = 0,
  )
  val android_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appCode",
    schemaIndex = 1,
  )
  val app_code: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val email: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userId",
    schemaIndex = 3,
  )
  val user_id: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val oaid: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val au: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnalyticsIdentity, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; new instances come only from the constructor or copy.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equal only if all six strings and the preserved unknown-field bytes match, so a decoded
   * message carrying an extra tag differs from one built with the same six values.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnalyticsIdentity) return false
    if (unknownFields != other.unknownFields) return false
    if (android_id != other.android_id) return false
    if (app_code != other.app_code) return false
    if (email != other.email) return false
    if (user_id != other.user_id) return false
    if (oaid != other.oaid) return false
    if (au != other.au) return false
    return true
  }

  /**
   * Caches the hash in the base class field, with 0 meaning "not yet computed", so a message whose
   * hash really is 0 is recomputed on every call. The cache holds because every property is a val.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so swapping two field values
      // changes the result.
      result = result * 37 + android_id.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + oaid.hashCode()
      result = result * 37 + au.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-empty fields, each passed through sanitize; a message with all fields empty
   * prints "AnalyticsIdentity{}", and unknown fields are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (android_id.isNotEmpty()) result += """android_id=${sanitize(android_id)}"""
    if (app_code.isNotEmpty()) result += """app_code=${sanitize(app_code)}"""
    if (email.isNotEmpty()) result += """email=${sanitize(email)}"""
    if (user_id.isNotEmpty()) result += """user_id=${sanitize(user_id)}"""
    if (oaid.isNotEmpty()) result += """oaid=${sanitize(oaid)}"""
    if (au.isNotEmpty()) result += """au=${sanitize(au)}"""
    return result.joinToString(prefix = "AnalyticsIdentity{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value; passing unknownFields = ByteString.EMPTY
   * drops the preserved tags, which is how redact uses it.
   */
  fun copy(
    android_id: String = this.android_id,
    app_code: String = this.app_code,
    email: String = this.email,
    user_id: String = this.user_id,
    oaid: String = this.oaid,
    au: String = this.au,
    unknownFields: ByteString = this.unknownFields,
  ): AnalyticsIdentity = AnalyticsIdentity(android_id, app_code, email, user_id, oaid, au, unknownFields)

  companion object {
    // JvmField exposes the adapter as a static field for Java callers.
    @JvmField
    public val ADAPTER: ProtoAdapter<AnalyticsIdentity> = object :
        ProtoAdapter<AnalyticsIdentity>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnalyticsIdentity::class, 
      "type.googleapis.com/analytics.AnalyticsIdentity", 
      Syntax.PROTO_3, 
      null, 
      "analytics/analytics_messages.proto"
    ) {
      // Must match encode byte for byte, or a length prefix written for this message when nested
      // would be wrong. Example: with only app_code "ab" set, one key byte, one length byte and
      // two data bytes give 4, plus the unknown-field size.
      override fun encodedSize(`value`: AnalyticsIdentity): Int {
        var size = value.unknownFields.size
        if (value.android_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.android_id)
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_code)
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.email)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_id)
        if (value.oaid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.oaid)
        if (value.au != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.au)
        return size
      }

      // Writes set fields in ascending tag order and appends the unknown bytes last; empty strings
      // produce no bytes at all.
      override fun encode(writer: ProtoWriter, `value`: AnalyticsIdentity) {
        if (value.android_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.android_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_code)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_id)
        if (value.oaid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.oaid)
        if (value.au != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.au)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards to yield the
      // same layout as the forward encode: tags 1 to 6 first, unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, `value`: AnalyticsIdentity) {
        writer.writeBytes(value.unknownFields)
        if (value.au != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.au)
        if (value.oaid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.oaid)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_id)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_code)
        if (value.android_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.android_id)
      }

      // Each field starts at "", so a missing tag yields an empty string; if a tag appears twice,
      // the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): AnalyticsIdentity {
        var android_id = ""
        var app_code = ""
        var email = ""
        var user_id = ""
        var oaid = ""
        var au = ""
        // forEachTag gathers the bytes of every tag handed to readUnknownField and returns them,
        // so unrecognised tags are kept rather than dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> android_id = ProtoAdapter.STRING.decode(reader)
            2 -> app_code = ProtoAdapter.STRING.decode(reader)
            3 -> email = ProtoAdapter.STRING.decode(reader)
            4 -> user_id = ProtoAdapter.STRING.decode(reader)
            5 -> oaid = ProtoAdapter.STRING.decode(reader)
            6 -> au = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AnalyticsIdentity(
          android_id = android_id,
          app_code = app_code,
          email = email,
          user_id = user_id,
          oaid = oaid,
          au = au,
          unknownFields = unknownFields
        )
      }

      // Removes only the unknown-field bytes; all six strings are carried over as they are.
      override fun redact(`value`: AnalyticsIdentity): AnalyticsIdentity = `value`.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed identifier for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
