/*
 * Holds one search result as an immutable proto3 message: series identifier, title, synopsis
 * excerpt, popularity, category codes and cover URL. The companion ADAPTER converts it to protobuf
 * bytes and back. A scalar field left at its default of empty string or 0.0 is not written.
 * category_codes is a repeated field: the constructor stores a read-only copy of whatever list it
 * gets, and decode gathers one entry per tag-5 record. Both encoders write the whole list between
 * tags 4 and 6. Tags the adapter does not know are kept in unknownFields and written back on
 * encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import unnamed.BuilderDeprecated

/**
 * category_codes is a plain constructor parameter rather than a property, so the annotated
 * property in the class body can hold a copied list instead of the caller's.
 */
public class SearchHit(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seriesId",
    schemaIndex = 0,
  )
  public val series_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val title: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "synopsisExcerpt",
    schemaIndex = 2,
  )
  public val synopsis_excerpt: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val popularity: Double = 0.0,
  category_codes: List<String> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "coverUrl",
    schemaIndex = 5,
  )
  public val cover_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchHit, Nothing>(ADAPTER, unknownFields) {
  /**
   * schemaIndex 4 keeps this field in tag order between popularity and cover_url, even though it
   * is declared after the constructor.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "categoryCodes",
    schemaIndex = 4,
  )
  /**
   * Because the list is stored through immutableCopyOf, the message does not hold on to the
   * mutable list a caller passes, such as the one decode fills.
   */
  public val category_codes: List<String> = immutableCopyOf("category_codes", category_codes)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchHit) return false
    if (unknownFields != other.unknownFields) return false
    if (series_id != other.series_id) return false
    if (title != other.title) return false
    if (synopsis_excerpt != other.synopsis_excerpt) return false
    if (popularity != other.popularity) return false
    // Lists compare element by element in order, so the same codes in a different order make two
    // hits unequal.
    if (category_codes != other.category_codes) return false
    if (cover_url != other.cover_url) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in Message.hashCode; 0 means not computed yet.
    var result = super.hashCode
    // Zero marks the hash cache as empty, so a hit whose hash really is 0 recomputes it on every
    // call; caching holds up because every property is a val.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + series_id.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + synopsis_excerpt.hashCode()
      result = result * 37 + popularity.hashCode()
      result = result * 37 + category_codes.hashCode()
      result = result * 37 + cover_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """series_id=${sanitize(series_id)}"""
    result += """title=${sanitize(title)}"""
    result += """synopsis_excerpt=${sanitize(synopsis_excerpt)}"""
    result += """popularity=$popularity"""
    // Only the list is left out when empty; every scalar is shown even at its default.
    if (category_codes.isNotEmpty()) result += """category_codes=${sanitize(category_codes)}"""
    result += """cover_url=${sanitize(cover_url)}"""
    return result.joinToString(prefix = "SearchHit{", separator = ", ", postfix = "}")
  }

  @BuilderDeprecated
  public override fun newBuilder(): Nothing {
    // Always throws, so changed instances have to be made with copy.
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Omitted arguments reuse this instance's values; a replacement category_codes list is copied
   * again by the constructor.
   */
  public fun copy(
    series_id: String = this.series_id,
    title: String = this.title,
    synopsis_excerpt: String = this.synopsis_excerpt,
    popularity: Double = this.popularity,
    category_codes: List<String> = this.category_codes,
    cover_url: String = this.cover_url,
    unknownFields: ByteString = this.unknownFields,
  ): SearchHit = SearchHit(series_id, title, synopsis_excerpt, popularity, category_codes, cover_url,
      unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<SearchHit> = object : ProtoAdapter<SearchHit>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchHit::class, 
      "type.googleapis.com/discovery.SearchHit", 
      Syntax.PROTO_3, 
      null, 
      "discovery/discovery_messages.proto"
    ) {
      // Must match the bytes encode writes, using the same default checks; the repeated field
      // needs no guard because an empty list adds 0.
      public override fun encodedSize(`value`: SearchHit): Int {
        var size = value.unknownFields.size
        if (value.series_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.series_id)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.synopsis_excerpt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.synopsis_excerpt)
        // Using equals means -0.0 does not match 0.0, so a negative zero popularity is still
        // counted and written.
        if (!value.popularity.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.popularity)
        // Strings cannot be packed, so each element is its own tag-5 record; ["a", "bc"] costs
        // (tag + length + 1) + (tag + length + 2) = 3 + 4 = 7 bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.category_codes)
        if (value.cover_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.cover_url)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SearchHit) {
        // Tags are written in ascending order, list records keep list order, and the unknown bytes
        // come last.
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.synopsis_excerpt != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.synopsis_excerpt)
        if (!value.popularity.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.popularity)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.category_codes)
        if (value.cover_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cover_url)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: SearchHit) {
        // ReverseProtoWriter fills its output from the back, so these steps mirror the forward
        // encode in reverse to produce the same layout.
        writer.writeBytes(value.unknownFields)
        if (value.cover_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cover_url)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.category_codes)
        if (!value.popularity.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.popularity)
        if (value.synopsis_excerpt != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.synopsis_excerpt)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
      }

      public override fun decode(reader: ProtoReader): SearchHit {
        // Every scalar starts at its default, so an absent tag decodes to what the encoder
        // omitted; a repeated scalar tag keeps its last value.
        var seriesId: String = ""
        var title: String = ""
        var synopsisExcerpt: String = ""
        var popularity: Double = 0.0
        val categoryCodes: MutableList<String> = mutableListOf()
        var coverUrl: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> seriesId = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> synopsisExcerpt = ProtoAdapter.STRING.decode(reader)
            4 -> popularity = ProtoAdapter.DOUBLE.decode(reader)
            // Each tag-5 record appends, so the list keeps wire order and duplicates, unlike the
            // scalar tags where a later value replaces an earlier one.
            5 -> categoryCodes.add(ProtoAdapter.STRING.decode(reader))
            6 -> coverUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list is handed to the constructor, which stores its own read-only copy.
        return SearchHit(
          series_id = seriesId,
          title = title,
          synopsis_excerpt = synopsisExcerpt,
          popularity = popularity,
          category_codes = categoryCodes,
          cover_url = coverUrl,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so redacting only drops the preserved unknown bytes; the
      // category codes are kept.
      public override fun redact(`value`: SearchHit): SearchHit = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
