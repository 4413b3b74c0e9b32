/*
 * Represents an "opened" report as an immutable proto3 message with five string fields and one
 * Long, converted to and from protobuf bytes by the companion ADAPTER. decode reads tags 1 to 6
 * and keeps any other tag in unknownFields. encodedSize and both encode overloads write only
 * non-default fields, using identical checks. equals and hashCode include the unknown bytes,
 * hashCode caches its result, and redact only removes the unknown bytes.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Empty strings and 0L are the proto3 defaults. They are never written and come back unchanged
 * when absent, so an opened_at_unix_ms of 0 looks the same as one that was never set.
 */
public class ReportOpenedRequest(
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
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "bindingId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val binding_id: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "eventId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val event_id: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "openedAtUnixMs",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val opened_at_unix_ms: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportOpenedRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // This method is hidden from Kotlin and always throws an AssertionError. Use copy to derive a
  // changed request.
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  // unknownFields is compared before the declared fields, so decoded requests that differ only in
  // unrecognised tags are unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportOpenedRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    if (installation_id != other.installation_id) return false
    if (installation_secret != other.installation_secret) return false
    if (binding_id != other.binding_id) return false
    if (event_id != other.event_id) return false
    if (opened_at_unix_ms != other.opened_at_unix_ms) return false
    return true
  }

  // Caches the result in the inherited hashCode field, where 0 means "not computed". A combined
  // value of exactly 0 is therefore recomputed on every call.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + installation_id.hashCode()
      result = result * 37 + installation_secret.hashCode()
      result = result * 37 + binding_id.hashCode()
      result = result * 37 + event_id.hashCode()
      result = result * 37 + opened_at_unix_ms.hashCode()
      hashCode = result
    }
    return result
  }

  // The five strings go through sanitize and opened_at_unix_ms is printed as a plain number.
  // unknownFields is never shown.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """app_code=${sanitize(app_code)}"""
    result += """installation_id=${sanitize(installation_id)}"""
    result += """installation_secret=${sanitize(installation_secret)}"""
    result += """binding_id=${sanitize(binding_id)}"""
    result += """event_id=${sanitize(event_id)}"""
    result += """opened_at_unix_ms=$opened_at_unix_ms"""
    return result.joinToString(prefix = "ReportOpenedRequest{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, so copy(event_id = "x") replaces one field and
  // keeps the unknown bytes.
  public fun copy(
    app_code: String = this.app_code,
    installation_id: String = this.installation_id,
    installation_secret: String = this.installation_secret,
    binding_id: String = this.binding_id,
    event_id: String = this.event_id,
    opened_at_unix_ms: Long = this.opened_at_unix_ms,
    unknownFields: ByteString = this.unknownFields,
  ): ReportOpenedRequest = ReportOpenedRequest(app_code, installation_id, installation_secret,
      binding_id, event_id, opened_at_unix_ms, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    // @JvmField makes ADAPTER a static field for Java. It declares a length-delimited encoding,
    // proto3 syntax, and the same .proto path as the other request messages.
    @JvmField
    public val ADAPTER: ProtoAdapter<ReportOpenedRequest> = object :
        ProtoAdapter<ReportOpenedRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportOpenedRequest::class, 
      "type.googleapis.com/notifications.ReportOpenedRequest", 
      PROTO_3, 
      null, 
      "notifications/notification_messages.proto"
    ) {
      // Must use the same guards as encode, because this size becomes the length prefix when the
      // message is embedded. Example: binding_id "ab" adds 1 key byte, 1 length byte and 2 data
      // bytes, for 4 in total.
      public override fun encodedSize(`value`: ReportOpenedRequest): Int {
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.installation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.installation_id)
        if (value.installation_secret != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.installation_secret)
        if (value.binding_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.binding_id)
        if (value.event_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.event_id)
        // A negative opened_at_unix_ms would cost 10 varint bytes plus its key byte, while an
        // empty request sizes to just the length of its unknown bytes.
        if (value.opened_at_unix_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6,
            value.opened_at_unix_ms)
        return size
      }

      // Writes tags 1 to 6 in ascending order and appends the unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: ReportOpenedRequest): Unit {
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.installation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.installation_id)
        if (value.installation_secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.installation_secret)
        if (value.binding_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.binding_id)
        if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.event_id)
        if (value.opened_at_unix_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
            value.opened_at_unix_ms)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward overload in reverse, writing unknown bytes first and tag 1 last,
      // because the reverse writer prepends. The finished bytes match the forward output.
      public override fun encode(writer: ReverseProtoWriter, `value`: ReportOpenedRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.opened_at_unix_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
            value.opened_at_unix_ms)
        if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.event_id)
        if (value.binding_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.binding_id)
        if (value.installation_secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.installation_secret)
        if (value.installation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.installation_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      public override fun decode(reader: ProtoReader): ReportOpenedRequest {
        var app_code: String = ""
        var installation_id: String = ""
        var installation_secret: String = ""
        var binding_id: String = ""
        var event_id: String = ""
        var opened_at_unix_ms: Long = 0L
        // Reads every tag once in input order. A repeated tag overwrites the earlier value, and
        // tags outside 1 to 6 are collected into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> installation_id = ProtoAdapter.STRING.decode(reader)
            3 -> installation_secret = ProtoAdapter.STRING.decode(reader)
            4 -> binding_id = ProtoAdapter.STRING.decode(reader)
            5 -> event_id = ProtoAdapter.STRING.decode(reader)
            6 -> opened_at_unix_ms = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields whose tags never appeared keep their defaults: empty strings and 0L.
        return ReportOpenedRequest(
          app_code = app_code,
          installation_id = installation_id,
          installation_secret = installation_secret,
          binding_id = binding_id,
          event_id = event_id,
          opened_at_unix_ms = opened_at_unix_ms,
          unknownFields = unknownFields
        )
      }

      // No declared field is removed here, so every string, including installation_secret,
      // survives redaction. Only unknownFields is emptied.
      public override fun redact(`value`: ReportOpenedRequest): ReportOpenedRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
