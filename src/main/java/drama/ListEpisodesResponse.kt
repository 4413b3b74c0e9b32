/*
 * Holds one page of an episode listing: a repeated list of EpisodeSummary under tag 1 and a
 * next_page_token string under tag 2, converted to and from protobuf bytes by ADAPTER. The list is
 * encoded element by element, while the token is written only when it is not empty. Decoding
 * rebuilds both fields and keeps any other tags as unknownFields for re-encoding. equals, hashCode
 * and copy cover items, the token and unknownFields together.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class ListEpisodesResponse(
  items: List<EpisodeSummary> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nextPageToken",
    schemaIndex = 1,
  )
  public val next_page_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListEpisodesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "drama.EpisodeSummary#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument is stored through immutableCopyOf, so later changes to the caller's
   * list do not reach this message.
   */
  public val items: List<EpisodeSummary> = immutableCopyOf("items", items)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListEpisodesResponse> = object :
        ProtoAdapter<ListEpisodesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListEpisodesResponse::class, 
      "type.googleapis.com/drama.ListEpisodesResponse", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      override fun encodedSize(`value`: ListEpisodesResponse): Int {
        var size = value.unknownFields.size
        size += EpisodeSummary.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        // An empty token adds no bytes, which matches the same check in both encode methods.
        if (value.next_page_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.next_page_token)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListEpisodesResponse) {
        EpisodeSummary.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        if (value.next_page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.next_page_token)
        writer.writeBytes(value.unknownFields)
      }

      // The order is reversed because ReverseProtoWriter writes back to front. The output still
      // reads items, then the token, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: ListEpisodesResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.next_page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.next_page_token)
        EpisodeSummary.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      override fun decode(reader: ProtoReader): ListEpisodesResponse {
        var items = mutableListOf<EpisodeSummary>()
        var next_page_token: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry appends one summary in order, and a repeated tag 2 leaves the last
            // token read.
            1 -> items.add(EpisodeSummary.ADAPTER.decode(reader))
            2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListEpisodesResponse(
          items = items,
          next_page_token = next_page_token,
          unknownFields = unknownFields
        )
      }

      // The page token is kept as is; items are redacted and unknown fields dropped.
      override fun redact(`value`: ListEpisodesResponse): ListEpisodesResponse = value.copy(
        items = value.items.redactElements(EpisodeSummary.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * This always throws, because the builder type is Nothing. Use copy to derive a changed
   * response.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListEpisodesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    if (next_page_token != other.next_page_token) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // A stored 0 means the hash has not been computed yet. The result is cached in the base class
    // field and combines the unknown fields, items and token with a multiplier of 37.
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
    // An empty item list is left out of the text, but the token is always shown, even when it is
    // empty.
    if (items.isNotEmpty()) result += """items=$items"""
    result += """next_page_token=${sanitize(next_page_token)}"""
    return result.joinToString(prefix = "ListEpisodesResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Parameters default to the current values, so copy(next_page_token = t) keeps the items and the
   * unknown bytes.
   */
  public fun copy(
    items: List<EpisodeSummary> = this.items,
    next_page_token: String = this.next_page_token,
    unknownFields: ByteString = this.unknownFields,
  ): ListEpisodesResponse = ListEpisodesResponse(items, next_page_token, unknownFields)
}
