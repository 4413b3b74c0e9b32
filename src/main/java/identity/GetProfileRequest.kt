/*
 * Holds app_code and user_id as an immutable proto3 message, and converts it to and from protobuf
 * bytes through the ADAPTER object in the companion. Encoding skips any field equal to the empty
 * string, so a default value costs no bytes, and decoding a missing field gives back the empty
 * string. Bytes under tags other than 1 and 2 are kept in unknownFields on decode and written back
 * after the known fields, so a message can pass along fields it does not declare. Equality,
 * hashing and copy all take unknownFields into account.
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

class GetProfileRequest(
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
    jsonName = "userId",
    schemaIndex = 1,
  )
  val user_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetProfileRequest, Nothing>(ADAPTER, unknownFields) {

  /**
   * Two requests are equal only when both fields and the kept unknown bytes match. The same field
   * values decoded from payloads with different extra tags therefore compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetProfileRequest) return false
    if (unknownFields != other.unknownFields) return false

    if (app_code != other.app_code) return false

    if (user_id != other.user_id) return false

    return true
  }

  override fun hashCode(): Int {
    // The result is cached in Message.hashCode; 0 means not computed yet.
    var hash = super.hashCode
    // If the computed hash itself comes out as 0, it is recomputed on every call, because 0 is
    // also the not-yet-cached marker.
    if (hash == 0) {
      hash = unknownFields.hashCode()

      hash = hash * 37 + app_code.hashCode()

      hash = hash * 37 + user_id.hashCode()

      super.hashCode = hash
    }
    return hash
  }

  override fun toString() = 
      mutableListOf<String>()
          .apply {
                app_code?.let { it -> add("app_code=" + sanitize(it))}
                user_id?.let { it -> add("user_id=" + sanitize(it))}
          }
          .joinToString(prefix = "GetProfileRequest{", separator = ", ", postfix = "}")

  @Deprecated(
  message = "Builders are not supported",
  level = DeprecationLevel.ERROR
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    app_code: String = this.app_code,
    user_id: String = this.user_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetProfileRequest = GetProfileRequest(app_code, user_id, unknownFields)

  companion object {

    @JvmField
    val ADAPTER: ProtoAdapter<GetProfileRequest> = object : ProtoAdapter<GetProfileRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetProfileRequest::class, 
      "type.googleapis.com/identity.GetProfileRequest", 
      PROTO_3, 
      null, 
      "identity_messages.proto"
    ) {
      // Must agree byte for byte with encode. For example, app_code "abc" adds 5 bytes: one key
      // byte for tag 1, one length byte and three UTF-8 bytes. An empty field adds nothing.
      override fun encodedSize(value: GetProfileRequest): Int {
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetProfileRequest) {
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing unknown fields first and tags in
      // descending order gives the same output order as the forward encode: tag 1, tag 2, then the
      // unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: GetProfileRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      override fun decode(reader: ProtoReader): GetProfileRequest {
        var app_code: String = ""
        var user_id: String = ""
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField. If a tag appears twice, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> user_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetProfileRequest(
          app_code = app_code,
          user_id = user_id,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes and leaves both declared fields as they are.
      override fun redact(value: GetProfileRequest): GetProfileRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
