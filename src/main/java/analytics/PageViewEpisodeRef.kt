/*
 * Refers to one episode of a series as a proto3 message with a title string and an int episode
 * number, and converts it to and from protobuf bytes through the companion ADAPTER. The defaults
 * "" and 0 are left out when encoding and restored when decoding, so they cannot be told apart
 * from absent fields. Tags not declared here are kept in unknownFields and written back on encode.
 */
package analytics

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
 * Tag 1 carries the title as a length-delimited string and tag 2 the number as an int32 varint.
 */
class PageViewEpisodeRef(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seriesTitle",
    schemaIndex = 0,
  )
  val series_title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "episodeNo",
    schemaIndex = 1,
  )
  val episode_no: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PageViewEpisodeRef, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; build instances with the constructor or copy instead.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality also compares the preserved unknown-field bytes, not only the two declared fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PageViewEpisodeRef) return false
    if (unknownFields != other.unknownFields) return false
    if (series_title != other.series_title) return false
    if (episode_no != other.episode_no) return false
    return true
  }

  /**
   * 0 doubles as the "not computed" marker for the cached hash, so a message that hashes to 0
   * recomputes on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + series_title.hashCode()
      result = result * 37 + episode_no.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (series_title.isNotEmpty()) result += """series_title=${sanitize(series_title)}"""
    // Unlike the title, the number is always shown, so a default message prints
    // "PageViewEpisodeRef{episode_no=0}".
    result += """episode_no=$episode_no"""
    return result.joinToString(prefix = "PageViewEpisodeRef{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep this instance's values.
   */
  fun copy(
    series_title: String = this.series_title,
    episode_no: Int = this.episode_no,
    unknownFields: ByteString = this.unknownFields,
  ): PageViewEpisodeRef = PageViewEpisodeRef(series_title, episode_no, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PageViewEpisodeRef> = object :
        ProtoAdapter<PageViewEpisodeRef>(
      FieldEncoding.LENGTH_DELIMITED, 
      PageViewEpisodeRef::class, 
      "type.googleapis.com/analytics.PageViewEpisodeRef", 
      Syntax.PROTO_3, 
      null, 
      "analytics/analytics_messages.proto"
    ) {
      // Example: title "Abc" gives 1 key + 1 length + 3 data = 5 bytes, and episode_no 5 gives 1
      // key + 1 varint = 2 bytes, 7 in total with no unknown fields. A negative episode_no takes a
      // ten-byte varint, 11 bytes with its key.
      override fun encodedSize(`value`: PageViewEpisodeRef): Int {
        var size = value.unknownFields.size
        if (value.series_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.series_title)
        if (value.episode_no != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.episode_no)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PageViewEpisodeRef) {
        if (value.series_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_title)
        if (value.episode_no != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.episode_no)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in the reverse order of the forward encode, so the bytes still read tag 1, tag 2,
      // then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: PageViewEpisodeRef) {
        writer.writeBytes(value.unknownFields)
        if (value.episode_no != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.episode_no)
        if (value.series_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_title)
      }

      override fun decode(reader: ProtoReader): PageViewEpisodeRef {
        var series_title = ""
        var episode_no = 0
        // Unrecognised tags go through readUnknownField and are returned as unknownFields; a
        // repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> series_title = ProtoAdapter.STRING.decode(reader)
            2 -> episode_no = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PageViewEpisodeRef(
          series_title = series_title,
          episode_no = episode_no,
          unknownFields = unknownFields
        )
      }

      // Clears only unknown fields; the title and number stay as they are.
      override fun redact(`value`: PageViewEpisodeRef): PageViewEpisodeRef = `value`.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed identifier for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
