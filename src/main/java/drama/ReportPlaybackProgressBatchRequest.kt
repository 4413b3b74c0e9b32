/*
 * Holds a batch of ProgressReport messages and an idempotency key as an immutable proto3 message,
 * and turns it into protobuf bytes and back through the companion ADAPTER. The class only stores,
 * compares, hashes and prints its fields. All byte handling sits in ADAPTER: decode builds
 * instances, and the encode paths read the fields back out. Tags the decoder does not recognise
 * are kept in unknownFields and written out again on encode.
 */
package drama

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * idempotency_key is tag 2 with OMIT_IDENTITY, so an empty string is never put on the wire, and
 * decode falls back to "" when the tag is absent.
 */
class ReportPlaybackProgressBatchRequest(
  list: List<ProgressReport> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "idempotencyKey",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val idempotency_key: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportPlaybackProgressBatchRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * items is repeated tag 1, so each ProgressReport becomes its own tag-1 record, written in list
   * order.
   */
  @field:WireField(
    tag = 1,
    adapter = "drama.ProgressReport#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  val items: List<ProgressReport> = immutableCopyOf("items", list)

  /**
   * Always throws, so a changed instance can only come from copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in equality, so two messages with the same known fields but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportPlaybackProgressBatchRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    if (idempotency_key != other.idempotency_key) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, with 0 meaning "not computed yet", so a hash that
   * really is 0 is recomputed on every call. The value is ((unknownFields hash × 37) + items hash)
   * × 37 + idempotency_key hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      result = result * 37 + idempotency_key.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * items is left out when empty, but idempotency_key is always printed, even when it is "", after
   * going through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (items.isNotEmpty()) result += """items=$items"""
    result += """idempotency_key=${sanitize(idempotency_key)}"""
    return result.joinToString(prefix = "ReportPlaybackProgressBatchRequest{", separator = ", ", postfix = "}")
  }

  /**
   * The new items value is passed as the constructor's list parameter, so it goes through the same
   * immutableCopyOf step as any new instance.
   */
  fun copy(
    items: List<ProgressReport> = this.items,
    idempotency_key: String = this.idempotency_key,
    unknownFields: ByteString = this.unknownFields,
  ): ReportPlaybackProgressBatchRequest = ReportPlaybackProgressBatchRequest(items, idempotency_key,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReportPlaybackProgressBatchRequest> =
        object : ProtoAdapter<ReportPlaybackProgressBatchRequest>(
          FieldEncoding.LENGTH_DELIMITED, 
          ReportPlaybackProgressBatchRequest::class, 
          "type.googleapis.com/drama.ReportPlaybackProgressBatchRequest", 
          PROTO_3, 
          null, 
          "drama/drama_messages.proto"
        ) {
          // The size is the unknown bytes, plus every item's tagged record, plus the key's record
          // only when it is non-empty. For example, the key "ab" adds 1 tag byte + 1 length byte +
          // 2 data bytes = 4.
          override fun encodedSize(`value`: ReportPlaybackProgressBatchRequest): Int {
            var size = value.unknownFields.size
            size += ProgressReport.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
            if (value.idempotency_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                value.idempotency_key)
            return size
          }

          // Uses the same empty-key skip as encodedSize, so the number of bytes written matches
          // the computed size.
          override fun encode(writer: ProtoWriter, `value`: ReportPlaybackProgressBatchRequest) {
            ProgressReport.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            if (value.idempotency_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                value.idempotency_key)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
          // order to the forward encode and produce the same byte order: items, then key, then
          // unknown bytes.
          override fun encode(writer: ReverseProtoWriter, `value`: ReportPlaybackProgressBatchRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.idempotency_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                value.idempotency_key)
            ProgressReport.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
          }

          // Reads tags until the message ends. Tag 1 records are appended in arrival order, a
          // repeated tag 2 keeps its last value, and any other tag is gathered into unknownFields.
          override fun decode(reader: ProtoReader): ReportPlaybackProgressBatchRequest {
            val items = mutableListOf<ProgressReport>()
            var idempotency_key: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> items.add(ProgressReport.ADAPTER.decode(reader))
                2 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ReportPlaybackProgressBatchRequest(
              list = items,
              idempotency_key = idempotency_key,
              unknownFields = unknownFields
            )
          }

          // Redacts each item through ProgressReport.ADAPTER and drops the unknown bytes;
          // idempotency_key stays as it is.
          override fun redact(`value`: ReportPlaybackProgressBatchRequest): ReportPlaybackProgressBatchRequest = value.copy(
            items = value.items.redactElements(ProgressReport.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

    private const val serialVersionUID: Long = 0L
  }
}
