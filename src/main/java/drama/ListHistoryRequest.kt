/*
 * Holds the page size and page token of a proto3 request for a page of history, with the same
 * shape and encoding rules as the favorites request. The companion ADAPTER sizes, encodes and
 * decodes it, and leaves out a page_size of 0 and an empty page_token, so both come back as
 * defaults when missing. Unrecognised tags are kept as raw bytes in unknownFields, written out
 * again after the known fields, and counted in equality and hashing.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * page_size is tag 1 (INT32) and page_token is tag 2 (STRING); both default to their proto3
 * identity values.
 */
class ListHistoryRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "pageSize",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val page_size: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "pageToken",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val page_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListHistoryRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality covers the retained unknown bytes as well as both fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListHistoryRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (page_size != other.page_size) return false
    if (page_token != other.page_token) return false
    return true
  }

  /**
   * The result is cached after the first call unless it comes out as 0, in which case it is
   * recomputed each time.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + page_size.hashCode()
      result = result * 37 + page_token.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints both fields whatever their values, with the token passed through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """page_size=$page_size"""
    result += """page_token=${sanitize(page_token)}"""
    return result.joinToString(prefix = "ListHistoryRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    page_size: Int = this.page_size,
    page_token: String = this.page_token,
    unknownFields: ByteString = this.unknownFields,
  ): ListHistoryRequest = ListHistoryRequest(page_size, page_token, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListHistoryRequest> = object :
        ProtoAdapter<ListHistoryRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListHistoryRequest::class, 
      "type.googleapis.com/drama.ListHistoryRequest", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      // Has to agree with both encode methods; for example, page_size 20 with an empty token adds
      // only the tagged INT32 size to unknownFields.size.
      override fun encodedSize(value: ListHistoryRequest): Int {
        var size = value.unknownFields.size
        if (value.page_size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.page_size)
        if (value.page_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListHistoryRequest) {
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
        if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
        writer.writeBytes(value.unknownFields)
      }

      // Writing back to front, unknownFields first and page_size last, gives the same final byte
      // order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ListHistoryRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
      }

      // Fields missing on the wire keep the defaults set here; a repeated tag keeps its last
      // value.
      override fun decode(reader: ProtoReader): ListHistoryRequest {
        var page_size: Int = 0
        var page_token: String = ""
        // The unknown bytes collected through readUnknownField are returned here and attached to
        // the decoded request.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> page_size = ProtoAdapter.INT32.decode(reader)
            2 -> page_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListHistoryRequest(
          page_size = page_size,
          page_token = page_token,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknownFields; the page size and token pass through unchanged.
      override fun redact(value: ListHistoryRequest): ListHistoryRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
