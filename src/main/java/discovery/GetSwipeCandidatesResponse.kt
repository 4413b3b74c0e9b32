/*
 * Holds a proto3 response with an ordered list of SearchHit messages and converts it to and from
 * protobuf bytes through the companion ADAPTER. Each hit is handed to SearchHit.ADAPTER for
 * sizing, writing, reading and redaction. Tags other than 1 are kept as raw bytes in unknownFields
 * and written back on encode. The size calculation, the forward encode and the reverse encode
 * follow the same field order, so the computed size matches the bytes written.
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
import java.io.IOException

class GetSwipeCandidatesResponse(
    items: List<SearchHit> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetSwipeCandidatesResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * This is a repeated message field: each hit is written as its own length-delimited tag-1
     * record, and an empty list writes nothing.
     */
    @field:WireField(
        tag = 1,
        adapter = "discovery.SearchHit#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.REPEATED,
    )
    val items: List<SearchHit> = immutableCopyOf("items", items)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetSwipeCandidatesResponse> = object :
                ProtoAdapter<GetSwipeCandidatesResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                GetSwipeCandidatesResponse::class,
                "type.googleapis.com/discovery.GetSwipeCandidatesResponse",
                Syntax.PROTO_3,
                null,
                "discovery/discovery_messages.proto"
                ) {
            override fun encodedSize(`value`: GetSwipeCandidatesResponse): Int {
                var size = value.unknownFields.size
                // Adds up each hit's size together with its tag and length prefix, as measured by
                // SearchHit.ADAPTER. The total must agree with encode for any enclosing length
                // prefix to be correct.
                size += SearchHit.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, `value`: GetSwipeCandidatesResponse) {
                SearchHit.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, `value`: GetSwipeCandidatesResponse) {
                // Unknown bytes are written first because this writer fills from the end, which
                // places them after the items in the output, as in the forward encode.
                writer.writeBytes(value.unknownFields)
                SearchHit.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): GetSwipeCandidatesResponse {
                val items = mutableListOf<SearchHit>()
                // Each tag-1 record decodes one SearchHit and appends it, so hits keep their wire
                // order. Any other tag is captured into the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> items.add(SearchHit.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetSwipeCandidatesResponse(
                    items = items,
                    unknownFields = unknownFields
                )
            }

            // Redacts each hit by SearchHit.ADAPTER's own rules and drops the preserved unknown
            // bytes.
            override fun redact(`value`: GetSwipeCandidatesResponse): GetSwipeCandidatesResponse = value.copy(
                items = value.items.redactElements(SearchHit.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetSwipeCandidatesResponse) return false
        // Preserved unknown bytes count toward equality, and so does the order of the items.
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in Message's hashCode field, where 0 means not yet computed. Example:
        // with unknown-bytes hash h and no items, the result is h*37+1, since an empty list hashes
        // to 1.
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
        // Items are printed with their own toString and without sanitize, and a response with no
        // items prints as GetSwipeCandidatesResponse{}.
        if (items.isNotEmpty()) result += """items=$items"""
        return result.joinToString(prefix = "GetSwipeCandidatesResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments left out keep the current values; redact uses this to swap in redacted items and
     * empty unknown bytes.
     */
    fun copy(items: List<SearchHit> = this.items, unknownFields: ByteString = this.unknownFields):
            GetSwipeCandidatesResponse = GetSwipeCandidatesResponse(
        items = items,
        unknownFields = unknownFields
    )
}
