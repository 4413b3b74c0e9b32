/*
 * Holds a proto3 message of one int and three strings, and converts it to and from wire bytes
 * through the ADAPTER in its companion. The constructor, copy and decode all produce a new
 * instance, so a value never changes once built. The encoders and encodedSize skip any field that
 * holds 0 or the empty string, and decode puts those defaults back. Tags the decoder does not know
 * are kept as unknownFields, written back after the known fields, and compared in equals and
 * hashCode.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Each WireField annotation binds a property to its tag number and scalar adapter, and
 * OMIT_IDENTITY means a default value is left off the wire.
 */
public class ListSeriesRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pageSize",
        schemaIndex = 0,
    )
    public val page_size: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pageToken",
        schemaIndex = 1,
    )
    public val page_token: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val status: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val locale: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListSeriesRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so new values come from the constructor or from copy.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields take part in equality, so a decoded message carrying an unrecognised tag is
     * not equal to one built with the same four field values.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListSeriesRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (page_size != other.page_size) return false
        if (page_token != other.page_token) return false
        if (status != other.status) return false
        if (locale != other.locale) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose hash really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + page_size.hashCode()
            result = result * 37 + page_token.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + locale.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """page_size=$page_size"""
        // String values go through sanitize before being joined, while page_size is printed even
        // when it is 0.
        result += """page_token=${sanitize(page_token)}"""
        result += """status=${sanitize(status)}"""
        result += """locale=${sanitize(locale)}"""
        return result.joinToString(prefix = "ListSeriesRequest{", separator = ", ", postfix = "}")
    }

    public fun copy(
        page_size: Int = this.page_size,
        page_token: String = this.page_token,
        status: String = this.status,
        locale: String = this.locale,
        unknownFields: ByteString = this.unknownFields,
    ): ListSeriesRequest = ListSeriesRequest(page_size, page_token, status, locale, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<ListSeriesRequest> = object :
                ProtoAdapter<ListSeriesRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListSeriesRequest::class, 
            "type.googleapis.com/drama.ListSeriesRequest", 
            Syntax.PROTO_3, 
            null, 
            "drama/drama_messages.proto"
        ) {
            override fun encodedSize(`value`: ListSeriesRequest): Int {
                // Example: page_size = 10, empty strings and no unknown bytes give 2, one byte for
                // the tag-1 key and one varint byte for 10; a negative page_size needs a 10-byte
                // varint, giving 11.
                var size = value.unknownFields.size
                if (value.page_size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.page_size)
                if (value.page_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_token)
                if (value.status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.status)
                if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.locale)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ListSeriesRequest) {
                if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
                if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
                if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.status)
                if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locale)
                // Unknown fields are written after the known ones, as the bytes they were read as.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: ListSeriesRequest) {
                // ReverseProtoWriter fills its buffer from the end backward, so writing the
                // unknown bytes first and then tags 4 down to 1 gives the same byte order as the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locale)
                if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.status)
                if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
                if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
            }

            override fun decode(reader: ProtoReader): ListSeriesRequest {
                // A field missing from the input keeps these proto3 defaults.
                var page_size: Int = 0
                var page_token: String = ""
                var status: String = ""
                var locale: String = ""
                // forEachTag returns the bytes of every tag passed to readUnknownField; a known
                // tag that appears twice is overwritten, so the last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> page_size = ProtoAdapter.INT32.decode(reader)
                        2 -> page_token = ProtoAdapter.STRING.decode(reader)
                        3 -> status = ProtoAdapter.STRING.decode(reader)
                        4 -> locale = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListSeriesRequest(
                    page_size = page_size,
                    page_token = page_token,
                    status = status,
                    locale = locale,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; all four field values are kept.
            override fun redact(`value`: ListSeriesRequest): ListSeriesRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
