/*
 * Wraps an ordered list of FeedEpisodeItem messages as an immutable proto3 message, with protobuf
 * encoding and decoding done by the companion ADAPTER. The list is the single known field.
 * Anything else found while decoding is kept in unknownFields, so it takes part in equality and
 * hashing and is written back after the items.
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
import okio.ByteString

/**
 * There is no scalar field, so an empty message consists only of the unknown bytes and encodes to
 * zero bytes when there are none.
 */
class ResolveFeedEpisodesResponse(
  list: List<FeedEpisodeItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResolveFeedEpisodesResponse, Nothing>(ADAPTER, unknownFields) {
  
  /**
   * Each FeedEpisodeItem is written as its own length-delimited tag-1 record, in list order.
   */
  @field:WireField(
    tag = 1,
    adapter = "drama.FeedEpisodeItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  val items: List<FeedEpisodeItem> = immutableCopyOf("items", list)

  /**
   * Always throws; a changed instance is made with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResolveFeedEpisodesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    return true
  }

  /**
   * The cached value lives in super.hashCode, where 0 marks "not computed", so a true hash of 0 is
   * recomputed each time. The value is unknownFields hash × 37 + items hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty list prints nothing between the braces, giving ResolveFeedEpisodesResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (items.isNotEmpty()) result += """items=$items"""
    return result.joinToString(prefix = "ResolveFeedEpisodesResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    items: List<FeedEpisodeItem> = this.items,
    unknownFields: ByteString = this.unknownFields,
  ): ResolveFeedEpisodesResponse = ResolveFeedEpisodesResponse(items, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L
    @JvmField
    val ADAPTER: ProtoAdapter<ResolveFeedEpisodesResponse> = object : ProtoAdapter<ResolveFeedEpisodesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ResolveFeedEpisodesResponse::class, 
      "type.googleapis.com/drama.ResolveFeedEpisodesResponse", 
      PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      // Each item costs its tag byte, its length varint and its own encoded size. An empty list
      // adds 0, leaving only the unknown bytes.
      override fun encodedSize(`value`: ResolveFeedEpisodesResponse): Int {
        var size = value.unknownFields.size
        size += FeedEpisodeItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ResolveFeedEpisodesResponse) {
        FeedEpisodeItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter writes back to front, so the unknown bytes go first here and still end
      // up after the items in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: ResolveFeedEpisodesResponse) {
        writer.writeBytes(value.unknownFields)
        FeedEpisodeItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      // Items are appended in the order their tag-1 records appear, and every other tag is kept as
      // unknown bytes.
      override fun decode(reader: ProtoReader): ResolveFeedEpisodesResponse {
        var items = mutableListOf<FeedEpisodeItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> items.add(FeedEpisodeItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ResolveFeedEpisodesResponse(list = items, unknownFields = unknownFields)
      }

      // Each item is redacted through FeedEpisodeItem.ADAPTER, and the unknown bytes are dropped,
      // since their contents cannot be inspected.
      override fun redact(`value`: ResolveFeedEpisodesResponse): ResolveFeedEpisodesResponse = value.copy(
        items = value.items.redactElements(FeedEpisodeItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
