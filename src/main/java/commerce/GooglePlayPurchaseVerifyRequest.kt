/*
 * Holds a four-string verify request (app code, product id, purchase token and user id) and the
 * adapter that turns it to and from proto3 bytes. The tags are 1, 2, 3 and 5, so a tag 4 in input
 * is treated as unknown, kept in unknownFields and written back unchanged. Decoding starts each
 * field at the empty string and overwrites it when its tag appears. Encoding skips empty strings,
 * so an empty value and a missing one decode the same. Instances are immutable, and copy builds
 * changed ones.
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

class GooglePlayPurchaseVerifyRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "appCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val app_code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "productId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val product_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "purchaseToken",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val purchase_token: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "userId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val user_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GooglePlayPurchaseVerifyRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must use the constructor or copy instead of a builder.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is part of equality, so a request that kept a stray tag 4 differs from one that
   * did not.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GooglePlayPurchaseVerifyRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    if (product_id != other.product_id) return false
    if (purchase_token != other.purchase_token) return false
    if (user_id != other.user_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed; each field is mixed
    // in with a factor of 37, in declaration order.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + product_id.hashCode()
      result = result * 37 + purchase_token.hashCode()
      result = result * 37 + user_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * purchase_token and the other strings are printed through sanitize even when empty; only the
   * four named fields appear, never unknownFields.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """app_code=${sanitize(app_code)}"""
    result += """product_id=${sanitize(product_id)}"""
    result += """purchase_token=${sanitize(purchase_token)}"""
    result += """user_id=${sanitize(user_id)}"""
    return result.joinToString(prefix = "GooglePlayPurchaseVerifyRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Keeps unknownFields unless a new ByteString is passed.
   */
  fun copy(
    app_code: String = this.app_code,
    product_id: String = this.product_id,
    purchase_token: String = this.purchase_token,
    user_id: String = this.user_id,
    unknownFields: ByteString = this.unknownFields,
  ): GooglePlayPurchaseVerifyRequest = GooglePlayPurchaseVerifyRequest(app_code, product_id, purchase_token, user_id,
      unknownFields)

  companion object {
    // @JvmField makes ADAPTER a static field for Java callers, and every instance is built with
    // it.
    @JvmField
    val ADAPTER: ProtoAdapter<GooglePlayPurchaseVerifyRequest> = object : ProtoAdapter<GooglePlayPurchaseVerifyRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GooglePlayPurchaseVerifyRequest::class, 
      "type.googleapis.com/commerce.GooglePlayPurchaseVerifyRequest",
      Syntax.PROTO_3, 
      null, 
      "google_play_purchase_messages.proto"
    ) {
      // Must agree with the bytes encode writes. A user_id of "u1" alone needs key byte 42 for tag
      // 5, one length byte and two data bytes, 4 in all, plus unknownFields.size.
      override fun encodedSize(value: GooglePlayPurchaseVerifyRequest): Int {
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.product_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.product_id)
        if (value.purchase_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.purchase_token)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.user_id)
        return size
      }

      // Fields are written in ascending tag order, and unknown fields are appended last.
      override fun encode(writer: ProtoWriter, value: GooglePlayPurchaseVerifyRequest) {
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product_id)
        if (value.purchase_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.purchase_token)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the buffer from the back, so this mirrored order yields the same
      // final bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GooglePlayPurchaseVerifyRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_id)
        if (value.purchase_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.purchase_token)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      // Any tag other than 1, 2, 3 or 5, including 4, goes to readUnknownField, and forEachTag
      // returns those bytes as unknownFields. If a tag repeats, its last value wins.
      override fun decode(reader: ProtoReader): GooglePlayPurchaseVerifyRequest {
        var app_code: String = ""
        var product_id: String = ""
        var purchase_token: String = ""
        var user_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> product_id = ProtoAdapter.STRING.decode(reader)
            3 -> purchase_token = ProtoAdapter.STRING.decode(reader)
            5 -> user_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GooglePlayPurchaseVerifyRequest(
          app_code = app_code,
          product_id = product_id,
          purchase_token = purchase_token,
          user_id = user_id,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknownFields; purchase_token and user_id stay in the result because
      // none of these fields is marked redacted.
      override fun redact(value: GooglePlayPurchaseVerifyRequest): GooglePlayPurchaseVerifyRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
