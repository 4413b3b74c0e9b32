/*
 * Holds one favorited series as an immutable proto3 message and converts it to and from protobuf
 * bytes through the ADAPTER in its companion. An instance comes from the constructor or from
 * ADAPTER.decode, and ADAPTER.encode writes it back out. Because newBuilder always throws, copy is
 * the way to derive a changed value. Fields left at their defaults (an empty series_id, a null
 * created_at or a null series) are left off the wire. Tags the decoder does not recognise are kept
 * in unknownFields and written back unchanged.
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
import java.time.Instant
import okio.ByteString

class FavoriteItem(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "seriesId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val series_id: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INSTANT", jsonName = "createdAt", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val created_at: Instant? = null,
    @field:WireField(tag = 3, adapter = "drama.SeriesSummary#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val series: SeriesSummary? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FavoriteItem, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FavoriteItem) return false
        // Retained unknown bytes take part in equality, so two items with identical known fields
        // but different unknown tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (series_id != other.series_id) return false
        if (created_at != other.created_at) return false
        if (series != other.series) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // hash that happens to work out to 0 is simply recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field folds in as result * 37 + fieldHash, and a null created_at or series
            // contributes 0.
            result = result * 37 + series_id.hashCode()
            result = result * 37 + (created_at?.hashCode() ?: 0)
            result = result * 37 + (series?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // series_id is always listed, even when empty, while a null created_at or series is left
        // out of the text entirely.
        result += """series_id=${sanitize(series_id)}"""
        if (created_at != null) result += """created_at=$created_at"""
        if (series != null) result += """series=$series"""
        return result.joinToString(prefix = "FavoriteItem{", separator = ", ", postfix = "}")
    }

    fun copy(
        series_id: String = this.series_id,
        created_at: Instant? = this.created_at,
        series: SeriesSummary? = this.series,
        unknownFields: ByteString = this.unknownFields,
    ): FavoriteItem = FavoriteItem(series_id, created_at, series, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FavoriteItem> = object : ProtoAdapter<FavoriteItem>(
            FieldEncoding.LENGTH_DELIMITED,
            FavoriteItem::class,
            "type.googleapis.com/drama.FavoriteItem",
            Syntax.PROTO_3,
            null,
            "drama/drama_messages.proto"
        ) {
            override fun encodedSize(value: FavoriteItem): Int {
                var size = value.unknownFields.size
                // Only non-default fields count, mirroring encode; for example series_id "ab"
                // costs 1 key byte + 1 length byte + 2 data bytes = 4.
                if (value.series_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.series_id)
                if (value.created_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.created_at)
                if (value.series != null) size += SeriesSummary.ADAPTER.encodedSizeWithTag(3, value.series)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FavoriteItem) {
                if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
                if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.created_at)
                if (value.series != null) SeriesSummary.ADAPTER.encodeWithTag(writer, 3, value.series)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknown fields go first and
            // tags run 3, 2, 1 to produce the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: FavoriteItem) {
                writer.writeBytes(value.unknownFields)
                if (value.series != null) SeriesSummary.ADAPTER.encodeWithTag(writer, 3, value.series)
                if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.created_at)
                if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
            }

            override fun decode(reader: ProtoReader): FavoriteItem {
                var series_id = ""
                var created_at: Instant? = null
                var series: SeriesSummary? = null
                // forEachTag loops until the message ends and returns the bytes of every
                // unrecognised tag gathered by readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> series_id = ProtoAdapter.STRING.decode(reader)
                        2 -> created_at = ProtoAdapter.INSTANT.decode(reader)
                        // A repeated tag 3 replaces the earlier series rather than merging into
                        // it; for tags 1 and 2 the last value also wins.
                        3 -> series = SeriesSummary.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FavoriteItem(
                    series_id = series_id,
                    created_at = created_at,
                    series = series,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps series_id as is, passes the timestamp and nested summary through
            // their own adapters' redact, and drops unknown fields.
            override fun redact(value: FavoriteItem): FavoriteItem = value.copy(
                created_at = value.created_at?.let(ProtoAdapter.INSTANT::redact),
                series = value.series?.let(SeriesSummary.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
