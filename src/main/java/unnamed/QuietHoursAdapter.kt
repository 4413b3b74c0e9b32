/*
 * Wire ProtoAdapter that converts QuietHours messages to and from protobuf bytes: tag 1 is
 * enabled, 2 start_minute, 3 end_minute and 4 time_zone. Decoding starts each field at a default
 * and overwrites it for each tag seen. Encoding skips fields still at that default, and
 * encodedSize applies the same skips so the size matches the bytes written. Tags the adapter does
 * not know are kept as unknownFields and written back out.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import notifications.QuietHours
import okio.ByteString

class QuietHoursAdapter(
    encoding: FieldEncoding,
    messageType: MessageType,
    typeUrl: String,
    syntax: Syntax,
    identity: QuietHours?,
    sourceFileName: String
) : ProtoAdapter<QuietHours>(encoding, messageType, typeUrl, syntax, identity, sourceFileName) {
  override fun decode(reader: ProtoReader): QuietHours {
    var enabled = false
    var start_minute = 0
    var end_minute = 0
    var time_zone = ""
    // forEachTag returns the bytes of the unknown tags gathered by readUnknownField; a known tag
    // that appears twice keeps the last value read.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> enabled = ProtoAdapter.BOOL.decode(reader)
        2 -> start_minute = ProtoAdapter.INT32.decode(reader)
        3 -> end_minute = ProtoAdapter.INT32.decode(reader)
        4 -> time_zone = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // A field missing from the input keeps its starting value, so an empty message decodes to all
    // defaults.
    return QuietHours(
      enabled = enabled,
      start_minute = start_minute,
      end_minute = end_minute,
      time_zone = time_zone,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, value: QuietHours) {
    // Fields equal to the decoder's starting values are left out, and decoding the output still
    // gives back the same value.
    if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
    if (value.start_minute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_minute)
    if (value.end_minute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.end_minute)
    if (value.time_zone != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.time_zone)
    // Unknown fields are written last, after the known tags in ascending order.
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: QuietHours) {
    // ReverseProtoWriter fills its buffer from the end, so this runs in the opposite order of the
    // forward encode to produce the same byte layout.
    writer.writeBytes(value.unknownFields)
    if (value.time_zone != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.time_zone)
    if (value.end_minute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.end_minute)
    if (value.start_minute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_minute)
    if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
  }

  override fun encodedSize(value: QuietHours): Int {
    // Must follow the same skip rules as encode; otherwise the length written for an embedded
    // message would not match its body.
    var size = value.unknownFields.size
    if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled)
    if (value.start_minute != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_minute)
    if (value.end_minute != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.end_minute)
    if (value.time_zone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.time_zone)
    return size
  }

  /**
   * Redaction drops only the unknown fields; the four known fields are copied unchanged.
   */
  override fun redact(value: QuietHours): QuietHours = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
