/*
 * Carries the page size and page token of a proto3 request for one page of favorites, and turns it
 * into protobuf wire bytes and back through the companion ADAPTER. A default of 0 or an empty
 * string counts as absent: encodedSize and both encode methods skip it, and decode starts from it,
 * so a field missing on the wire comes back as its default. Bytes under tags the adapter does not
 * know are kept in unknownFields, written out again on encode, and counted in equals and hashCode.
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

/**
 * Immutable value: page_size travels under tag 1 as INT32 and page_token under tag 2 as STRING,
 * and unknownFields goes to the Message base class.
 */
class ListFavoritesRequest(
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
        jsonName = "pageToken",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val page_token: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListFavoritesRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields are compared before the named fields, so two requests with equal page_size and
     * page_token but different retained unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListFavoritesRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (page_size != other.page_size) return false
        if (page_token != other.page_token) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode with 0 meaning "not yet computed", so a combined hash
     * that really is 0 is recomputed on every call; the value is ((unknownFields hash * 37) +
     * page_size) * 37 + page_token hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + page_size.hashCode()
            result = result * 37 + page_token.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both fields are listed even when they hold defaults, and the token is passed through
     * sanitize before it is printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """page_size=$page_size"""
        result += """page_token=${sanitize(page_token)}"""
        return result.joinToString(prefix = "ListFavoritesRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(page_size = 50) keeps this token and
     * these unknown bytes.
     */
    fun copy(
        page_size: Int = this.page_size,
        page_token: String = this.page_token,
        unknownFields: ByteString = this.unknownFields,
    ): ListFavoritesRequest = ListFavoritesRequest(page_size, page_token, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListFavoritesRequest> = object : ProtoAdapter<ListFavoritesRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            ListFavoritesRequest::class,
            "type.googleapis.com/drama.ListFavoritesRequest",
            Syntax.PROTO_3,
            null,
            "drama/drama_messages.proto"
        ) {
            // Must match exactly the bytes the encode methods write: the retained unknown bytes
            // plus each non-default field with its tag; a request with page_size 0 and an empty
            // token sizes to unknownFields.size alone.
            override fun encodedSize(value: ListFavoritesRequest): Int {
                var size = value.unknownFields.size
                if (value.page_size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.page_size)
                if (value.page_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_token)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListFavoritesRequest) {
                if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
                if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the back, so writing unknownFields first
            // and page_size last gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ListFavoritesRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
                if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
            }

            // If a tag occurs more than once, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): ListFavoritesRequest {
                var page_size: Int = 0
                var page_token: String = ""
                // forEachTag returns the bytes that readUnknownField collected for unrecognised
                // tags, and these become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> page_size = ProtoAdapter.INT32.decode(reader)
                        2 -> page_token = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListFavoritesRequest(
                    page_size = page_size,
                    page_token = page_token,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; page_size and page_token are kept unchanged.
            override fun redact(value: ListFavoritesRequest): ListFavoritesRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
