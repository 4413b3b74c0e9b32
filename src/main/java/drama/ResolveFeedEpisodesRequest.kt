/*
 * Holds a list of series id strings and a user id as an immutable proto3 message, and converts it
 * to and from protobuf bytes through the companion ADAPTER. The constructor fixes every field, and
 * copy is the only way to get a changed instance. Unrecognised tags read by decode are carried in
 * unknownFields and appended again after the known fields on encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * user_id uses OMIT_IDENTITY: an empty string is skipped on encode and restored as the "" default
 * on decode.
 */
class ResolveFeedEpisodesRequest(
  list: List<String> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "userId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val user_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResolveFeedEpisodesRequest, Nothing>(ADAPTER, unknownFields) {
  
  /**
   * series_ids is repeated tag 1. Strings are not packed, so each id is a separate tag-1 record.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "seriesIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  val series_ids: List<String> = immutableCopyOf("series_ids", list)

  /**
   * Always throws; callers build changed messages with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResolveFeedEpisodesRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (series_ids != other.series_ids) return false
    if (user_id != other.user_id) return false
    return true
  }

  /**
   * Caches the hash in super.hashCode; a computed value of 0 cannot be told apart from "not
   * computed", so in that case the hash is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + series_ids.hashCode()
      result = result * 37 + user_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * series_ids is printed only when non-empty, and user_id is always printed; both go through
   * sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (series_ids.isNotEmpty()) result += """series_ids=${sanitize(series_ids)}"""
    result += """user_id=${sanitize(user_id)}"""
    return result.joinToString(prefix = "ResolveFeedEpisodesRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    series_ids: List<String> = this.series_ids,
    user_id: String = this.user_id,
    unknownFields: ByteString = this.unknownFields,
  ): ResolveFeedEpisodesRequest = ResolveFeedEpisodesRequest(series_ids, user_id, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L
    @JvmField
    val ADAPTER: ProtoAdapter<ResolveFeedEpisodesRequest> = object : ProtoAdapter<ResolveFeedEpisodesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ResolveFeedEpisodesRequest::class, 
      "type.googleapis.com/drama.ResolveFeedEpisodesRequest", 
      PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      // For example, series_ids ["a", "bc"] costs (1+1+1) + (1+1+2) = 7 bytes: a tag byte, a
      // length byte and the data for each string. user_id adds a record only when it is non-empty.
      override fun encodedSize(`value`: ResolveFeedEpisodesRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.series_ids)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ResolveFeedEpisodesRequest) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.series_ids)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        writer.writeBytes(value.unknownFields)
      }

      // The steps run in reverse order because ReverseProtoWriter builds output back to front, so
      // the bytes come out as tag 1 records, then tag 2, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: ResolveFeedEpisodesRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.series_ids)
      }

      // Ids are appended in the order they arrive, a repeated tag 2 keeps its last value, and
      // unrecognised tags become unknownFields.
      override fun decode(reader: ProtoReader): ResolveFeedEpisodesRequest {
        var series_ids = mutableListOf<String>()
        var user_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> series_ids.add(ProtoAdapter.STRING.decode(reader))
            2 -> user_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ResolveFeedEpisodesRequest(list = series_ids, user_id = user_id, unknownFields = unknownFields)
      }

      // Only the unknown bytes are removed; series_ids and user_id are returned unchanged.
      override fun redact(`value`: ResolveFeedEpisodesRequest): ResolveFeedEpisodesRequest = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
