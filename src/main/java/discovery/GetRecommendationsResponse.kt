/*
 * Wraps a recommendations reply as an ordered list of SearchHit messages and maps it to and from
 * protobuf bytes with the Wire runtime. The companion ADAPTER sizes, writes, reads and redacts the
 * message, and delegates every hit to SearchHit.ADAPTER. Unknown tags found while decoding are
 * carried along in unknownFields and emitted again on encode. The class adds value equality over
 * items and unknownFields, a lazily cached hash and a string form.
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
import okio.ByteString

class GetRecommendationsResponse(
        items: List<SearchHit> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRecommendationsResponse, Nothing>(ADAPTER, unknownFields) {
        /**
         * Repeated tag 1 holds one SearchHit per entry, in the order the entries appear in the
         * bytes; an empty list writes nothing.
         */
        @field:WireField(
    tag = 1,
    adapter = "discovery.SearchHit#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
)
    val items: List<SearchHit> = immutableCopyOf("items", items)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields before items, so two replies with matching hits still differ if their
     * unknown bytes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetRecommendationsResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        return true
    }

    /**
     * Computes the hash once and stores it in the inherited hashCode field; 0 marks an empty
     * cache, so a hash that comes out as 0 is computed again on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + items.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Items are printed only when present; an empty reply yields GetRecommendationsResponse{}.
        if (items.isNotEmpty()) result += """items=$items"""
        return result.joinToString(prefix = "GetRecommendationsResponse{", separator = ", ", postfix = "}")
    }

    fun copy(items: List<SearchHit> = this.items, unknownFields: ByteString = this.unknownFields): GetRecommendationsResponse =
        GetRecommendationsResponse(items, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetRecommendationsResponse> = object : ProtoAdapter<GetRecommendationsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetRecommendationsResponse::class, 
            "type.googleapis.com/discovery.GetRecommendationsResponse", 
            Syntax.PROTO_3, 
            null, 
            "discovery/discovery_messages.proto"
        ) {
            // Adds the tagged, length-prefixed size of every hit to the unknown bytes. This total
            // has to match what encode writes.
            override fun encodedSize(value: GetRecommendationsResponse): Int {
                var size = value.unknownFields.size
                size += SearchHit.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetRecommendationsResponse) {
                SearchHit.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes go in first because this writer works back to front, which leaves them
            // at the end of the output, just as the forward encoder places them.
            override fun encode(writer: ReverseProtoWriter, value: GetRecommendationsResponse) {
                writer.writeBytes(value.unknownFields)
                SearchHit.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            }

            // Each tag-1 entry decodes one SearchHit and appends it. Tags other than 1 are skipped
            // into the unknown bytes that forEachTag returns.
            override fun decode(reader: ProtoReader): GetRecommendationsResponse {
                val items = mutableListOf<SearchHit>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> items.add(SearchHit.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetRecommendationsResponse(items = items, unknownFields = unknownFields)
            }

            // Clears unknownFields and runs each hit through SearchHit.ADAPTER's redaction, so the
            // reply keeps its number of items.
            override fun redact(value: GetRecommendationsResponse): GetRecommendationsResponse = value.copy(
                items = value.items.redactElements(SearchHit.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
