/*
 * Models a response holding a board code, an ordered list of RankBoardItem entries and an optional
 * computed_at timestamp, plus the Wire adapter that sizes, writes, reads and redacts it as a
 * proto3 message. Decoding gathers each tag-2 record into a list that is passed to the
 * constructor, and encoding writes the list element by element through RankBoardItem.ADAPTER.
 * board_code is omitted when empty, and computed_at is omitted only when null. Unrecognised tags
 * are kept in unknownFields and written back out. Redaction hands each item to its own adapter.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.time.Instant

/**
 * items is a plain constructor parameter rather than a property, so the value stored on the object
 * is the one produced by immutableCopyOf in the class body.
 */
class ListRankBoardResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "boardCode",
        schemaIndex = 0,
    )
    val board_code: String = "",
    items: List<RankBoardItem> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "computedAt",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val computed_at: Instant? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListRankBoardResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * REPEATED means each element is its own tag-2 record. An empty list writes nothing, so no
     * OMIT_IDENTITY label is needed.
     */
    @field:WireField(
        tag = 2,
        adapter = "discovery.RankBoardItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    val items: List<RankBoardItem> = immutableCopyOf("items", items)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListRankBoardResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (board_code != other.board_code) return false
        // List equality is element-wise and order-sensitive, so the same items in a different
        // order make the responses unequal.
        if (items != other.items) return false
        if (computed_at != other.computed_at) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + board_code.hashCode()
            result = result * 37 + items.hashCode()
            // Kotlin's hashCode on a null receiver yields 0, so a missing computed_at still hashes
            // without throwing.
            result = result * 37 + computed_at.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """board_code=${sanitize(board_code)}"""
        // Unlike board_code, an empty list and a null timestamp are left out of the printed text.
        if (items.isNotEmpty()) result += """items=$items"""
        if (computed_at != null) result += """computed_at=$computed_at"""
        return result.joinToString(prefix = "ListRankBoardResponse{", separator = ", ", postfix = "}")
    }

    /**
     * A new items list passes through the constructor again and so through immutableCopyOf.
     */
    fun copy(
        board_code: String = this.board_code,
        items: List<RankBoardItem> = this.items,
        computed_at: Instant? = this.computed_at,
        unknownFields: ByteString = this.unknownFields,
    ): ListRankBoardResponse = ListRankBoardResponse(board_code, items, computed_at, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListRankBoardResponse> = object :
            ProtoAdapter<ListRankBoardResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                ListRankBoardResponse::class,
                "type.googleapis.com/discovery.ListRankBoardResponse",
                Syntax.PROTO_3,
                null,
                "discovery/discovery_messages.proto"
            ) {
            // The repeated adapter adds one tagged entry per item, so an empty list adds zero.
            // Wire encodes INSTANT as a nested timestamp message, which is sized only when
            // present.
            override fun encodedSize(`value`: ListRankBoardResponse): Int {
                var size = value.unknownFields.size
                if (value.board_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.board_code)
                size += RankBoardItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.items)
                if (value.computed_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3,
                    value.computed_at)
                return size
            }

            // Items are written in list order, which decode preserves, so order survives a round
            // trip.
            override fun encode(writer: ProtoWriter, `value`: ListRankBoardResponse) {
                if (value.board_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.board_code)
                RankBoardItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items)
                if (value.computed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
                    value.computed_at)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse counterpart of the forward encode, running from unknown bytes down to tag 1
            // so the output bytes come out in the same order.
            override fun encode(writer: ReverseProtoWriter, `value`: ListRankBoardResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.computed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
                    value.computed_at)
                RankBoardItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items)
                if (value.board_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.board_code)
            }

            // Items are appended in the order their records appear, even if other tags sit between
            // them. For tags 2, 1, 2 the result holds two items in input order, while a repeated
            // tag 1 or 3 keeps its last value.
            override fun decode(reader: ProtoReader): ListRankBoardResponse {
                var board_code: String = ""
                val items = mutableListOf<RankBoardItem>()
                var computed_at: Instant? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> board_code = ProtoAdapter.STRING.decode(reader)
                        2 -> items.add(RankBoardItem.ADAPTER.decode(reader))
                        3 -> computed_at = ProtoAdapter.INSTANT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListRankBoardResponse(
                    board_code = board_code,
                    items = items,
                    computed_at = computed_at,
                    unknownFields = unknownFields
                )
            }

            // board_code is kept as is. Each item is redacted by RankBoardItem.ADAPTER, the
            // timestamp goes through the INSTANT adapter's redact only when present, and unknown
            // bytes are dropped.
            override fun redact(`value`: ListRankBoardResponse): ListRankBoardResponse =
                value.copy(
                items = value.items.redactElements(RankBoardItem.ADAPTER),
                computed_at = value.computed_at?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
