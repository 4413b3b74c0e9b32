/*
 * Holds one page of favorites as a list of FavoriteItem messages plus the token for the next page,
 * and converts it to and from proto3 wire bytes through the companion ADAPTER. Each item is
 * written as its own record under tag 1 by FavoriteItem.ADAPTER, and decode collects those records
 * in arrival order. An empty next_page_token is treated as absent, so it is left off the wire and
 * comes back as "" when missing. Bytes under unrecognised tags are kept in unknownFields and
 * written out again on encode, and redaction also redacts every item.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The items parameter is not stored directly; the items property below is built from it.
 */
class ListFavoritesResponse(
    items: List<FavoriteItem> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "nextPageToken",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val next_page_token: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListFavoritesResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "drama.FavoriteItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Stores a copy of the argument as an immutable list, so later changes to the caller's list do
     * not show through the message.
     */
    val items: List<FavoriteItem> = immutableCopyOf("items", items)

    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Items are compared as lists, so the same items in a different order make the responses
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListFavoritesResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        if (next_page_token != other.next_page_token) return false
        return true
    }

    /**
     * The cache uses 0 as "not yet computed"; the value is ((unknownFields hash * 37) + items
     * hash) * 37 + next_page_token hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + items.hashCode()
            result = result * 37 + next_page_token.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty items list is left out of the text, whereas next_page_token is always shown,
        // even when empty.
        if (items.isNotEmpty()) result += """items=$items"""
        result += """next_page_token=${sanitize(next_page_token)}"""
        return result.joinToString(prefix = "ListFavoritesResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Passing items here sends it through the constructor again, so the new list is also copied
     * into an immutable one.
     */
    fun copy(
        items: List<FavoriteItem> = this.items,
        next_page_token: String = this.next_page_token,
        unknownFields: ByteString = this.unknownFields,
    ): ListFavoritesResponse = ListFavoritesResponse(items, next_page_token, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListFavoritesResponse> = object : ProtoAdapter<ListFavoritesResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ListFavoritesResponse::class,
            "type.googleapis.com/drama.ListFavoritesResponse",
            Syntax.PROTO_3,
            null,
            "drama/drama_messages.proto"
        ) {
            override fun encodedSize(value: ListFavoritesResponse): Int {
                var size = value.unknownFields.size
                // The repeated adapter adds the tagged size of each element, so an empty list adds
                // 0 and three items add three tag-1 records.
                size += FavoriteItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
                if (value.next_page_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                    value.next_page_token)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListFavoritesResponse) {
                // Writes one tag-1 record per item in list order; an empty list writes nothing.
                FavoriteItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                if (value.next_page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ListFavoritesResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.next_page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
                // Items go last here because the reverse writer puts them first in the final
                // bytes, matching the forward encode's order.
                FavoriteItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            }

            override fun decode(reader: ProtoReader): ListFavoritesResponse {
                val items = mutableListOf<FavoriteItem>()
                var next_page_token: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Every tag-1 record is appended, so items decode in the order they appear
                        // on the wire, including records that are not next to each other.
                        1 -> items.add(FavoriteItem.ADAPTER.decode(reader))
                        // A repeated tag 2 keeps only the last token read.
                        2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListFavoritesResponse(
                    items = items,
                    next_page_token = next_page_token,
                    unknownFields = unknownFields
                )
            }

            // Unlike the request messages, this redaction reaches into the items: each one goes
            // through FavoriteItem.ADAPTER.redact, and then the unknown bytes are dropped.
            override fun redact(value: ListFavoritesResponse): ListFavoritesResponse = value.copy(
                items = value.items.redactElements(FavoriteItem.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
