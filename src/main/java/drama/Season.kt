/*
 * Models one season as a proto3 message: an id, a number, a title and a repeated list of
 * EpisodeSummary entries. The companion ADAPTER turns a Season into protobuf wire bytes and back.
 * Scalar fields holding "" or 0 are left off the wire, and tags the decoder does not recognise are
 * kept in unknownFields so that encoding writes them back out. equals, hashCode, toString and copy
 * all work over the same four fields plus unknownFields. Instances are immutable, so copy is the
 * way to get a changed value.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Season(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "seasonId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val season_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "seasonNo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val season_no: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  val title: String = "",
  episodes: List<EpisodeSummary> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Season, Nothing>(ADAPTER, unknownFields) {
  /**
   * episodes is a constructor parameter and not a val there, because the field is built by passing
   * that argument through immutableCopyOf under the name "episodes".
   */
  @field:WireField(
    tag = 4,
    adapter = "drama.EpisodeSummary#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  @JvmField
  val episodes: List<EpisodeSummary> = immutableCopyOf("episodes", episodes)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; use copy to derive a modified
   * Season.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in the comparison, so two seasons with identical known fields but
   * different retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Season) return false
    if (unknownFields != other.unknownFields) return false
    if (season_id != other.season_id) return false
    if (season_no != other.season_no) return false
    if (title != other.title) return false
    if (episodes != other.episodes) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, where 0 means "not yet computed"; a hash that really
   * comes out as 0 is recomputed on every call. Caching is sound only because every field is
   * immutable.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + season_id.hashCode()
      result = result * 37 + season_no.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + episodes.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The three scalars are always printed, even at their defaults, while episodes appears only when
   * non-empty; for example "Season{season_id=s1, season_no=2, title=T}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """season_id=${sanitize(season_id)}"""
    result += """season_no=$season_no"""
    result += """title=${sanitize(title)}"""
    if (episodes.isNotEmpty()) result += """episodes=$episodes"""
    return result.joinToString(prefix = "Season{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, and the new instance goes back through the
   * constructor, so episodes passes through immutableCopyOf again.
   */
  fun copy(
    season_id: String = this.season_id,
    season_no: Int = this.season_no,
    title: String = this.title,
    episodes: List<EpisodeSummary> = this.episodes,
    unknownFields: ByteString = this.unknownFields,
  ): Season = Season(season_id, season_no, title, episodes, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Season> = object : ProtoAdapter<Season>(
      FieldEncoding.LENGTH_DELIMITED, 
      Season::class, 
      "type.googleapis.com/drama.Season", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      // Must skip exactly the same default values as encode, or the length prefix written for an
      // enclosing message would not match the bytes that follow. unknownFields counts as its raw
      // byte size, and an empty episodes list adds nothing.
      override fun encodedSize(`value`: Season): Int {
        var size = value.unknownFields.size
        if (value.season_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.season_id)
        if (value.season_no != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.season_no)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
        size += EpisodeSummary.ADAPTER.asRepeated().encodedSizeWithTag(4, value.episodes)
        return size
      }

      // Known fields are written in ascending tag order, followed by the retained unknown bytes
      // verbatim.
      override fun encode(writer: ProtoWriter, `value`: Season) {
        if (value.season_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.season_id)
        if (value.season_no != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.season_no)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        EpisodeSummary.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.episodes)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse: unknown
      // bytes first, tag 1 last. The output bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Season) {
        writer.writeBytes(value.unknownFields)
        EpisodeSummary.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.episodes)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.season_no != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.season_no)
        if (value.season_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.season_id)
      }

      // Locals start at proto3 defaults, so an absent tag leaves "" or 0. A repeated scalar tag
      // overwrites the earlier value, and each tag 4 appends one EpisodeSummary in wire order.
      // forEachTag returns whatever readUnknownField collected.
      override fun decode(reader: ProtoReader): Season {
        var season_id: String = ""
        var season_no: Int = 0
        var title: String = ""
        val episodes = mutableListOf<EpisodeSummary>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> season_id = ProtoAdapter.STRING.decode(reader)
            2 -> season_no = ProtoAdapter.INT32.decode(reader)
            3 -> title = ProtoAdapter.STRING.decode(reader)
            4 -> episodes.add(EpisodeSummary.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Season(
          season_id = season_id,
          season_no = season_no,
          title = title,
          episodes = episodes,
          unknownFields = unknownFields
        )
      }

      // Episodes are redacted element by element and unknown bytes are dropped. The scalar fields
      // pass through unchanged.
      override fun redact(`value`: Season): Season = value.copy(
        episodes = value.episodes.redactElements(EpisodeSummary.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
