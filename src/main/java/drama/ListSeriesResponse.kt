/*
 * Holds a proto3 message of a list of SeriesSummary values plus one string, and converts it to and
 * from wire bytes through the ADAPTER in its companion. The list given to the constructor, to copy
 * or by decode is stored through immutableCopyOf. Each element is encoded, sized and decoded by
 * SeriesSummary.ADAPTER as its own tag-1 record, the string is written only when non-empty, and
 * unrecognised tags are kept as unknownFields and written back last.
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

public class ListSeriesResponse(
    items: List<SeriesSummary> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "nextPageToken",
        schemaIndex = 1,
    )
    public val next_page_token: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListSeriesResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "drama.SeriesSummary#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * The list is declared in the class body, not the constructor, so the incoming argument can
     * pass through immutableCopyOf, which also receives the field name.
     */
    public val items: List<SeriesSummary> = immutableCopyOf("items", items)

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListSeriesResponse) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares elements pairwise in order, so the same items in a different
        // order make the messages unequal.
        if (items != other.items) return false
        if (next_page_token != other.next_page_token) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field with 0 meaning not yet computed, as in the
        // request message; the list's hash depends on element order.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + items.hashCode()
            result = result * 37 + next_page_token.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // items are left out of the text when the list is empty, while next_page_token always
        // appears, passed through sanitize.
        if (items.isNotEmpty()) result += """items=$items"""
        result += """next_page_token=${sanitize(next_page_token)}"""
        return result.joinToString(prefix = "ListSeriesResponse{", separator = ", ", postfix = "}")
    }

    public fun copy(
        items: List<SeriesSummary> = this.items,
        next_page_token: String = this.next_page_token,
        unknownFields: ByteString = this.unknownFields,
    ): ListSeriesResponse = ListSeriesResponse(items, next_page_token, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<ListSeriesResponse> = object :
                ProtoAdapter<ListSeriesResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListSeriesResponse::class, 
            "type.googleapis.com/drama.ListSeriesResponse", 
            Syntax.PROTO_3, 
            null, 
            "drama/drama_messages.proto"
        ) {
            override fun encodedSize(`value`: ListSeriesResponse): Int {
                var size = value.unknownFields.size
                // Every element adds its own tag-1 key, a length prefix and its encoded size, and
                // an empty list adds 0; for example, two elements that each encode to 5 bytes add
                // 2 × (1 + 1 + 5) = 14.
                size += SeriesSummary.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
                if (value.next_page_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.next_page_token)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ListSeriesResponse) {
                SeriesSummary.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                if (value.next_page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.next_page_token)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter,
                    `value`: ListSeriesResponse) {
                // Reverse order of the forward encode: unknown bytes, then tag 2, then the list,
                // so that the finished buffer reads list, token, unknown bytes.
                writer.writeBytes(value.unknownFields)
                if (value.next_page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.next_page_token)
                SeriesSummary.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            }

            override fun decode(reader: ProtoReader): ListSeriesResponse {
                // Each tag-1 record appends one decoded element, so the list keeps the order in
                // which records appear on the wire, even if tag-2 records lie between them.
                val items = mutableListOf<SeriesSummary>()
                var next_page_token: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> items.add(SeriesSummary.ADAPTER.decode(reader))
                        2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListSeriesResponse(
                    items = items,
                    next_page_token = next_page_token,
                    unknownFields = unknownFields
                )
            }

            // Each item is replaced by SeriesSummary.ADAPTER's redacted form and unknownFields are
            // dropped, while next_page_token is kept as it is.
            override fun redact(`value`: ListSeriesResponse): ListSeriesResponse = value.copy(
                items = value.items.redactElements(SeriesSummary.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
