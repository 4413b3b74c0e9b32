/*
 * Reads and writes DeviceRegistration messages in protobuf wire format through Wire's
 * ProtoAdapter. A field equal to its proto3 default (empty string, 0, 0L or false) is left out of
 * the size count and out of both encoders. encodedSize and the two encode methods must therefore
 * keep the same tags and the same conditions: the declared length has to match the bytes written.
 * decode starts every field at that same default, so an omitted field reads back unchanged.
 * Unknown tags are collected while decoding and written out again after the known fields.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import notifications.DeviceRegistration
import okio.ByteString
import kotlin.reflect.KClass

class `DeviceRegistrationAdapter`(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: DeviceRegistration?,
  sourceFile: String?
) : ProtoAdapter<DeviceRegistration>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  public override fun encodedSize(`value`: DeviceRegistration): Int {
    // Starts from the raw length of the kept unknown fields, because both encoders copy those
    // bytes unchanged.
    var size = value.unknownFields.size
    // Each condition here mirrors one in encode. For example, registration_id "ab" with no other
    // fields set adds 1 tag byte, 1 length byte and 2 data bytes, giving 4 plus the unknown bytes.
    if (value.registration_id != "") size +=
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.registration_id)
    if (value.binding_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.binding_id)
    if (value.accepted_sequence != 0L) size +=
        ProtoAdapter.INT64.encodedSizeWithTag(3, value.accepted_sequence)
    if (value.updated_at_unix_ms != 0L) size +=
        ProtoAdapter.INT64.encodedSizeWithTag(4, value.updated_at_unix_ms)
    if (value.expires_at_unix_ms != 0L) size +=
        ProtoAdapter.INT64.encodedSizeWithTag(5, value.expires_at_unix_ms)
    // As a protobuf int32, a negative refresh_after_seconds is sign-extended and costs a 10-byte
    // varint, not 5.
    if (value.refresh_after_seconds != 0) size +=
        ProtoAdapter.INT32.encodedSizeWithTag(6, value.refresh_after_seconds)
    if (value.push_enabled != false) size +=
        ProtoAdapter.BOOL.encodedSizeWithTag(7, value.push_enabled)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: DeviceRegistration) {
    if (value.registration_id != "")
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.registration_id)
    if (value.binding_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.binding_id)
    if (value.accepted_sequence != 0L)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.accepted_sequence)
    if (value.updated_at_unix_ms != 0L)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.updated_at_unix_ms)
    if (value.expires_at_unix_ms != 0L)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.expires_at_unix_ms)
    if (value.refresh_after_seconds != 0)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.refresh_after_seconds)
    if (value.push_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.push_enabled)
    // Unknown fields come after tags 1 to 7, so a decode and re-encode keeps them but places them
    // last.
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: DeviceRegistration) {
    // ReverseProtoWriter fills its buffer from the end. Writing the unknown fields first and then
    // tags 7 down to 1 produces the same byte order as the forward encode.
    writer.writeBytes(value.unknownFields)
    if (value.push_enabled != false)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.push_enabled)
    if (value.refresh_after_seconds != 0)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.refresh_after_seconds)
    if (value.expires_at_unix_ms != 0L)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.expires_at_unix_ms)
    if (value.updated_at_unix_ms != 0L)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.updated_at_unix_ms)
    if (value.accepted_sequence != 0L)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.accepted_sequence)
    if (value.binding_id != "")
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.binding_id)
    if (value.registration_id != "")
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.registration_id)
  }

  public override fun decode(reader: ProtoReader): DeviceRegistration {
    // These defaults must match the skip conditions in the encoders; otherwise a field left out on
    // the wire would decode to a different value.
    var registration_id: String = ""
    var binding_id: String = ""
    var accepted_sequence: Long = 0L
    var updated_at_unix_ms: Long = 0L
    var expires_at_unix_ms: Long = 0L
    var refresh_after_seconds: Int = 0
    var push_enabled: Boolean = false
    // forEachTag reads tags until the message ends and returns the bytes of every field passed to
    // readUnknownField. If a tag appears twice, the later value overwrites the earlier one.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> registration_id = ProtoAdapter.STRING.decode(reader)
        2 -> binding_id = ProtoAdapter.STRING.decode(reader)
        3 -> accepted_sequence = ProtoAdapter.INT64.decode(reader)
        4 -> updated_at_unix_ms = ProtoAdapter.INT64.decode(reader)
        5 -> expires_at_unix_ms = ProtoAdapter.INT64.decode(reader)
        6 -> refresh_after_seconds = ProtoAdapter.INT32.decode(reader)
        7 -> push_enabled = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return DeviceRegistration(
      registration_id = registration_id,
      binding_id = binding_id,
      accepted_sequence = accepted_sequence,
      updated_at_unix_ms = updated_at_unix_ms,
      expires_at_unix_ms = expires_at_unix_ms,
      refresh_after_seconds = refresh_after_seconds,
      push_enabled = push_enabled,
      unknownFields = unknownFields
    )
  }

  /**
   * Only the unknown fields are dropped; every known field, including the ids, is copied as it is.
   */
  public override fun redact(`value`: DeviceRegistration): DeviceRegistration =
      value.copy(unknownFields = ByteString.EMPTY)
}
