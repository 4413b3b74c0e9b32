/*
 * Carries one feed entry (series and episode ids, episode number, title and cover URL) as an
 * immutable proto3 message. The companion ADAPTER does all the size calculation, encoding,
 * decoding and redaction. Decode builds the object from protobuf bytes, encode writes it back, and
 * copy is the way to derive a modified instance, since newBuilder always throws. Empty strings and
 * a zero episode_no count as absent: they are skipped when writing, and a missing tag decodes back
 * to that default, so "not sent" and "sent as default" look the same. Unrecognised tags survive a
 * round trip in unknownFields.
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

class FeedEpisodeItem(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "seriesId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val series_id: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "episodeId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val episode_id: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "episodeNo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val episode_no: Int = 0,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val title: String = "",
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "coverUrl", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val cover_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FeedEpisodeItem, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeedEpisodeItem) return false
        // Unknown fields are compared before the five known fields, so a difference in retained
        // extra bytes alone makes two items unequal.
        if (unknownFields != other.unknownFields) return false
        if (series_id != other.series_id) return false
        if (episode_id != other.episode_id) return false
        if (episode_no != other.episode_no) return false
        if (title != other.title) return false
        if (cover_url != other.cover_url) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means unset; a real hash
        // of 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + series_id.hashCode()
            result = result * 37 + episode_id.hashCode()
            // The Int episode number is added directly as its own hash; for example a running 10
            // with episode_no 3 becomes 10 * 37 + 3 = 373, and overflow simply wraps.
            result = result * 37 + episode_no
            result = result * 37 + title.hashCode()
            result = result * 37 + cover_url.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // All five fields are printed even when empty or zero, with each string passed through
        // sanitize.
        result += """series_id=${sanitize(series_id)}"""
        result += """episode_id=${sanitize(episode_id)}"""
        result += """episode_no=$episode_no"""
        result += """title=${sanitize(title)}"""
        result += """cover_url=${sanitize(cover_url)}"""
        return result.joinToString(prefix = "FeedEpisodeItem{", separator = ", ", postfix = "}")
    }

    fun copy(
        series_id: String = this.series_id,
        episode_id: String = this.episode_id,
        episode_no: Int = this.episode_no,
        title: String = this.title,
        cover_url: String = this.cover_url,
        unknownFields: ByteString = this.unknownFields,
    ): FeedEpisodeItem = FeedEpisodeItem(series_id, episode_id, episode_no, title, cover_url, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FeedEpisodeItem> = object : ProtoAdapter<FeedEpisodeItem>(
            FieldEncoding.LENGTH_DELIMITED,
            FeedEpisodeItem::class,
            "type.googleapis.com/drama.FeedEpisodeItem",
            Syntax.PROTO_3,
            null,
            "drama/drama_messages.proto"
        ) {
            override fun encodedSize(value: FeedEpisodeItem): Int {
                var size = value.unknownFields.size
                if (value.series_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.series_id)
                if (value.episode_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.episode_id)
                // A zero episode number adds nothing; 3 costs 2 bytes (the key and one varint
                // byte), while a negative number encodes as a 10-byte varint plus its key, 11
                // bytes.
                if (value.episode_no != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.episode_no)
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.title)
                if (value.cover_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.cover_url)
                return size
            }

            // Fields are written in tag order 1 to 5 with unknown bytes appended last, and
            // encodedSize must agree with exactly these writes.
            override fun encode(writer: ProtoWriter, value: FeedEpisodeItem) {
                if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
                if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.episode_id)
                if (value.episode_no != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.episode_no)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
                if (value.cover_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.cover_url)
                writer.writeBytes(value.unknownFields)
            }

            // Writes run backwards from cover_url to series_id after the unknown bytes because the
            // reverse writer prepends, which leaves the same final layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: FeedEpisodeItem) {
                writer.writeBytes(value.unknownFields)
                if (value.cover_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.cover_url)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
                if (value.episode_no != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.episode_no)
                if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.episode_id)
                if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
            }

            override fun decode(reader: ProtoReader): FeedEpisodeItem {
                var series_id = ""
                var episode_id = ""
                // The locals start at proto3 defaults, so any tag absent from the input keeps its
                // default in the result.
                var episode_no = 0
                var title = ""
                var cover_url = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> series_id = ProtoAdapter.STRING.decode(reader)
                        2 -> episode_id = ProtoAdapter.STRING.decode(reader)
                        // If a tag appears more than once, the last occurrence wins for every
                        // field here.
                        3 -> episode_no = ProtoAdapter.INT32.decode(reader)
                        4 -> title = ProtoAdapter.STRING.decode(reader)
                        5 -> cover_url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FeedEpisodeItem(
                    series_id = series_id,
                    episode_id = episode_id,
                    episode_no = episode_no,
                    title = title,
                    cover_url = cover_url,
                    unknownFields = unknownFields
                )
            }

            // No known field is altered and only unknown fields are dropped, so the redacted copy
            // still shows the ids, title and cover URL.
            override fun redact(value: FeedEpisodeItem): FeedEpisodeItem = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
