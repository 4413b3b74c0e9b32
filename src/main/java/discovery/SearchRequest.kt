/*
 * Holds a search request with five proto3 scalar fields (query, page size, page token, locale,
 * region) and converts it to and from the protobuf wire format. The companion ADAPTER does the
 * converting: encodedSize and both encode methods skip any field that still holds its default, and
 * decode rebuilds an instance from tagged records. Tags the reader does not recognise are kept as
 * unknownFields, so they survive a decode and re-encode. Instances are immutable, and copy
 * produces changed versions.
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

/**
 * Each field defaults to the proto3 identity value ("" or 0). OMIT_IDENTITY means a field holding
 * that value is never written, so an absent field and an explicitly default one decode the same
 * way.
 */
class SearchRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val query: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pageSize",
  )
  val page_size: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pageToken",
  )
  val page_token: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val locale: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val region: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so callers cannot build an instance through a builder and must use the
   * constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two requests are equal only if every field and the preserved unknown bytes match, so a decoded
   * message carrying extra tags differs from one without them.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (query != other.query) return false
    if (page_size != other.page_size) return false
    if (page_token != other.page_token) return false
    if (locale != other.locale) return false
    if (region != other.region) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means not yet computed. A message whose hash
    // really works out to 0 is therefore recomputed on every call, which is still correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + query.hashCode()
      result = result * 37 + page_size.hashCode()
      result = result * 37 + page_token.hashCode()
      result = result * 37 + locale.hashCode()
      result = result * 37 + region.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * All five fields are always listed, even when empty, and sanitize is applied to the string
   * values before they are embedded.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """query=${sanitize(query)}"""
    result += """page_size=$page_size"""
    result += """page_token=${sanitize(page_token)}"""
    result += """locale=${sanitize(locale)}"""
    result += """region=${sanitize(region)}"""
    return result.joinToString(prefix = "SearchRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, and unknownFields is carried over unless it is
   * replaced explicitly.
   */
  public fun copy(
    query: String = this.query,
    page_size: Int = this.page_size,
    page_token: String = this.page_token,
    locale: String = this.locale,
    region: String = this.region,
    unknownFields: ByteString = this.unknownFields,
  ): SearchRequest = SearchRequest(query, page_size, page_token, locale, region, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SearchRequest> = object : ProtoAdapter<SearchRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchRequest::class, 
      "type.googleapis.com/discovery.SearchRequest", 
      Syntax.PROTO_3, 
      null, 
      "discovery/discovery_messages.proto"
    ) {
      // The size must match what encode writes. For example, query "abc" costs one tag byte, one
      // length byte and three data bytes, which is 5, and page_size 25 costs a tag byte plus one
      // varint byte, which is 2.
      public override fun encodedSize(`value`: SearchRequest): Int {
        var size = value.unknownFields.size
        if (value.query != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query)
        if (value.page_size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.page_size)
        if (value.page_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.page_token)
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.locale)
        if (value.region != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.region)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes come last.
      public override fun encode(writer: ProtoWriter, `value`: SearchRequest) {
        if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page_size)
        if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page_token)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locale)
        if (value.region != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.region)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to the forward encode. This yields the same byte layout: tags 1 to 5, then the unknown
      // bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: SearchRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.region != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.region)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locale)
        if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page_token)
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page_size)
        if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
      }

      // Locals start at the proto3 defaults, so any tag missing from the input leaves its field
      // empty or zero.
      public override fun decode(reader: ProtoReader): SearchRequest {
        var query: String = ""
        var page_size: Int = 0
        var page_token: String = ""
        var locale: String = ""
        var region: String = ""
        // If a tag appears more than once, the later value overwrites the earlier one.
        // Unrecognised tags are collected by readUnknownField, and forEachTag returns them as the
        // unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> query = ProtoAdapter.STRING.decode(reader)
            2 -> page_size = ProtoAdapter.INT32.decode(reader)
            3 -> page_token = ProtoAdapter.STRING.decode(reader)
            4 -> locale = ProtoAdapter.STRING.decode(reader)
            5 -> region = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchRequest(
          query = query,
          page_size = page_size,
          page_token = page_token,
          locale = locale,
          region = region,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so redacting only discards the unknown bytes and
      // keeps all declared values.
      public override fun redact(`value`: SearchRequest): SearchRequest = 
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
