/*
 * Holds one protobuf (proto3) response message with twelve scalar fields: ten strings, one boolean
 * and one 64-bit amount in cents. The companion ADAPTER converts it to and from the wire format.
 * encodedSize, both encode paths and decode share one rule: a field equal to its default ("",
 * false or 0L) is never written, and a field missing from the input decodes back to that default.
 * Instances are immutable, so copy builds changed versions. equals and hashCode both take the
 * retained unknown bytes into account.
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
 * Every field uses OMIT_IDENTITY, so an empty string and an absent field are the same value once
 * the message is on the wire. A receiver cannot tell an unset reason or currency from one set to
 * "". Tags 1 to 12 identify the fields on the wire and must not be reused. Renumbering a tag would
 * break decoding of bytes written with the old numbers. unknownFields carries bytes for tags this
 * class does not know, so they survive a decode and re-encode.
 */
class GooglePlayPurchasePrepareResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "channelCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val channel_code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "storeProductId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val store_product_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "basePlanId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val base_plan_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "billingModel",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val billing_model: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val enabled: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val reason: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "obfuscatedExternalAccountId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val obfuscated_external_account_id: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "grantKind",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val grant_kind: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "purchaseOptionId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val purchase_option_id: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "sourceOrderNo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val source_order_no: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "payAmountCents",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  val pay_amount_cents: Long = 0L,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  val currency: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GooglePlayPurchasePrepareResponse, Nothing>(ADAPTER, unknownFields) {
  // Always throws an AssertionError. Code that needs a changed message must call the constructor
  // or copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages whose known fields match are still unequal when their unknown bytes differ. One
  // decoded from input with an extra tag will not equal one built in code.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GooglePlayPurchasePrepareResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (channel_code != other.channel_code) return false
    if (store_product_id != other.store_product_id) return false
    if (base_plan_id != other.base_plan_id) return false
    if (billing_model != other.billing_model) return false
    if (enabled != other.enabled) return false
    if (reason != other.reason) return false
    if (obfuscated_external_account_id != other.obfuscated_external_account_id) return false
    if (grant_kind != other.grant_kind) return false
    if (purchase_option_id != other.purchase_option_id) return false
    if (source_order_no != other.source_order_no) return false
    if (pay_amount_cents != other.pay_amount_cents) return false
    if (currency != other.currency) return false
    return true
  }

  // The hash is cached in super.hashCode, and 0 means it has not been computed yet. A message
  // whose true hash is 0 is therefore recomputed on every call. The fields are combined in tag
  // order, unknownFields first. Each step multiplies the running value by 37, so reordering these
  // lines changes every hash.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + channel_code.hashCode()
    result = result * 37 + store_product_id.hashCode()
    result = result * 37 + base_plan_id.hashCode()
    result = result * 37 + billing_model.hashCode()
    result = result * 37 + enabled.hashCode()
    result = result * 37 + reason.hashCode()
    result = result * 37 + obfuscated_external_account_id.hashCode()
    result = result * 37 + grant_kind.hashCode()
    result = result * 37 + purchase_option_id.hashCode()
    result = result * 37 + source_order_no.hashCode()
    result = result * 37 + pay_amount_cents.hashCode()
    result = result * 37 + currency.hashCode()
    super.hashCode = result
    return result
  }

  // String fields pass through sanitize, while enabled and pay_amount_cents are printed as they
  // are. The unknown bytes are not printed. An example result is
  // GooglePlayPurchasePrepareResponse{channel_code=..., ..., currency=...}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """channel_code=${sanitize(channel_code)}"""
    result += """store_product_id=${sanitize(store_product_id)}"""
    result += """base_plan_id=${sanitize(base_plan_id)}"""
    result += """billing_model=${sanitize(billing_model)}"""
    result += """enabled=$enabled"""
    result += """reason=${sanitize(reason)}"""
    result += """obfuscated_external_account_id=${sanitize(obfuscated_external_account_id)}"""
    result += """grant_kind=${sanitize(grant_kind)}"""
    result += """purchase_option_id=${sanitize(purchase_option_id)}"""
    result += """source_order_no=${sanitize(source_order_no)}"""
    result += """pay_amount_cents=$pay_amount_cents"""
    result += """currency=${sanitize(currency)}"""
    return result.joinToString(prefix = "GooglePlayPurchasePrepareResponse{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps the current value, and that includes unknownFields. redact below
  // relies on this by overriding only that one argument.
  fun copy(
    channel_code: String = this.channel_code,
    store_product_id: String = this.store_product_id,
    base_plan_id: String = this.base_plan_id,
    billing_model: String = this.billing_model,
    enabled: Boolean = this.enabled,
    reason: String = this.reason,
    obfuscated_external_account_id: String = this.obfuscated_external_account_id,
    grant_kind: String = this.grant_kind,
    purchase_option_id: String = this.purchase_option_id,
    source_order_no: String = this.source_order_no,
    pay_amount_cents: Long = this.pay_amount_cents,
    currency: String = this.currency,
    unknownFields: ByteString = this.unknownFields,
  ): GooglePlayPurchasePrepareResponse = GooglePlayPurchasePrepareResponse(channel_code, store_product_id, base_plan_id, billing_model, enabled, reason, obfuscated_external_account_id, grant_kind, purchase_option_id, source_order_no, pay_amount_cents, currency, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER to Java as a plain static field rather than a getter. The
    // constructor arguments give the message a length-delimited encoding, its type URL, proto3
    // syntax, no identity value and the source .proto file name.
    @JvmField
    val ADAPTER: ProtoAdapter<GooglePlayPurchasePrepareResponse> = object :
        ProtoAdapter<GooglePlayPurchasePrepareResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GooglePlayPurchasePrepareResponse::class, 
      "type.googleapis.com/commerce.GooglePlayPurchasePrepareResponse", 
      Syntax.PROTO_3, 
      null, 
      "google_play_purchase_messages.proto"
    ) {
      // The count starts from the unknown bytes and then adds each non-default field as tag key
      // plus payload. For example, channel_code "abc" adds 5 bytes: a 1-byte key, a 1-byte length
      // and 3 payload bytes. enabled true adds 2 bytes. A negative pay_amount_cents adds 11,
      // because INT64 writes negatives as 10-byte varints. The skip tests must stay identical to
      // those in both encode methods. Otherwise a length prefix computed from this size would not
      // match the bytes actually written.
      override fun encodedSize(`value`: GooglePlayPurchasePrepareResponse): Int {
        var size = value.unknownFields.size
        if (value.channel_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.channel_code)
        if (value.store_product_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.store_product_id)
        if (value.base_plan_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.base_plan_id)
        if (value.billing_model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.billing_model)
        if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.enabled)
        if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.reason)
        if (value.obfuscated_external_account_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.obfuscated_external_account_id)
        if (value.grant_kind != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.grant_kind)
        if (value.purchase_option_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.purchase_option_id)
        if (value.source_order_no != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.source_order_no)
        if (value.pay_amount_cents != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11,
            value.pay_amount_cents)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.currency)
        return size
      }

      // Fields are written in ascending tag order, each only if it differs from its default. The
      // unknown bytes are appended last, so they reappear after the known fields when re-encoded.
      override fun encode(writer: ProtoWriter, `value`: GooglePlayPurchasePrepareResponse) {
        if (value.channel_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel_code)
        if (value.store_product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.store_product_id)
        if (value.base_plan_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.base_plan_id)
        if (value.billing_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.billing_model)
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.enabled)
        if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.reason)
        if (value.obfuscated_external_account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.obfuscated_external_account_id)
        if (value.grant_kind != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.grant_kind)
        if (value.purchase_option_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.purchase_option_id)
        if (value.source_order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.source_order_no)
        if (value.pay_amount_cents != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11,
            value.pay_amount_cents)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.currency)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run in the opposite order to
      // the forward encode: unknown bytes first, then tags 12 down to 1. The finished bytes are the
      // same as the forward writer's: fields 1 to 12, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: GooglePlayPurchasePrepareResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.currency)
        if (value.pay_amount_cents != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11,
            value.pay_amount_cents)
        if (value.source_order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.source_order_no)
        if (value.purchase_option_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.purchase_option_id)
        if (value.grant_kind != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.grant_kind)
        if (value.obfuscated_external_account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.obfuscated_external_account_id)
        if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.reason)
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.enabled)
        if (value.billing_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.billing_model)
        if (value.base_plan_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.base_plan_id)
        if (value.store_product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.store_product_id)
        if (value.channel_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel_code)
      }

      // Each local starts at its field's default, so a tag absent from the input leaves that
      // default in place. If a tag appears more than once, each later occurrence overwrites the
      // earlier one, and the last value wins. forEachTag runs the block once per field in the
      // input and returns the bytes gathered by readUnknownField. Those bytes become unknownFields
      // on the result.
      override fun decode(reader: ProtoReader): GooglePlayPurchasePrepareResponse {
        var channel_code: String = ""
        var store_product_id: String = ""
        var base_plan_id: String = ""
        var billing_model: String = ""
        var enabled: Boolean = false
        var reason: String = ""
        var obfuscated_external_account_id: String = ""
        var grant_kind: String = ""
        var purchase_option_id: String = ""
        var source_order_no: String = ""
        var pay_amount_cents: Long = 0L
        var currency: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each case hands the reader to the adapter that matches the field's declared type. A
            // case with the wrong adapter would misread that tag's payload.
            1 -> channel_code = ProtoAdapter.STRING.decode(reader)
            2 -> store_product_id = ProtoAdapter.STRING.decode(reader)
            3 -> base_plan_id = ProtoAdapter.STRING.decode(reader)
            4 -> billing_model = ProtoAdapter.STRING.decode(reader)
            5 -> enabled = ProtoAdapter.BOOL.decode(reader)
            6 -> reason = ProtoAdapter.STRING.decode(reader)
            7 -> obfuscated_external_account_id = ProtoAdapter.STRING.decode(reader)
            8 -> grant_kind = ProtoAdapter.STRING.decode(reader)
            9 -> purchase_option_id = ProtoAdapter.STRING.decode(reader)
            10 -> source_order_no = ProtoAdapter.STRING.decode(reader)
            11 -> pay_amount_cents = ProtoAdapter.INT64.decode(reader)
            12 -> currency = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each decoded local to its constructor parameter. This keeps the
        // mapping correct no matter how the parameters are ordered.
        return GooglePlayPurchasePrepareResponse(
          channel_code = channel_code,
          store_product_id = store_product_id,
          base_plan_id = base_plan_id,
          billing_model = billing_model,
          enabled = enabled,
          reason = reason,
          obfuscated_external_account_id = obfuscated_external_account_id,
          grant_kind = grant_kind,
          purchase_option_id = purchase_option_id,
          source_order_no = source_order_no,
          pay_amount_cents = pay_amount_cents,
          currency = currency,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. Every known field, including the account id and the
      // amount, is returned unchanged because none of them is marked for redaction.
      override fun redact(`value`: GooglePlayPurchasePrepareResponse): GooglePlayPurchasePrepareResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version for this message class.
    private const val serialVersionUID: Long = 0L
  }
}
