/*
 * Holds a proto3 request made of four string fields and converts it to and from protobuf bytes
 * through the companion ADAPTER. encodedSize and both encode methods skip any field equal to the
 * empty string, and decode fills missing fields with the empty string, so an empty field and an
 * absent one cannot be told apart after a round trip. Tags the adapter does not know are kept as
 * raw bytes in unknownFields and written back on encode, and equals, hashCode and copy all carry
 * them along. Instances are immutable, and copy makes changed versions.
 */
package playback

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

class ReportPlaybackEventRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sessionId",
        schemaIndex = 0,
    )
    val session_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "eventType",
        schemaIndex = 1,
    )
    val event_type: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sourceId",
        schemaIndex = 2,
    )
    val source_id: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val detail: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportPlaybackEventRequest, Nothing>(ADAPTER, unknownFields) {
    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * This single adapter is passed to the Message superclass. LENGTH_DELIMITED means that
         * when this message sits inside another, it is written as a length prefix followed by
         * these bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ReportPlaybackEventRequest> =
            object : ProtoAdapter<ReportPlaybackEventRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                ReportPlaybackEventRequest::class,
                "type.googleapis.com/playback.ReportPlaybackEventRequest",
                Syntax.PROTO_3,
                null,
                "playback/playback_messages.proto",
            ) {
                // This must apply the same empty-string checks as encode, or a length prefix taken
                // from this size would not match the bytes that follow. Example: session_id "abc"
                // adds 5 bytes, made of one key byte for tag 1, one length byte and three UTF-8
                // bytes; lengths count UTF-8 bytes, so "é" takes two.
                override fun encodedSize(`value`: ReportPlaybackEventRequest): Int {
                    var size = value.unknownFields.size
                    if (value.session_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_id)
                    if (value.event_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.event_type)
                    if (value.source_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.source_id)
                    if (value.detail != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.detail)
                    return size
                }

                // Known fields go out in ascending tag order, followed by the unknown bytes
                // unchanged, so a decoded message re-encodes with its unrecognized tags intact.
                override fun encode(writer: ProtoWriter, `value`: ReportPlaybackEventRequest) {
                    if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
                    if (value.event_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event_type)
                    if (value.source_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.source_id)
                    if (value.detail != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.detail)
                    writer.writeBytes(value.unknownFields)
                }

                // A reverse writer fills its buffer from the end backwards, so the steps run in
                // the opposite order. Writing the unknown bytes first and tag 1 last yields the
                // same byte layout as the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: ReportPlaybackEventRequest) {
                    writer.writeBytes(value.unknownFields)
                    if (value.detail != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.detail)
                    if (value.source_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.source_id)
                    if (value.event_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event_type)
                    if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
                }

                // The locals start at the empty string because proto3 leaves default values off
                // the wire. If a tag appears more than once, each later value overwrites the
                // earlier one.
                override fun decode(reader: ProtoReader): ReportPlaybackEventRequest {
                    var session_id: String = ""
                    var event_type: String = ""
                    var source_id: String = ""
                    var detail: String = ""
                    // forEachTag runs the block once per tag until the message ends. It returns
                    // the bytes gathered by readUnknownField for any tag outside 1 to 4.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> session_id = ProtoAdapter.STRING.decode(reader)
                            2 -> event_type = ProtoAdapter.STRING.decode(reader)
                            3 -> source_id = ProtoAdapter.STRING.decode(reader)
                            4 -> detail = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ReportPlaybackEventRequest(
                        session_id = session_id,
                        event_type = event_type,
                        source_id = source_id,
                        detail = detail,
                        unknownFields = unknownFields,
                    )
                }

                // Only the unknown bytes are dropped. All four strings survive unchanged, because
                // no field annotation here asks for redaction.
                override fun redact(`value`: ReportPlaybackEventRequest): ReportPlaybackEventRequest = value.copy(
                    unknownFields = ByteString.EMPTY,
                )
            }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * This is hidden from Kotlin callers and always throws, so build new values with the
     * constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Requests with equal strings but different unknownFields are unequal, because the unknown
     * bytes are compared first.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReportPlaybackEventRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (session_id != other.session_id) return false
        if (event_type != other.event_type) return false
        if (source_id != other.source_id) return false
        if (detail != other.detail) return false
        return true
    }

    /**
     * The result is cached in the superclass field, where 0 means not yet computed, so a hash that
     * really works out to 0 is recomputed on each call. Each step is result * 37 + field hash,
     * wrapping on Int overflow; an empty string adds 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + session_id.hashCode()
            result = result * 37 + event_type.hashCode()
            result = result * 37 + source_id.hashCode()
            result = result * 37 + detail.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * All four fields are listed in declaration order, empty ones included, and unknownFields are
     * left out of the text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """session_id=${sanitize(session_id)}"""
        result += """event_type=${sanitize(event_type)}"""
        result += """source_id=${sanitize(source_id)}"""
        result += """detail=${sanitize(detail)}"""
        return result.joinToString(prefix = "ReportPlaybackEventRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Any omitted argument keeps its current value, unknownFields included, so changed copies
     * still carry unrecognized tags. redact relies on this by overriding only that one argument.
     */
    fun copy(
        session_id: String = this.session_id,
        event_type: String = this.event_type,
        source_id: String = this.source_id,
        detail: String = this.detail,
        unknownFields: ByteString = this.unknownFields,
    ): ReportPlaybackEventRequest = ReportPlaybackEventRequest(session_id, event_type, source_id, detail,
        unknownFields)
}
