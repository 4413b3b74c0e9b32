/*
 * Holds an episode identifier and a locale as a proto3 message and converts it to and from
 * protobuf bytes. The companion ADAPTER does all size computation, encoding and decoding; the
 * class only holds the two strings plus any unrecognised bytes in unknownFields. An empty string
 * counts as unset: it is skipped on write and is what decode yields for an absent tag, so an empty
 * value and a missing field read back the same. Equality, hashing and copy all take unknownFields
 * into account.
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

class GetEpisodeRequest(
        @WireField(tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "episodeId",
                schemaIndex = 0)
        val episode_id: String = "",
        @WireField(tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1)
        val locale: String = "",
        unknownFields: ByteString = ByteString.EMPTY
) : Message<GetEpisodeRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances come only from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(episode_id: String = this.episode_id, locale: String = this.locale,
             unknownFields: ByteString = this.unknownFields): GetEpisodeRequest =
            GetEpisodeRequest(episode_id, locale, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetEpisodeRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (episode_id != other.episode_id) return false
        if (locale != other.locale) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * message whose hash really is 0 is recomputed on every call. Values are folded in with
     * multiplier 37, starting from unknownFields.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + episode_id.hashCode()
            result = result * 37 + locale.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """episode_id=${sanitize(episode_id)}"""
        result += """locale=${sanitize(locale)}"""
        return result.joinToString(prefix = "GetEpisodeRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GetEpisodeRequest> = object : ProtoAdapter<GetEpisodeRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                GetEpisodeRequest::class,
                "type.googleapis.com/drama.GetEpisodeRequest",
                Syntax.PROTO_3,
                null,
                "drama/drama_messages.proto"
        ) {
            // Must match encode byte for byte, so empty strings add nothing. Example: episode_id
            // "ab" and an empty locale give 1 tag byte + 1 length byte + 2 data bytes = 4, plus
            // unknownFields.size.
            override fun encodedSize(value: GetEpisodeRequest): Int {
                var size = value.unknownFields.size
                if (value.episode_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.episode_id)
                if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.locale)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetEpisodeRequest) {
                if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.episode_id)
                if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so these steps run opposite to the
            // forward encode and give the same bytes: tag 1, then tag 2, then unknownFields.
            override fun encode(writer: ReverseProtoWriter, value: GetEpisodeRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
                if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.episode_id)
            }

            override fun decode(reader: ProtoReader): GetEpisodeRequest {
                var episode_id: String = ""
                var locale: String = ""
                // A repeated tag overwrites the earlier value, so the last one wins; tags other
                // than 1 and 2 are kept and returned as unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> episode_id = ProtoAdapter.STRING.decode(reader)
                        2 -> locale = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetEpisodeRequest(
                        episode_id = episode_id,
                        locale = locale,
                        unknownFields = unknownFields
                )
            }

            // Only unknownFields are dropped; episode_id and locale stay as they are.
            override fun redact(value: GetEpisodeRequest): GetEpisodeRequest =
                    value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
