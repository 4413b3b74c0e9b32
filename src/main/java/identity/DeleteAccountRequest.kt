/*
 * Holds four proto3 string fields as an immutable Wire message and converts it to and from the
 * protobuf binary format. The companion ADAPTER does all the serialization. Its encodedSize and
 * both encode overloads skip any field equal to the empty string, so default values never reach
 * the bytes. Its decode rebuilds an instance from tags 1 to 4 and keeps every other tag as
 * unknownFields. The equals, hashCode, toString and copy methods cover the same four fields, so a
 * new constructor field must be added to each of them and to every adapter method.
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
 * Every field defaults to the empty string, which proto3 treats as unset, so a decoded message
 * cannot tell an absent field from one sent empty.
 */
public class DeleteAccountRequest(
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
    schemaIndex = 1,
  )
  public val confirmation: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "smsCode",
    schemaIndex = 2,
  )
  public val sms_code: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deletionId",
    schemaIndex = 3,
  )
  public val deletion_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteAccountRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers change a message with copy instead of a builder.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteAccountRequest) return false
    // Unrecognized bytes take part in equality, so two messages with identical known fields but
    // different unknownFields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    if (confirmation != other.confirmation) return false
    if (sms_code != other.sms_code) return false
    if (deletion_id != other.deletion_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means not yet computed, so a message whose hash
    // really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + confirmation.hashCode()
      result = result * 37 + sms_code.hashCode()
      result = result * 37 + deletion_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the four known fields are printed; unknownFields never appear in the text.
    result += """app_code=${sanitize(app_code)}"""
    result += """confirmation=${sanitize(confirmation)}"""
    result += """sms_code=${sanitize(sms_code)}"""
    result += """deletion_id=${sanitize(deletion_id)}"""
    return result.joinToString(prefix = "DeleteAccountRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Carries over unknownFields unless the caller passes new ones, so a copied message still writes
   * the unrecognized bytes it was decoded with.
   */
  public fun copy(
    app_code: String = this.app_code,
    confirmation: String = this.confirmation,
    sms_code: String = this.sms_code,
    deletion_id: String = this.deletion_id,
    unknownFields: ByteString = this.unknownFields,
  ): DeleteAccountRequest = DeleteAccountRequest(app_code, confirmation, sms_code, deletion_id,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteAccountRequest> = object :
        ProtoAdapter<DeleteAccountRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteAccountRequest::class, 
      "type.googleapis.com/identity.DeleteAccountRequest", 
      Syntax.PROTO_3, 
      null, 
      "identity_messages.proto"
    ) {
      // This must count exactly the bytes that encode writes: the unknownFields size plus, for
      // each non-empty string, a tag byte, a length prefix and the UTF-8 bytes. For example,
      // app_code "ab" on its own adds 1 + 1 + 2 = 4.
      public override fun encodedSize(`value`: DeleteAccountRequest): Int {
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.confirmation != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.confirmation)
        if (value.sms_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sms_code)
        if (value.deletion_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.deletion_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeleteAccountRequest) {
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.confirmation != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.confirmation)
        if (value.sms_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sms_code)
        if (value.deletion_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.deletion_id)
        // Unrecognized tags collected by decode are written back after the known fields, so a
        // decode-then-encode round trip keeps them.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: DeleteAccountRequest) {
        // The reverse writer fills its buffer from the end, so the steps run in the opposite
        // order: unknownFields first, then tags 4 down to 1. This yields the same byte order as
        // the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.deletion_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.deletion_id)
        if (value.sms_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sms_code)
        if (value.confirmation != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.confirmation)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      public override fun decode(reader: ProtoReader): DeleteAccountRequest {
        var app_code: String = ""
        var confirmation: String = ""
        var sms_code: String = ""
        var deletion_id: String = ""
        // forEachTag runs the lambda once per tag read and returns the bytes of the tags handed to
        // readUnknownField. A repeated tag overwrites the earlier value, so the last occurrence
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> confirmation = ProtoAdapter.STRING.decode(reader)
            3 -> sms_code = ProtoAdapter.STRING.decode(reader)
            4 -> deletion_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteAccountRequest(
          app_code = app_code,
          confirmation = confirmation,
          sms_code = sms_code,
          deletion_id = deletion_id,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknownFields, and all four string fields are returned unchanged.
      public override fun redact(`value`: DeleteAccountRequest): DeleteAccountRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
