/*
 * Models a request with a board code, a country code and a page size, and supplies the Wire
 * adapter that sizes, writes, reads and redacts it as a proto3 message. Instances are made through
 * the constructor or copy, and the companion ADAPTER does all byte work. A field still holding its
 * default (empty string or zero) is left off the wire, and decoding puts the same default back
 * when its tag is absent. Tags the adapter does not know are kept as raw bytes in unknownFields
 * and written back out on encode, so they survive a decode followed by an encode.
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
 * OMIT_IDENTITY on every field means a default value counts as absent, so a request built with no
 * arguments and empty unknownFields encodes to zero bytes.
 */
class ListRankBoardRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "boardCode",
        schemaIndex = 0,
    )
    val board_code: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "countryCode",
        schemaIndex = 1,
    )
    val country_code: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pageSize",
        schemaIndex = 2,
    )
    val page_size: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListRankBoardRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so callers must use copy to derive a changed request.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Retained unknown bytes take part in equality, so two requests with identical fields but
     * different unknownFields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListRankBoardRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (board_code != other.board_code) return false
        if (country_code != other.country_code) return false
        if (page_size != other.page_size) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with zero meaning not yet computed; a
        // hash that really comes out as zero is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + board_code.hashCode()
            result = result * 37 + country_code.hashCode()
            result = result * 37 + page_size.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // page_size is printed even when it is zero, so every field always appears, e.g.
        // ListRankBoardRequest{board_code=..., country_code=..., page_size=0}.
        result += """board_code=${sanitize(board_code)}"""
        result += """country_code=${sanitize(country_code)}"""
        result += """page_size=$page_size"""
        return result.joinToString(prefix = "ListRankBoardRequest{", separator = ", ", postfix = "}")
    }

    /**
     * unknownFields carries over by default, so copied requests keep any unrecognised tags.
     */
    fun copy(
        board_code: String = this.board_code,
        country_code: String = this.country_code,
        page_size: Int = this.page_size,
        unknownFields: ByteString = this.unknownFields,
    ): ListRankBoardRequest = ListRankBoardRequest(board_code, country_code, page_size, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListRankBoardRequest> = object :
            ProtoAdapter<ListRankBoardRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                ListRankBoardRequest::class,
                "type.googleapis.com/discovery.ListRankBoardRequest",
                Syntax.PROTO_3,
                null,
                "discovery/discovery_messages.proto"
            ) {
            // Must agree byte for byte with encode. For board_code "ab" and page_size 20, each
            // part costs one key byte plus one length or varint byte, giving 4 + 2 = 6 bytes plus
            // unknownFields.size.
            override fun encodedSize(`value`: ListRankBoardRequest): Int {
                var size = value.unknownFields.size
                if (value.board_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.board_code)
                if (value.country_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                    value.country_code)
                if (value.page_size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
                    value.page_size)
                return size
            }

            // Writes known fields in ascending tag order and appends the unknown bytes last.
            override fun encode(writer: ProtoWriter, `value`: ListRankBoardRequest) {
                if (value.board_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.board_code)
                if (value.country_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.country_code)
                if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                    value.page_size)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output back to front, so the steps run in the opposite
            // order, unknown bytes first and tag 1 last, to produce the same byte layout as the
            // forward encoder.
            override fun encode(writer: ReverseProtoWriter, `value`: ListRankBoardRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                    value.page_size)
                if (value.country_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.country_code)
                if (value.board_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.board_code)
            }

            // Starts from proto3 defaults. If a tag repeats in the input, the last value read
            // wins. Any other tag goes to readUnknownField, and forEachTag returns those bytes.
            override fun decode(reader: ProtoReader): ListRankBoardRequest {
                var board_code: String = ""
                var country_code: String = ""
                var page_size: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> board_code = ProtoAdapter.STRING.decode(reader)
                        2 -> country_code = ProtoAdapter.STRING.decode(reader)
                        3 -> page_size = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListRankBoardRequest(
                    board_code = board_code,
                    country_code = country_code,
                    page_size = page_size,
                    unknownFields = unknownFields
                )
            }

            // No field is marked for redaction, so all three values are kept and only the unknown
            // bytes are dropped.
            override fun redact(`value`: ListRankBoardRequest): ListRankBoardRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
