/*
 * Holds an immutable proto3 message of two strings, three 64-bit integers, one 32-bit integer and
 * one boolean at tags 1 to 7, plus unrecognized bytes. Instances come from the constructor, copy
 * or ADAPTER.decode, and ADAPTER turns them back into bytes. Each field is omitted on the wire
 * when it equals its default of empty string, zero or false, and decode restores those same
 * defaults for absent tags. Unknown bytes are kept through a round trip, count in equals and
 * hashCode, and are removed by redact.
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

class DeviceRegistration(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "registrationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val registration_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "bindingId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val binding_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "acceptedSequence",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val accepted_sequence: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "updatedAtUnixMs",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val updated_at_unix_ms: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "expiresAtUnixMs",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  public val expires_at_unix_ms: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "refreshAfterSeconds",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  public val refresh_after_seconds: Int = 0,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "pushEnabled",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  public val push_enabled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceRegistration, Nothing>(ADAPTER, unknownFields) {
  // Always throws an AssertionError; new values come from the constructor or copy.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceRegistration) return false
    // Compared first, then each declared field in tag order; any single difference makes the
    // messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (registration_id != other.registration_id) return false
    if (binding_id != other.binding_id) return false
    if (accepted_sequence != other.accepted_sequence) return false
    if (updated_at_unix_ms != other.updated_at_unix_ms) return false
    if (expires_at_unix_ms != other.expires_at_unix_ms) return false
    if (refresh_after_seconds != other.refresh_after_seconds) return false
    if (push_enabled != other.push_enabled) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // 0 doubles as the not-yet-computed marker, so the result is cached in the inherited field
    // once computed, and a hash that works out to 0 is recomputed each time.
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash in tag order, so field order is
      // part of the result.
      result = unknownFields.hashCode()
      result = result * 37 + registration_id.hashCode()
      result = result * 37 + binding_id.hashCode()
      result = result * 37 + accepted_sequence.hashCode()
      result = result * 37 + updated_at_unix_ms.hashCode()
      result = result * 37 + expires_at_unix_ms.hashCode()
      result = result * 37 + refresh_after_seconds.hashCode()
      result = result * 37 + push_enabled.hashCode()
      super.hashCode = result
    }
    return result
  }

  // The two strings go through sanitize before being placed in the text; numbers and the boolean
  // are printed as they are.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """registration_id=${sanitize(registration_id)}"""
    result += """binding_id=${sanitize(binding_id)}"""
    result += """accepted_sequence=$accepted_sequence"""
    result += """updated_at_unix_ms=$updated_at_unix_ms"""
    result += """expires_at_unix_ms=$expires_at_unix_ms"""
    result += """refresh_after_seconds=$refresh_after_seconds"""
    result += """push_enabled=$push_enabled"""
    return result.joinToString(prefix = "DeviceRegistration{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so callers change only the fields they name and
  // get a new instance.
  public fun copy(
    registration_id: String = this.registration_id,
    binding_id: String = this.binding_id,
    accepted_sequence: Long = this.accepted_sequence,
    updated_at_unix_ms: Long = this.updated_at_unix_ms,
    expires_at_unix_ms: Long = this.expires_at_unix_ms,
    refresh_after_seconds: Int = this.refresh_after_seconds,
    push_enabled: Boolean = this.push_enabled,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceRegistration = DeviceRegistration(registration_id, binding_id, accepted_sequence,
      updated_at_unix_ms, expires_at_unix_ms, refresh_after_seconds, push_enabled, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceRegistration> = object : ProtoAdapter<DeviceRegistration>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceRegistration::class, 
      "type.googleapis.com/notifications.DeviceRegistration", 
      Syntax.PROTO_3, 
      null, 
      "notifications/notification_messages.proto"
    ) {
      // Sums the unknown bytes and each non-default field's tagged size; it must match what encode
      // writes.
      public override fun encodedSize(`value`: DeviceRegistration): Int {
        var size = value.unknownFields.size
        // A string costs one key byte, a length varint and its UTF-8 bytes, so registration_id =
        // "abc" adds 1 + 1 + 3 = 5.
        if (value.registration_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.registration_id)
        if (value.binding_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.binding_id)
        // INT64 values are plain varints, so accepted_sequence = 300 adds one key byte plus two
        // value bytes, 3 in all, while any negative value takes ten value bytes.
        if (value.accepted_sequence != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.accepted_sequence)
        if (value.updated_at_unix_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
            value.updated_at_unix_ms)
        if (value.expires_at_unix_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5,
            value.expires_at_unix_ms)
        // INT32 negatives are sign-extended to ten value bytes as well, so refresh_after_seconds =
        // -1 adds 11.
        if (value.refresh_after_seconds != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6,
            value.refresh_after_seconds)
        if (value.push_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7,
            value.push_enabled)
        return size
      }

      // Writes fields in ascending tag order, skipping defaults, and appends unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: DeviceRegistration): Unit {
        if (value.registration_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.registration_id)
        if (value.binding_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.binding_id)
        if (value.accepted_sequence != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.accepted_sequence)
        if (value.updated_at_unix_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.updated_at_unix_ms)
        if (value.expires_at_unix_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.expires_at_unix_ms)
        if (value.refresh_after_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.refresh_after_seconds)
        if (value.push_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.push_enabled)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backward, so unknown bytes come first here
      // and tags run 7 down to 1 to yield the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: DeviceRegistration): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.push_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.push_enabled)
        if (value.refresh_after_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.refresh_after_seconds)
        if (value.expires_at_unix_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.expires_at_unix_ms)
        if (value.updated_at_unix_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.updated_at_unix_ms)
        if (value.accepted_sequence != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.accepted_sequence)
        if (value.binding_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.binding_id)
        if (value.registration_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.registration_id)
      }

      // Locals start at the proto3 defaults, so tags missing from the input leave those values in
      // the result.
      public override fun decode(reader: ProtoReader): DeviceRegistration {
        var registration_id: String = ""
        var binding_id: String = ""
        var accepted_sequence: Long = 0L
        var updated_at_unix_ms: Long = 0L
        var expires_at_unix_ms: Long = 0L
        var refresh_after_seconds: Int = 0
        var push_enabled: Boolean = false
        // forEachTag reads each field until the message ends and returns the bytes collected by
        // readUnknownField for tags other than 1 to 7.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> registration_id = ProtoAdapter.STRING.decode(reader)
            2 -> binding_id = ProtoAdapter.STRING.decode(reader)
            // If a tag appears more than once, the later value overwrites the earlier one.
            3 -> accepted_sequence = ProtoAdapter.INT64.decode(reader)
            4 -> updated_at_unix_ms = ProtoAdapter.INT64.decode(reader)
            5 -> expires_at_unix_ms = ProtoAdapter.INT64.decode(reader)
            6 -> refresh_after_seconds = ProtoAdapter.INT32.decode(reader)
            7 -> push_enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the result through the constructor, so decoded values follow the same path as
        // direct construction.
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

      // Only unknown bytes are cleared; every declared field, strings included, is copied
      // unchanged.
      public override fun redact(`value`: DeviceRegistration): DeviceRegistration = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for the class.
    private const val serialVersionUID: Long = 0L
  }
}
