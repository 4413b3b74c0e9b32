/*
 * Holds a proto3 request with a page size, a region string and a list of series ids to exclude,
 * and converts it to and from protobuf bytes through the ADAPTER in its companion. Fields use tags
 * 1, 2 and 3, and any tag the decoder does not recognise is kept as raw bytes in unknownFields, so
 * it is written back out when the message is encoded again. encodedSize and both encode paths
 * apply the same skip rules, so the computed size matches the bytes written. Instances are
 * immutable, and changes are made through copy because newBuilder cannot be used.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

class GetSwipeCandidatesRequest(
    page_size: Int = 0,
    region: String = "",
    exclude_series_ids: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetSwipeCandidatesRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1 uses OMIT_IDENTITY, so a value of 0 is never written, and decode falls back to 0 when
     * the tag is absent, so 0 survives a round trip unchanged.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pageSize",
        schemaIndex = 0,
    )
    val page_size: Int = page_size

    /**
     * Tag 2 also uses OMIT_IDENTITY, so an empty region is left off the wire and is decoded back
     * as the empty string.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val region: String = region

    /**
     * Tag 3 is repeated: each id is written as its own tag-3 record, and an empty list writes
     * nothing.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "excludeSeriesIds",
        schemaIndex = 2,
    )
    val exclude_series_ids: List<String> = immutableCopyOf("exclude_series_ids", exclude_series_ids)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetSwipeCandidatesRequest> = object :
                ProtoAdapter<GetSwipeCandidatesRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                GetSwipeCandidatesRequest::class,
                "type.googleapis.com/discovery.GetSwipeCandidatesRequest",
                Syntax.PROTO_3,
                null,
                "discovery/discovery_messages.proto"
                ) {
            override fun encodedSize(`value`: GetSwipeCandidatesRequest): Int {
                // Starts from the size of the raw unknown bytes, which encode appends verbatim.
                // The two skip checks below must mirror encode, or the length prefix of any
                // enclosing message would be wrong.
                var size = value.unknownFields.size
                if (value.page_size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.page_size)
                if (value.region != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.region)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.exclude_series_ids)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, `value`: GetSwipeCandidatesRequest) {
                if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
                if (value.region != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.region)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.exclude_series_ids)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, `value`: GetSwipeCandidatesRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.exclude_series_ids)
                if (value.region != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.region)
                if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): GetSwipeCandidatesRequest {
                var page_size: Int = 0
                var region: String = ""
                val exclude_series_ids = mutableListOf<String>()
                // forEachTag collects the bytes of every tag passed to readUnknownField and
                // returns them. If tag 1 or 2 appears more than once, the last value read wins,
                // while each tag-3 record appends one id.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> page_size = ProtoAdapter.INT32.decode(reader)
                        2 -> region = ProtoAdapter.STRING.decode(reader)
                        3 -> exclude_series_ids.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetSwipeCandidatesRequest(
                    page_size = page_size,
                    region = region,
                    exclude_series_ids = exclude_series_ids,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked as redacted, so redaction only drops the preserved unknown
            // bytes.
            override fun redact(`value`: GetSwipeCandidatesRequest): GetSwipeCandidatesRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Always throws AssertionError, so new values must be built with the constructor or with copy.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetSwipeCandidatesRequest) return false
        // Unknown bytes take part in equality, so two requests with equal fields but different
        // preserved tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (page_size != other.page_size) return false
        if (region != other.region) return false
        if (exclude_series_ids != other.exclude_series_ids) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field from Message in which 0 means not yet computed, so a result
        // that really is 0 is recomputed on every call. Example: with unknown-bytes hash h,
        // page_size 2, region "" and no ids, the result is ((h*37+2)*37+0)*37+1, since the empty
        // string hashes to 0 and the empty list hashes to 1.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + page_size.hashCode()
            result = result * 37 + region.hashCode()
            result = result * 37 + exclude_series_ids.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """page_size=$page_size"""
        // page_size and region are always printed, even at their defaults, and region and the ids
        // pass through sanitize. The id list appears only when it is non-empty.
        result += """region=${sanitize(region)}"""
        if (exclude_series_ids.isNotEmpty()) result += """exclude_series_ids=${sanitize(exclude_series_ids)}"""
        return result.joinToString(prefix = "GetSwipeCandidatesRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value; passing unknownFields = ByteString.EMPTY
     * is how redact drops the preserved tags.
     */
    fun copy(
        page_size: Int = this.page_size,
        region: String = this.region,
        exclude_series_ids: List<String> = this.exclude_series_ids,
        unknownFields: ByteString = this.unknownFields
    ): GetSwipeCandidatesRequest = GetSwipeCandidatesRequest(
        page_size = page_size,
        region = region,
        exclude_series_ids = exclude_series_ids,
        unknownFields = unknownFields
    )
}
