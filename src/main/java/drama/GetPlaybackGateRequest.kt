/*
 * Holds a single episode identifier as a proto3 message, with the companion ADAPTER turning it
 * into protobuf bytes and back. The constructor and copy are the only ways to build an instance,
 * and every path keeps unrecognised bytes in unknownFields, so they survive a decode and
 * re-encode. An empty episode_id is never written and is also what decode returns when tag 1 is
 * missing.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetPlaybackGateRequest(
        @WireField(tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "episodeId",
                schemaIndex = 0)
        val episode_id: String = "",
        unknownFields: ByteString = ByteString.EMPTY
) : Message<GetPlaybackGateRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so callers use the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(episode_id: String = this.episode_id, unknownFields: ByteString = this.unknownFields):
            GetPlaybackGateRequest = GetPlaybackGateRequest(episode_id, unknownFields)

    /**
     * unknownFields take part, so two requests with the same episode_id but different unrecognised
     * bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetPlaybackGateRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (episode_id != other.episode_id) return false
        return true
    }

    /**
     * Computed once and stored in the inherited hashCode field; a true hash of 0 cannot be cached
     * and is recomputed each time.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + episode_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """episode_id=${sanitize(episode_id)}"""
        return result.joinToString(prefix = "GetPlaybackGateRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GetPlaybackGateRequest> = object :
                ProtoAdapter<GetPlaybackGateRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                GetPlaybackGateRequest::class,
                "type.googleapis.com/drama.GetPlaybackGateRequest",
                Syntax.PROTO_3,
                null,
                "drama/drama_messages.proto"
        ) {
            // Kept in step with encode: an empty episode_id contributes 0 bytes. A 3-character id
            // adds 1 tag byte, 1 length byte and 3 data bytes, 5 in total.
            override fun encodedSize(value: GetPlaybackGateRequest): Int {
                var size = value.unknownFields.size
                if (value.episode_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.episode_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetPlaybackGateRequest) {
                if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.episode_id)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front, so unknownFields go first here to end up after tag 1 in the
            // finished bytes, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetPlaybackGateRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.episode_id)
            }

            // If tag 1 appears more than once, the last value is kept.
            override fun decode(reader: ProtoReader): GetPlaybackGateRequest {
                var episode_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> episode_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetPlaybackGateRequest(
                        episode_id = episode_id,
                        unknownFields = unknownFields
                )
            }

            // Drops unknownFields but keeps episode_id unchanged.
            override fun redact(value: GetPlaybackGateRequest): GetPlaybackGateRequest =
                    value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
