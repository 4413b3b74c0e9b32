/*
 * Converts ChannelState messages to and from the protobuf wire format for Wire, reading fields 1
 * and 2 and keeping every other tag as unknown-field bytes. Encoding skips fields that equal their
 * defaults, and encodedSize applies the same checks so its total matches what either encode method
 * writes. The forward and reverse encoders emit the same fields in opposite orders, and redact
 * only drops the unknown bytes.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import notifications.ChannelState
import notifications.NotificationChannel
import okio.ByteString

class ChannelStateAdapter(
  encoding: FieldEncoding,
  type: KClass<*>?,
  typeName: String,
  syntax: Syntax,
  identity: ChannelState?,
  sourceName: String
) : ProtoAdapter<ChannelState>(encoding, type, typeName, syntax, identity, sourceName) {
  override fun decode(reader: ProtoReader): ChannelState {
    var channel_: NotificationChannel = NotificationChannel.NOTIFICATION_CHANNEL_UNSPECIFIED
    var enabled_ = false
    return reader.forEachTag { tag -> when (tag) {
      // A channel number with no matching NotificationChannel constant is stored as an unknown
      // varint field under tag 1, so it survives a later re-encode instead of failing the decode;
      // channel_ then keeps its previous value.
      1 -> try {
          channel_ = NotificationChannel.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
      2 -> enabled_ = BOOL.decode(reader)
      else -> reader.readUnknownField(tag)
    } }.let { ChannelState(
    channel = channel_,
    enabled = enabled_,
    unknownFields = it
  ) }
  }

  override fun encode(writer: ProtoWriter, `value`: ChannelState) {
    if (value.channel != NotificationChannel.NOTIFICATION_CHANNEL_UNSPECIFIED) NotificationChannel.ADAPTER.encodeWithTag(writer, 1, value.channel)
    // Example: enabled = true adds the key byte 0x10 (tag 2, varint) and the value byte 0x01, two
    // bytes in all, while false writes nothing.
    if (value.enabled != false) BOOL.encodeWithTag(writer, 2, value.enabled)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(`value`: ChannelState): Int {
    var size = value.unknownFields.size
    if (value.channel != NotificationChannel.NOTIFICATION_CHANNEL_UNSPECIFIED) size += NotificationChannel.ADAPTER.encodedSizeWithTag(1, value.channel)
    if (value.enabled != false) size += BOOL.encodedSizeWithTag(2, value.enabled)
    return size
  }

  override fun redact(`value`: ChannelState): ChannelState = value.copy(
    unknownFields = ByteString.EMPTY
  )

  override fun encode(writer: ReverseProtoWriter, `value`: ChannelState) {
    writer.writeBytes(value.unknownFields)
    if (value.enabled != false) BOOL.encodeWithTag(writer, 2, value.enabled)
    if (value.channel != NotificationChannel.NOTIFICATION_CHANNEL_UNSPECIFIED) NotificationChannel.ADAPTER.encodeWithTag(writer, 1, value.channel)
  }
}
