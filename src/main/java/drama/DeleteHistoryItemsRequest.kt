/*
 * Holds a request that names series ids to delete from history, plus an idempotency key, and turns
 * it into protobuf bytes and back through its ADAPTER. series_ids is repeated tag 1 and
 * idempotency_key is string tag 2. An empty key is left off the wire, and an empty list writes
 * nothing. Unknown tags read during decode travel in unknownFields and are written after the known
 * fields. The class also has copy, equals and a cached hashCode.
 */
package drama

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

import okio.ByteString

public class DeleteHistoryItemsRequest(
  series_ids: List<String> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "idempotencyKey",
    schemaIndex = 1
  )
  public val idempotency_key: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteHistoryItemsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor argument is passed through immutableCopyOf, along with the field name, rather
   * than stored as given. Both copy and decode build their lists through this path.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "seriesIds",
    schemaIndex = 0
  )
  public val series_ids: List<String> = immutableCopyOf("series_ids", series_ids)

  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    series_ids: List<String> = this.series_ids,
    idempotency_key: String = this.idempotency_key,
    unknownFields: ByteString = this.unknownFields,
  ): DeleteHistoryItemsRequest = DeleteHistoryItemsRequest(series_ids, idempotency_key,
      unknownFields)

  /**
   * Lists are compared element by element in order, so the same ids in a different order make the
   * messages unequal. unknownFields are compared as well.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteHistoryItemsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (series_ids != other.series_ids) return false
    if (idempotency_key != other.idempotency_key) return false
    return true
  }

  /**
   * A 0 in the base hashCode slot means the hash is not computed yet. The list's own hashCode is
   * mixed in with the factor 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + series_ids.hashCode()
      result = result * 37 + idempotency_key.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * series_ids is left out of the text when empty, but idempotency_key is always listed,
   * sanitized.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (series_ids.isNotEmpty()) result += """series_ids=${sanitize(series_ids)}"""
    result += """idempotency_key=${sanitize(idempotency_key)}"""
    return result.joinToString(prefix = "DeleteHistoryItemsRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteHistoryItemsRequest> = object :
        ProtoAdapter<DeleteHistoryItemsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteHistoryItemsRequest::class, 
      "type.googleapis.com/drama.DeleteHistoryItemsRequest", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      // Each string in series_ids counts as its own tag-1 record, because strings cannot be
      // packed. For ["a", "bc"] that is 3 + 4 = 7 bytes, and an empty list adds nothing.
      public override fun encodedSize(`value`: DeleteHistoryItemsRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.series_ids)
        if (value.idempotency_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.idempotency_key)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeleteHistoryItemsRequest): Unit {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.series_ids)
        if (value.idempotency_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.idempotency_key)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written last to first so that the reverse writer ends with the same order as
      // the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: DeleteHistoryItemsRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.idempotency_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.idempotency_key)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.series_ids)
      }

      // Each tag-1 record appends one id, so ids keep their wire order and duplicates stay. If tag
      // 2 repeats, the last key read is kept.
      public override fun decode(reader: ProtoReader): DeleteHistoryItemsRequest {
        val series_ids = mutableListOf<String>()
        var idempotency_key: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> series_ids.add(ProtoAdapter.STRING.decode(reader))
            2 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteHistoryItemsRequest(
          series_ids = series_ids,
          idempotency_key = idempotency_key,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields only, and keeps the series ids and the idempotency key.
      public override fun redact(`value`: DeleteHistoryItemsRequest): DeleteHistoryItemsRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
