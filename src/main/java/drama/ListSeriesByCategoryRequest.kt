/*
 * Defines a proto3 request message, built on Wire, with three string fields and one Int32 field,
 * and the ADAPTER that converts it to and from the protobuf wire format. Every field is optional
 * in the proto3 sense: an empty string or 0 is never written, and a missing tag decodes back to
 * that same default, so unset and default values cannot be told apart. decode keeps the last
 * occurrence of each known tag and gathers any other tags into unknownFields, which both encode
 * paths write back. encodedSize must skip exactly the fields that the two encode paths skip, or
 * the declared length would not match the bytes written.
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

class ListSeriesByCategoryRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "categoryCode",
        schemaIndex = 0
    )
    val category_code: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pageSize",
        schemaIndex = 1
    )
    val page_size: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pageToken",
        schemaIndex = 2
    )
    val page_token: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val locale: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ListSeriesByCategoryRequest, Nothing>(
    ADAPTER,
    unknownFields
) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This always throws, so Kotlin callers must use copy to derive a changed request.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each parameter defaults to the current value, so only the named arguments change, for
     * example copy(page_token = "t") keeps the other three fields and the unknown bytes.
     */
    fun copy(
        category_code: String = this.category_code,
        page_size: Int = this.page_size,
        page_token: String = this.page_token,
        locale: String = this.locale,
        unknownFields: ByteString = this.unknownFields
    ): ListSeriesByCategoryRequest = ListSeriesByCategoryRequest(category_code, page_size,
            page_token, locale, unknownFields)

    /**
     * The unknown bytes are compared first, so a request carrying unrecognised tags never equals
     * one without them, even if all four fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListSeriesByCategoryRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (category_code != other.category_code) return false
        if (page_size != other.page_size) return false
        if (page_token != other.page_token) return false
        if (locale != other.locale) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
     * page_size is added as a raw Int, and every multiply-add wraps silently on overflow under
     * Kotlin Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + category_code.hashCode()
            result = result * 37 + page_size
            result = result * 37 + page_token.hashCode()
            result = result * 37 + locale.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Unlike the history response, every field is printed even when empty or 0, with the strings
     * passed through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """category_code=${sanitize(category_code)}"""
        result += """page_size=$page_size"""
        result += """page_token=${sanitize(page_token)}"""
        result += """locale=${sanitize(locale)}"""
        return result.joinToString(prefix = "ListSeriesByCategoryRequest{", separator = ", ", postfix
                = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ListSeriesByCategoryRequest> = object :
                ProtoAdapter<ListSeriesByCategoryRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            ListSeriesByCategoryRequest::class,
            "type.googleapis.com/drama.ListSeriesByCategoryRequest",
            Syntax.PROTO_3,
            null,
            "drama/drama_messages.proto"
        ) {
            // INT32 uses varint encoding. A page_size of 20 costs 2 bytes, a 1-byte key plus a
            // 1-byte varint. A negative page_size is sign-extended to 64 bits and costs 11 bytes,
            // a 1-byte key plus a 10-byte varint.
            override fun encodedSize(`value`: ListSeriesByCategoryRequest): Int {
                var size = value.unknownFields.size
                if (value.category_code != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(1, value.category_code)
                if (value.page_size != 0) size +=
                        ProtoAdapter.INT32.encodedSizeWithTag(2, value.page_size)
                if (value.page_token != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(3, value.page_token)
                if (value.locale != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(4, value.locale)
                return size
            }

            // Fields are written in ascending tag order, with the unknown bytes last.
            override fun encode(writer: ProtoWriter, `value`: ListSeriesByCategoryRequest) {
                if (value.category_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.category_code)
                if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                    value.page_size)
                if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                    value.page_token)
                if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locale)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing unknown bytes first and
            // tag 1 last yields the same byte order as the forward encoder above.
            override fun encode(writer: ReverseProtoWriter, `value`: ListSeriesByCategoryRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locale)
                if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.page_token)
                if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page_size)
                if (value.category_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.category_code)
            }

            // Locals start at the proto3 defaults, so any tag absent from the input leaves its
            // field at "" or 0. A tag seen twice keeps its last value.
            override fun decode(reader: ProtoReader): ListSeriesByCategoryRequest {
                var category_code: String = ""
                var page_size: Int = 0
                var page_token: String = ""
                var locale: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> category_code = ProtoAdapter.STRING.decode(reader)
                        2 -> page_size = ProtoAdapter.INT32.decode(reader)
                        3 -> page_token = ProtoAdapter.STRING.decode(reader)
                        4 -> locale = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListSeriesByCategoryRequest(
                    category_code = category_code,
                    page_size = page_size,
                    page_token = page_token,
                    locale = locale,
                    unknownFields = unknownFields
                )
            }

            // All four fields are kept unchanged, so only the unknown bytes are removed.
            override fun redact(`value`: ListSeriesByCategoryRequest): ListSeriesByCategoryRequest =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
