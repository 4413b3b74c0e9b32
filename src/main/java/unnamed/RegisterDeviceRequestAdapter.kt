/*
 * Reads and writes RegisterDeviceRequest messages in protobuf wire format through Wire's
 * ProtoAdapter hooks. decode starts from proto3-style defaults, overwrites them as tags arrive,
 * and keeps unknown tags, and enum numbers it cannot map, as unknown fields. Both encode methods
 * and encodedSize skip any scalar field that holds its default, write channels as repeated field
 * 13 and add the unknown fields, so their conditions must stay in step or the reported size will
 * not match the written bytes. redact returns a copy with channels redacted per element and
 * unknown fields dropped.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import notifications.ChannelState
import notifications.NotificationPermission
import notifications.PushPlatform
import notifications.RegisterDeviceRequest
import okio.ByteString

/**
 * The adapter is typed over Any, so encode, encodedSize and redact cast their argument to
 * RegisterDeviceRequest and throw ClassCastException for any other type.
 */
class RegisterDeviceRequestAdapter(
  fieldEncoding: FieldEncoding,
  messageType: MessageType?,
  typeUrl: String?,
  syntax: Syntax,
  identity: Any?,
  sourceFile: String?,
) :
  ProtoAdapter<Any>(fieldEncoding, messageType, typeUrl, syntax, identity, sourceFile) {
  override fun decode(reader: ProtoReader): Any {
    // These defaults are the values encode leaves out: empty strings, 0L and the UNSPECIFIED
    // enums. A field absent from the bytes therefore decodes to the value that was skipped when
    // writing.
    var app_code = ""
    var installation_id = ""
    var installation_secret = ""
    var client_sequence = 0L
    var fcm_token = ""
    var platform = PushPlatform.PUSH_PLATFORM_UNSPECIFIED
    var package_name = ""
    var app_version = ""
    var app_version_code = 0L
    var locale = ""
    var time_zone = ""
    var permission = NotificationPermission.NOTIFICATION_PERMISSION_UNSPECIFIED
    val channels = mutableListOf<ChannelState>()
    // This token must be passed to endMessageAndGetUnknownFields to close the message and collect
    // the unknown fields read along the way.
    val token = reader.beginMessage()
    while (true) {
      // nextTag returns -1 at the end of the message. If a scalar tag repeats, its last value
      // wins, while each tag 13 is appended.
      val tag = reader.nextTag()
      when (tag) {
        -1 -> break
        1 -> app_code = ProtoAdapter.STRING.decode(reader)
        2 -> installation_id = ProtoAdapter.STRING.decode(reader)
        3 -> installation_secret = ProtoAdapter.STRING.decode(reader)
        4 -> client_sequence = ProtoAdapter.INT64.decode(reader)
        5 -> fcm_token = ProtoAdapter.STRING.decode(reader)
        // An enum number with no PushPlatform constant, such as 99, is kept as an unknown varint
        // under tag 6. platform stays UNSPECIFIED, but encode still writes the number back through
        // unknownFields.
        6 -> try {
          platform = PushPlatform.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        7 -> package_name = ProtoAdapter.STRING.decode(reader)
        8 -> app_version = ProtoAdapter.STRING.decode(reader)
        9 -> app_version_code = ProtoAdapter.INT64.decode(reader)
        10 -> locale = ProtoAdapter.STRING.decode(reader)
        11 -> time_zone = ProtoAdapter.STRING.decode(reader)
        12 -> try {
          permission = NotificationPermission.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        // Each tag 13 entry is a nested ChannelState, decoded by its own adapter and appended in
        // arrival order.
        13 -> channels.add(ChannelState.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return RegisterDeviceRequest(
      app_code = app_code,
      installation_id = installation_id,
      installation_secret = installation_secret,
      client_sequence = client_sequence,
      fcm_token = fcm_token,
      platform = platform,
      package_name = package_name,
      app_version = app_version,
      app_version_code = app_version_code,
      locale = locale,
      time_zone = time_zone,
      permission = permission,
      channels = channels,
      unknownFields = reader.endMessageAndGetUnknownFields(token),
    )
  }

  /**
   * Writes fields in ascending tag order. An empty string, a 0L number or an UNSPECIFIED enum
   * writes nothing, and it decodes back as the same default.
   */
  override fun encode(writer: ProtoWriter, `value`: Any): Unit {
    `value` as RegisterDeviceRequest
    if (`value`.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.app_code)
    if (`value`.installation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
        `value`.installation_id)
    if (`value`.installation_secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
        `value`.installation_secret)
    if (`value`.client_sequence != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
        `value`.client_sequence)
    if (`value`.fcm_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, `value`.fcm_token)
    if (`value`.platform != PushPlatform.PUSH_PLATFORM_UNSPECIFIED)
        PushPlatform.ADAPTER.encodeWithTag(writer, 6, `value`.platform)
    if (`value`.package_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
        `value`.package_name)
    if (`value`.app_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, `value`.app_version)
    if (`value`.app_version_code != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9,
        `value`.app_version_code)
    if (`value`.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, `value`.locale)
    if (`value`.time_zone != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, `value`.time_zone)
    if (`value`.permission != NotificationPermission.NOTIFICATION_PERMISSION_UNSPECIFIED)
        NotificationPermission.ADAPTER.encodeWithTag(writer, 12, `value`.permission)
    // The repeated adapter writes one tagged entry per element and nothing for an empty list, so
    // no emptiness check is needed.
    ChannelState.ADAPTER.asRepeated().encodeWithTag(writer, 13, `value`.channels)
    // Unknown fields, including enum numbers that decode could not map, go last as raw bytes.
    writer.writeBytes(`value`.unknownFields)
  }

  override fun encodedSize(`value`: Any): Int {
    `value` as RegisterDeviceRequest
    // Starts from the parts that are always written, unknown fields and channels, then adds each
    // field under the same condition encode uses.
    var size = `value`.unknownFields.size +
        ChannelState.ADAPTER.asRepeated().encodedSizeWithTag(13, `value`.channels)
    // For example, app_code "abc" adds 5 bytes: 1 for the key of tag 1, 1 for the length and 3 for
    // the characters.
    if (`value`.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.app_code)
    if (`value`.installation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
        `value`.installation_id)
    if (`value`.installation_secret != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
        `value`.installation_secret)
    // A negative client_sequence such as -1 is a 10-byte varint, so it adds 11 bytes including the
    // key.
    if (`value`.client_sequence != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
        `value`.client_sequence)
    if (`value`.fcm_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, `value`.fcm_token)
    if (`value`.platform != PushPlatform.PUSH_PLATFORM_UNSPECIFIED) size +=
        PushPlatform.ADAPTER.encodedSizeWithTag(6, `value`.platform)
    if (`value`.package_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
        `value`.package_name)
    if (`value`.app_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
        `value`.app_version)
    if (`value`.app_version_code != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9,
        `value`.app_version_code)
    if (`value`.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, `value`.locale)
    if (`value`.time_zone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11,
        `value`.time_zone)
    if (`value`.permission != NotificationPermission.NOTIFICATION_PERMISSION_UNSPECIFIED) size +=
        NotificationPermission.ADAPTER.encodedSizeWithTag(12, `value`.permission)
    return size
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so fields go in descending tag order,
   * starting with unknown fields. This produces the same byte layout as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: Any): Unit {
    `value` as RegisterDeviceRequest
    writer.writeBytes(`value`.unknownFields)
    ChannelState.ADAPTER.asRepeated().encodeWithTag(writer, 13, `value`.channels)
    if (`value`.permission != NotificationPermission.NOTIFICATION_PERMISSION_UNSPECIFIED)
        NotificationPermission.ADAPTER.encodeWithTag(writer, 12, `value`.permission)
    if (`value`.time_zone != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, `value`.time_zone)
    if (`value`.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, `value`.locale)
    if (`value`.app_version_code != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9,
        `value`.app_version_code)
    if (`value`.app_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, `value`.app_version)
    if (`value`.package_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
        `value`.package_name)
    if (`value`.platform != PushPlatform.PUSH_PLATFORM_UNSPECIFIED)
        PushPlatform.ADAPTER.encodeWithTag(writer, 6, `value`.platform)
    if (`value`.fcm_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, `value`.fcm_token)
    if (`value`.client_sequence != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
        `value`.client_sequence)
    if (`value`.installation_secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
        `value`.installation_secret)
    if (`value`.installation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
        `value`.installation_id)
    // app_code is written last, so it ends up first in the output, as tag 1 does in the forward
    // encode.
    if (`value`.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.app_code)
  }

  /**
   * Only channels and unknownFields change in the copy, and each ChannelState is redacted by its
   * own adapter.
   */
  override fun redact(`value`: Any): Any {
    return (`value` as RegisterDeviceRequest).copy(
        channels = `value`.channels.redactElements(ChannelState.ADAPTER),
        unknownFields = ByteString.EMPTY,
    )
  }
}
