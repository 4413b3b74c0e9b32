/*
 * Holds one page of search results, a repeated list of SearchHit messages plus the token for the
 * next page, and converts it to and from the protobuf wire format. Its companion ADAPTER hands
 * each list element to SearchHit.ADAPTER and writes the token only when it is non-empty.
 * Unrecognised tags are kept as unknownFields across a decode and re-encode. Instances are
 * immutable, and copy produces changed versions.
 */
package discovery

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The items constructor parameter is not a property itself. It is stored through the immutable
 * copy declared below, so changing the caller's list afterwards does not alter this message.
 */
class SearchResponse(
  items: List<SearchHit> = listOf(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nextPageToken",
  )
  val next_page_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "discovery.SearchHit#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Repeated field with tag 1. Each element becomes its own length-delimited record rather than
   * part of a packed block.
   */
  val items: List<SearchHit> = immutableCopyOf("items", items)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    if (next_page_token != other.next_page_token) return false
    return true
  }

  /**
   * The hash is cached in the base class, and 0 means not yet computed, so a true hash of 0 is
   * simply recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      result = result * 37 + next_page_token.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the text, but the token is always shown, even when it is empty.
    if (items.isNotEmpty()) result += """items=$items"""
    result += """next_page_token=${sanitize(next_page_token)}"""
    return result.joinToString(prefix = "SearchResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    items: List<SearchHit> = this.items,
    next_page_token: String = this.next_page_token,
    unknownFields: ByteString = this.unknownFields,
  ): SearchResponse = SearchResponse(items, next_page_token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SearchResponse> = object :
        ProtoAdapter<SearchResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchResponse::class, 
      "type.googleapis.com/discovery.SearchResponse", 
      Syntax.PROTO_3, 
      null, 
      "discovery/discovery_messages.proto"
    ) {
      public override fun encodedSize(`value`: SearchResponse): Int {
        var size = value.unknownFields.size
        // Each hit adds its own tag, length prefix and body, and an empty list adds nothing.
        size += SearchHit.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        if (value.next_page_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.next_page_token)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SearchResponse) {
        // Hits are written first in list order, then the token if present, then the preserved
        // unknown bytes.
        SearchHit.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        if (value.next_page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.next_page_token)
        writer.writeBytes(value.unknownFields)
      }

      // This mirrors the forward encode in reverse because the writer fills from the end, giving
      // the same final layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: SearchResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.next_page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.next_page_token)
        SearchHit.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      public override fun decode(reader: ProtoReader): SearchResponse {
        val items = mutableListOf<SearchHit>()
        var next_page_token: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one hit, so the list keeps the order in which the hits
            // arrived on the wire.
            1 -> items.add(SearchHit.ADAPTER.decode(reader))
            2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchResponse(
          items = items,
          next_page_token = next_page_token,
          unknownFields = unknownFields
        )
      }

      // Each hit is passed through SearchHit's own redaction, and unknown bytes are dropped. The
      // page token is kept unchanged.
      public override fun redact(`value`: SearchResponse): SearchResponse = 
          value.copy(
        items =
            value.items.redactElements(SearchHit.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
