/*
 * Wraps a repeated list of GooglePlayPurchaseRestoreResult messages as a proto3 response and
 * converts it to and from protobuf bytes through the companion ADAPTER. Sizing, encoding, decoding
 * and redaction all delegate element by element to GooglePlayPurchaseRestoreResult.ADAPTER. This
 * class itself contributes only tag 1 and the unknownFields kept by the Message base class.
 */
package commerce

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class GooglePlayPurchaseRestoreResponse(
  results: List<GooglePlayPurchaseRestoreResult> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GooglePlayPurchaseRestoreResponse, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "commerce.GooglePlayPurchaseRestoreResult#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * With no other fields, an empty results list and empty unknownFields encode to zero bytes.
   */
  val results: List<GooglePlayPurchaseRestoreResult> = immutableCopyOf("results", results)

  fun copy(results: List<GooglePlayPurchaseRestoreResult> = this.results,
      unknownFields: ByteString = this.unknownFields):
      GooglePlayPurchaseRestoreResponse = GooglePlayPurchaseRestoreResponse(results,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GooglePlayPurchaseRestoreResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (results != other.results) return false
    return true
  }

  /**
   * Uses the same lazy caching as the request: 0 in the inherited hashCode field means the hash is
   * not computed yet.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + results.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Elements are printed with their own toString. The field is left out entirely when the list is
   * empty, giving GooglePlayPurchaseRestoreResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (results.isNotEmpty()) result += """results=$results"""
    return result.joinToString(prefix = "GooglePlayPurchaseRestoreResponse{", separator = ", ",
        postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GooglePlayPurchaseRestoreResponse> = object :
        ProtoAdapter<GooglePlayPurchaseRestoreResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GooglePlayPurchaseRestoreResponse::class, 
      "type.googleapis.com/commerce.GooglePlayPurchaseRestoreResponse", 
      PROTO_3, 
      null, 
      "google_play_purchase_messages.proto"
    ) {
      // Counts one tag-1 record per element, each holding the element's own encoded size plus its
      // key and length prefix.
      override fun encodedSize(value: GooglePlayPurchaseRestoreResponse): Int {
        var size = value.unknownFields.size
        size += GooglePlayPurchaseRestoreResult.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.results)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GooglePlayPurchaseRestoreResponse) {
        GooglePlayPurchaseRestoreResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown fields are written before results because the reverse writer fills the buffer from
      // the end, so they still follow results in the final bytes.
      override fun encode(writer: ReverseProtoWriter, value: GooglePlayPurchaseRestoreResponse) {
        writer.writeBytes(value.unknownFields)
        GooglePlayPurchaseRestoreResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
      }

      // Each tag-1 record is decoded as one element and appended in arrival order; other tags are
      // kept as unknown bytes.
      override fun decode(reader: ProtoReader): GooglePlayPurchaseRestoreResponse {
        val results = mutableListOf<GooglePlayPurchaseRestoreResult>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> results.add(GooglePlayPurchaseRestoreResult.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GooglePlayPurchaseRestoreResponse(
          results = results,
          unknownFields = unknownFields
        )
      }

      // Unlike the request, redaction reaches inside the message: each result is redacted by its
      // own adapter, and unknown bytes are dropped.
      override fun redact(value: GooglePlayPurchaseRestoreResponse): GooglePlayPurchaseRestoreResponse = value.copy(
        results = value.results.redactElements(GooglePlayPurchaseRestoreResult.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
