/*
 * Holds two string values, series_id and idempotency_key, as an immutable proto3 message, and
 * converts it to and from protobuf wire bytes through the shared ADAPTER in the companion object.
 * Size calculation, encoding and decoding all go through ADAPTER. ADAPTER skips fields still
 * holding their default empty value, and it carries unrecognized tags along in unknownFields so
 * they survive a decode followed by a re-encode. Instances are changed only through copy, because
 * newBuilder always throws.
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

/**
 * Both fields default to empty, which is also what decode yields when a tag is absent, so a
 * message built with defaults round-trips to an equal one.
 */
public class AddFavoriteRequest(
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
    jsonName = "idempotencyKey",
    schemaIndex = 1,
  )
  public val idempotency_key: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddFavoriteRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so copy is the only way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared too, so two requests with the same series_id and idempotency_key but
   * different preserved unknown bytes are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddFavoriteRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (series_id != other.series_id) return false
    if (idempotency_key != other.idempotency_key) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed; if the mix itself
    // comes out as 0 it is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + series_id.hashCode()
      result = result * 37 + idempotency_key.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through sanitize; unknownFields are never printed.
    result += """series_id=${sanitize(series_id)}"""
    result += """idempotency_key=${sanitize(idempotency_key)}"""
    return result.joinToString(prefix = "AddFavoriteRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    series_id: String = this.series_id,
    idempotency_key: String = this.idempotency_key,
    unknownFields: ByteString = this.unknownFields,
  ): AddFavoriteRequest = AddFavoriteRequest(series_id, idempotency_key, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<AddFavoriteRequest> = object :
        ProtoAdapter<AddFavoriteRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AddFavoriteRequest::class, 
      "type.googleapis.com/drama.AddFavoriteRequest", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      override fun encodedSize(value: AddFavoriteRequest): Int {
        var size = value.unknownFields.size
        // For example, series_id "abc" adds 1 key byte, 1 length byte and 3 data bytes, 5 in all;
        // an empty value adds nothing, matching what encode writes.
        if (value.series_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.series_id)
        if (value.idempotency_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.idempotency_key)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AddFavoriteRequest) {
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
        if (value.idempotency_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.idempotency_key)
        writer.writeBytes(value.unknownFields)
      }

      // Writes unknown bytes first and then fields in descending tag order, because this writer
      // fills its output from the end; the result has the same byte order as the forward encode:
      // field 1, field 2, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: AddFavoriteRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.idempotency_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.idempotency_key)
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
      }

      override fun decode(reader: ProtoReader): AddFavoriteRequest {
        var series_id: String = ""
        var idempotency_key: String = ""
        // forEachTag visits every tag and returns the bytes of tags passed to readUnknownField; if
        // a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> series_id = ProtoAdapter.STRING.decode(reader)
            2 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AddFavoriteRequest(
          series_id = series_id,
          idempotency_key = idempotency_key,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields; both string values are kept as they are.
      override fun redact(value: AddFavoriteRequest): AddFavoriteRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
