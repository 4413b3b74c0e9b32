/*
 * Holds one risk event from a client as a proto3 message with eight string fields, and turns it to
 * and from the wire through the companion ADAPTER. Sizing and both encoders skip any field equal
 * to "", so the empty string is the default and never goes on the wire. Decoding starts every
 * field at "" and keeps tags it does not know as raw bytes in unknownFields. Encoding writes those
 * bytes back, so they survive a decode followed by an encode. Instances are immutable: changes go
 * through copy, because newBuilder always throws.
 */
package identity

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import java.io.IOException
import okio.ByteString
import unnamed.BuilderDeprecated

/**
 * Tags 1 to 8 follow the order of the constructor parameters, and each uses the STRING adapter.
 * OMIT_IDENTITY ties in with the != "" checks in ADAPTER: an empty value and a missing field
 * decode to the same object. unknownFields is passed straight to Message and is not a property of
 * this class.
 */
public class ReportClientRiskEventRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appCode",
    schemaIndex = 0,
  )
  public val app_code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userId",
    schemaIndex = 1,
  )
  public val user_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceId",
    schemaIndex = 2,
  )
  public val device_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "eventId",
    schemaIndex = 3,
  )
  public val event_id: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "eventType",
    schemaIndex = 4,
  )
  public val event_type: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "occurredAt",
    schemaIndex = 5,
  )
  public val occurred_at: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "taskRunId",
    schemaIndex = 6,
  )
  public val task_run_id: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "payloadJson",
    schemaIndex = 7,
  )
  public val payload_json: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportClientRiskEventRequest, Nothing>(ADAPTER, unknownFields) {
  // This always throws AssertionError, so callers who need a changed message must use copy.
  @BuilderDeprecated
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Both objects must have equal unknownFields as well as equal strings. For example, two messages
  // with the same eight values, where one was decoded with an extra tag 9, are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportClientRiskEventRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    if (user_id != other.user_id) return false
    if (device_id != other.device_id) return false
    if (event_id != other.event_id) return false
    if (event_type != other.event_type) return false
    if (occurred_at != other.occurred_at) return false
    if (task_run_id != other.task_run_id) return false
    if (payload_json != other.payload_json) return false
    return true
  }

  // The hash is cached in the inherited super.hashCode, and 0 means it has not been computed yet.
  // If the real hash comes out as 0, it is recomputed on every call, but the result is the same.
  // Each step multiplies by 37 and adds the next field's hash, starting from unknownFields, which
  // keeps the result in step with equals.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + device_id.hashCode()
      result = result * 37 + event_id.hashCode()
      result = result * 37 + event_type.hashCode()
      result = result * 37 + occurred_at.hashCode()
      result = result * 37 + task_run_id.hashCode()
      result = result * 37 + payload_json.hashCode()
      super.hashCode = result
    }
    return result
  }

  // All eight fields are listed even when empty, each passed through sanitize. unknownFields is
  // left out, so two unequal messages can print the same text.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """app_code=${sanitize(app_code)}"""
    result += """user_id=${sanitize(user_id)}"""
    result += """device_id=${sanitize(device_id)}"""
    result += """event_id=${sanitize(event_id)}"""
    result += """event_type=${sanitize(event_type)}"""
    result += """occurred_at=${sanitize(occurred_at)}"""
    result += """task_run_id=${sanitize(task_run_id)}"""
    result += """payload_json=${sanitize(payload_json)}"""
    return result.joinToString(prefix = "ReportClientRiskEventRequest{", separator = ", ", postfix =
        "}")
  }

  // Any argument left out keeps this instance's value, and unknownFields is carried over too
  // unless it is given.
  public fun copy(
    app_code: String = this.app_code,
    user_id: String = this.user_id,
    device_id: String = this.device_id,
    event_id: String = this.event_id,
    event_type: String = this.event_type,
    occurred_at: String = this.occurred_at,
    task_run_id: String = this.task_run_id,
    payload_json: String = this.payload_json,
    unknownFields: ByteString = this.unknownFields,
  ): ReportClientRiskEventRequest = ReportClientRiskEventRequest(app_code, user_id, device_id,
      event_id, event_type, occurred_at, task_run_id, payload_json, unknownFields)

  public companion object {
    // @JvmField exposes this as a static field to Java. The arguments give length-delimited
    // encoding, the type URL, proto3 syntax, no identity value and the source proto file name.
    @JvmField
    public val ADAPTER: ProtoAdapter<ReportClientRiskEventRequest> = object : ProtoAdapter<ReportClientRiskEventRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportClientRiskEventRequest::class, 
      "type.googleapis.com/identity.ReportClientRiskEventRequest", 
      Syntax.PROTO_3, 
      null, 
      "identity_messages.proto"
    ) {
      // This must use the same != "" checks as encode, or the length written ahead of an embedded
      // message would not match its bytes. Worked example: app_code "ab" takes 1 byte of tag, 1
      // byte of length and 2 bytes of data, so 4 bytes; empty fields add 0.
      public override fun encodedSize(value: ReportClientRiskEventRequest): Int {
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
        if (value.device_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.device_id)
        if (value.event_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.event_id)
        if (value.event_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.event_type)
        if (value.occurred_at != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.occurred_at)
        if (value.task_run_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.task_run_id)
        if (value.payload_json != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.payload_json)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: ReportClientRiskEventRequest): Unit {
        // Fields are written in ascending tag order, and the kept unknown bytes come after all
        // known fields.
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        if (value.device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.device_id)
        if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.event_id)
        if (value.event_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.event_type)
        if (value.occurred_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.occurred_at)
        if (value.task_run_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.task_run_id)
        if (value.payload_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.payload_json)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backward, so the steps run in reverse. The
      // unknown bytes go first and tag 1 goes last, which gives the same byte order as the forward
      // encode.
      @Throws(IOException::class)
      public override fun encode(writer: ReverseProtoWriter, `value`: ReportClientRiskEventRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.payload_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.payload_json)
        if (value.task_run_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.task_run_id)
        if (value.occurred_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.occurred_at)
        if (value.event_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.event_type)
        if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.event_id)
        if (value.device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.device_id)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): ReportClientRiskEventRequest {
        // The locals start at "" so that any tag absent from the input leaves its field at the
        // proto3 default.
        var app_code: String = ""
        var user_id: String = ""
        var device_id: String = ""
        var event_id: String = ""
        var event_type: String = ""
        var occurred_at: String = ""
        var task_run_id: String = ""
        var payload_json: String = ""
        // forEachTag gathers the bytes of every tag sent to readUnknownField and returns them
        // here. If a known tag appears more than once, each assignment overwrites the last, so the
        // final value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each branch reads the length-delimited string for its tag. Changing a tag number
            // here without the same change in both encoders would move data into the wrong field.
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> user_id = ProtoAdapter.STRING.decode(reader)
            3 -> device_id = ProtoAdapter.STRING.decode(reader)
            4 -> event_id = ProtoAdapter.STRING.decode(reader)
            5 -> event_type = ProtoAdapter.STRING.decode(reader)
            6 -> occurred_at = ProtoAdapter.STRING.decode(reader)
            7 -> task_run_id = ProtoAdapter.STRING.decode(reader)
            8 -> payload_json = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments pass each decoded local to its own parameter, whatever order the
        // constructor declares them in.
        return ReportClientRiskEventRequest(
          app_code = app_code,
          user_id = user_id,
          device_id = device_id,
          event_id = event_id,
          event_type = event_type,
          occurred_at = occurred_at,
          task_run_id = task_run_id,
          payload_json = payload_json,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknownFields. Every string field, payload_json included, is returned
      // unchanged because none is marked for redaction.
      public override fun redact(`value`: ReportClientRiskEventRequest): ReportClientRiskEventRequest = value.copy(unknownFields = ByteString.EMPTY)
    }

    // A fixed serial version of 0 for this class.
    private const val serialVersionUID: Long = 0L
  }
}
