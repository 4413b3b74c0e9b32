/*
 * Holds one series summary as an immutable proto3 message with fifteen fields, and converts it to
 * and from bytes through the companion ADAPTER. Each constructor default is the field's identity
 * value, and the adapter's encodedSize and both encode methods skip any field still holding it, so
 * on the wire a defaulted field and an absent one look the same. Decoding starts every field at
 * that default and overwrites it for each tag read. Tags it does not know are collected into
 * unknownFields, which both encoders write back out, so they survive a decode and re-encode.
 * equals, hashCode, toString and copy all cover unknownFields and the same fifteen properties;
 * hashCode caches its result in the inherited hashCode field.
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
import com.squareup.wire.`internal`.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Each property's WireField annotation ties it to a tag number, the adapter that reads and writes
 * it, and the OMIT_IDENTITY label that keeps default values off the wire. The tag, not the
 * property name, identifies a field in the bytes, so renaming a property keeps binary
 * compatibility but changing a tag does not. released_at is the only nullable property, and null
 * is how "not set" is shown for it.
 */
public class SeriesSummary(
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
    jsonName = "appCode",
    schemaIndex = 1,
  )
  public val app_code: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val slug: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val status: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val title: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val synopsis: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "defaultLocale",
    schemaIndex = 6,
  )
  public val default_locale: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalEpisodes",
    schemaIndex = 7,
  )
  public val total_episodes: Int = 0,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "popularityScore",
    schemaIndex = 8,
  )
  public val popularity_score: Double = 0.0,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "releasedAt",
    schemaIndex = 9,
  )
  public val released_at: Instant? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "coverUrl",
    schemaIndex = 10,
  )
  public val cover_url: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userRecommendSlot",
    schemaIndex = 11,
  )
  public val user_recommend_slot: Int = 0,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hotTrendSlot",
    schemaIndex = 12,
  )
  public val hot_trend_slot: Int = 0,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "categoryRecommendSlot",
    schemaIndex = 13,
  )
  public val category_recommend_slot: Int = 0,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "placementWeight",
    schemaIndex = 14,
  )
  public val placement_weight: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SeriesSummary, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError, so this class has no builder; get a modified instance from copy
  // instead.
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SeriesSummary) return false
    // unknownFields is compared too, so two messages with identical known fields but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (series_id != other.series_id) return false
    if (app_code != other.app_code) return false
    if (slug != other.slug) return false
    if (status != other.status) return false
    if (title != other.title) return false
    if (synopsis != other.synopsis) return false
    if (default_locale != other.default_locale) return false
    if (total_episodes != other.total_episodes) return false
    if (popularity_score != other.popularity_score) return false
    // Instant equality applies here; two nulls are equal, and null never equals a set time.
    if (released_at != other.released_at) return false
    if (cover_url != other.cover_url) return false
    if (user_recommend_slot != other.user_recommend_slot) return false
    if (hot_trend_slot != other.hot_trend_slot) return false
    if (category_recommend_slot != other.category_recommend_slot) return false
    if (placement_weight != other.placement_weight) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field holds 0 until it is first computed. A result that happens to be
    // 0 is recomputed on every call, which still gives the correct value. Every property is a val,
    // so a cached value stays valid.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with Int
      // overflow wrapping silently. For example, a running value of 2 and a field hash of 5 give
      // 2*37+5 = 79.
      result = result * 37 + series_id.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + slug.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + synopsis.hashCode()
      result = result * 37 + default_locale.hashCode()
      result = result * 37 + total_episodes.hashCode()
      result = result * 37 + popularity_score.hashCode()
      // A null released_at contributes 0, which keeps the hash consistent with equals treating two
      // nulls as equal.
      result = result * 37 + (released_at?.hashCode() ?: 0)
      result = result * 37 + cover_url.hashCode()
      result = result * 37 + user_recommend_slot.hashCode()
      result = result * 37 + hot_trend_slot.hashCode()
      result = result * 37 + category_recommend_slot.hashCode()
      result = result * 37 + placement_weight.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through Wire's sanitize helper before they are printed. Numeric fields
    // below are printed as they are.
    result += """series_id=${sanitize(series_id)}"""
    result += """app_code=${sanitize(app_code)}"""
    result += """slug=${sanitize(slug)}"""
    result += """status=${sanitize(status)}"""
    result += """title=${sanitize(title)}"""
    result += """synopsis=${sanitize(synopsis)}"""
    result += """default_locale=${sanitize(default_locale)}"""
    result += """total_episodes=$total_episodes"""
    result += """popularity_score=$popularity_score"""
    // released_at is left out when null, so the output lists either 14 or 15 entries.
    if (released_at != null) result += """released_at=$released_at"""
    result += """cover_url=${sanitize(cover_url)}"""
    result += """user_recommend_slot=$user_recommend_slot"""
    result += """hot_trend_slot=$hot_trend_slot"""
    result += """category_recommend_slot=$category_recommend_slot"""
    result += """placement_weight=$placement_weight"""
    // Produces text of the form SeriesSummary{series_id=..., app_code=..., ...}, with the entries
    // in declaration order.
    return result.joinToString(prefix = "SeriesSummary{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps the current value, including unknownFields. For example,
  // copy(title = "X") changes only title, and redact relies on this to replace just two fields.
  public fun copy(
    series_id: String = this.series_id,
    app_code: String = this.app_code,
    slug: String = this.slug,
    status: String = this.status,
    title: String = this.title,
    synopsis: String = this.synopsis,
    default_locale: String = this.default_locale,
    total_episodes: Int = this.total_episodes,
    popularity_score: Double = this.popularity_score,
    released_at: Instant? = this.released_at,
    cover_url: String = this.cover_url,
    user_recommend_slot: Int = this.user_recommend_slot,
    hot_trend_slot: Int = this.hot_trend_slot,
    category_recommend_slot: Int = this.category_recommend_slot,
    placement_weight: Int = this.placement_weight,
    unknownFields: ByteString = this.unknownFields,
  ): SeriesSummary = SeriesSummary(series_id, app_code, slug, status, title, synopsis,
      default_locale, total_episodes, popularity_score, released_at, cover_url, user_recommend_slot,
      hot_trend_slot, category_recommend_slot, placement_weight, unknownFields)

  public companion object {
    // JvmField exposes ADAPTER to Java callers as a plain static field instead of through a
    // getter.
    @JvmField
    public val ADAPTER: ProtoAdapter<SeriesSummary> = object :
        ProtoAdapter<SeriesSummary>(
      FieldEncoding.LENGTH_DELIMITED, 
      SeriesSummary::class, 
      "type.googleapis.com/drama.SeriesSummary", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      // Starts from the raw byte length of unknownFields and adds the tag and payload size of each
      // field that encode will write. The skip conditions here must match encode exactly, because
      // a writer that embeds this message uses this size as its length prefix. With tags 1 to 15,
      // each field key fits in one byte. For example, total_episodes = 5 adds 2 bytes, any
      // non-zero popularity_score adds 9 (a one-byte key plus a fixed 8-byte double), and
      // total_episodes = -1 adds 11, because negative INT32 values take a 10-byte varint.
      public override fun encodedSize(`value`: SeriesSummary): Int {
        var size = value.unknownFields.size
        if (value.series_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.series_id)
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_code)
        if (value.slug != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.slug)
        if (value.status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.status)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.title)
        if (value.synopsis != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.synopsis)
        if (value.default_locale != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.default_locale)
        if (value.total_episodes != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8,
            value.total_episodes)
        if (value.popularity_score != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(9,
            value.popularity_score)
        // The check is for null, not for a zero time. A released_at set to the epoch is therefore
        // still measured and written, and it decodes back as non-null.
        if (value.released_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(10,
            value.released_at)
        if (value.cover_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.cover_url)
        if (value.user_recommend_slot != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(12,
            value.user_recommend_slot)
        if (value.hot_trend_slot != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(13,
            value.hot_trend_slot)
        if (value.category_recommend_slot != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(14,
            value.category_recommend_slot)
        if (value.placement_weight != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(15,
            value.placement_weight)
        return size
      }

      // Writes the set fields in ascending tag order, then appends unknownFields last. Apart from
      // that order, this must use the same conditions as encodedSize and the reverse encoder.
      public override fun encode(writer: ProtoWriter, `value`: SeriesSummary) {
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_code)
        if (value.slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.slug)
        if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.status)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.title)
        if (value.synopsis != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.synopsis)
        if (value.default_locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.default_locale)
        if (value.total_episodes != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8,
            value.total_episodes)
        if (value.popularity_score != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 9,
            value.popularity_score)
        if (value.released_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 10,
            value.released_at)
        if (value.cover_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.cover_url)
        if (value.user_recommend_slot != 0) ProtoAdapter.INT32.encodeWithTag(writer, 12,
            value.user_recommend_slot)
        if (value.hot_trend_slot != 0) ProtoAdapter.INT32.encodeWithTag(writer, 13,
            value.hot_trend_slot)
        if (value.category_recommend_slot != 0) ProtoAdapter.INT32.encodeWithTag(writer, 14,
            value.category_recommend_slot)
        if (value.placement_weight != 0) ProtoAdapter.INT32.encodeWithTag(writer, 15,
            value.placement_weight)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from back to front. So this method writes
      // unknownFields first and then the fields in descending tag order, which yields the same
      // byte layout as the forward encode. Adding a field means placing it at the mirrored
      // position in both methods.
      public override fun encode(writer: ReverseProtoWriter, `value`: SeriesSummary) {
        writer.writeBytes(value.unknownFields)
        if (value.placement_weight != 0) ProtoAdapter.INT32.encodeWithTag(writer, 15,
            value.placement_weight)
        if (value.category_recommend_slot != 0) ProtoAdapter.INT32.encodeWithTag(writer, 14,
            value.category_recommend_slot)
        if (value.hot_trend_slot != 0) ProtoAdapter.INT32.encodeWithTag(writer, 13,
            value.hot_trend_slot)
        if (value.user_recommend_slot != 0) ProtoAdapter.INT32.encodeWithTag(writer, 12,
            value.user_recommend_slot)
        if (value.cover_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.cover_url)
        if (value.released_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 10,
            value.released_at)
        if (value.popularity_score != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 9,
            value.popularity_score)
        if (value.total_episodes != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8,
            value.total_episodes)
        if (value.default_locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.default_locale)
        if (value.synopsis != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.synopsis)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.title)
        if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.status)
        if (value.slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.slug)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_code)
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
      }

      // Each local starts at its default value, so a tag that never appears leaves that default in
      // the result. An empty input decodes to an instance equal to SeriesSummary().
      public override fun decode(reader: ProtoReader): SeriesSummary {
        var series_id: String = ""
        var app_code: String = ""
        var slug: String = ""
        var status: String = ""
        var title: String = ""
        var synopsis: String = ""
        var default_locale: String = ""
        var total_episodes: Int = 0
        var popularity_score: Double = 0.0
        var released_at: Instant? = null
        var cover_url: String = ""
        var user_recommend_slot: Int = 0
        var hot_trend_slot: Int = 0
        var category_recommend_slot: Int = 0
        var placement_weight: Int = 0
        // forEachTag calls the lambda once per field key in the input and returns the bytes that
        // readUnknownField collected for unrecognised tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every match assigns the decoded value to its local, so a tag that appears twice
            // keeps the last value. For example, tag 8 = 3 followed by tag 8 = 7 gives
            // total_episodes = 7.
            1 -> series_id = ProtoAdapter.STRING.decode(reader)
            2 -> app_code = ProtoAdapter.STRING.decode(reader)
            3 -> slug = ProtoAdapter.STRING.decode(reader)
            4 -> status = ProtoAdapter.STRING.decode(reader)
            5 -> title = ProtoAdapter.STRING.decode(reader)
            6 -> synopsis = ProtoAdapter.STRING.decode(reader)
            7 -> default_locale = ProtoAdapter.STRING.decode(reader)
            8 -> total_episodes = ProtoAdapter.INT32.decode(reader)
            9 -> popularity_score = ProtoAdapter.DOUBLE.decode(reader)
            // Any occurrence of tag 10 makes released_at non-null, even if the decoded time is the
            // epoch.
            10 -> released_at = ProtoAdapter.INSTANT.decode(reader)
            11 -> cover_url = ProtoAdapter.STRING.decode(reader)
            12 -> user_recommend_slot = ProtoAdapter.INT32.decode(reader)
            13 -> hot_trend_slot = ProtoAdapter.INT32.decode(reader)
            14 -> category_recommend_slot = ProtoAdapter.INT32.decode(reader)
            15 -> placement_weight = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments bind each decoded value to its property, so reordering the constructor
        // parameters does not shift values into the wrong fields here.
        return SeriesSummary(
          series_id = series_id,
          app_code = app_code,
          slug = slug,
          status = status,
          title = title,
          synopsis = synopsis,
          default_locale = default_locale,
          total_episodes = total_episodes,
          popularity_score = popularity_score,
          released_at = released_at,
          cover_url = cover_url,
          user_recommend_slot = user_recommend_slot,
          hot_trend_slot = hot_trend_slot,
          category_recommend_slot = category_recommend_slot,
          placement_weight = placement_weight,
          unknownFields = unknownFields
        )
      }

      // Drops all preserved unknown bytes and passes released_at through INSTANT.redact when it is
      // set. Every string and number is carried over unchanged by copy.
      public override fun redact(`value`: SeriesSummary): SeriesSummary = value.copy(
        released_at = value.released_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id for Java serialization. Changing it makes previously serialized instances
    // fail to deserialize.
    private const val serialVersionUID: Long = 0L
  }
}
