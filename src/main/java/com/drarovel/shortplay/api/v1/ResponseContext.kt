/*
 * Defines an immutable protobuf message carrying diagnostic context for a response, plus the
 * adapter that sizes, encodes, decodes and redacts it. Each field maps to a fixed tag, and a field
 * holding its default value ("" , 0 or API_STATUS_UNSPECIFIED) is never written. Decoding fills
 * defaults first and overwrites them as tags arrive. Tags the decoder does not know are kept as
 * raw bytes in unknownFields. Those bytes are written back on encode and take part in equals and
 * hashCode.
 */
package com.drarovel.shortplay.api.v1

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

/**
 * ResponseContext 是随响应一起返回的排错上下文。
 */
public class ResponseContext(
  request_id: String = "",
  status: ApiStatus = ApiStatus.API_STATUS_UNSPECIFIED,
  message: String = "",
  server_time_ms: Long = 0L,
  trace_id: String = "",
  retry_after_ms: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResponseContext, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tags and adapters in these annotations must agree with the tag numbers and adapters used in
   * ADAPTER below. OMIT_IDENTITY matches the adapter's skipping of default values.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "requestId",
    schemaIndex = 0,
  )
  /**
   * 字段名必须和 com/drarovel/shortplay/api/v1/common.proto 中的 request_id 保持一致。
   */
  public val request_id: String = request_id

  /**
   * Unlike the other fields, this one declares no jsonName. Its identity value is
   * API_STATUS_UNSPECIFIED, so that status is absent from encoded bytes.
   */
  @WireField(
    tag = 2,
    adapter = "com.drarovel.shortplay.api.v1.ApiStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val status: ApiStatus = status

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val message: String = message

  /**
   * Encoded as varint INT64, so a negative value costs ten bytes on the wire.
   */
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "serverTimeMs",
    schemaIndex = 3,
  )
  public val server_time_ms: Long = server_time_ms

  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "traceId",
    schemaIndex = 4,
  )
  public val trace_id: String = trace_id

  /**
   * Zero is both the default and "not sent". A receiver cannot tell an explicit zero from an
   * absent field.
   */
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "retryAfterMs",
    schemaIndex = 5,
  )
  public val retry_after_ms: Long = retry_after_ms

  /**
   * Always throws AssertionError, so callers must use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Also compares unknownFields. Two messages with equal known fields but different preserved
   * unknown bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResponseContext) return false
    if (unknownFields != other.unknownFields) return false
    if (request_id != other.request_id) return false
    if (status != other.status) return false
    if (message != other.message) return false
    if (server_time_ms != other.server_time_ms) return false
    if (trace_id != other.trace_id) return false
    if (retry_after_ms != other.retry_after_ms) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
   * message whose hash really is 0 is recomputed on every call, which gives the same answer.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + request_id.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + server_time_ms.hashCode()
      result = result * 37 + trace_id.hashCode()
      result = result * 37 + retry_after_ms.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * String fields pass through sanitize, while numbers and status are printed as-is. unknownFields
   * are not shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """request_id=${sanitize(request_id)}"""
    result += """status=$status"""
    result += """message=${sanitize(message)}"""
    result += """server_time_ms=$server_time_ms"""
    result += """trace_id=${sanitize(trace_id)}"""
    result += """retry_after_ms=$retry_after_ms"""
    return result.joinToString(prefix = "ResponseContext{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields carry over unless replaced, so a copy re-encodes any fields this class does not
   * know.
   */
  public fun copy(
    request_id: String = this.request_id,
    status: ApiStatus = this.status,
    message: String = this.message,
    server_time_ms: Long = this.server_time_ms,
    trace_id: String = this.trace_id,
    retry_after_ms: Long = this.retry_after_ms,
    unknownFields: ByteString = this.unknownFields,
  ): ResponseContext = ResponseContext(request_id, status, message, server_time_ms, trace_id,
      retry_after_ms, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ResponseContext> = object : ProtoAdapter<ResponseContext>(
      FieldEncoding.LENGTH_DELIMITED, 
      ResponseContext::class, 
      "type.googleapis.com/com.drarovel.shortplay.api.v1.ResponseContext", 
      Syntax.PROTO_3, 
      null, 
      "com/drarovel/shortplay/api/v1/common.proto"
    ) {
      // Must predict exactly what encode writes. For example, request_id "ab" adds 1 tag byte, 1
      // length byte and 2 data bytes, 4 in all.
      override fun encodedSize(`value`: ResponseContext): Int {
        var size = value.unknownFields.size
        if (value.request_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_id)
        if (value.status != ApiStatus.API_STATUS_UNSPECIFIED) size += ApiStatus.ADAPTER.encodedSizeWithTag(2,
            value.status)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
        if (value.server_time_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.server_time_ms)
        if (value.trace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.trace_id)
        if (value.retry_after_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.retry_after_ms)
        return size
      }

      // Writes known fields in ascending tag order, then appends the raw unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: ResponseContext) {
        if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_id)
        if (value.status != ApiStatus.API_STATUS_UNSPECIFIED) ApiStatus.ADAPTER.encodeWithTag(writer, 2,
            value.status)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        if (value.server_time_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.server_time_ms)
        if (value.trace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.trace_id)
        if (value.retry_after_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.retry_after_ms)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer prepends, so fields go in from last to first. That yields the same byte
      // order as the forward encode: tags 1..6, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: ResponseContext) {
        writer.writeBytes(value.unknownFields)
        if (value.retry_after_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.retry_after_ms)
        if (value.trace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.trace_id)
        if (value.server_time_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.server_time_ms)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        if (value.status != ApiStatus.API_STATUS_UNSPECIFIED) ApiStatus.ADAPTER.encodeWithTag(writer, 2,
            value.status)
        if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_id)
      }

      // Fields missing from the input keep these defaults, so an empty input decodes to an
      // all-default message.
      override fun decode(reader: ProtoReader): ResponseContext {
        var requestId: String = ""
        var status: ApiStatus = ApiStatus.API_STATUS_UNSPECIFIED
        var message: String = ""
        var serverTimeMs: Long = 0L
        var traceId: String = ""
        var retryAfterMs: Long = 0L
        // forEachTag collects whatever readUnknownField and addUnknownField record and returns
        // those bytes once the input is exhausted.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Assignment overwrites, so if a tag appears twice the last occurrence wins.
            1 -> requestId = ProtoAdapter.STRING.decode(reader)
            // An enum number unknown to ApiStatus leaves status unspecified. The number is kept as
            // an unknown varint under tag 2, so re-encoding still emits it.
            2 -> try {
              status = ApiStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> message = ProtoAdapter.STRING.decode(reader)
            4 -> serverTimeMs = ProtoAdapter.INT64.decode(reader)
            5 -> traceId = ProtoAdapter.STRING.decode(reader)
            6 -> retryAfterMs = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ResponseContext(
          request_id = requestId,
          status = status,
          message = message,
          server_time_ms = serverTimeMs,
          trace_id = traceId,
          retry_after_ms = retryAfterMs,
          unknownFields = unknownFields
        )
      }

      // Only the raw unknown bytes are dropped. Every known field, including message and the ids,
      // is kept unchanged.
      override fun redact(`value`: ResponseContext): ResponseContext = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0 for Java serialization of the adapter's companion.
    private const val serialVersionUID: Long = 0L
  }
}
