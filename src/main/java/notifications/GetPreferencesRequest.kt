/*
 * Holds an immutable proto3 message with a single string field at tag 1 plus unrecognized bytes,
 * and a companion ADAPTER that encodes and decodes it. An empty app_code is never written, so it
 * and an absent tag decode alike, and unknown bytes are carried through a round trip and into
 * equals and hashCode.
 */
package notifications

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

class GetPreferencesRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "appCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val app_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPreferencesRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPreferencesRequest) return false
    // Unknown bytes take part in equality, so matching app_code values alone are not enough.
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Computes once and stores in the inherited field; a result of 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_code.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // app_code is passed through sanitize before being placed in the text.
    result += """app_code=${sanitize(app_code)}"""
    return result.joinToString(prefix = "GetPreferencesRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(app_code: String = this.app_code, unknownFields: ByteString =
      this.unknownFields): GetPreferencesRequest = GetPreferencesRequest(app_code, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetPreferencesRequest> = object :
        ProtoAdapter<GetPreferencesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPreferencesRequest::class, 
      "type.googleapis.com/notifications.GetPreferencesRequest", 
      Syntax.PROTO_3, 
      null, 
      "notifications/notification_messages.proto"
    ) {
      public override fun encodedSize(`value`: GetPreferencesRequest): Int {
        var size = value.unknownFields.size
        // With no unknown bytes, app_code = "abc" gives one key byte, one length byte and three
        // content bytes, so 5.
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetPreferencesRequest): Unit {
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        // Unknown bytes go after the known field.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetPreferencesRequest): Unit {
        // The reverse writer fills from the end, so writing unknown bytes first still places them
        // after tag 1 in the output.
        writer.writeBytes(value.unknownFields)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      public override fun decode(reader: ProtoReader): GetPreferencesRequest {
        var app_code: String = ""
        // A repeated tag 1 keeps its last value; other tags are collected into the returned
        // unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPreferencesRequest(
          app_code = app_code,
          unknownFields = unknownFields
        )
      }

      // Keeps app_code unchanged and drops only the unknown bytes.
      public override fun redact(`value`: GetPreferencesRequest): GetPreferencesRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
