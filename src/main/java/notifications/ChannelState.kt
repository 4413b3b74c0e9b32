/*
 * Holds an immutable proto3 message with an enum field at tag 1 and a boolean at tag 2, plus any
 * unrecognized bytes read with them. The companion ADAPTER handles conversion to and from bytes.
 * Its encodedSize, both encode overloads and decode skip fields equal to their defaults, so a
 * default-valued field and an absent one look the same on the wire. Unknown fields survive a
 * decode and encode round trip and take part in equals and hashCode, while redact strips them.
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
import okio.ByteString

class ChannelState(
  @field:WireField(
    tag = 1,
    adapter = "notifications.NotificationChannel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val channel: NotificationChannel = NotificationChannel.NOTIFICATION_CHANNEL_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val enabled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChannelState, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; instances are built through the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChannelState) return false
    // Unknown bytes count toward equality, so two messages with the same channel and enabled but
    // different unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (channel != other.channel) return false
    if (enabled != other.enabled) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // A stored value of 0 means not yet computed, so a hash that itself comes out as 0 is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + channel.hashCode()
      result = result * 37 + enabled.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """channel=$channel"""
    result += """enabled=$enabled"""
    return result.joinToString(prefix = "ChannelState{", separator = ", ", postfix = "}")
  }

  public fun copy(
    channel: NotificationChannel = this.channel,
    enabled: Boolean = this.enabled,
    unknownFields: ByteString = this.unknownFields,
  ): ChannelState = ChannelState(channel, enabled, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ChannelState> = object : ProtoAdapter<ChannelState>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChannelState::class, 
      "type.googleapis.com/notifications.ChannelState", 
      Syntax.PROTO_3, 
      null, 
      "notifications/notification_messages.proto"
    ) {
      // Must agree with encode byte for byte; for example enabled = true with the default channel
      // and no unknown fields gives one key byte plus one value byte, so 2.
      public override fun encodedSize(`value`: ChannelState): Int {
        var size = value.unknownFields.size
        if (value.channel != NotificationChannel.NOTIFICATION_CHANNEL_UNSPECIFIED) size +=
            NotificationChannel.ADAPTER.encodedSizeWithTag(1, value.channel)
        if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabled)
        return size
      }

      // Writes tag 1 then tag 2, skipping defaults, then appends the unknown bytes after the known
      // fields.
      public override fun encode(writer: ProtoWriter, `value`: ChannelState): Unit {
        if (value.channel != NotificationChannel.NOTIFICATION_CHANNEL_UNSPECIFIED)
            NotificationChannel.ADAPTER.encodeWithTag(writer, 1, value.channel)
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to produce the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ChannelState): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
        if (value.channel != NotificationChannel.NOTIFICATION_CHANNEL_UNSPECIFIED)
            NotificationChannel.ADAPTER.encodeWithTag(writer, 1, value.channel)
      }

      public override fun decode(reader: ProtoReader): ChannelState {
        var channel: NotificationChannel = NotificationChannel.NOTIFICATION_CHANNEL_UNSPECIFIED
        var enabled: Boolean = false
        // A tag seen more than once keeps its last value; any other tag is kept as unknown bytes,
        // which forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> channel = NotificationChannel.ADAPTER.decode(reader)
            2 -> enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChannelState(
          channel = channel,
          enabled = enabled,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; channel and enabled are kept as they are.
      public override fun redact(`value`: ChannelState): ChannelState = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
