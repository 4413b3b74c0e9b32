/*
 * Holds one subscription contract record as an immutable protobuf message and converts it to and
 * from the wire format. Values come in through the constructor, through copy, or through
 * ADAPTER.decode. They go out through ADAPTER.encode, which has a forward form and a reverse form
 * that must produce identical bytes. Any field equal to its default (empty string, zero or false)
 * is never written, so a decoded message cannot tell a default value apart from a missing one.
 * Unrecognised tags seen while decoding are kept in unknownFields, written back on encode, and
 * included in equals and hashCode.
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
 * Each constructor parameter maps to one protobuf tag from 1 to 20, with schemaIndex running one
 * below the tag. OMIT_IDENTITY marks proto3 implicit presence: the adapter below skips a field
 * whose value equals its default. The jsonName entries give the camelCase keys used for JSON, and
 * sku, currency and status carry none because their names need no change. Money fields such as
 * amount_minor, original_amount_minor and discount_amount_minor are plain Long values and
 * discount_rate_bps is a plain Int; nothing here checks their range, their sign or how they relate
 * to one another. All defaults match the proto3 defaults, so SubscriptionContract() encodes to
 * zero bytes.
 */
class SubscriptionContract(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "contractId",
  )
  val contract_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "contractNo",
  )
  val contract_no: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appCode",
  )
  val app_code: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userId",
  )
  val user_id: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val sku: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productVersion",
  )
  val product_version: Int = 0,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "membershipLevel",
  )
  val membership_level: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 7,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "billingPeriod",
  )
  val billing_period: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 8,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "amountMinor",
  )
  val amount_minor: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 9,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val currency: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 10,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val status: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 11,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "billingBlocked",
  )
  val billing_blocked: Boolean = false,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 12,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "paidThroughAt",
  )
  val paid_through_at: String = "",
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 13,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nextChargeAt",
  )
  val next_charge_at: String = "",
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 14,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cancelRequested",
  )
  val cancel_requested: Boolean = false,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 15,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "createdAt",
  )
  val created_at: String = "",
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 16,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lastFailureCode",
  )
  val last_failure_code: String = "",
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 17,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "originalAmountMinor",
  )
  val original_amount_minor: Long = 0L,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 18,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "discountAmountMinor",
  )
  val discount_amount_minor: Long = 0L,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 19,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "discountRateBps",
  )
  val discount_rate_bps: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubscriptionContract, Nothing>(ADAPTER, unknownFields) {
  // Kept only so the class satisfies the Message contract; the warning-level deprecation flags any
  // call at compile time, but the call still compiles.
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.WARNING,
  )
  // The return type Nothing means a call can never complete normally: it always throws
  // AssertionError. To get a changed instance, use copy instead.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two instances are equal only when every one of the twenty fields and the retained unknown
  // bytes all match.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionContract) return false
    // unknownFields is compared first, so two messages decoded from inputs that differ only in
    // unrecognised tags are never equal, even when every known field matches.
    if (unknownFields != other.unknownFields) return false
    return contract_id == other.contract_id &&
        contract_no == other.contract_no &&
        app_code == other.app_code &&
        user_id == other.user_id &&
        sku == other.sku &&
        product_version == other.product_version &&
        membership_level == other.membership_level &&
        billing_period == other.billing_period &&
        amount_minor == other.amount_minor &&
        currency == other.currency &&
        status == other.status &&
        billing_blocked == other.billing_blocked &&
        paid_through_at == other.paid_through_at &&
        next_charge_at == other.next_charge_at &&
        cancel_requested == other.cancel_requested &&
        created_at == other.created_at &&
        last_failure_code == other.last_failure_code &&
        original_amount_minor == other.original_amount_minor &&
        discount_amount_minor == other.discount_amount_minor &&
        discount_rate_bps == other.discount_rate_bps
  }

  // The hash is cached in the base class's hashCode slot after the first computation, which relies
  // on the message being immutable.
  @Suppress("DeprecatedCallableAddReplaceWith")
  override fun hashCode(): Int {
    // A stored value of zero means nothing is cached yet. If the computed hash itself happens to
    // be zero, it is simply recomputed on each call, and the answer is still correct.
    var result = super.hashCode
    // The fold starts from the unknown bytes and then, for each field in tag order, multiplies the
    // running value by 37 and adds that field's hash, wrapping on Int overflow. For example, with
    // an unknownFields hash of 0 and a contract_id hash of 5, the value after the second step is 0
    // * 37 + 5 = 5.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + contract_id.hashCode()
      result = result * 37 + contract_no.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + sku.hashCode()
      result = result * 37 + product_version.hashCode()
      result = result * 37 + membership_level.hashCode()
      result = result * 37 + billing_period.hashCode()
      result = result * 37 + amount_minor.hashCode()
      result = result * 37 + currency.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + billing_blocked.hashCode()
      result = result * 37 + paid_through_at.hashCode()
      result = result * 37 + next_charge_at.hashCode()
      result = result * 37 + cancel_requested.hashCode()
      result = result * 37 + created_at.hashCode()
      result = result * 37 + last_failure_code.hashCode()
      result = result * 37 + original_amount_minor.hashCode()
      result = result * 37 + discount_amount_minor.hashCode()
      result = result * 37 + discount_rate_bps.hashCode()
      // The cache is written only after the full fold, so a value stored here is always the
      // complete hash.
      super.hashCode = result
    }
    return result
  }

  // Prints every known field, including empty and zero ones, in tag order as
  // SubscriptionContract{contract_id=..., contract_no=..., ...}. unknownFields is not included in
  // the output.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields go through sanitize, while the Int, Long and Boolean fields below are
    // interpolated directly.
    result += """contract_id=${sanitize(contract_id)}"""
    result += """contract_no=${sanitize(contract_no)}"""
    result += """app_code=${sanitize(app_code)}"""
    result += """user_id=${sanitize(user_id)}"""
    result += """sku=${sanitize(sku)}"""
    result += """product_version=$product_version"""
    result += """membership_level=${sanitize(membership_level)}"""
    result += """billing_period=${sanitize(billing_period)}"""
    result += """amount_minor=$amount_minor"""
    result += """currency=${sanitize(currency)}"""
    result += """status=${sanitize(status)}"""
    result += """billing_blocked=$billing_blocked"""
    result += """paid_through_at=${sanitize(paid_through_at)}"""
    result += """next_charge_at=${sanitize(next_charge_at)}"""
    result += """cancel_requested=$cancel_requested"""
    result += """created_at=${sanitize(created_at)}"""
    result += """last_failure_code=${sanitize(last_failure_code)}"""
    result += """original_amount_minor=$original_amount_minor"""
    result += """discount_amount_minor=$discount_amount_minor"""
    result += """discount_rate_bps=$discount_rate_bps"""
    return result.joinToString(prefix = "SubscriptionContract{", separator = ", ", postfix = "}")
  }

  // This is the only way to derive a modified instance. Any argument left out keeps the current
  // value, and unknownFields is carried over unless it is passed explicitly. The result is a new
  // instance whose cached hash starts empty.
  fun copy(
    contract_id: String = this.contract_id,
    contract_no: String = this.contract_no,
    app_code: String = this.app_code,
    user_id: String = this.user_id,
    sku: String = this.sku,
    product_version: Int = this.product_version,
    membership_level: String = this.membership_level,
    billing_period: String = this.billing_period,
    amount_minor: Long = this.amount_minor,
    currency: String = this.currency,
    status: String = this.status,
    billing_blocked: Boolean = this.billing_blocked,
    paid_through_at: String = this.paid_through_at,
    next_charge_at: String = this.next_charge_at,
    cancel_requested: Boolean = this.cancel_requested,
    created_at: String = this.created_at,
    last_failure_code: String = this.last_failure_code,
    original_amount_minor: Long = this.original_amount_minor,
    discount_amount_minor: Long = this.discount_amount_minor,
    discount_rate_bps: Int = this.discount_rate_bps,
    unknownFields: ByteString = this.unknownFields,
  ): SubscriptionContract = SubscriptionContract(contract_id, contract_no, app_code, user_id, sku,
      product_version, membership_level, billing_period, amount_minor, currency, status,
      billing_blocked, paid_through_at, next_charge_at, cancel_requested, created_at,
      last_failure_code, original_amount_minor, discount_amount_minor, discount_rate_bps,
      unknownFields)

  // ADAPTER is the single codec that both the Message base class and callers use for size, encode,
  // decode and redact.
  companion object {
    // JvmField exposes ADAPTER as a static field on SubscriptionContract for Java callers, instead
    // of hiding it behind a companion getter.
    @JvmField
    val ADAPTER: ProtoAdapter<SubscriptionContract> = object :
        ProtoAdapter<SubscriptionContract>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionContract::class, 
      "type.googleapis.com/commerce.SubscriptionContract", 
      Syntax.PROTO_3, 
      null, 
      "commerce_membership_messages.proto"
    ) {
      // Must return exactly the number of bytes the forward encode writes, because the writer
      // relies on it to frame a length-delimited message. Any change to the skip conditions in
      // encode has to be mirrored here.
      override fun encodedSize(`value`: SubscriptionContract): Int {
        // The retained unknown bytes are counted as they are, since encode copies them out
        // unchanged.
        var size = value.unknownFields.size
        // Each string costs a key varint, a length varint and its UTF-8 bytes. For example,
        // contract_id "abc" costs 1 + 1 + 3 = 5 bytes. Tag 16 and above need a two-byte key,
        // because (16 << 3) | 2 = 130 does not fit in one varint byte.
        if (value.contract_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contract_id)
        if (value.contract_no != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.contract_no)
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.app_code)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_id)
        if (value.sku != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sku)
        // INT32 and INT64 use plain varints, so a negative product_version, amount or rate costs
        // ten bytes of value rather than a few.
        if (value.product_version != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.product_version)
        if (value.membership_level != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.membership_level)
        if (value.billing_period != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.billing_period)
        if (value.amount_minor != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.amount_minor)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.currency)
        if (value.status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.status)
        // A true boolean always costs two bytes, one for the key and one for the value; a false
        // one is skipped, so it costs nothing.
        if (value.billing_blocked != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(12,
            value.billing_blocked)
        if (value.paid_through_at != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13,
            value.paid_through_at)
        if (value.next_charge_at != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14,
            value.next_charge_at)
        if (value.cancel_requested != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(15,
            value.cancel_requested)
        if (value.created_at != "") size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.created_at)
        if (value.last_failure_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(17,
            value.last_failure_code)
        if (value.original_amount_minor != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(18,
            value.original_amount_minor)
        if (value.discount_amount_minor != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(19,
            value.discount_amount_minor)
        if (value.discount_rate_bps != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(20, value.discount_rate_bps)
        return size
      }

      // Writes fields in ascending tag order, skipping every default, and then appends the unknown
      // bytes last. An all-default message with no unknown bytes produces zero bytes.
      override fun encode(writer: ProtoWriter, `value`: SubscriptionContract) {
        if (value.contract_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contract_id)
        if (value.contract_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contract_no)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_code)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_id)
        if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sku)
        if (value.product_version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.product_version)
        if (value.membership_level != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.membership_level)
        if (value.billing_period != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.billing_period)
        if (value.amount_minor != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.amount_minor)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.currency)
        if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.status)
        if (value.billing_blocked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 12,
            value.billing_blocked)
        if (value.paid_through_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 13,
            value.paid_through_at)
        if (value.next_charge_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 14,
            value.next_charge_at)
        if (value.cancel_requested != false) ProtoAdapter.BOOL.encodeWithTag(writer, 15,
            value.cancel_requested)
        if (value.created_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.created_at)
        if (value.last_failure_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 17,
            value.last_failure_code)
        if (value.original_amount_minor != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 18,
            value.original_amount_minor)
        if (value.discount_amount_minor != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 19,
            value.discount_amount_minor)
        if (value.discount_rate_bps != 0) ProtoAdapter.INT32.encodeWithTag(writer, 20,
            value.discount_rate_bps)
        // Unknown bytes go after all known fields, so re-encoding a decoded message keeps the
        // unrecognised data without reordering the known ones.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end toward the start. Because of that, this
      // method writes everything in the opposite order to the forward encode so that the final
      // bytes come out identical.
      override fun encode(writer: ReverseProtoWriter, `value`: SubscriptionContract) {
        // Writing the unknown bytes first here places them at the end of the output, which matches
        // the forward encode that appends them last.
        writer.writeBytes(value.unknownFields)
        if (value.discount_rate_bps != 0) ProtoAdapter.INT32.encodeWithTag(writer, 20,
            value.discount_rate_bps)
        if (value.discount_amount_minor != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 19,
            value.discount_amount_minor)
        if (value.original_amount_minor != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 18,
            value.original_amount_minor)
        if (value.last_failure_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 17,
            value.last_failure_code)
        if (value.created_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.created_at)
        if (value.cancel_requested != false) ProtoAdapter.BOOL.encodeWithTag(writer, 15,
            value.cancel_requested)
        if (value.next_charge_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 14,
            value.next_charge_at)
        if (value.paid_through_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 13,
            value.paid_through_at)
        if (value.billing_blocked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 12,
            value.billing_blocked)
        if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.status)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.currency)
        if (value.amount_minor != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.amount_minor)
        if (value.billing_period != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.billing_period)
        if (value.membership_level != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.membership_level)
        if (value.product_version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.product_version)
        if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sku)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_code)
        if (value.contract_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contract_no)
        // Tag 1 is written last, so it ends up first in the output. Any new field has to be
        // inserted into this descending sequence at its tag's position.
        if (value.contract_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contract_id)
      }

      // Every field starts at its default and changes only if its tag appears, so a missing tag
      // and an explicit default decode the same way.
      override fun decode(reader: ProtoReader): SubscriptionContract {
        var contract_id: String = ""
        var contract_no: String = ""
        var app_code: String = ""
        var user_id: String = ""
        var sku: String = ""
        var product_version: Int = 0
        var membership_level: String = ""
        var billing_period: String = ""
        var amount_minor: Long = 0L
        var currency: String = ""
        var status: String = ""
        var billing_blocked: Boolean = false
        var paid_through_at: String = ""
        var next_charge_at: String = ""
        var cancel_requested: Boolean = false
        var created_at: String = ""
        var last_failure_code: String = ""
        var original_amount_minor: Long = 0L
        var discount_amount_minor: Long = 0L
        var discount_rate_bps: Int = 0
        // forEachTag reads tags until the message ends and returns the bytes gathered by
        // readUnknownField. If a tag occurs more than once, the later value overwrites the earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contract_id = ProtoAdapter.STRING.decode(reader)
            2 -> contract_no = ProtoAdapter.STRING.decode(reader)
            3 -> app_code = ProtoAdapter.STRING.decode(reader)
            4 -> user_id = ProtoAdapter.STRING.decode(reader)
            5 -> sku = ProtoAdapter.STRING.decode(reader)
            6 -> product_version = ProtoAdapter.INT32.decode(reader)
            7 -> membership_level = ProtoAdapter.STRING.decode(reader)
            8 -> billing_period = ProtoAdapter.STRING.decode(reader)
            9 -> amount_minor = ProtoAdapter.INT64.decode(reader)
            10 -> currency = ProtoAdapter.STRING.decode(reader)
            11 -> status = ProtoAdapter.STRING.decode(reader)
            12 -> billing_blocked = ProtoAdapter.BOOL.decode(reader)
            13 -> paid_through_at = ProtoAdapter.STRING.decode(reader)
            14 -> next_charge_at = ProtoAdapter.STRING.decode(reader)
            15 -> cancel_requested = ProtoAdapter.BOOL.decode(reader)
            16 -> created_at = ProtoAdapter.STRING.decode(reader)
            17 -> last_failure_code = ProtoAdapter.STRING.decode(reader)
            18 -> original_amount_minor = ProtoAdapter.INT64.decode(reader)
            19 -> discount_amount_minor = ProtoAdapter.INT64.decode(reader)
            // Any tag outside 1 to 20 falls to the else branch and is kept rather than dropped, so
            // this message can pass through newer fields unchanged.
            20 -> discount_rate_bps = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments bind each local to its own parameter, so reordering the parameter list
        // cannot silently swap two fields of the same type.
        return SubscriptionContract(
          contract_id = contract_id,
          contract_no = contract_no,
          app_code = app_code,
          user_id = user_id,
          sku = sku,
          product_version = product_version,
          membership_level = membership_level,
          billing_period = billing_period,
          amount_minor = amount_minor,
          currency = currency,
          status = status,
          billing_blocked = billing_blocked,
          paid_through_at = paid_through_at,
          next_charge_at = next_charge_at,
          cancel_requested = cancel_requested,
          created_at = created_at,
          last_failure_code = last_failure_code,
          original_amount_minor = original_amount_minor,
          discount_amount_minor = discount_amount_minor,
          discount_rate_bps = discount_rate_bps,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; all twenty known fields pass through unchanged,
      // because none of them is marked for redaction.
      override fun redact(`value`: SubscriptionContract): SubscriptionContract = value.copy(
        unknownFields = okio.ByteString.EMPTY
      )
    }

    // A fixed serial version for Java serialization of the message, which stays the same when
    // fields are added.
    private const val serialVersionUID: Long = 0L
  }
}
