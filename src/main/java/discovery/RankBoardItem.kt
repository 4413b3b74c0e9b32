/*
 * Holds one rank board entry as an immutable proto3 message: a rank, a series identifier, a score
 * and a title. The companion ADAPTER turns it into protobuf bytes and back, and decode builds the
 * result through the same constructor callers use. A field left at its default value is not
 * written. Tags the adapter does not recognise are kept in unknownFields, so they survive a decode
 * followed by an encode.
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
import unnamed.BuilderDeprecated

/**
 * OMIT_IDENTITY on every property means a value of 0, 0.0 or the empty string is never written, so
 * after decoding, an absent field cannot be told apart from one set to its default.
 */
public class RankBoardItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val rank: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seriesId",
    schemaIndex = 1,
  )
  public val series_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val score: Double = 0.0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val title: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RankBoardItem, Nothing>(ADAPTER, unknownFields) {
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RankBoardItem) return false
    // Preserved unknown bytes take part in equality, so two items with the same four fields but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (rank != other.rank) return false
    if (series_id != other.series_id) return false
    if (score != other.score) return false
    if (title != other.title) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in Message.hashCode; 0 means not computed yet.
    var result = super.hashCode
    // Zero marks the cache as empty, so an item whose hash really is 0 recomputes it on every
    // call; the cached value stays valid because every property is a val.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rank.hashCode()
      result = result * 37 + series_id.hashCode()
      result = result * 37 + score.hashCode()
      result = result * 37 + title.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """rank=$rank"""
    result += """series_id=${sanitize(series_id)}"""
    result += """score=$score"""
    result += """title=${sanitize(title)}"""
    return result.joinToString(prefix = "RankBoardItem{", separator = ", ", postfix = "}")
  }

  @BuilderDeprecated
  public override fun newBuilder(): Nothing {
    // Always throws, so changed instances have to be made with copy instead.
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Any argument left out keeps this instance's value, unknownFields included; for example,
   * copy(rank = 5) changes only the rank.
   */
  public fun copy(
    rank: Int = this.rank,
    series_id: String = this.series_id,
    score: Double = this.score,
    title: String = this.title,
    unknownFields: ByteString = this.unknownFields,
  ): RankBoardItem = RankBoardItem(rank, series_id, score, title, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<RankBoardItem> = object : ProtoAdapter<RankBoardItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      RankBoardItem::class, 
      "type.googleapis.com/discovery.RankBoardItem", 
      Syntax.PROTO_3, 
      null, 
      "discovery/discovery_messages.proto"
    ) {
      // Must count exactly the bytes encode writes, using the same default checks; rank = 3 and
      // title = "ab" with the rest at defaults gives 2 bytes for tag 1 (tag byte, one varint byte)
      // plus 4 for tag 4 (tag, length, two bytes), 6 in all plus any unknown bytes.
      public override fun encodedSize(`value`: RankBoardItem): Int {
        var size = value.unknownFields.size
        if (value.rank != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.rank)
        if (value.series_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.series_id)
        // The test uses equals rather than ==, so it treats -0.0 as different from 0.0 and a
        // negative zero score is still counted and written.
        if (!value.score.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.score)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.title)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RankBoardItem) {
        // Known tags are written in ascending order, and the preserved unknown bytes go last.
        if (value.rank != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rank)
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.series_id)
        if (!value.score.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.score)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: RankBoardItem) {
        // ReverseProtoWriter fills its output from the back, so the same steps run in the opposite
        // order to give the forward encode's byte layout.
        writer.writeBytes(value.unknownFields)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
        if (!value.score.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.score)
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.series_id)
        if (value.rank != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rank)
      }

      public override fun decode(reader: ProtoReader): RankBoardItem {
        // Every field starts at its default, so an absent tag decodes to the value the encoder
        // omitted; a tag seen twice keeps its last value.
        var rank: Int = 0
        var seriesId: String = ""
        var score: Double = 0.0
        var title: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> rank = ProtoAdapter.INT32.decode(reader)
            2 -> seriesId = ProtoAdapter.STRING.decode(reader)
            3 -> score = ProtoAdapter.DOUBLE.decode(reader)
            4 -> title = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RankBoardItem(
          rank = rank,
          series_id = seriesId,
          score = score,
          title = title,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so redacting only drops the preserved unknown bytes.
      public override fun redact(`value`: RankBoardItem): RankBoardItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
