/*
 * Carries the parameters of an episode listing request (series_id, page_size, page_token and
 * locale under tags 1 to 4) and converts them to and from protobuf bytes through ADAPTER. Each
 * field follows the proto3 rule that a default value ("" or 0) is not written. encodedSize applies
 * the same tests as encode, so the size it reports matches the bytes produced. Decoding starts
 * from those defaults and overwrites them tag by tag. It keeps unrecognized tags as unknownFields,
 * which encode writes back after the known fields.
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
import okio.ByteString

public class ListEpisodesRequest(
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
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pageSize",
    schemaIndex = 1,
  )
  public val page_size: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pageToken",
    schemaIndex = 2,
  )
  public val page_token: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val locale: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListEpisodesRequest, Nothing>(ADAPTER, unknownFields) {
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListEpisodesRequest> = object : ProtoAdapter<ListEpisodesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListEpisodesRequest::class, 
      "type.googleapis.com/drama.ListEpisodesRequest", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      override fun encodedSize(`value`: ListEpisodesRequest): Int {
        // For example, series_id "abc" adds 5 bytes: one key byte, one length byte and three UTF-8
        // bytes. page_size 5 adds 2 bytes: key 16 and one varint byte. A negative page_size costs
        // 10 varint bytes under INT32.
        var size = value.unknownFields.size
        if (value.series_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.series_id)
        if (value.page_size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.page_size)
        if (value.page_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.page_token)
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.locale)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListEpisodesRequest) {
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page_size)
        if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page_token)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locale)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in descending tag order here because ReverseProtoWriter builds its output back
      // to front. The final bytes match the forward encode: known fields in ascending tag order,
      // followed by the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: ListEpisodesRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locale)
        if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page_token)
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page_size)
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
      }

      override fun decode(reader: ProtoReader): ListEpisodesRequest {
        // The locals start at the proto3 defaults, so a field missing from the bytes comes out as
        // "" or 0, exactly like one sent with its default value.
        var series_id: String = ""
        var page_size: Int = 0
        var page_token: String = ""
        var locale: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later value overwrites the earlier one.
            1 -> series_id = ProtoAdapter.STRING.decode(reader)
            2 -> page_size = ProtoAdapter.INT32.decode(reader)
            3 -> page_token = ProtoAdapter.STRING.decode(reader)
            4 -> locale = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListEpisodesRequest(
          series_id = series_id,
          page_size = page_size,
          page_token = page_token,
          locale = locale,
          unknownFields = unknownFields
        )
      }

      // Field values are kept; only the unknown fields are dropped.
      override fun redact(`value`: ListEpisodesRequest): ListEpisodesRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * This always throws. The class has no builder (its Message builder type is Nothing), so copy is
   * the way to derive a changed request.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListEpisodesRequest) return false
    // Unknown fields take part in equality, so two requests with the same four values but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (series_id != other.series_id) return false
    if (page_size != other.page_size) return false
    if (page_token != other.page_token) return false
    if (locale != other.locale) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and cached in the base class's hashCode field, where 0 doubles as
    // the not-yet-computed mark. The unknown fields come first, and each field is then folded in
    // with a multiplier of 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + series_id.hashCode()
      result = result * 37 + page_size.hashCode()
      result = result * 37 + page_token.hashCode()
      result = result * 37 + locale.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Every field is printed even when it holds its default, and strings go through sanitize
    // before they are inserted.
    result += """series_id=${sanitize(series_id)}"""
    result += """page_size=$page_size"""
    result += """page_token=${sanitize(page_token)}"""
    result += """locale=${sanitize(locale)}"""
    return result.joinToString(prefix = "ListEpisodesRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(page_token = t) keeps the other fields
   * and the unknown bytes.
   */
  public fun copy(
    series_id: String = this.series_id,
    page_size: Int = this.page_size,
    page_token: String = this.page_token,
    locale: String = this.locale,
    unknownFields: ByteString = this.unknownFields,
  ): ListEpisodesRequest = ListEpisodesRequest(series_id, page_size, page_token, locale,
      unknownFields)
}
