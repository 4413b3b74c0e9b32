/*
 * Defines a Wire proto3 message that carries a batch of analytics events together with an optional
 * request context and an idempotency key. The companion ADAPTER does all wire work: sizing,
 * forward and reverse encoding, decoding and redaction. Fields that hold their proto3 default
 * (empty string, null context, empty list) are never written, and decode starts from those same
 * defaults, so an absent field reads back as its default. Tags the adapter does not recognise are
 * gathered into unknownFields and written out again, so they survive a decode and re-encode.
 */
package com.drarovel.shortplay.api.v1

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

class AnalyticsRequest(
  events: List<AnalyticsEvent> = emptyList(),
  @field:WireField(
    tag = 100,
    adapter = "com.drarovel.shortplay.api.v1.RequestContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val context: RequestContext? = null,
  @field:WireField(
    tag = 101,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "idempotencyKey",
    schemaIndex = 2,
  )
  val idempotency_key: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnalyticsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.drarovel.shortplay.api.v1.AnalyticsEvent#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor parameter is stored through immutableCopyOf rather than declared as a val, so
   * the exposed list is read-only.
   */
  val events: List<AnalyticsEvent> = immutableCopyOf("events", events)

  /**
   * Always throws; build changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnalyticsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (events != other.events) return false
    if (context != other.context) return false
    if (idempotency_key != other.idempotency_key) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a message whose
    // hash really comes out as 0 is recomputed on every call. Each field is folded in as result *
    // 37 + fieldHash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + events.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      result = result * 37 + idempotency_key.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (events.isNotEmpty()) result += "events=$events"
    if (context != null) result += "context=$context"
    // Unlike events and context, the key is always printed, even when empty, and it goes through
    // sanitize first.
    result += """idempotency_key=${sanitize(idempotency_key)}"""
    return result.joinToString(prefix = "AnalyticsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    events: List<AnalyticsEvent> = this.events,
    context: RequestContext? = this.context,
    idempotency_key: String = this.idempotency_key,
    unknownFields: ByteString = this.unknownFields,
  ): AnalyticsRequest = AnalyticsRequest(events, context, idempotency_key, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AnalyticsRequest> = object :
        ProtoAdapter<AnalyticsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnalyticsRequest::class, 
      "type.googleapis.com/com.drarovel.shortplay.api.v1.AnalyticsRequest", 
      PROTO_3, 
      null, 
      "com/drarovel/shortplay/api/v1/analytics.proto"
    ) {
      override fun encodedSize(`value`: AnalyticsRequest): Int {
        var size = value.unknownFields.size
        // Sizes must follow the same skip rules as encode. A repeated field adds 0 for an empty
        // list, so a request with no events, no context, an empty key and no unknown fields has
        // size 0.
        size += AnalyticsEvent.ADAPTER.asRepeated().encodedSizeWithTag(1, value.events)
        if (value.context != null) size += RequestContext.ADAPTER.encodedSizeWithTag(100, value.context)
        if (value.idempotency_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(101, value.idempotency_key)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AnalyticsRequest) {
        // Fields go out in tag order 1, 100, 101, and the preserved unknown bytes follow them.
        AnalyticsEvent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.events)
        if (value.context != null) RequestContext.ADAPTER.encodeWithTag(writer, 100, value.context)
        if (value.idempotency_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 101, value.idempotency_key)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AnalyticsRequest) {
        // ReverseProtoWriter fills its buffer from back to front, so the steps here run in the
        // opposite order to the forward encoder, which gives the same byte layout.
        writer.writeBytes(value.unknownFields)
        if (value.idempotency_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 101, value.idempotency_key)
        if (value.context != null) RequestContext.ADAPTER.encodeWithTag(writer, 100, value.context)
        AnalyticsEvent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.events)
      }

      override fun decode(reader: ProtoReader): AnalyticsRequest {
        val events = mutableListOf<AnalyticsEvent>()
        var context: RequestContext? = null
        var idempotency_key: String = ""
        // forEachTag visits each field and returns the bytes that readUnknownField collected. Each
        // tag 1 occurrence appends an event. A repeated tag 100 or 101 overwrites the earlier
        // value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> events.add(AnalyticsEvent.ADAPTER.decode(reader))
            100 -> context = RequestContext.ADAPTER.decode(reader)
            101 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AnalyticsRequest(
          events = events,
          context = context,
          idempotency_key = idempotency_key,
          unknownFields = unknownFields
        )
      }

      // Events and context are redacted through their own adapters, and unknown bytes are dropped.
      // idempotency_key is kept as it is.
      override fun redact(`value`: AnalyticsRequest): AnalyticsRequest = value.copy(
        events = value.events.redactElements(AnalyticsEvent.ADAPTER),
        context = value.context?.let(RequestContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
