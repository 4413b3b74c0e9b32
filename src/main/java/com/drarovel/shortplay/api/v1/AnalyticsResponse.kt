/*
 * Defines a Wire proto3 message that answers an analytics request with an accepted count and an
 * optional response context. Its companion ADAPTER sizes, encodes in both directions, decodes and
 * redacts it. A count of 0 and a null context are treated as absent, so they are skipped when
 * writing and restored as defaults when reading. Unrecognised tags are kept in unknownFields and
 * written back unchanged.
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
import okio.ByteString

class AnalyticsResponse(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "acceptedCount",
    schemaIndex = 0,
  )
  val accepted_count: Int = 0,
  @field:WireField(
    tag = 100,
    adapter = "com.drarovel.shortplay.api.v1.ResponseContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val context: ResponseContext? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnalyticsResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnalyticsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (accepted_count != other.accepted_count) return false
    if (context != other.context) return false
    return true
  }

  /**
   * Uses the same caching scheme as the request: 0 in super.hashCode means not computed, and each
   * field is mixed in with a multiplier of 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + accepted_count.hashCode()
      result = result * 37 + (context?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The count is always printed, even when it is 0, while context appears only when present.
    result += "accepted_count=$accepted_count"
    if (context != null) result += "context=$context"
    return result.joinToString(prefix = "AnalyticsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    accepted_count: Int = this.accepted_count,
    context: ResponseContext? = this.context,
    unknownFields: ByteString = this.unknownFields,
  ): AnalyticsResponse = AnalyticsResponse(accepted_count, context, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AnalyticsResponse> = object :
        ProtoAdapter<AnalyticsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnalyticsResponse::class, 
      "type.googleapis.com/com.drarovel.shortplay.api.v1.AnalyticsResponse", 
      PROTO_3, 
      null, 
      "com/drarovel/shortplay/api/v1/analytics.proto"
    ) {
      override fun encodedSize(`value`: AnalyticsResponse): Int {
        var size = value.unknownFields.size
        // A zero count contributes no bytes. Under the protobuf varint rules a negative INT32 is
        // sign-extended, so for example -1 takes 10 payload bytes plus 1 tag byte.
        if (value.accepted_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.accepted_count)
        if (value.context != null) size += ResponseContext.ADAPTER.encodedSizeWithTag(100, value.context)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AnalyticsResponse) {
        // Tag 2 is written before tag 100, and the unknown bytes are written last.
        if (value.accepted_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.accepted_count)
        if (value.context != null) ResponseContext.ADAPTER.encodeWithTag(writer, 100, value.context)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AnalyticsResponse) {
        // The steps are reversed for the back-to-front writer so the output matches the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.context != null) ResponseContext.ADAPTER.encodeWithTag(writer, 100, value.context)
        if (value.accepted_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.accepted_count)
      }

      override fun decode(reader: ProtoReader): AnalyticsResponse {
        var accepted_count: Int = 0
        var context: ResponseContext? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 2 or tag 100 appears more than once, the later value replaces the earlier
            // one.
            2 -> accepted_count = ProtoAdapter.INT32.decode(reader)
            100 -> context = ResponseContext.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AnalyticsResponse(
          accepted_count = accepted_count,
          context = context,
          unknownFields = unknownFields
        )
      }

      // Only the context is redacted and unknown bytes are cleared; accepted_count passes through
      // unchanged.
      override fun redact(`value`: AnalyticsResponse): AnalyticsResponse = value.copy(
        context = value.context?.let(ResponseContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
