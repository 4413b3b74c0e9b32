/*
 * Wire ProtoAdapter for UnregisterDeviceResponse with two int64 fields: tag 1 is accepted_sequence
 * and tag 2 is unregistered_at_unix_ms. Decoding starts both at 0, and encoding and encodedSize
 * leave out any field equal to 0. Tags the adapter does not know travel through as unknownFields.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import notifications.UnregisterDeviceResponse
import okio.ByteString

class UnregisterDeviceResponseAdapter(
    encoding: FieldEncoding,
    messageType: MessageType,
    typeUrl: String,
    syntax: Syntax,
    identity: UnregisterDeviceResponse?,
    sourceFileName: String
) : ProtoAdapter<UnregisterDeviceResponse>(encoding, messageType, typeUrl, syntax, identity, sourceFileName) {
  override fun decode(reader: ProtoReader): UnregisterDeviceResponse {
    var accepted_sequence = 0L
    var unregistered_at_unix_ms = 0L
    // Unknown tags are gathered by readUnknownField into the bytes forEachTag returns; a known tag
    // that appears twice keeps its last value.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> accepted_sequence = ProtoAdapter.INT64.decode(reader)
        2 -> unregistered_at_unix_ms = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return UnregisterDeviceResponse(
      accepted_sequence = accepted_sequence,
      unregistered_at_unix_ms = unregistered_at_unix_ms,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, value: UnregisterDeviceResponse) {
    // A zero value is not written, and it decodes back to 0 because that is the starting value.
    if (value.accepted_sequence != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.accepted_sequence)
    if (value.unregistered_at_unix_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.unregistered_at_unix_ms)
    // Unknown bytes follow the known tags.
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: UnregisterDeviceResponse) {
    // The reverse writer builds its output back to front, so writing in the opposite order gives
    // the same bytes as the forward encode.
    writer.writeBytes(value.unknownFields)
    if (value.unregistered_at_unix_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.unregistered_at_unix_ms)
    if (value.accepted_sequence != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.accepted_sequence)
  }

  override fun encodedSize(value: UnregisterDeviceResponse): Int {
    // Starts from the unknown bytes and adds only the fields encode would write, so the size
    // equals the output length.
    var size = value.unknownFields.size
    if (value.accepted_sequence != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.accepted_sequence)
    if (value.unregistered_at_unix_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.unregistered_at_unix_ms)
    return size
  }

  /**
   * Redaction removes only the unknown fields; both known values are kept.
   */
  override fun redact(value: UnregisterDeviceResponse): UnregisterDeviceResponse = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
