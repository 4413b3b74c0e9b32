/*
 * Defines an immutable proto3 message of ten string fields describing a client risk event,
 * together with the Wire ProtoAdapter that sizes, writes, reads and redacts it. Instances come
 * from the constructor, from copy or from decode. Every field defaults to the empty string, which
 * the adapter treats as absent: empty fields are never written, and tags missing from the input
 * decode back to empty. Tags the decoder does not recognize are kept as unknownFields bytes, which
 * take part in equality, hashing and re-encoding, so unrecognized data survives a decode and
 * encode round trip. encodedSize and both encode methods must agree field by field and tag by tag.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each field uses OMIT_IDENTITY, so the proto3 default, the empty string, is left off the wire. A
 * field set to "" and a field never set therefore cannot be told apart after a round trip.
 */
class ClientRiskEvent(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "riskEventId",
      schemaIndex = 0
  )
  val risk_event_id: String = "",
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "appCode",
      schemaIndex = 1
  )
  val app_code: String = "",
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "userId",
      schemaIndex = 2
  )
  val user_id: String = "",
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "deviceId",
      schemaIndex = 3
  )
  val device_id: String = "",
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "eventId",
      schemaIndex = 4
  )
  val event_id: String = "",
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "eventType",
      schemaIndex = 5
  )
  val event_type: String = "",
  @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "occurredAt",
      schemaIndex = 6
  )
  val occurred_at: String = "",
  @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "taskRunId",
      schemaIndex = 7
  )
  val task_run_id: String = "",
  @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "payloadJson",
      schemaIndex = 8
  )
  val payload_json: String = "",
  @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "createdAt",
      schemaIndex = 9
  )
  val created_at: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientRiskEvent, Nothing>(ADAPTER, unknownFields) {
  // This method always throws AssertionError, so callers build changed values with copy or the
  // constructor instead.
  @Deprecated(message = "Builders are not supported for this message")
  override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Identity is checked first as a shortcut. unknownFields is compared before the named fields, so
  // two events with equal strings but different preserved unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientRiskEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (risk_event_id != other.risk_event_id) return false
    if (app_code != other.app_code) return false
    if (user_id != other.user_id) return false
    if (device_id != other.device_id) return false
    if (event_id != other.event_id) return false
    if (event_type != other.event_type) return false
    if (occurred_at != other.occurred_at) return false
    if (task_run_id != other.task_run_id) return false
    if (payload_json != other.payload_json) return false
    if (created_at != other.created_at) return false
    return true
  }

  // Cached in the Message base field; 0 means not computed yet.
  override fun hashCode(): Int {
    var result = super.hashCode
    // If the combined hash itself comes out as 0, it is recomputed on every call. The result is
    // the same each time, so this costs time but never changes the answer.
    if (result == 0) {
      result = unknownFields.hashCode()
      // The fold multiplies by 37 and lets Int overflow wrap silently. The order of fields
      // matters: swapping the values of app_code and user_id gives a different hash.
      result = result * 37 + risk_event_id.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + device_id.hashCode()
      result = result * 37 + event_id.hashCode()
      result = result * 37 + event_type.hashCode()
      result = result * 37 + occurred_at.hashCode()
      result = result * 37 + task_run_id.hashCode()
      result = result * 37 + payload_json.hashCode()
      result = result * 37 + created_at.hashCode()
      super.hashCode = result
    }
    return result
  }

  // All ten fields are always listed, even when empty, as in ClientRiskEvent{risk_event_id=,
  // app_code=x, ...}. unknownFields is never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "risk_event_id=${sanitize(risk_event_id)}"
    result += "app_code=${sanitize(app_code)}"
    result += "user_id=${sanitize(user_id)}"
    result += "device_id=${sanitize(device_id)}"
    result += "event_id=${sanitize(event_id)}"
    result += "event_type=${sanitize(event_type)}"
    result += "occurred_at=${sanitize(occurred_at)}"
    result += "task_run_id=${sanitize(task_run_id)}"
    result += "payload_json=${sanitize(payload_json)}"
    result += "created_at=${sanitize(created_at)}"
    return result.joinToString(prefix = "ClientRiskEvent{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this instance's value, including unknownFields. For example,
  // copy(user_id = "") keeps the other nine strings and the unknown bytes, and the cleared field
  // then disappears from the encoding.
  fun copy(
    risk_event_id: String = this.risk_event_id,
    app_code: String = this.app_code,
    user_id: String = this.user_id,
    device_id: String = this.device_id,
    event_id: String = this.event_id,
    event_type: String = this.event_type,
    occurred_at: String = this.occurred_at,
    task_run_id: String = this.task_run_id,
    payload_json: String = this.payload_json,
    created_at: String = this.created_at,
    unknownFields: ByteString = this.unknownFields
  ): ClientRiskEvent = ClientRiskEvent(risk_event_id, app_code, user_id, device_id, event_id,
      event_type, occurred_at, task_run_id, payload_json, created_at, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER to Java as a plain static field. The constructor also hands this
    // same adapter to the Message base class.
    @JvmField
    val ADAPTER: ProtoAdapter<ClientRiskEvent> = object : ProtoAdapter<ClientRiskEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientRiskEvent::class, 
      "type.googleapis.com/identity.ClientRiskEvent", 
      Syntax.PROTO_3, 
      null, 
      "identity_messages.proto"
    ) {
      // The size counts only non-empty fields plus the raw unknown bytes. For example,
      // risk_event_id = "abc" adds 5: one key byte for tag 1, one length byte and three bytes of
      // text. Tag 10 still needs only one key byte, so each short field costs the length of its
      // text plus two.
      override fun encodedSize(value: ClientRiskEvent): Int {
        var size = value.unknownFields.size
        if (value.risk_event_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.risk_event_id)
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_code)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id)
        if (value.device_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.device_id)
        if (value.event_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.event_id)
        if (value.event_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.event_type)
        if (value.occurred_at != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.occurred_at)
        if (value.task_run_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.task_run_id)
        if (value.payload_json != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.payload_json)
        if (value.created_at != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.created_at)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes are appended
      // after them. Empty strings are skipped, which keeps the output in line with encodedSize.
      override fun encode(writer: ProtoWriter, value: ClientRiskEvent) {
        if (value.risk_event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.risk_event_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_code)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id)
        if (value.device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_id)
        if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.event_id)
        if (value.event_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.event_type)
        if (value.occurred_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.occurred_at)
        if (value.task_run_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.task_run_id)
        if (value.payload_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.payload_json)
        if (value.created_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.created_at)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds the output from back to front, so the steps here run in the
      // exact reverse of the forward encode. That way both writers produce the same byte order:
      // tags 1 to 10, then the unknown bytes. Any field added to one encode method must be
      // mirrored in the other.
      override fun encode(writer: ReverseProtoWriter, value: ClientRiskEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.created_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.created_at)
        if (value.payload_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.payload_json)
        if (value.task_run_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.task_run_id)
        if (value.occurred_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.occurred_at)
        if (value.event_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.event_type)
        if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.event_id)
        if (value.device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_id)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_code)
        if (value.risk_event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.risk_event_id)
      }

      // Each local starts as "", so any tag absent from the input leaves that field empty,
      // matching what encode omits.
      override fun decode(reader: ProtoReader): ClientRiskEvent {
        var risk_event_id: String = ""
        var app_code: String = ""
        var user_id: String = ""
        var device_id: String = ""
        var event_id: String = ""
        var event_type: String = ""
        var occurred_at: String = ""
        var task_run_id: String = ""
        var payload_json: String = ""
        var created_at: String = ""
        // forEachTag calls the block once per field read and returns the bytes saved by
        // readUnknownField for tags outside 1 to 10. Those bytes become the new instance's
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag that appears more than once is assigned again, so the last value read wins.
            1 -> risk_event_id = ProtoAdapter.STRING.decode(reader)
            2 -> app_code = ProtoAdapter.STRING.decode(reader)
            3 -> user_id = ProtoAdapter.STRING.decode(reader)
            4 -> device_id = ProtoAdapter.STRING.decode(reader)
            5 -> event_id = ProtoAdapter.STRING.decode(reader)
            6 -> event_type = ProtoAdapter.STRING.decode(reader)
            7 -> occurred_at = ProtoAdapter.STRING.decode(reader)
            8 -> task_run_id = ProtoAdapter.STRING.decode(reader)
            9 -> payload_json = ProtoAdapter.STRING.decode(reader)
            10 -> created_at = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The message is built only after the whole input has been read, so a read that fails
        // partway produces no instance.
        return ClientRiskEvent(
          risk_event_id = risk_event_id,
          app_code = app_code,
          user_id = user_id,
          device_id = device_id,
          event_id = event_id,
          event_type = event_type,
          occurred_at = occurred_at,
          task_run_id = task_run_id,
          payload_json = payload_json,
          created_at = created_at,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the preserved unknown bytes. All ten named strings, including
      // user_id, device_id and payload_json, are carried over unchanged.
      override fun redact(value: ClientRiskEvent): ClientRiskEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0
  }
}
