/*
 * Converts UnregisterDeviceRequest messages to and from the protobuf wire format with Wire,
 * mapping tags 1 to 5 onto four string fields and one 64-bit integer and keeping every other tag
 * as unknown-field bytes. Empty strings and a zero client_sequence count as defaults and are left
 * out when encoding, and encodedSize mirrors those checks so it matches the bytes written. The
 * reverse writer emits the unknown bytes first and then the fields from tag 5 down to tag 1, which
 * yields the same layout as the forward encode.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import notifications.UnregisterDeviceRequest
import okio.ByteString

class UnregisterDeviceRequestAdapter(
  encoding: FieldEncoding,
  type: KClass<*>?,
  typeName: String,
  syntax: Syntax,
  identity: UnregisterDeviceRequest?,
  sourceName: String
) : ProtoAdapter<UnregisterDeviceRequest>(encoding, type, typeName, syntax, identity, sourceName) {
  override fun decode(reader: ProtoReader): UnregisterDeviceRequest {
    var app_code_ = ""
    var installation_id_ = ""
    var installation_secret_ = ""
    var client_sequence_ = 0L
    var binding_id_ = ""
    // Fields absent from the input keep the defaults set above, and a repeated tag overwrites the
    // earlier value, so the last occurrence wins.
    return reader.forEachTag { tag -> when (tag) {
      1 -> app_code_ = STRING.decode(reader)
      2 -> installation_id_ = STRING.decode(reader)
      3 -> installation_secret_ = STRING.decode(reader)
      4 -> client_sequence_ = INT64.decode(reader)
      5 -> binding_id_ = STRING.decode(reader)
      else -> reader.readUnknownField(tag)
    } }.let { UnregisterDeviceRequest(
    app_code = app_code_,
    installation_id = installation_id_,
    installation_secret = installation_secret_,
    client_sequence = client_sequence_,
    binding_id = binding_id_,
    unknownFields = it
  ) }
  }

  override fun encode(writer: ProtoWriter, `value`: UnregisterDeviceRequest) {
    if (value.app_code != "") STRING.encodeWithTag(writer, 1, value.app_code)
    if (value.installation_id != "") STRING.encodeWithTag(writer, 2, value.installation_id)
    if (value.installation_secret != "") STRING.encodeWithTag(writer, 3, value.installation_secret)
    if (value.client_sequence != 0L) INT64.encodeWithTag(writer, 4, value.client_sequence)
    if (value.binding_id != "") STRING.encodeWithTag(writer, 5, value.binding_id)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(`value`: UnregisterDeviceRequest): Int {
    var size = value.unknownFields.size
    if (value.app_code != "") size += STRING.encodedSizeWithTag(1, value.app_code)
    if (value.installation_id != "") size += STRING.encodedSizeWithTag(2, value.installation_id)
    if (value.installation_secret != "") size += STRING.encodedSizeWithTag(3, value.installation_secret)
    // Example: client_sequence 300 adds one key byte (tag 4, varint) and a two-byte varint, three
    // bytes in all; a negative value takes a ten-byte varint and counts eleven.
    if (value.client_sequence != 0L) size += INT64.encodedSizeWithTag(4, value.client_sequence)
    if (value.binding_id != "") size += STRING.encodedSizeWithTag(5, value.binding_id)
    return size
  }

  /**
   * Only unknown fields are dropped; all five declared fields, the installation secret included,
   * stay in the redacted copy.
   */
  override fun redact(`value`: UnregisterDeviceRequest): UnregisterDeviceRequest = value.copy(
    unknownFields = ByteString.EMPTY
  )

  override fun encode(writer: ReverseProtoWriter, `value`: UnregisterDeviceRequest) {
    writer.writeBytes(value.unknownFields)
    if (value.binding_id != "") STRING.encodeWithTag(writer, 5, value.binding_id)
    if (value.client_sequence != 0L) INT64.encodeWithTag(writer, 4, value.client_sequence)
    if (value.installation_secret != "") STRING.encodeWithTag(writer, 3, value.installation_secret)
    if (value.installation_id != "") STRING.encodeWithTag(writer, 2, value.installation_id)
    if (value.app_code != "") STRING.encodeWithTag(writer, 1, value.app_code)
  }
}
