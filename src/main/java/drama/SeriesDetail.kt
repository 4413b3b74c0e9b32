/*
 * Models a series detail record as a proto3 message: an optional SeriesSummary, a list of Season
 * messages, two lists of string codes and an optional PaywallRule. The companion ADAPTER encodes
 * and decodes this record to and from wire bytes. It calls the nested adapters for Season,
 * SeriesSummary and PaywallRule, so one decode call builds the whole tree. A null message field is
 * treated as absent and never written. Unrecognised tags are kept in unknownFields and written
 * back on encode.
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

/**
 * summary and paywall are nullable; null is the "not set" state and is skipped on encode. The
 * three list parameters become body fields further down.
 */
class SeriesDetail(
  @field:WireField(
    tag = 1,
    adapter = "drama.SeriesSummary#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val summary: SeriesSummary? = null,
  seasons: List<Season> = emptyList(),
  category_codes: List<String> = emptyList(),
  tag_codes: List<String> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "drama.PaywallRule#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  val paywall: PaywallRule? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SeriesDetail, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "drama.Season#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Nested seasons keep the order in which they were passed in or decoded.
   */
  @JvmField
  val seasons: List<Season> = immutableCopyOf("seasons", seasons)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "categoryCodes",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * category_codes and tag_codes are plain string lists, each written as one tagged entry per
   * element.
   */
  @JvmField
  val category_codes: List<String> = immutableCopyOf("category_codes", category_codes)

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "tagCodes",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  @JvmField
  val tag_codes: List<String> = immutableCopyOf("tag_codes", tag_codes)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields and then each field in turn. The seasons lists compare element by
   * element through Season.equals, so their order matters.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SeriesDetail) return false
    if (unknownFields != other.unknownFields) return false
    if (summary != other.summary) return false
    if (seasons != other.seasons) return false
    if (category_codes != other.category_codes) return false
    if (tag_codes != other.tag_codes) return false
    if (paywall != other.paywall) return false
    return true
  }

  /**
   * Cached in super.hashCode like Season's. A null summary or paywall contributes 0 before the
   * multiply, so for example both null on an otherwise empty record still mixes in the list
   * hashes.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (summary?.hashCode() ?: 0)
      result = result * 37 + seasons.hashCode()
      result = result * 37 + category_codes.hashCode()
      result = result * 37 + tag_codes.hashCode()
      result = result * 37 + (paywall?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only set or non-empty fields are listed, so a default instance prints "SeriesDetail{}". The
   * code lists go through sanitize, while the nested messages use their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (summary != null) result += """summary=$summary"""
    if (seasons.isNotEmpty()) result += """seasons=$seasons"""
    if (category_codes.isNotEmpty()) result += """category_codes=${sanitize(category_codes)}"""
    if (tag_codes.isNotEmpty()) result += """tag_codes=${sanitize(tag_codes)}"""
    if (paywall != null) result += """paywall=$paywall"""
    return result.joinToString(prefix = "SeriesDetail{", separator = ", ", postfix = "}")
  }

  /**
   * Produces a new SeriesDetail through the constructor, so the passed lists go through
   * immutableCopyOf again. Nested messages are passed along as the same instances.
   */
  fun copy(
    summary: SeriesSummary? = this.summary,
    seasons: List<Season> = this.seasons,
    category_codes: List<String> = this.category_codes,
    tag_codes: List<String> = this.tag_codes,
    paywall: PaywallRule? = this.paywall,
    unknownFields: ByteString = this.unknownFields,
  ): SeriesDetail = SeriesDetail(summary, seasons, category_codes, tag_codes, paywall,
      unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SeriesDetail> = object : ProtoAdapter<SeriesDetail>(
      FieldEncoding.LENGTH_DELIMITED, 
      SeriesDetail::class, 
      "type.googleapis.com/drama.SeriesDetail", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      // Has to mirror encode exactly: summary and paywall count only when non-null, and each list
      // contributes one tagged entry per element, so an empty list adds 0. A Season's size here
      // comes from Season.ADAPTER, including its length prefix.
      override fun encodedSize(`value`: SeriesDetail): Int {
        var size = value.unknownFields.size
        if (value.summary != null) size += SeriesSummary.ADAPTER.encodedSizeWithTag(1, value.summary)
        size += Season.ADAPTER.asRepeated().encodedSizeWithTag(2, value.seasons)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.category_codes)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.tag_codes)
        if (value.paywall != null) size += PaywallRule.ADAPTER.encodedSizeWithTag(5, value.paywall)
        return size
      }

      // Writes tags 1 to 5 in ascending order and then the retained unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: SeriesDetail) {
        if (value.summary != null) SeriesSummary.ADAPTER.encodeWithTag(writer, 1, value.summary)
        Season.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.seasons)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.category_codes)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.tag_codes)
        if (value.paywall != null) PaywallRule.ADAPTER.encodeWithTag(writer, 5, value.paywall)
        writer.writeBytes(value.unknownFields)
      }

      // Same bytes as the forward encode, produced back to front because ReverseProtoWriter
      // prepends.
      override fun encode(writer: ReverseProtoWriter, `value`: SeriesDetail) {
        writer.writeBytes(value.unknownFields)
        if (value.paywall != null) PaywallRule.ADAPTER.encodeWithTag(writer, 5, value.paywall)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.tag_codes)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.category_codes)
        Season.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.seasons)
        if (value.summary != null) SeriesSummary.ADAPTER.encodeWithTag(writer, 1, value.summary)
      }

      // A second tag 1 or tag 5 replaces the earlier message outright, because the code assigns
      // rather than combines. Tags 2, 3 and 4 each append one element, so lists keep wire order.
      // Each Season is decoded recursively by Season.ADAPTER.
      override fun decode(reader: ProtoReader): SeriesDetail {
        var summary: SeriesSummary? = null
        val seasons = mutableListOf<Season>()
        val category_codes = mutableListOf<String>()
        val tag_codes = mutableListOf<String>()
        var paywall: PaywallRule? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> summary = SeriesSummary.ADAPTER.decode(reader)
            2 -> seasons.add(Season.ADAPTER.decode(reader))
            3 -> category_codes.add(ProtoAdapter.STRING.decode(reader))
            4 -> tag_codes.add(ProtoAdapter.STRING.decode(reader))
            5 -> paywall = PaywallRule.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SeriesDetail(
          summary = summary,
          seasons = seasons,
          category_codes = category_codes,
          tag_codes = tag_codes,
          paywall = paywall,
          unknownFields = unknownFields
        )
      }

      // Redacts summary, paywall and every Season through their own adapters, clears unknownFields
      // and keeps both code lists as they are.
      override fun redact(`value`: SeriesDetail): SeriesDetail = value.copy(
        summary = value.summary?.let(SeriesSummary.ADAPTER::redact),
        seasons = value.seasons.redactElements(Season.ADAPTER),
        paywall = value.paywall?.let(PaywallRule.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
