/*
 * Represents a request to remove a series from favorites, carrying series_id and idempotency_key
 * as proto3 strings, and encodes and decodes it through the companion ADAPTER. encodedSize and
 * either writer produce the bytes, and decode rebuilds an instance from a ProtoReader. Tags other
 * than 1 and 2 are kept in unknownFields across that round trip. Empty strings serve as both the
 * default and the unset value, so they are never written and absent fields decode as "".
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * series_id is tag 1 and idempotency_key is tag 2; with OMIT_IDENTITY an empty value is skipped on
 * the wire.
 */
class RemoveFavoriteRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "seriesId", schemaIndex = 0)
  val series_id: String = "",
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "idempotencyKey", schemaIndex = 1)
  val idempotency_key: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemoveFavoriteRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builds a new instance that keeps every argument not passed, including unknownFields.
   */
  fun copy(series_id: String = this.series_id, idempotency_key: String = this.idempotency_key,
      unknownFields: ByteString = this.unknownFields): RemoveFavoriteRequest =
      RemoveFavoriteRequest(series_id, idempotency_key, unknownFields)

  /**
   * Compares unknownFields before the two strings, so extra wire data makes otherwise equal
   * requests unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemoveFavoriteRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (series_id != other.series_id) return false
    if (idempotency_key != other.idempotency_key) return false
    return true
  }

  /**
   * Seeds with the hash of unknownFields, folds in series_id and then idempotency_key with
   * multiplier 37, and caches the result in the inherited field. A result of 0 is not cached and
   * gets recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + series_id.hashCode()
      result = result * 37 + idempotency_key.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both fields appear even when empty; unknownFields are omitted.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """series_id=${sanitize(series_id)}"""
    result += """idempotency_key=${sanitize(idempotency_key)}"""
    return result.joinToString(prefix = "RemoveFavoriteRequest{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Any call throws AssertionError; build instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<RemoveFavoriteRequest> = object : ProtoAdapter<RemoveFavoriteRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemoveFavoriteRequest::class, 
      "type.googleapis.com/drama.RemoveFavoriteRequest", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      // The size must match encode exactly. A series_id of "s1" adds 1 key byte, 1 length byte and
      // 2 data bytes, 4 in total; an empty idempotency_key adds 0.
      override fun encodedSize(value: RemoveFavoriteRequest): Int {
        var size = value.unknownFields.size
        if (value.series_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.series_id)
        if (value.idempotency_key != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.idempotency_key)
        return size
      }

      // Writes tag 1, then tag 2, then the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: RemoveFavoriteRequest) {
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
        if (value.idempotency_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.idempotency_key)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer works from the end, so writing unknownFields, then tag 2, then tag 1
      // yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RemoveFavoriteRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.idempotency_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.idempotency_key)
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
      }

      // A repeated tag keeps its last value. Unknown tags are collected by readUnknownField and
      // returned by forEachTag.
      override fun decode(reader: ProtoReader): RemoveFavoriteRequest {
        var series_id: String = ""
        var idempotency_key: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> series_id = ProtoAdapter.STRING.decode(reader)
            2 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemoveFavoriteRequest(
          series_id = series_id,
          idempotency_key = idempotency_key,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; series_id and idempotency_key pass through unchanged.
      override fun redact(value: RemoveFavoriteRequest): RemoveFavoriteRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
