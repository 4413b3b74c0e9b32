/*
 * Holds a single series identifier as a proto3 message, with the companion ADAPTER doing the size
 * computation, encoding and decoding. Unset means empty: an empty series_id is skipped on write,
 * and decode leaves it empty when tag 1 is absent. Bytes for unrecognised tags are carried in
 * unknownFields and written back out after series_id, so they survive a decode and re-encode.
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

class GetPlaybackProgressRequest(
        @WireField(tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "seriesId",
                schemaIndex = 0)
        val series_id: String = "",
        unknownFields: ByteString = ByteString.EMPTY
) : Message<GetPlaybackProgressRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(series_id: String = this.series_id, unknownFields: ByteString = this.unknownFields):
            GetPlaybackProgressRequest = GetPlaybackProgressRequest(series_id, unknownFields)

    /**
     * Compares unknownFields before series_id; both must match for equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetPlaybackProgressRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (series_id != other.series_id) return false
        return true
    }

    /**
     * Caches the hash in the inherited hashCode field, treating 0 as not yet computed, so a real
     * hash of 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + series_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Each value goes through sanitize before it is joined into the
     * GetPlaybackProgressRequest{...} form.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """series_id=${sanitize(series_id)}"""
        return result.joinToString(prefix = "GetPlaybackProgressRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GetPlaybackProgressRequest> = object :
                ProtoAdapter<GetPlaybackProgressRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                GetPlaybackProgressRequest::class,
                "type.googleapis.com/drama.GetPlaybackProgressRequest",
                Syntax.PROTO_3,
                null,
                "drama/drama_messages.proto"
        ) {
            // Must equal what encode writes: nothing for an empty series_id. Example: "s1" costs 1
            // tag byte + 1 length byte + 2 data bytes = 4, added to unknownFields.size.
            override fun encodedSize(value: GetPlaybackProgressRequest): Int {
                var size = value.unknownFields.size
                if (value.series_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.series_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetPlaybackProgressRequest) {
                if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so writing unknownFields first places them last in the
            // output, the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetPlaybackProgressRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
            }

            // A repeated tag 1 replaces the earlier value; other tags are read into unknownFields.
            override fun decode(reader: ProtoReader): GetPlaybackProgressRequest {
                var series_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> series_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetPlaybackProgressRequest(
                        series_id = series_id,
                        unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; series_id is kept.
            override fun redact(value: GetPlaybackProgressRequest): GetPlaybackProgressRequest =
                    value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
