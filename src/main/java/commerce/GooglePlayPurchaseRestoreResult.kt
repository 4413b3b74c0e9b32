/*
 * Holds a four-field restore result (an outcome string, an active flag, a product version string
 * and a reason string) and the adapter that turns it to and from proto3 bytes. Decoding reads tags
 * into locals that start at empty or false, then builds one immutable instance; encoding writes
 * only fields that differ from those defaults, so an empty string or false cannot be told apart
 * from an absent field after a round trip. Tags outside the schema are kept in unknownFields and
 * written back out on encode. Changes are made through copy, which builds a new instance.
 */
package commerce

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

class GooglePlayPurchaseRestoreResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val outcome: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val active: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "internalProductVersion",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val internal_product_version: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val reason: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GooglePlayPurchaseRestoreResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must use the constructor or copy instead of a builder.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared too, so two results with equal named fields but different retained
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GooglePlayPurchaseRestoreResult) return false
    if (unknownFields != other.unknownFields) return false
    if (outcome != other.outcome) return false
    if (active != other.active) return false
    if (internal_product_version != other.internal_product_version) return false
    if (reason != other.reason) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that happens to be 0 is recomputed on each call, which gives the same answer.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + outcome.hashCode()
      result = result * 37 + active.hashCode()
      result = result * 37 + internal_product_version.hashCode()
      result = result * 37 + reason.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Every field is listed even at its default; the strings go through sanitize, while the boolean
   * is printed as is.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """outcome=${sanitize(outcome)}"""
    result += """active=$active"""
    result += """internal_product_version=${sanitize(internal_product_version)}"""
    result += """reason=${sanitize(reason)}"""
    return result.joinToString(prefix = "GooglePlayPurchaseRestoreResult{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields is carried over by default, so a copy re-encodes any unrecognised tags from the
   * source.
   */
  fun copy(
    outcome: String = this.outcome,
    active: Boolean = this.active,
    internal_product_version: String = this.internal_product_version,
    reason: String = this.reason,
    unknownFields: ByteString = this.unknownFields,
  ): GooglePlayPurchaseRestoreResult = GooglePlayPurchaseRestoreResult(outcome, active, internal_product_version,
      reason, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER to Java as a static field, and the Message constructor receives it
    // for every instance.
    @JvmField
    val ADAPTER: ProtoAdapter<GooglePlayPurchaseRestoreResult> = object : ProtoAdapter<GooglePlayPurchaseRestoreResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      GooglePlayPurchaseRestoreResult::class, 
      "type.googleapis.com/commerce.GooglePlayPurchaseRestoreResult",
      Syntax.PROTO_3, 
      null, 
      "google_play_purchase_messages.proto"
    ) {
      // Must match the byte count encode writes. For example, outcome "ok" alone takes one key
      // byte, one length byte and two data bytes, 4 in all, plus unknownFields.size.
      override fun encodedSize(value: GooglePlayPurchaseRestoreResult): Int {
        var size = value.unknownFields.size
        if (value.outcome != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.outcome)
        if (value.active != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.active)
        if (value.internal_product_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.internal_product_version)
        if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.reason)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GooglePlayPurchaseRestoreResult) {
        if (value.outcome != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.outcome)
        if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.active)
        if (value.internal_product_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.internal_product_version)
        if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.reason)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run in descending tag order
      // with unknown fields first; the final bytes come out in the same order as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: GooglePlayPurchaseRestoreResult) {
        writer.writeBytes(value.unknownFields)
        if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.reason)
        if (value.internal_product_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.internal_product_version)
        if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.active)
        if (value.outcome != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.outcome)
      }

      // Missing tags leave their defaults. If a tag repeats, the last value wins because each read
      // overwrites the local. Any tag other than 1 to 4 is read by readUnknownField and collected
      // into the ByteString that forEachTag returns.
      override fun decode(reader: ProtoReader): GooglePlayPurchaseRestoreResult {
        var outcome: String = ""
        var active: Boolean = false
        var internal_product_version: String = ""
        var reason: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> outcome = ProtoAdapter.STRING.decode(reader)
            2 -> active = ProtoAdapter.BOOL.decode(reader)
            3 -> internal_product_version = ProtoAdapter.STRING.decode(reader)
            4 -> reason = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GooglePlayPurchaseRestoreResult(
          outcome = outcome,
          active = active,
          internal_product_version = internal_product_version,
          reason = reason,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, because no named field here is marked for redaction.
      override fun redact(value: GooglePlayPurchaseRestoreResult): GooglePlayPurchaseRestoreResult = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
