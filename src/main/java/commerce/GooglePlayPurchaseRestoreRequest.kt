/*
 * Holds a proto3 restore request with an app code, a user id and two string lists of purchase
 * tokens and product ids, and converts it to and from protobuf bytes through the companion
 * ADAPTER. The Message base class keeps unknownFields, so tags this code does not recognise
 * survive a decode-then-encode round trip. encodedSize has to count exactly what encode writes. A
 * new field must be added to every adapter method and to equals, hashCode, toString and copy.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Default arguments give an empty message: both strings are "" and both lists are empty, which
 * encodes to zero bytes apart from any unknownFields.
 */
class GooglePlayPurchaseRestoreRequest(
  app_code: String = "",
  purchase_tokens: List<String> = listOf(),
  user_id: String = "",
  product_ids: List<String> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GooglePlayPurchaseRestoreRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY makes "" the unset value: the adapter skips this field when it is empty, so an
   * empty code and an absent one decode alike.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "appCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val app_code: String = app_code

  /**
   * Declared ahead of purchase_tokens although its tag is 3; schemaIndex, not declaration order,
   * records its place in the schema.
   */
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "userId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val user_id: String = user_id

  /**
   * Repeated fields have no identity check: an empty list writes no entries, and each element is
   * written as its own tag-2 record.
   */
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "purchaseTokens",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  val purchase_tokens: List<String> = immutableCopyOf("purchase_tokens", purchase_tokens)

  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "productIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 3
  )
  val product_ids: List<String> = immutableCopyOf("product_ids", product_ids)

  fun copy(
    app_code: String = this.app_code,
    purchase_tokens: List<String> = this.purchase_tokens,
    user_id: String = this.user_id,
    product_ids: List<String> = this.product_ids,
    unknownFields: ByteString = this.unknownFields
  ): GooglePlayPurchaseRestoreRequest =
      GooglePlayPurchaseRestoreRequest(app_code, purchase_tokens, user_id, product_ids,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GooglePlayPurchaseRestoreRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    if (purchase_tokens != other.purchase_tokens) return false
    if (user_id != other.user_id) return false
    if (product_ids != other.product_ids) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed; each step
   * multiplies by 37 before adding the next field's hash, in the same field order that equals
   * uses.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + purchase_tokens.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + product_ids.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both strings always appear, even when empty, while each list appears only when it has
   * elements; values pass through sanitize before joining.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """app_code=${sanitize(app_code)}"""
    if (purchase_tokens.isNotEmpty()) result +=
        """purchase_tokens=${sanitize(purchase_tokens)}"""
    result += """user_id=${sanitize(user_id)}"""
    if (product_ids.isNotEmpty()) result += """product_ids=${sanitize(product_ids)}"""
    return result.joinToString(prefix = "GooglePlayPurchaseRestoreRequest{", separator = ", ",
        postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError, and the HIDDEN deprecation keeps Kotlin callers from seeing it,
   * so use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GooglePlayPurchaseRestoreRequest> = object :
        ProtoAdapter<GooglePlayPurchaseRestoreRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GooglePlayPurchaseRestoreRequest::class, 
      "type.googleapis.com/commerce.GooglePlayPurchaseRestoreRequest", 
      PROTO_3, 
      null, 
      "google_play_purchase_messages.proto"
    ) {
      // Counts the same bytes encode writes: for example, app_code "ab" adds one key byte, one
      // length byte and two data bytes, 4 in all, while an empty app_code adds nothing.
      override fun encodedSize(value: GooglePlayPurchaseRestoreRequest): Int {
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.purchase_tokens)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.product_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GooglePlayPurchaseRestoreRequest) {
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.purchase_tokens)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.product_ids)
        writer.writeBytes(value.unknownFields)
      }

      // Writes fields in reverse tag order with unknown fields first, because a ReverseProtoWriter
      // builds the output from the end; the resulting bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GooglePlayPurchaseRestoreRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.product_ids)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.purchase_tokens)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      // Absent scalar tags leave the "" defaults, and a repeated scalar tag keeps its last value.
      // List tags append, and any other tag is kept by forEachTag as unknown bytes.
      override fun decode(reader: ProtoReader): GooglePlayPurchaseRestoreRequest {
        var app_code: String? = ""
        val purchase_tokens = mutableListOf<String>()
        var user_id: String? = ""
        val product_ids = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> purchase_tokens.add(ProtoAdapter.STRING.decode(reader))
            3 -> user_id = ProtoAdapter.STRING.decode(reader)
            4 -> product_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The !! cannot fail here: both vars start as "" and are only assigned decoded strings.
        return GooglePlayPurchaseRestoreRequest(
          app_code = app_code!!,
          purchase_tokens = purchase_tokens,
          user_id = user_id!!,
          product_ids = product_ids,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction only drops unknownFields.
      override fun redact(value: GooglePlayPurchaseRestoreRequest): GooglePlayPurchaseRestoreRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
