/*
 * Defines a proto3 message, built on Wire, that holds a repeated list of HistoryItem values and
 * one string field, and the ADAPTER that converts it to and from the protobuf wire format. decode
 * collects tag 1 entries in order, keeps the last tag 2 value and gathers unrecognised tags into
 * unknownFields, which both encode paths write back out. encodedSize and the two encode paths skip
 * the same empty defaults, so the size they report and the bytes they write agree.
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

class ListHistoryResponse(
    items: List<HistoryItem> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "nextPageToken",
        schemaIndex = 1
    )
    val next_page_token: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ListHistoryResponse, Nothing>(
    ADAPTER,
    unknownFields
) {
    @field:WireField(
        tag = 1,
        adapter = "drama.HistoryItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * The list is declared in the body instead of the constructor so the WireField annotation sits
     * on this stored property, which is filled from the constructor argument through Wire's
     * immutableCopyOf.
     */
    val items: List<HistoryItem> = immutableCopyOf("items", items)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This always throws, so Kotlin callers must use copy to derive a changed message.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        items: List<HistoryItem> = this.items,
        next_page_token: String = this.next_page_token,
        unknownFields: ByteString = this.unknownFields
    ): ListHistoryResponse = ListHistoryResponse(items, next_page_token, unknownFields)

    /**
     * unknownFields take part in equality, so two messages with the same items and token are
     * unequal if one was decoded with extra unrecognised tags.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListHistoryResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        if (next_page_token != other.next_page_token) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * combination that truly hashes to 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + items.hashCode()
            result = result * 37 + next_page_token.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * items appear only when non-empty, while the string field always appears, passed through
     * sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (items.isNotEmpty()) result += """items=$items"""
        result += """next_page_token=${sanitize(next_page_token)}"""
        return result.joinToString(prefix = "ListHistoryResponse{", separator = ", ", postfix =
                "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ListHistoryResponse> = object : ProtoAdapter<ListHistoryResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ListHistoryResponse::class,
            "type.googleapis.com/drama.ListHistoryResponse",
            Syntax.PROTO_3,
            null,
            "drama/drama_messages.proto"
        ) {
            // An empty string is the proto3 default and adds nothing. For example, "abc" costs 5
            // bytes: a 1-byte key for tag 2, a 1-byte length and 3 bytes of text.
            override fun encodedSize(`value`: ListHistoryResponse): Int {
                var size = value.unknownFields.size
                size += HistoryItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
                if (value.next_page_token != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_page_token)
                return size
            }

            // The forward writer emits tag 1 entries, then tag 2, then the preserved unknown
            // bytes.
            override fun encode(writer: ProtoWriter, `value`: ListHistoryResponse) {
                HistoryItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                if (value.next_page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.next_page_token)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from the end backwards, so the same steps run in
            // the opposite order and the final bytes match the forward encoder.
            override fun encode(writer: ReverseProtoWriter, `value`: ListHistoryResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.next_page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.next_page_token)
                HistoryItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            }

            // Each tag 1 occurrence appends one item. A repeated tag 2 overwrites the earlier
            // value, so the last one wins. Any other tag is read as unknown and kept in the
            // returned ByteString.
            override fun decode(reader: ProtoReader): ListHistoryResponse {
                val items = mutableListOf<HistoryItem>()
                var next_page_token: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> items.add(HistoryItem.ADAPTER.decode(reader))
                        2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListHistoryResponse(
                    items = items,
                    next_page_token = next_page_token,
                    unknownFields = unknownFields
                )
            }

            // Each item is redacted by its own adapter and unknown bytes are dropped, but the
            // string field is carried over unchanged.
            override fun redact(`value`: ListHistoryResponse): ListHistoryResponse = value.copy(
                items = value.items.redactElements(HistoryItem.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
