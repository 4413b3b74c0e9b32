/*
 * Carries a recommendations query made of a page size, a locale and a region, and converts it to
 * and from proto3 bytes with the Wire runtime. All three fields follow proto3 identity rules: a
 * value equal to its default, 0 or the empty string, is never written, and a missing tag decodes
 * back to that default. Because of this, a default that was sent cannot be told apart from a field
 * that was left out. The companion ADAPTER keeps sizing, both encoders and decode in step on tags
 * 1 to 3, and any other tag is preserved in unknownFields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every parameter has a default, so GetRecommendationsRequest() builds a request whose three
 * fields are all at their identity values, and none of them is encoded.
 */
class GetRecommendationsRequest(
        @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "pageSize",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
)
    val page_size: Int = 0,
        @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
)
    val locale: String = "",
        @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
)
    val region: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRecommendationsRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances are made only through the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Checks unknownFields first, then each declared field, so any single difference makes two
     * requests unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetRecommendationsRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (page_size != other.page_size) return false
        if (locale != other.locale) return false
        if (region != other.region) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
     * page_size is added as a plain Int, and overflow in the multiply by 37 simply wraps.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + page_size
            result = result * 37 + locale.hashCode()
            result = result * 37 + region.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Unlike the encoder, this prints every field even when it holds its default. The strings pass
     * through sanitize before they are joined.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """page_size=$page_size"""
        result += """locale=${sanitize(locale)}"""
        result += """region=${sanitize(region)}"""
        return result.joinToString(prefix = "GetRecommendationsRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        page_size: Int = this.page_size,
        locale: String = this.locale,
        region: String = this.region,
        unknownFields: ByteString = this.unknownFields,
    ): GetRecommendationsRequest = GetRecommendationsRequest(page_size, locale, region, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetRecommendationsRequest> = object : ProtoAdapter<GetRecommendationsRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetRecommendationsRequest::class, 
            "type.googleapis.com/discovery.GetRecommendationsRequest", 
            Syntax.PROTO_3, 
            null, 
            "discovery/discovery_messages.proto"
        ) {
            // Example: page_size 20 with both strings at their defaults gives 1 key byte for tag 1
            // plus 1 varint byte for 20, so 2 bytes plus any unknown bytes. A negative page_size
            // is a sign-extended varint and costs 10 value bytes.
            override fun encodedSize(value: GetRecommendationsRequest): Int {
                var size = value.unknownFields.size
                if (value.page_size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.page_size)
                if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.locale)
                if (value.region != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.region)
                return size
            }

            // Writes the tags in ascending order and unknown fields last. These != checks must
            // match the ones in encodedSize, or the declared size will not fit the bytes written.
            override fun encode(writer: ProtoWriter, value: GetRecommendationsRequest) {
                if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
                if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
                if (value.region != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.region)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in the opposite order of the forward encoder because ReverseProtoWriter builds
            // its output back to front; the resulting bytes are the same.
            override fun encode(writer: ReverseProtoWriter, value: GetRecommendationsRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.region != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.region)
                if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
                if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
            }

            // The locals start at the proto3 defaults, so an absent tag leaves its default in
            // place. If a tag appears twice, the later value wins because each read overwrites the
            // earlier one.
            override fun decode(reader: ProtoReader): GetRecommendationsRequest {
                var page_size: Int = 0
                var locale: String = ""
                var region: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> page_size = ProtoAdapter.INT32.decode(reader)
                        2 -> locale = ProtoAdapter.STRING.decode(reader)
                        3 -> region = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetRecommendationsRequest(
                    page_size = page_size,
                    locale = locale,
                    region = region,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked for redaction, so only unknownFields is cleared, and
            // page_size, locale and region pass through unchanged.
            override fun redact(value: GetRecommendationsRequest): GetRecommendationsRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
