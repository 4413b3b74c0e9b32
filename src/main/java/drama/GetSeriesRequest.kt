/*
 * Carries a series id and a locale string as an immutable proto3 message, and turns it to and from
 * wire bytes through the companion ADAPTER. Decoding keeps any tag the adapter does not know in
 * unknownFields, and both encoders write those bytes back after the known fields, so they survive
 * a round trip. An empty string is the default and is left off the wire, so an absent field and an
 * empty one decode alike.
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

public class GetSeriesRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "seriesId",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val series_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val locale: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSeriesRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; derive a changed instance with copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    series_id: String = this.series_id,
    locale: String = this.locale,
    unknownFields: ByteString = this.unknownFields,
  ): GetSeriesRequest = GetSeriesRequest(series_id, locale, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSeriesRequest) return false
    // Unknown bytes take part in equality, so two requests with the same id and locale but
    // different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (series_id != other.series_id) return false
    if (locale != other.locale) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class, with 0 meaning not yet computed; it is built as
    // (unknownFields*37 + series_id)*37 + locale, and a message whose hash really is 0 recomputes
    // it on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + series_id.hashCode()
      result = result * 37 + locale.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """series_id=${sanitize(series_id)}"""
    result += """locale=${sanitize(locale)}"""
    return result.joinToString(prefix = "GetSeriesRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSeriesRequest> = object :
        ProtoAdapter<GetSeriesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSeriesRequest::class, 
      "type.googleapis.com/drama.GetSeriesRequest", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      public override fun encodedSize(`value`: GetSeriesRequest): Int {
        var size = value.unknownFields.size
        // Only non-empty strings count; for example series_id "abc" adds 5 bytes (one key byte for
        // tag 1, one length byte and three content bytes), while an empty locale adds 0.
        if (value.series_id != "") size += STRING.encodedSizeWithTag(1, value.series_id)
        if (value.locale != "") size += STRING.encodedSizeWithTag(2, value.locale)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetSeriesRequest) {
        if (value.series_id != "") STRING.encodeWithTag(writer, 1, value.series_id)
        if (value.locale != "") STRING.encodeWithTag(writer, 2, value.locale)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so writing the unknown bytes first and the fields from
      // highest tag to lowest yields the same byte order as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetSeriesRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.locale != "") STRING.encodeWithTag(writer, 2, value.locale)
        if (value.series_id != "") STRING.encodeWithTag(writer, 1, value.series_id)
      }

      public override fun decode(reader: ProtoReader): GetSeriesRequest {
        var series_id: String = ""
        var locale: String = ""
        // Each field read overwrites its variable, so if a tag repeats the last value wins; any
        // other tag is read into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> series_id = STRING.decode(reader)
            2 -> locale = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSeriesRequest(
          series_id = series_id,
          locale = locale,
          unknownFields = unknownFields
        )
      }

      // The strings are kept as they are; only the unknown bytes are dropped.
      public override fun redact(`value`: GetSeriesRequest): GetSeriesRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
