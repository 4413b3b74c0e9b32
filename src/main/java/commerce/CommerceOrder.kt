/*
 * Defines the commerce order record as an immutable proto3 message, along with the adapter that
 * turns it into protobuf bytes and back. Callers build instances through the constructor or copy,
 * and write or read them through the companion ADAPTER. Reading starts in decode, which fills
 * local defaults tag by tag and then constructs the object. Writing goes through encode, or
 * through the reverse-writer encode, and both skip default-valued fields in the same way
 * encodedSize does. Any tags this code does not recognise are kept in unknownFields. They take
 * part in equality and hashing and are written back on encode, so round-tripping preserves them.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Most fields use OMIT_IDENTITY, so an empty string or zero is never put on the wire and reads
 * back as that same default; a field set to 0 is therefore indistinguishable from one never set.
 * Tags run 1–10 and then 29–34, while schemaIndex stays contiguous from 0 to 15. commerce_order_no
 * is the only nullable field, and null is how it records absence.
 */
public class CommerceOrder(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderId",
    schemaIndex = 0,
  )
  public val order_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appCode",
    schemaIndex = 1,
  )
  public val app_code: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderNo",
    schemaIndex = 2,
  )
  public val order_no: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userId",
    schemaIndex = 3,
  )
  public val user_id: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val sku: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "amountCents",
    schemaIndex = 5,
  )
  public val amount_cents: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val status: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "payMethod",
    schemaIndex = 7,
  )
  public val pay_method: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "createdAt",
    schemaIndex = 8,
  )
  public val created_at: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "paidAt",
    schemaIndex = 9,
  )
  public val paid_at: String = "",
  @field:WireField(
    tag = 29,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productVersion",
    schemaIndex = 10,
  )
  public val product_version: Int = 0,
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "commerceOrderNo",
    schemaIndex = 11,
  )
  public val commerce_order_no: String? = null,
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productId",
    schemaIndex = 12,
  )
  public val product_id: String = "",
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "platformSkuId",
    schemaIndex = 13,
  )
  public val platform_sku_id: String = "",
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "preparedPayAmountCents",
    schemaIndex = 14,
  )
  public val prepared_pay_amount_cents: Long = 0L,
  @field:WireField(
    tag = 34,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currencyCode",
    schemaIndex = 15,
  )
  public val currency_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CommerceOrder, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError, so code needing a modified instance must use copy instead.
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Equality is field by field, including the bytes of tags this class does not know. Two orders
  // with the same declared values but different unknown tags are therefore unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CommerceOrder) return false
    if (unknownFields != other.unknownFields) return false
    if (order_id != other.order_id) return false
    if (app_code != other.app_code) return false
    if (order_no != other.order_no) return false
    if (user_id != other.user_id) return false
    if (sku != other.sku) return false
    if (amount_cents != other.amount_cents) return false
    if (status != other.status) return false
    if (pay_method != other.pay_method) return false
    if (created_at != other.created_at) return false
    if (paid_at != other.paid_at) return false
    if (product_version != other.product_version) return false
    // Null and the empty string count as different values here, matching the encoder, which writes
    // "" for tag 30 but writes nothing for null.
    if (commerce_order_no != other.commerce_order_no) return false
    if (product_id != other.product_id) return false
    if (platform_sku_id != other.platform_sku_id) return false
    if (prepared_pay_amount_cents != other.prepared_pay_amount_cents) return false
    if (currency_code != other.currency_code) return false
    return true
  }

  // The hash is cached in the hashCode field inherited from Message. A stored value of 0 means
  // "not yet computed", so a hash that really works out to 0 is recomputed on every call.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Starts from the unknown-field bytes and folds in each declared field with multiplier 37,
      // in declaration order. Changing the order changes every hash.
      result = unknownFields.hashCode()
      result = result * 37 + order_id.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + order_no.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + sku.hashCode()
      result = result * 37 + amount_cents.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + pay_method.hashCode()
      result = result * 37 + created_at.hashCode()
      result = result * 37 + paid_at.hashCode()
      result = result * 37 + product_version.hashCode()
      // A null commerce_order_no contributes 0, the same as any field whose own hash is 0.
      result = result * 37 + (commerce_order_no?.hashCode() ?: 0)
      result = result * 37 + product_id.hashCode()
      result = result * 37 + platform_sku_id.hashCode()
      result = result * 37 + prepared_pay_amount_cents.hashCode()
      result = result * 37 + currency_code.hashCode()
      hashCode = result
    }
    return result
  }

  // Each string value passes through sanitize before it is embedded, and the numbers are printed
  // as they are. Fields appear in declaration order inside "CommerceOrder{...}", separated by ",
  // ".
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_id=${sanitize(order_id)}"""
    result += """app_code=${sanitize(app_code)}"""
    result += """order_no=${sanitize(order_no)}"""
    result += """user_id=${sanitize(user_id)}"""
    result += """sku=${sanitize(sku)}"""
    result += """amount_cents=$amount_cents"""
    result += """status=${sanitize(status)}"""
    result += """pay_method=${sanitize(pay_method)}"""
    result += """created_at=${sanitize(created_at)}"""
    result += """paid_at=${sanitize(paid_at)}"""
    result += """product_version=$product_version"""
    // This entry is left out when the value is null, so a null order number prints differently
    // from an empty one.
    if (commerce_order_no != null) result += """commerce_order_no=${sanitize(commerce_order_no)}"""
    result += """product_id=${sanitize(product_id)}"""
    result += """platform_sku_id=${sanitize(platform_sku_id)}"""
    result += """prepared_pay_amount_cents=$prepared_pay_amount_cents"""
    result += """currency_code=${sanitize(currency_code)}"""
    return result.joinToString(prefix = "CommerceOrder{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, including unknownFields. A copy therefore
  // carries the unrecognised tags along unless the caller passes ByteString.EMPTY, as redact does.
  public fun copy(
    order_id: String = this.order_id,
    app_code: String = this.app_code,
    order_no: String = this.order_no,
    user_id: String = this.user_id,
    sku: String = this.sku,
    amount_cents: Long = this.amount_cents,
    status: String = this.status,
    pay_method: String = this.pay_method,
    created_at: String = this.created_at,
    paid_at: String = this.paid_at,
    product_version: Int = this.product_version,
    commerce_order_no: String? = this.commerce_order_no,
    product_id: String = this.product_id,
    platform_sku_id: String = this.platform_sku_id,
    prepared_pay_amount_cents: Long = this.prepared_pay_amount_cents,
    currency_code: String = this.currency_code,
    unknownFields: ByteString = this.unknownFields,
  ): CommerceOrder = CommerceOrder(order_id, app_code, order_no, user_id, sku, amount_cents, status,
      pay_method, created_at, paid_at, product_version, commerce_order_no, product_id, platform_sku_id,
      prepared_pay_amount_cents, currency_code, unknownFields)

  public companion object {
    // The single adapter used for all serialization of this type. It is built with
    // length-delimited encoding, the type URL used for Any packing, proto3 syntax, no identity
    // value, and the source .proto file name.
    @JvmField
    public val ADAPTER: ProtoAdapter<CommerceOrder> = object : ProtoAdapter<CommerceOrder>(
      FieldEncoding.LENGTH_DELIMITED, 
      CommerceOrder::class, 
      "type.googleapis.com/commerce.CommerceOrder", 
      Syntax.PROTO_3, 
      null, 
      "commerce_order_messages.proto"
    ) {
      // Must add exactly the bytes that encode writes, using the same conditions, or a length
      // prefix written by an enclosing message will not match its body. For example, amount_cents
      // = 1999 adds 3 bytes: a 1-byte key for tag 6 plus a 2-byte varint, since 1999 < 16384.
      public override fun encodedSize(value: CommerceOrder): Int {
        var size = value.unknownFields.size
        if (value.order_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.order_id)
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_code)
        if (value.order_no != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.order_no)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_id)
        if (value.sku != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sku)
        // A negative amount still passes this check and costs a 10-byte varint, because INT64
        // sign-extends negatives.
        if (value.amount_cents != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.amount_cents)
        if (value.status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.status)
        if (value.pay_method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.pay_method)
        if (value.created_at != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.created_at)
        if (value.paid_at != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.paid_at)
        // Keys for tags 29 and above are two bytes long, since (29 << 3) already reaches 232,
        // which is past the one-byte varint limit of 127.
        if (value.product_version != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(29, value.product_version)
        // There is no emptiness check here. Null adds nothing, but "" still costs the key plus a
        // zero-length byte, so an explicitly empty order number survives a round trip.
        size += ProtoAdapter.STRING.encodedSizeWithTag(30, value.commerce_order_no)
        if (value.product_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(31, value.product_id)
        if (value.platform_sku_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(32, value.platform_sku_id)
        if (value.prepared_pay_amount_cents != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(33, value.prepared_pay_amount_cents)
        if (value.currency_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(34, value.currency_code)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown-field bytes last.
      public override fun encode(writer: ProtoWriter, value: CommerceOrder): Unit {
        if (value.order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_code)
        if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.order_no)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_id)
        if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sku)
        if (value.amount_cents != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.amount_cents)
        if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.status)
        if (value.pay_method != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.pay_method)
        if (value.created_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.created_at)
        if (value.paid_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.paid_at)
        if (value.product_version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 29, value.product_version)
        // Writes whenever the value is non-null, even when it is empty, which keeps it consistent
        // with encodedSize.
        ProtoAdapter.STRING.encodeWithTag(writer, 30, value.commerce_order_no)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 31, value.product_id)
        if (value.platform_sku_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 32, value.platform_sku_id)
        if (value.prepared_pay_amount_cents != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 33, value.prepared_pay_amount_cents)
        if (value.currency_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 34, value.currency_code)
        // Unrecognised tags therefore follow all known ones on the wire, regardless of the order
        // in which they were originally read.
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter builds its output from the end backwards. Steps are issued in the
      // exact reverse of the forward encode, so both encoders produce the same byte order.
      public override fun encode(writer: ReverseProtoWriter, value: CommerceOrder): Unit {
        // Written first so that it lands last, matching the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.currency_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 34, value.currency_code)
        if (value.prepared_pay_amount_cents != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 33, value.prepared_pay_amount_cents)
        if (value.platform_sku_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 32, value.platform_sku_id)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 31, value.product_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 30, value.commerce_order_no)
        if (value.product_version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 29, value.product_version)
        if (value.paid_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.paid_at)
        if (value.created_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.created_at)
        if (value.pay_method != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.pay_method)
        if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.status)
        if (value.amount_cents != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.amount_cents)
        if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sku)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_id)
        if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.order_no)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_code)
        if (value.order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_id)
      }

      // Each local starts at the same default the constructor uses. A tag missing from the input
      // therefore leaves its field at "" or 0, and commerce_order_no at null.
      public override fun decode(reader: ProtoReader): CommerceOrder {
        var order_id: String = ""
        var app_code: String = ""
        var order_no: String = ""
        var user_id: String = ""
        var sku: String = ""
        var amount_cents: Long = 0L
        var status: String = ""
        var pay_method: String = ""
        var created_at: String = ""
        var paid_at: String = ""
        var product_version: Int = 0
        var commerce_order_no: String? = null
        var product_id: String = ""
        var platform_sku_id: String = ""
        var prepared_pay_amount_cents: Long = 0L
        var currency_code: String = ""
        // forEachTag hands over each tag in turn and returns the bytes collected by
        // readUnknownField. If a tag repeats, the later value overwrites the earlier one; for
        // example, tag 6 seen as 5 and then 7 decodes to 7.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_id = ProtoAdapter.STRING.decode(reader)
            2 -> app_code = ProtoAdapter.STRING.decode(reader)
            3 -> order_no = ProtoAdapter.STRING.decode(reader)
            4 -> user_id = ProtoAdapter.STRING.decode(reader)
            5 -> sku = ProtoAdapter.STRING.decode(reader)
            6 -> amount_cents = ProtoAdapter.INT64.decode(reader)
            7 -> status = ProtoAdapter.STRING.decode(reader)
            8 -> pay_method = ProtoAdapter.STRING.decode(reader)
            9 -> created_at = ProtoAdapter.STRING.decode(reader)
            10 -> paid_at = ProtoAdapter.STRING.decode(reader)
            29 -> product_version = ProtoAdapter.INT32.decode(reader)
            // Receiving tag 30 with an empty payload yields "" rather than null, so the presence
            // of the field is preserved.
            30 -> commerce_order_no = ProtoAdapter.STRING.decode(reader)
            31 -> product_id = ProtoAdapter.STRING.decode(reader)
            32 -> platform_sku_id = ProtoAdapter.STRING.decode(reader)
            33 -> prepared_pay_amount_cents = ProtoAdapter.INT64.decode(reader)
            34 -> currency_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CommerceOrder(
          order_id = order_id,
          app_code = app_code,
          order_no = order_no,
          user_id = user_id,
          sku = sku,
          amount_cents = amount_cents,
          status = status,
          pay_method = pay_method,
          created_at = created_at,
          paid_at = paid_at,
          product_version = product_version,
          commerce_order_no = commerce_order_no,
          product_id = product_id,
          platform_sku_id = platform_sku_id,
          prepared_pay_amount_cents = prepared_pay_amount_cents,
          currency_code = currency_code,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. No declared field is marked for redaction, so every order
      // value, including user_id and the amounts, stays in the redacted copy.
      public override fun redact(`value`: CommerceOrder): CommerceOrder = 
          `value`.copy(unknownFields = ByteString.EMPTY)
    }

    // Fixed serial version for Java serialization of this class.
    private const val serialVersionUID: Long = 0L
  }
}
