/*
 * Represents one device-registration request as an immutable proto3 message and converts it to and
 * from protobuf bytes through the companion ADAPTER. Instances come from the constructor, from
 * copy, or from decode, which reads tags 1 to 13 and keeps any unrecognised data in unknownFields.
 * encodedSize and both encode overloads use the same default checks, so a field holding its
 * default value is never written. equals, hashCode and toString all read the same thirteen fields
 * plus the unknown bytes, and hashCode caches its result in the inherited hashCode field. redact
 * returns a copy with each channel redacted and the unknown bytes removed.
 */
package notifications

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every scalar parameter defaults to its proto3 default: an empty string, 0L, or the UNSPECIFIED
 * enum constant. The adapter skips exactly these values when writing, so after a round trip a
 * field set explicitly to its default cannot be told apart from one that was never set.
 */
public class RegisterDeviceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "appCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val app_code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "installationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val installation_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "installationSecret",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val installation_secret: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "clientSequence",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val client_sequence: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "fcmToken",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val fcm_token: String = "",
  @field:WireField(
    tag = 6,
    adapter = "notifications.PushPlatform#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val platform: PushPlatform = PushPlatform.PUSH_PLATFORM_UNSPECIFIED,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "packageName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val package_name: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "appVersion",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val app_version: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "appVersionCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val app_version_code: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  public val locale: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "timeZone",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  public val time_zone: String = "",
  @field:WireField(
    tag = 12,
    adapter = "notifications.NotificationPermission#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  public val permission: NotificationPermission = NotificationPermission.NOTIFICATION_PERMISSION_UNSPECIFIED,
  channels: List<ChannelState> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RegisterDeviceRequest, Nothing>(ADAPTER, unknownFields) {
  // Repeated tag 13 is declared in the class body rather than as a constructor property, so the
  // incoming list can go through immutableCopyOf before it is stored.
  @field:WireField(
    tag = 13,
    adapter = "notifications.ChannelState#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 12,
  )
  // The stored list is an immutable copy under the name "channels", not the caller's list. This is
  // why decode can pass in its own working MutableList.
  public val channels: List<ChannelState> = immutableCopyOf("channels", channels)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // This method is hidden from Kotlin callers and always throws an AssertionError. Use copy with
  // named arguments to derive a changed request.
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  // Checks identity first, then type, then unknownFields before any declared field. Two requests
  // with identical known values but different unknown bytes are therefore unequal. channels is
  // compared as a list, so element order matters.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RegisterDeviceRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    if (installation_id != other.installation_id) return false
    if (installation_secret != other.installation_secret) return false
    if (client_sequence != other.client_sequence) return false
    if (fcm_token != other.fcm_token) return false
    if (platform != other.platform) return false
    if (package_name != other.package_name) return false
    if (app_version != other.app_version) return false
    if (app_version_code != other.app_version_code) return false
    if (locale != other.locale) return false
    if (time_zone != other.time_zone) return false
    if (permission != other.permission) return false
    if (channels != other.channels) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means "not yet computed". If the combined result itself happens to be 0,
    // the hash is recomputed on every call. Caching is only correct because every field is
    // read-only.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash.
      // Reordering these lines changes every hash value, but it does not affect equality.
      result = result * 37 + app_code.hashCode()
      result = result * 37 + installation_id.hashCode()
      result = result * 37 + installation_secret.hashCode()
      result = result * 37 + client_sequence.hashCode()
      result = result * 37 + fcm_token.hashCode()
      result = result * 37 + platform.hashCode()
      result = result * 37 + package_name.hashCode()
      result = result * 37 + app_version.hashCode()
      result = result * 37 + app_version_code.hashCode()
      result = result * 37 + locale.hashCode()
      result = result * 37 + time_zone.hashCode()
      result = result * 37 + permission.hashCode()
      result = result * 37 + channels.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // String fields go through sanitize, while the Long and enum fields are printed as they are.
    val result = mutableListOf<String>()
    result += """app_code=${sanitize(app_code)}"""
    result += """installation_id=${sanitize(installation_id)}"""
    result += """installation_secret=${sanitize(installation_secret)}"""
    result += """client_sequence=$client_sequence"""
    result += """fcm_token=${sanitize(fcm_token)}"""
    result += """platform=$platform"""
    result += """package_name=${sanitize(package_name)}"""
    result += """app_version=${sanitize(app_version)}"""
    result += """app_version_code=$app_version_code"""
    result += """locale=${sanitize(locale)}"""
    result += """time_zone=${sanitize(time_zone)}"""
    result += """permission=$permission"""
    // channels appears only when it is non-empty, so a request with no channels prints twelve
    // entries instead of thirteen.
    if (channels.isNotEmpty()) result += """channels=$channels"""
    // For example, a default request prints as "RegisterDeviceRequest{app_code=, installation_id=,
    // ...}". Unknown fields are never printed.
    return result.joinToString(prefix = "RegisterDeviceRequest{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so copy(locale = "fr") changes only locale. The
  // result goes back through the constructor, so channels is copied again.
  public fun copy(
    app_code: String = this.app_code,
    installation_id: String = this.installation_id,
    installation_secret: String = this.installation_secret,
    client_sequence: Long = this.client_sequence,
    fcm_token: String = this.fcm_token,
    platform: PushPlatform = this.platform,
    package_name: String = this.package_name,
    app_version: String = this.app_version,
    app_version_code: Long = this.app_version_code,
    locale: String = this.locale,
    time_zone: String = this.time_zone,
    permission: NotificationPermission = this.permission,
    channels: List<ChannelState> = this.channels,
    unknownFields: ByteString = this.unknownFields,
  ): RegisterDeviceRequest = RegisterDeviceRequest(app_code, installation_id,
      installation_secret, client_sequence, fcm_token, platform, package_name, app_version,
      app_version_code, locale, time_zone, permission, channels, unknownFields)

  public companion object {
    // Fixed serialization version for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L

    // @JvmField exposes ADAPTER as a static field for Java callers. The arguments declare a
    // length-delimited wire encoding, a type URL, proto3 syntax, no identity value, and the .proto
    // path it belongs to.
    @JvmField
    public val ADAPTER: ProtoAdapter<RegisterDeviceRequest> = object :
        ProtoAdapter<RegisterDeviceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RegisterDeviceRequest::class, 
      "type.googleapis.com/notifications.RegisterDeviceRequest", 
      PROTO_3, 
      null, 
      "notifications/notification_messages.proto"
    ) {
      // Must apply exactly the same default checks as both encode overloads. Otherwise the length
      // prefix written for an embedded copy of this message would not match the bytes that follow.
      // Example: app_code "abc" adds one key byte, one length byte and three data bytes, for 5 in
      // total.
      public override fun encodedSize(`value`: RegisterDeviceRequest): Int {
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.installation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.installation_id)
        if (value.installation_secret != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.installation_secret)
        // INT64 is varint-encoded, so a negative client_sequence such as -1 costs 10 value bytes
        // plus 1 key byte, while a small positive value such as 5 costs 2 bytes in total.
        if (value.client_sequence != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
            value.client_sequence)
        if (value.fcm_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.fcm_token)
        if (value.platform != PushPlatform.PUSH_PLATFORM_UNSPECIFIED) size +=
            PushPlatform.ADAPTER.encodedSizeWithTag(6, value.platform)
        if (value.package_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.package_name)
        if (value.app_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.app_version)
        if (value.app_version_code != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9,
            value.app_version_code)
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.locale)
        if (value.time_zone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.time_zone)
        if (value.permission != NotificationPermission.NOTIFICATION_PERMISSION_UNSPECIFIED) size +=
            NotificationPermission.ADAPTER.encodedSizeWithTag(12, value.permission)
        // No default check is needed here because an empty list contributes no bytes. Each element
        // is sized separately with its own tag 13 key.
        size += ChannelState.ADAPTER.asRepeated().encodedSizeWithTag(13, value.channels)
        return size
      }

      // Writes known fields in ascending tag order and then appends the unknown bytes kept from
      // decoding. Each field is guarded by the same condition that encodedSize uses.
      public override fun encode(writer: ProtoWriter, `value`: RegisterDeviceRequest): Unit {
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.installation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.installation_id)
        if (value.installation_secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.installation_secret)
        if (value.client_sequence != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.client_sequence)
        if (value.fcm_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.fcm_token)
        if (value.platform != PushPlatform.PUSH_PLATFORM_UNSPECIFIED)
            PushPlatform.ADAPTER.encodeWithTag(writer, 6, value.platform)
        if (value.package_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.package_name)
        if (value.app_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.app_version)
        if (value.app_version_code != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9,
            value.app_version_code)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.locale)
        if (value.time_zone != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.time_zone)
        if (value.permission != NotificationPermission.NOTIFICATION_PERMISSION_UNSPECIFIED)
            NotificationPermission.ADAPTER.encodeWithTag(writer, 12, value.permission)
        ChannelState.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.channels)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backwards. It therefore writes unknown
      // fields first and tags in descending order, 13 down to 1, which produces the same byte
      // order as the forward overload.
      public override fun encode(writer: ReverseProtoWriter, `value`: RegisterDeviceRequest): Unit {
        writer.writeBytes(value.unknownFields)
        ChannelState.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.channels)
        if (value.permission != NotificationPermission.NOTIFICATION_PERMISSION_UNSPECIFIED)
            NotificationPermission.ADAPTER.encodeWithTag(writer, 12, value.permission)
        if (value.time_zone != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.time_zone)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.locale)
        if (value.app_version_code != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9,
            value.app_version_code)
        if (value.app_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.app_version)
        if (value.package_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.package_name)
        if (value.platform != PushPlatform.PUSH_PLATFORM_UNSPECIFIED)
            PushPlatform.ADAPTER.encodeWithTag(writer, 6, value.platform)
        if (value.fcm_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.fcm_token)
        if (value.client_sequence != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.client_sequence)
        if (value.installation_secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.installation_secret)
        if (value.installation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.installation_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      // Starts every local at its proto3 default, so any tag missing from the input leaves that
      // field at its default.
      public override fun decode(reader: ProtoReader): RegisterDeviceRequest {
        var app_code: String = ""
        var installation_id: String = ""
        var installation_secret: String = ""
        var client_sequence: Long = 0L
        var fcm_token: String = ""
        var platform: PushPlatform = PushPlatform.PUSH_PLATFORM_UNSPECIFIED
        var package_name: String = ""
        var app_version: String = ""
        var app_version_code: Long = 0L
        var locale: String = ""
        var time_zone: String = ""
        var permission: NotificationPermission = NotificationPermission.NOTIFICATION_PERMISSION_UNSPECIFIED
        val channels: MutableList<ChannelState> = mutableListOf()
        // Reads tags until the end of the message. If a scalar tag appears more than once, the
        // last value wins. Tags handled by readUnknownField or addUnknownField are collected into
        // the ByteString this call returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> installation_id = ProtoAdapter.STRING.decode(reader)
            3 -> installation_secret = ProtoAdapter.STRING.decode(reader)
            4 -> client_sequence = ProtoAdapter.INT64.decode(reader)
            5 -> fcm_token = ProtoAdapter.STRING.decode(reader)
            // A number with no matching PushPlatform constant raises
            // EnumConstantNotFoundException. In that case platform keeps its previous value,
            // UNSPECIFIED unless tag 6 was already seen.
            6 -> try {
              platform = PushPlatform.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Stores the unmatched number as a varint under tag 6 in unknownFields, so encoding
              // the message again writes the original number back out after the known fields.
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
            // Each occurrence of tag 13 decodes one embedded ChannelState and appends it, so input
            // order becomes list order.
            13 -> channels.add(ChannelState.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The working channels list goes through the constructor's immutableCopyOf, so later use
        // of the local list cannot change the message.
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
          unknownFields = unknownFields
        )
      }

      // Only channels and unknownFields change. Each channel is redacted through
      // ChannelState.ADAPTER, and every string, including installation_secret, is kept unchanged
      // because none of the scalar fields are handled here.
      public override fun redact(`value`: RegisterDeviceRequest): RegisterDeviceRequest =
          value.copy(channels = value.channels.redactElements(ChannelState.ADAPTER), unknownFields = ByteString.EMPTY)
    }
  }
}
