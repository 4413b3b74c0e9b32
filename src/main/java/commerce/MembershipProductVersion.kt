/*
 * Holds one immutable protobuf message with 33 numbered fields (31 single values plus the repeated
 * `benefit_codes` and `benefits`), and pairs it with a Wire `ProtoAdapter` that turns it into
 * bytes and back. Values go in through the constructor or `copy`, and are written by `encodedSize`
 * and the two `encode` overloads, which skip any single field still at its proto3 default.
 * `decode` rebuilds an instance from bytes and keeps unrecognised tags in `unknownFields`.
 * `equals`, `hashCode` and `toString` all read the same property set, and `unknownFields` takes
 * part in equality and hashing.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every constructor parameter has a default equal to its proto3 identity value (empty string, 0,
 * 0L, false, empty list), so `MembershipProductVersion()` is the same value that decoding an empty
 * byte array produces. `benefit_codes` and `benefits` are plain parameters rather than properties
 * because their annotated properties are built in the class body. `unknownFields` carries bytes of
 * tags this class does not know, so a decode-then-encode round trip keeps them.
 */
class MembershipProductVersion(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "productVersionId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val product_version_id: String = "",

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "appCode", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val app_code: String = "",

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val sku: String = "",

    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "productVersion", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val product_version: Int = 0,

    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "displayName", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val display_name: String = "",

    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val description: String = "",

    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "amountMinor", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val amount_minor: Long = 0L,

    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val currency: String = "",

    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "billingMode", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
    val billing_mode: String = "",

    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "billingPeriod", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9)
    val billing_period: String = "",

    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "periodCount", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10)
    val period_count: Int = 0,

    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "membershipLevel", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11)
    val membership_level: String = "",

    benefit_codes: List<String> = emptyList(),

    @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "bonusFollowups", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 13)
    val bonus_followups: Int = 0,

    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "firstPurchaseCardCount", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 14)
    val first_purchase_card_count: Int = 0,

    @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "introductoryOnly", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 15)
    val introductory_only: Boolean = false,

    @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "eligibilityRuleCode", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 16)
    val eligibility_rule_code: String = "",

    @field:WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "effectiveFrom", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 17)
    val effective_from: String = "",

    @field:WireField(tag = 19, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "effectiveTo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 18)
    val effective_to: String = "",

    @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "wechatTemplateId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 19)
    val wechat_template_id: String = "",

    @field:WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "consentDisplayVersion", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 20)
    val consent_display_version: String = "",

    @field:WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 21)
    val status: String = "",

    @field:WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "isPurchasable", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 22)
    val is_purchasable: Boolean = false,

    @field:WireField(tag = 24, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "purchaseBlockReason", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 23)
    val purchase_block_reason: String = "",

    @field:WireField(tag = 25, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "refundFulfillmentPolicy", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 24)
    val refund_fulfillment_policy: String = "",

    @field:WireField(tag = 26, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "monthlyInterpretationUnits", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 25)
    val monthly_interpretation_units: Int = 0,

    @field:WireField(tag = 27, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "monthlyFollowupUnits", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 26)
    val monthly_followup_units: Int = 0,

    @field:WireField(tag = 28, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "termFollowupUnits", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 27)
    val term_followup_units: Int = 0,

    @field:WireField(tag = 29, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "constellationDrawUnitsPerPurchase", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 28)
    val constellation_draw_units_per_purchase: Int = 0,

    benefits: List<MembershipOfferBenefit> = emptyList(),

    @field:WireField(tag = 31, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "originalAmountMinor", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 30)
    val original_amount_minor: Long = 0L,

    @field:WireField(tag = 32, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "discountAmountMinor", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 31)
    val discount_amount_minor: Long = 0L,

    @field:WireField(tag = 33, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "discountRateBps", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 32)
    val discount_rate_bps: Int = 0,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<MembershipProductVersion, Nothing>(ADAPTER, unknownFields) {
    // The repeated string field for tag 13 keeps its elements in insertion order and defaults to
    // empty. On the wire each element is written as its own tag-13 entry, so a list of three codes
    // becomes three length-delimited records. The stored value is whatever `immutableCopyOf`
    // returns for the list passed in, so this property is a different list object from the
    // constructor parameter.
    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "benefitCodes", label = WireField.Label.REPEATED, schemaIndex = 12)
    val benefit_codes: List<String> = immutableCopyOf("benefit_codes", benefit_codes)

    // The repeated nested-message field for tag 30 has each element encoded and decoded by
    // `MembershipOfferBenefit.ADAPTER`, named in the annotation. Element order is kept. An empty
    // list writes nothing and costs zero bytes.
    @field:WireField(tag = 30, adapter = "commerce.MembershipOfferBenefit#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 29)
    val benefits: List<MembershipOfferBenefit> = immutableCopyOf("benefits", benefits)

    // Every call throws `AssertionError`; no builder exists for this class. To change a field,
    // callers use `copy(...)`, which gives back a new instance and leaves this one as it was.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two instances are equal only when the raw `unknownFields` bytes match and every one of the
    // 33 fields matches. A decoded message that carried an extra unknown tag is therefore not
    // equal to one built by hand with the same known values.
    override fun equals(other: Any?): Boolean {
        // An identity match returns at once, before any field is compared.
        if (other === this) return true
        if (other !is MembershipProductVersion) return false
        // Unknown bytes are compared before any known field, so two messages that differ only in
        // unrecognised tags already fail at this step.
        if (unknownFields != other.unknownFields) return false
        if (product_version_id != other.product_version_id) return false
        if (app_code != other.app_code) return false
        if (sku != other.sku) return false
        if (product_version != other.product_version) return false
        if (display_name != other.display_name) return false
        if (description != other.description) return false
        if (amount_minor != other.amount_minor) return false
        if (currency != other.currency) return false
        if (billing_mode != other.billing_mode) return false
        if (billing_period != other.billing_period) return false
        if (period_count != other.period_count) return false
        if (membership_level != other.membership_level) return false
        // List equality depends on order: `["a", "b"]` is not equal to `["b", "a"]`, even though
        // both hold the same codes.
        if (benefit_codes != other.benefit_codes) return false
        if (bonus_followups != other.bonus_followups) return false
        if (first_purchase_card_count != other.first_purchase_card_count) return false
        if (introductory_only != other.introductory_only) return false
        if (eligibility_rule_code != other.eligibility_rule_code) return false
        if (effective_from != other.effective_from) return false
        if (effective_to != other.effective_to) return false
        if (wechat_template_id != other.wechat_template_id) return false
        if (consent_display_version != other.consent_display_version) return false
        if (status != other.status) return false
        if (is_purchasable != other.is_purchasable) return false
        if (purchase_block_reason != other.purchase_block_reason) return false
        if (refund_fulfillment_policy != other.refund_fulfillment_policy) return false
        if (monthly_interpretation_units != other.monthly_interpretation_units) return false
        if (monthly_followup_units != other.monthly_followup_units) return false
        if (term_followup_units != other.term_followup_units) return false
        if (constellation_draw_units_per_purchase != other.constellation_draw_units_per_purchase) return false
        // Each element is compared with `MembershipOfferBenefit.equals`, in list order, and the
        // lengths must match.
        if (benefits != other.benefits) return false
        if (original_amount_minor != other.original_amount_minor) return false
        if (discount_amount_minor != other.discount_amount_minor) return false
        if (discount_rate_bps != other.discount_rate_bps) return false
        return true
    }

    // The hash is cached in the `hashCode` property inherited from `Message`, where 0 means "not
    // yet computed". Because every property here is a `val`, the first result is reused on later
    // calls.
    override fun hashCode(): Int {
        var result = hashCode
        // A hash that really works out to 0 never counts as cached, so such an instance runs the
        // full fold again on every call and still returns 0.
        if (result != 0) return result
        // The fold starts from the unknown bytes, then runs `result * 37 + fieldHash` over the
        // fields in the same order `equals` checks them. For example, if `result` is 10 and the
        // next field hashes to 3, the new result is 373. Int overflow wraps silently, which is
        // fine for a hash. Equal instances therefore always give equal hashes.
        result = unknownFields.hashCode()
        result = result * 37 + product_version_id.hashCode()
        result = result * 37 + app_code.hashCode()
        result = result * 37 + sku.hashCode()
        result = result * 37 + product_version.hashCode()
        result = result * 37 + display_name.hashCode()
        result = result * 37 + description.hashCode()
        result = result * 37 + amount_minor.hashCode()
        result = result * 37 + currency.hashCode()
        result = result * 37 + billing_mode.hashCode()
        result = result * 37 + billing_period.hashCode()
        result = result * 37 + period_count.hashCode()
        result = result * 37 + membership_level.hashCode()
        // The list hash depends on element order, which matches the order-sensitive list check in
        // `equals`.
        result = result * 37 + benefit_codes.hashCode()
        result = result * 37 + bonus_followups.hashCode()
        result = result * 37 + first_purchase_card_count.hashCode()
        result = result * 37 + introductory_only.hashCode()
        result = result * 37 + eligibility_rule_code.hashCode()
        result = result * 37 + effective_from.hashCode()
        result = result * 37 + effective_to.hashCode()
        result = result * 37 + wechat_template_id.hashCode()
        result = result * 37 + consent_display_version.hashCode()
        result = result * 37 + status.hashCode()
        result = result * 37 + is_purchasable.hashCode()
        result = result * 37 + purchase_block_reason.hashCode()
        result = result * 37 + refund_fulfillment_policy.hashCode()
        result = result * 37 + monthly_interpretation_units.hashCode()
        result = result * 37 + monthly_followup_units.hashCode()
        result = result * 37 + term_followup_units.hashCode()
        result = result * 37 + constellation_draw_units_per_purchase.hashCode()
        result = result * 37 + benefits.hashCode()
        result = result * 37 + original_amount_minor.hashCode()
        result = result * 37 + discount_amount_minor.hashCode()
        result = result * 37 + discount_rate_bps.hashCode()
        // Storing the result here is what lets the early return above skip the fold on later
        // calls.
        hashCode = result
        return result
    }

    // Builds one `name=value` entry per field in tag order, then joins them. Single-valued fields
    // are always listed, even when they hold their default, so `0`, `false` and empty strings
    // appear in the output. Only the two repeated fields are left out when empty. `unknownFields`
    // never appears.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String values, and the `benefit_codes` list, pass through Wire's `sanitize` before being
        // put into the text. Numbers and booleans are inserted as they are.
        result += """product_version_id=${sanitize(product_version_id)}"""
        result += """app_code=${sanitize(app_code)}"""
        result += """sku=${sanitize(sku)}"""
        result += """product_version=$product_version"""
        result += """display_name=${sanitize(display_name)}"""
        result += """description=${sanitize(description)}"""
        result += """amount_minor=$amount_minor"""
        result += """currency=${sanitize(currency)}"""
        result += """billing_mode=${sanitize(billing_mode)}"""
        result += """billing_period=${sanitize(billing_period)}"""
        result += """period_count=$period_count"""
        result += """membership_level=${sanitize(membership_level)}"""
        // This entry is added only when the list has at least one element, so an instance with no
        // codes shows no `benefit_codes=` entry at all.
        if (benefit_codes.isNotEmpty()) result += """benefit_codes=${sanitize(benefit_codes)}"""
        result += """bonus_followups=$bonus_followups"""
        result += """first_purchase_card_count=$first_purchase_card_count"""
        result += """introductory_only=$introductory_only"""
        result += """eligibility_rule_code=${sanitize(eligibility_rule_code)}"""
        result += """effective_from=${sanitize(effective_from)}"""
        result += """effective_to=${sanitize(effective_to)}"""
        result += """wechat_template_id=${sanitize(wechat_template_id)}"""
        result += """consent_display_version=${sanitize(consent_display_version)}"""
        result += """status=${sanitize(status)}"""
        result += """is_purchasable=$is_purchasable"""
        result += """purchase_block_reason=${sanitize(purchase_block_reason)}"""
        result += """refund_fulfillment_policy=${sanitize(refund_fulfillment_policy)}"""
        result += """monthly_interpretation_units=$monthly_interpretation_units"""
        result += """monthly_followup_units=$monthly_followup_units"""
        result += """term_followup_units=$term_followup_units"""
        result += """constellation_draw_units_per_purchase=$constellation_draw_units_per_purchase"""
        // Benefits are rendered with each element's own `toString`, not with `sanitize`, and are
        // left out entirely when the list is empty.
        if (benefits.isNotEmpty()) result += """benefits=$benefits"""
        result += """original_amount_minor=$original_amount_minor"""
        result += """discount_amount_minor=$discount_amount_minor"""
        result += """discount_rate_bps=$discount_rate_bps"""
        // For an instance with two codes, the result has the form
        // `MembershipProductVersion{product_version_id=..., ..., benefit_codes=..., ...,
        // discount_rate_bps=0}`, with `, ` between entries.
        return result.joinToString(prefix = "MembershipProductVersion{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to this instance's current value, so `copy(status = "x")` changes
    // only `status` and carries over every other field, `unknownFields` included. The result goes
    // through the primary constructor again, so list arguments get the same `immutableCopyOf`
    // treatment as in direct construction. `redact` below relies on this method to swap two fields
    // and keep the rest.
    fun copy(
        product_version_id: String = this.product_version_id,
        app_code: String = this.app_code,
        sku: String = this.sku,
        product_version: Int = this.product_version,
        display_name: String = this.display_name,
        description: String = this.description,
        amount_minor: Long = this.amount_minor,
        currency: String = this.currency,
        billing_mode: String = this.billing_mode,
        billing_period: String = this.billing_period,
        period_count: Int = this.period_count,
        membership_level: String = this.membership_level,
        benefit_codes: List<String> = this.benefit_codes,
        bonus_followups: Int = this.bonus_followups,
        first_purchase_card_count: Int = this.first_purchase_card_count,
        introductory_only: Boolean = this.introductory_only,
        eligibility_rule_code: String = this.eligibility_rule_code,
        effective_from: String = this.effective_from,
        effective_to: String = this.effective_to,
        wechat_template_id: String = this.wechat_template_id,
        consent_display_version: String = this.consent_display_version,
        status: String = this.status,
        is_purchasable: Boolean = this.is_purchasable,
        purchase_block_reason: String = this.purchase_block_reason,
        refund_fulfillment_policy: String = this.refund_fulfillment_policy,
        monthly_interpretation_units: Int = this.monthly_interpretation_units,
        monthly_followup_units: Int = this.monthly_followup_units,
        term_followup_units: Int = this.term_followup_units,
        constellation_draw_units_per_purchase: Int = this.constellation_draw_units_per_purchase,
        benefits: List<MembershipOfferBenefit> = this.benefits,
        original_amount_minor: Long = this.original_amount_minor,
        discount_amount_minor: Long = this.discount_amount_minor,
        discount_rate_bps: Int = this.discount_rate_bps,
        unknownFields: ByteString = this.unknownFields
    ): MembershipProductVersion = MembershipProductVersion(
        product_version_id,
        app_code,
        sku,
        product_version,
        display_name,
        description,
        amount_minor,
        currency,
        billing_mode,
        billing_period,
        period_count,
        membership_level,
        benefit_codes,
        bonus_followups,
        first_purchase_card_count,
        introductory_only,
        eligibility_rule_code,
        effective_from,
        effective_to,
        wechat_template_id,
        consent_display_version,
        status,
        is_purchasable,
        purchase_block_reason,
        refund_fulfillment_policy,
        monthly_interpretation_units,
        monthly_followup_units,
        term_followup_units,
        constellation_draw_units_per_purchase,
        benefits,
        original_amount_minor,
        discount_amount_minor,
        discount_rate_bps,
        unknownFields
    )

    // The companion holds the single shared adapter that the `Message` superclass receives in the
    // constructor call above.
    companion object {
        // Fixes the Java serialization version identifier at 0, so serialized forms stay tied to
        // this value rather than to one derived from the class shape.
        private const val serialVersionUID: Long = 0L

        // The constructor arguments, in order, are: the length-delimited encoding used whenever
        // this message is nested in another; the Kotlin class; the type URL used when packing into
        // a `google.protobuf.Any`; proto3 syntax; no identity value; and the `.proto` source file
        // name. The identity is null because a message, unlike a scalar, has no default value to
        // leave out.
        @JvmField
        val ADAPTER: ProtoAdapter<MembershipProductVersion> = object : ProtoAdapter<MembershipProductVersion>(
            FieldEncoding.LENGTH_DELIMITED,
            MembershipProductVersion::class,
            "type.googleapis.com/commerce.MembershipProductVersion",
            Syntax.PROTO_3,
            null,
            "commerce_membership_messages.proto"
        ) {
            // This result must equal the number of bytes `encode` writes, because a parent message
            // uses it as the length prefix when this message is nested. Any guard added or changed
            // here must be mirrored in both `encode` overloads. The count starts with the raw
            // `unknownFields` length, since those bytes are written too.
            override fun encodedSize(value: MembershipProductVersion): Int {
                var size = value.unknownFields.size
                // A string field costs key + length varint + UTF-8 bytes. For example, tag 1
                // holding `"abc"` costs 1 + 1 + 3 = 5 bytes, and an empty string costs nothing
                // because the guard skips it.
                if (value.product_version_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.product_version_id)
                if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_code)
                if (value.sku != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sku)
                // Tag 4 holding 5 costs 2 bytes: a one-byte key (field numbers 1 to 15 fit in one
                // byte) and a one-byte varint. A negative `Int` costs 10 value bytes, because
                // proto3 `int32` sign-extends negatives to a 64-bit varint.
                if (value.product_version != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.product_version)
                if (value.display_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.display_name)
                if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.description)
                if (value.amount_minor != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.amount_minor)
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.currency)
                if (value.billing_mode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.billing_mode)
                if (value.billing_period != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.billing_period)
                if (value.period_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.period_count)
                if (value.membership_level != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.membership_level)
                // Repeated fields have no guard; an empty list adds 0, and each element adds its
                // own key, length and bytes.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, value.benefit_codes)
                if (value.bonus_followups != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.bonus_followups)
                if (value.first_purchase_card_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(15, value.first_purchase_card_count)
                // Field numbers 16 and above need a two-byte key, because key 16 << 3 = 128 needs
                // two varint bytes. So `introductory_only = true` costs 2 + 1 = 3 bytes.
                if (value.introductory_only != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.introductory_only)
                if (value.eligibility_rule_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.eligibility_rule_code)
                if (value.effective_from != "") size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.effective_from)
                if (value.effective_to != "") size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.effective_to)
                if (value.wechat_template_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.wechat_template_id)
                if (value.consent_display_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.consent_display_version)
                if (value.status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.status)
                if (value.is_purchasable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(23, value.is_purchasable)
                if (value.purchase_block_reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.purchase_block_reason)
                if (value.refund_fulfillment_policy != "") size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.refund_fulfillment_policy)
                if (value.monthly_interpretation_units != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(26, value.monthly_interpretation_units)
                if (value.monthly_followup_units != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(27, value.monthly_followup_units)
                if (value.term_followup_units != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(28, value.term_followup_units)
                if (value.constellation_draw_units_per_purchase != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(29, value.constellation_draw_units_per_purchase)
                // Each benefit costs a two-byte key for tag 30, plus a length varint, plus that
                // element's own `encodedSize`.
                size += MembershipOfferBenefit.ADAPTER.asRepeated().encodedSizeWithTag(30, value.benefits)
                if (value.original_amount_minor != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(31, value.original_amount_minor)
                if (value.discount_amount_minor != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(32, value.discount_amount_minor)
                // The last guard mirrors tag 33 in `encode`; a value of 0 contributes nothing,
                // consistent with proto3 omitting identity values.
                if (value.discount_rate_bps != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(33, value.discount_rate_bps)
                return size
            }

            // Writes fields in ascending tag order, leaving out any single field equal to its
            // default, and writes `unknownFields` last. Because defaults are skipped, a
            // default-constructed instance encodes to zero bytes, and `decode` cannot tell an
            // absent field from one set to its default.
            override fun encode(writer: ProtoWriter, value: MembershipProductVersion) {
                if (value.product_version_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product_version_id)
                if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_code)
                if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sku)
                if (value.product_version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.product_version)
                if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.display_name)
                if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.description)
                if (value.amount_minor != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.amount_minor)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.currency)
                if (value.billing_mode != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.billing_mode)
                if (value.billing_period != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.billing_period)
                if (value.period_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.period_count)
                if (value.membership_level != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.membership_level)
                // Each string in the list is written as a separate tag-13 record, so duplicates
                // are kept and order is preserved on the wire.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.benefit_codes)
                if (value.bonus_followups != 0) ProtoAdapter.INT32.encodeWithTag(writer, 14, value.bonus_followups)
                if (value.first_purchase_card_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 15, value.first_purchase_card_count)
                if (value.introductory_only != false) ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.introductory_only)
                if (value.eligibility_rule_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.eligibility_rule_code)
                if (value.effective_from != "") ProtoAdapter.STRING.encodeWithTag(writer, 18, value.effective_from)
                if (value.effective_to != "") ProtoAdapter.STRING.encodeWithTag(writer, 19, value.effective_to)
                if (value.wechat_template_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 20, value.wechat_template_id)
                if (value.consent_display_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.consent_display_version)
                if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, value.status)
                if (value.is_purchasable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.is_purchasable)
                if (value.purchase_block_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 24, value.purchase_block_reason)
                if (value.refund_fulfillment_policy != "") ProtoAdapter.STRING.encodeWithTag(writer, 25, value.refund_fulfillment_policy)
                if (value.monthly_interpretation_units != 0) ProtoAdapter.INT32.encodeWithTag(writer, 26, value.monthly_interpretation_units)
                if (value.monthly_followup_units != 0) ProtoAdapter.INT32.encodeWithTag(writer, 27, value.monthly_followup_units)
                if (value.term_followup_units != 0) ProtoAdapter.INT32.encodeWithTag(writer, 28, value.term_followup_units)
                if (value.constellation_draw_units_per_purchase != 0) ProtoAdapter.INT32.encodeWithTag(writer, 29, value.constellation_draw_units_per_purchase)
                // Each benefit is written as a tag-30 record whose length prefix comes from
                // `MembershipOfferBenefit.ADAPTER`.
                MembershipOfferBenefit.ADAPTER.asRepeated().encodeWithTag(writer, 30, value.benefits)
                if (value.original_amount_minor != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 31, value.original_amount_minor)
                if (value.discount_amount_minor != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 32, value.discount_amount_minor)
                if (value.discount_rate_bps != 0) ProtoAdapter.INT32.encodeWithTag(writer, 33, value.discount_rate_bps)
                // Unknown bytes always follow the known fields. After a decode and re-encode, a
                // tag that first appeared between known fields moves to the end, but it is kept.
                writer.writeBytes(value.unknownFields)
            }

            // A `ReverseProtoWriter` fills its buffer from the end towards the front. That is why
            // this overload runs the same guarded writes in descending tag order, so the finished
            // bytes come out in the same order as the forward overload. Any change to the forward
            // overload needs the mirrored change here, in reverse position.
            override fun encode(writer: ReverseProtoWriter, value: MembershipProductVersion) {
                // Unknown bytes are written first here so that they end up last in the output,
                // matching the forward overload.
                writer.writeBytes(value.unknownFields)
                if (value.discount_rate_bps != 0) ProtoAdapter.INT32.encodeWithTag(writer, 33, value.discount_rate_bps)
                if (value.discount_amount_minor != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 32, value.discount_amount_minor)
                if (value.original_amount_minor != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 31, value.original_amount_minor)
                MembershipOfferBenefit.ADAPTER.asRepeated().encodeWithTag(writer, 30, value.benefits)
                if (value.constellation_draw_units_per_purchase != 0) ProtoAdapter.INT32.encodeWithTag(writer, 29, value.constellation_draw_units_per_purchase)
                if (value.term_followup_units != 0) ProtoAdapter.INT32.encodeWithTag(writer, 28, value.term_followup_units)
                if (value.monthly_followup_units != 0) ProtoAdapter.INT32.encodeWithTag(writer, 27, value.monthly_followup_units)
                if (value.monthly_interpretation_units != 0) ProtoAdapter.INT32.encodeWithTag(writer, 26, value.monthly_interpretation_units)
                if (value.refund_fulfillment_policy != "") ProtoAdapter.STRING.encodeWithTag(writer, 25, value.refund_fulfillment_policy)
                if (value.purchase_block_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 24, value.purchase_block_reason)
                if (value.is_purchasable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.is_purchasable)
                if (value.status != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, value.status)
                if (value.consent_display_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.consent_display_version)
                if (value.wechat_template_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 20, value.wechat_template_id)
                if (value.effective_to != "") ProtoAdapter.STRING.encodeWithTag(writer, 19, value.effective_to)
                if (value.effective_from != "") ProtoAdapter.STRING.encodeWithTag(writer, 18, value.effective_from)
                if (value.eligibility_rule_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.eligibility_rule_code)
                if (value.introductory_only != false) ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.introductory_only)
                if (value.first_purchase_card_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 15, value.first_purchase_card_count)
                if (value.bonus_followups != 0) ProtoAdapter.INT32.encodeWithTag(writer, 14, value.bonus_followups)
                // The repeated codes sit between tag 14 and tag 12 here, the mirror of their
                // position in the forward order.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.benefit_codes)
                if (value.membership_level != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.membership_level)
                if (value.period_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.period_count)
                if (value.billing_period != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.billing_period)
                if (value.billing_mode != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.billing_mode)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.currency)
                if (value.amount_minor != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.amount_minor)
                if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.description)
                if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.display_name)
                if (value.product_version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.product_version)
                if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sku)
                if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_code)
                // Tag 1 comes last in this overload so that it ends up first in the output bytes.
                if (value.product_version_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product_version_id)
            }

            // The redacted copy replaces each benefit with its adapter's redacted form and drops
            // every unknown byte. None of this class's own annotations mark a field as redacted,
            // so every other field is carried over unchanged through `copy`.
            override fun redact(value: MembershipProductVersion): MembershipProductVersion = value.copy(
                benefits = value.benefits.redactElements(MembershipOfferBenefit.ADAPTER),
                unknownFields = ByteString.EMPTY
            )

            // Each field starts at its proto3 default, so a tag that never appears leaves that
            // default in place. For example, empty input yields the same value as
            // `MembershipProductVersion()`. Repeated fields start as empty mutable lists and are
            // filled as their tags arrive.
            override fun decode(reader: ProtoReader): MembershipProductVersion {
                var product_version_id: String = ""
                var app_code: String = ""
                var sku: String = ""
                var product_version: Int = 0
                var display_name: String = ""
                var description: String = ""
                var amount_minor: Long = 0L
                var currency: String = ""
                var billing_mode: String = ""
                var billing_period: String = ""
                var period_count: Int = 0
                var membership_level: String = ""
                val benefit_codes = mutableListOf<String>()
                var bonus_followups: Int = 0
                var first_purchase_card_count: Int = 0
                var introductory_only: Boolean = false
                var eligibility_rule_code: String = ""
                var effective_from: String = ""
                var effective_to: String = ""
                var wechat_template_id: String = ""
                var consent_display_version: String = ""
                var status: String = ""
                var is_purchasable: Boolean = false
                var purchase_block_reason: String = ""
                var refund_fulfillment_policy: String = ""
                var monthly_interpretation_units: Int = 0
                var monthly_followup_units: Int = 0
                var term_followup_units: Int = 0
                var constellation_draw_units_per_purchase: Int = 0
                val benefits = mutableListOf<MembershipOfferBenefit>()
                var original_amount_minor: Long = 0L
                var discount_amount_minor: Long = 0L
                var discount_rate_bps: Int = 0
                // The token returned here must be handed back to `endMessageAndGetUnknownFields`
                // once the loop ends. That is how the reader finishes this message's bounds and
                // returns the unknown bytes it gathered.
                val token = reader.beginMessage()
                while (true) {
                    // `nextTag()` gives -1 once the message's bytes are used up, which ends the
                    // loop. Any tag not listed below is passed to `readUnknownField`, which keeps
                    // its bytes for `unknownFields` instead of dropping them.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // For a single-valued field, a tag that appears more than once keeps the
                        // last value read. For example, tag 1 read as `"a"` and then as `"b"`
                        // leaves `"b"`.
                        1 -> product_version_id = ProtoAdapter.STRING.decode(reader)
                        2 -> app_code = ProtoAdapter.STRING.decode(reader)
                        3 -> sku = ProtoAdapter.STRING.decode(reader)
                        4 -> product_version = ProtoAdapter.INT32.decode(reader)
                        5 -> display_name = ProtoAdapter.STRING.decode(reader)
                        6 -> description = ProtoAdapter.STRING.decode(reader)
                        // INT64 decodes the full 64-bit varint into a `Long`. The INT32 tags above
                        // and below decode into an `Int`.
                        7 -> amount_minor = ProtoAdapter.INT64.decode(reader)
                        8 -> currency = ProtoAdapter.STRING.decode(reader)
                        9 -> billing_mode = ProtoAdapter.STRING.decode(reader)
                        10 -> billing_period = ProtoAdapter.STRING.decode(reader)
                        11 -> period_count = ProtoAdapter.INT32.decode(reader)
                        12 -> membership_level = ProtoAdapter.STRING.decode(reader)
                        // A repeated tag appends instead of replacing, so three tag-13 records
                        // give a three-element list in wire order, duplicates included.
                        13 -> benefit_codes.add(ProtoAdapter.STRING.decode(reader))
                        14 -> bonus_followups = ProtoAdapter.INT32.decode(reader)
                        15 -> first_purchase_card_count = ProtoAdapter.INT32.decode(reader)
                        // BOOL decodes a varint, and any non-zero value is read as true.
                        16 -> introductory_only = ProtoAdapter.BOOL.decode(reader)
                        17 -> eligibility_rule_code = ProtoAdapter.STRING.decode(reader)
                        18 -> effective_from = ProtoAdapter.STRING.decode(reader)
                        19 -> effective_to = ProtoAdapter.STRING.decode(reader)
                        20 -> wechat_template_id = ProtoAdapter.STRING.decode(reader)
                        21 -> consent_display_version = ProtoAdapter.STRING.decode(reader)
                        22 -> status = ProtoAdapter.STRING.decode(reader)
                        23 -> is_purchasable = ProtoAdapter.BOOL.decode(reader)
                        24 -> purchase_block_reason = ProtoAdapter.STRING.decode(reader)
                        25 -> refund_fulfillment_policy = ProtoAdapter.STRING.decode(reader)
                        26 -> monthly_interpretation_units = ProtoAdapter.INT32.decode(reader)
                        27 -> monthly_followup_units = ProtoAdapter.INT32.decode(reader)
                        28 -> term_followup_units = ProtoAdapter.INT32.decode(reader)
                        29 -> constellation_draw_units_per_purchase = ProtoAdapter.INT32.decode(reader)
                        // Each tag-30 record is decoded as a complete nested message by the
                        // element adapter, then appended in wire order.
                        30 -> benefits.add(MembershipOfferBenefit.ADAPTER.decode(reader))
                        31 -> original_amount_minor = ProtoAdapter.INT64.decode(reader)
                        32 -> discount_amount_minor = ProtoAdapter.INT64.decode(reader)
                        33 -> discount_rate_bps = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Passing the mutable lists to the constructor runs them through
                // `immutableCopyOf`. The unknown bytes gathered during the loop become
                // `unknownFields`, which is what lets `encode` write them back out.
                return MembershipProductVersion(
                    product_version_id = product_version_id,
                    app_code = app_code,
                    sku = sku,
                    product_version = product_version,
                    display_name = display_name,
                    description = description,
                    amount_minor = amount_minor,
                    currency = currency,
                    billing_mode = billing_mode,
                    billing_period = billing_period,
                    period_count = period_count,
                    membership_level = membership_level,
                    benefit_codes = benefit_codes,
                    bonus_followups = bonus_followups,
                    first_purchase_card_count = first_purchase_card_count,
                    introductory_only = introductory_only,
                    eligibility_rule_code = eligibility_rule_code,
                    effective_from = effective_from,
                    effective_to = effective_to,
                    wechat_template_id = wechat_template_id,
                    consent_display_version = consent_display_version,
                    status = status,
                    is_purchasable = is_purchasable,
                    purchase_block_reason = purchase_block_reason,
                    refund_fulfillment_policy = refund_fulfillment_policy,
                    monthly_interpretation_units = monthly_interpretation_units,
                    monthly_followup_units = monthly_followup_units,
                    term_followup_units = term_followup_units,
                    constellation_draw_units_per_purchase = constellation_draw_units_per_purchase,
                    benefits = benefits,
                    original_amount_minor = original_amount_minor,
                    discount_amount_minor = discount_amount_minor,
                    discount_rate_bps = discount_rate_bps,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }
        }
    }
}
