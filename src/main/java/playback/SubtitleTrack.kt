/*
 * Represents one subtitle track, made of four strings and an is_default flag, and converts it to
 * and from proto3 bytes through the companion ADAPTER. Sizing and both encode methods leave out
 * each string that is empty and the flag when it is false, and decode restores those same
 * defaults. As a result, a field set to its default and one never sent decode the same. Tags
 * outside 1 to 5 are saved as raw bytes in unknownFields and written back out, and equals,
 * hashCode and copy treat them as part of the value.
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

/**
 * Описание одной дорожки субтитров.
 */
class SubtitleTrack(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "trackId",
        schemaIndex = 0,
    )
    val track_id: String = "",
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
    val format: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pathOrUrl",
        schemaIndex = 3,
    )
    val path_or_url: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isDefault",
        schemaIndex = 4,
    )
    val is_default: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubtitleTrack, Nothing>(ADAPTER, unknownFields) {
    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * This adapter is handed to the Message superclass for every track. LENGTH_DELIMITED means
         * a track nested in another message is written as a length followed by these bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SubtitleTrack> = object : ProtoAdapter<SubtitleTrack>(
            FieldEncoding.LENGTH_DELIMITED,
            SubtitleTrack::class,
            "type.googleapis.com/playback.SubtitleTrack",
            Syntax.PROTO_3,
            null,
            "playback/playback_messages.proto",
        ) {
            // This keeps the same conditions as both encode methods, so the reported size equals
            // the bytes written. Example: track_id "t1" with is_default true gives 6 bytes. The
            // string takes 4 (one key byte, one length byte and two data bytes), and the flag
            // under tag 5 takes 2 (one key byte and one value byte).
            override fun encodedSize(`value`: SubtitleTrack): Int {
                var size = value.unknownFields.size
                if (value.track_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.track_id)
                if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.locale)
                if (value.format != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.format)
                if (value.path_or_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.path_or_url)
                if (value.is_default != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_default)
                return size
            }

            // Tags go out in ascending order, and the unknown bytes are appended at the end
            // unchanged.
            override fun encode(writer: ProtoWriter, `value`: SubtitleTrack) {
                if (value.track_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.track_id)
                if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
                if (value.format != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.format)
                if (value.path_or_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.path_or_url)
                if (value.is_default != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_default)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so writing the unknown bytes first and tag 1 last
            // produces the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: SubtitleTrack) {
                writer.writeBytes(value.unknownFields)
                if (value.is_default != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_default)
                if (value.path_or_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.path_or_url)
                if (value.format != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.format)
                if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
                if (value.track_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.track_id)
            }

            // Each local starts at its proto3 default, so absent tags come back as empty strings
            // and false. If a tag repeats, the later value replaces the earlier one.
            override fun decode(reader: ProtoReader): SubtitleTrack {
                var track_id: String = ""
                var locale: String = ""
                var format: String = ""
                var path_or_url: String = ""
                var is_default: Boolean = false
                // The block runs once per tag until the message ends. The returned bytes are
                // whatever readUnknownField collected for tags it did not match.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> track_id = ProtoAdapter.STRING.decode(reader)
                        2 -> locale = ProtoAdapter.STRING.decode(reader)
                        3 -> format = ProtoAdapter.STRING.decode(reader)
                        4 -> path_or_url = ProtoAdapter.STRING.decode(reader)
                        5 -> is_default = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SubtitleTrack(
                    track_id = track_id,
                    locale = locale,
                    format = format,
                    path_or_url = path_or_url,
                    is_default = is_default,
                    unknownFields = unknownFields,
                )
            }

            // Only the unknown bytes are cleared. path_or_url and the other strings stay, since no
            // field here is flagged for redaction.
            override fun redact(`value`: SubtitleTrack): SubtitleTrack = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * This always throws, so make changed tracks with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is checked before the declared fields, so two tracks that differ only in
     * unrecognized tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubtitleTrack) return false
        if (unknownFields != other.unknownFields) return false
        if (track_id != other.track_id) return false
        if (locale != other.locale) return false
        if (format != other.format) return false
        if (path_or_url != other.path_or_url) return false
        if (is_default != other.is_default) return false
        return true
    }

    /**
     * The hash is cached in the superclass field, with 0 meaning not yet computed. Each field
     * folds in as result * 37 + hash, with overflow wrapping. The flag adds 1231 for true or 1237
     * for false, so flipping is_default changes the final result by exactly 6.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + track_id.hashCode()
            result = result * 37 + locale.hashCode()
            result = result * 37 + format.hashCode()
            result = result * 37 + path_or_url.hashCode()
            result = result * 37 + is_default.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """track_id=${sanitize(track_id)}"""
        result += """locale=${sanitize(locale)}"""
        result += """format=${sanitize(format)}"""
        result += """path_or_url=${sanitize(path_or_url)}"""
        // The flag is printed as plain true or false without sanitize, and unknownFields never
        // appear in the text.
        result += """is_default=$is_default"""
        return result.joinToString(prefix = "SubtitleTrack{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep their current values, unknownFields included, which lets redact
     * replace only that one field.
     */
    fun copy(
        track_id: String = this.track_id,
        locale: String = this.locale,
        format: String = this.format,
        path_or_url: String = this.path_or_url,
        is_default: Boolean = this.is_default,
        unknownFields: ByteString = this.unknownFields,
    ): SubtitleTrack = SubtitleTrack(track_id, locale, format, path_or_url, is_default, unknownFields)
}
