/*
 * Holds the home feed reply as an ordered list of HomeFeedBlock messages and converts it to and
 * from protobuf bytes through the Wire runtime. The companion ADAPTER handles sizing, both
 * encoders, decoding and redaction, and hands each block to HomeFeedBlock.ADAPTER. The class
 * itself supplies value equality, a cached hash and a readable string. Tags the adapter does not
 * know are kept in unknownFields and written back out, so a decode followed by an encode keeps
 * fields this schema lacks.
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

class GetHomeFeedResponse(
        blocks: List<HomeFeedBlock> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetHomeFeedResponse, Nothing>(ADAPTER, unknownFields) {
        /**
         * Repeated tag 1: each block is written as its own tagged entry, and decode appends one
         * block for every tag-1 entry it meets, so the list keeps the order found in the bytes.
         */
        @field:WireField(
    tag = 1,
    adapter = "discovery.HomeFeedBlock#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
)
    val blocks: List<HomeFeedBlock> = immutableCopyOf("blocks", blocks)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes take part in equality, so two replies with the same blocks are unequal if one
     * carries extra unknown fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetHomeFeedResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (blocks != other.blocks) return false
        return true
    }

    /**
     * Caches the hash in the inherited hashCode field, where 0 means not yet computed; a result
     * that happens to be 0 is recomputed on every call. It mixes unknownFields and blocks with the
     * factor 37, so equal messages hash alike, as equals requires.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + blocks.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a reply with no blocks prints as GetHomeFeedResponse{}.
        if (blocks.isNotEmpty()) result += """blocks=$blocks"""
        return result.joinToString(prefix = "GetHomeFeedResponse{", separator = ", ", postfix = "}")
    }

    fun copy(blocks: List<HomeFeedBlock> = this.blocks, unknownFields: ByteString = this.unknownFields): GetHomeFeedResponse =
        GetHomeFeedResponse(blocks, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetHomeFeedResponse> = object : ProtoAdapter<GetHomeFeedResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetHomeFeedResponse::class, 
            "type.googleapis.com/discovery.GetHomeFeedResponse", 
            Syntax.PROTO_3, 
            null, 
            "discovery/discovery_messages.proto"
        ) {
            // Must equal the number of bytes encode produces: the unknown bytes plus one tagged,
            // length-prefixed entry per block. An empty list adds nothing.
            override fun encodedSize(value: GetHomeFeedResponse): Int {
                var size = value.unknownFields.size
                size += HomeFeedBlock.ADAPTER.asRepeated().encodedSizeWithTag(1, value.blocks)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetHomeFeedResponse) {
                HomeFeedBlock.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.blocks)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing unknownFields first
            // places them last, giving the same bytes as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: GetHomeFeedResponse) {
                writer.writeBytes(value.unknownFields)
                HomeFeedBlock.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.blocks)
            }

            override fun decode(reader: ProtoReader): GetHomeFeedResponse {
                val blocks = mutableListOf<HomeFeedBlock>()
                // forEachTag reads until the message ends and returns the bytes of skipped tags,
                // which become unknownFields. A repeated tag 1 adds another block rather than
                // replacing the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> blocks.add(HomeFeedBlock.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetHomeFeedResponse(blocks = blocks, unknownFields = unknownFields)
            }

            // Drops all unknown fields and redacts each block with its own adapter, leaving the
            // list length unchanged.
            override fun redact(value: GetHomeFeedResponse): GetHomeFeedResponse = value.copy(
                blocks = value.blocks.redactElements(HomeFeedBlock.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
