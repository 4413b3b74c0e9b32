/*
 * Holds a member's access profile as an immutable proto3 message and converts it to and from the
 * protobuf wire format. The constructor carries the values, and the companion ADAPTER does all
 * encoding, sizing, decoding and redaction, delegating nested messages to the adapters of
 * CommerceMembership, SubscriptionContract and MembershipOfferBenefit. Fields at their default
 * value (false, empty string, null, empty list) are never written, and decode turns absent fields
 * back into those same defaults. Tags the decoder does not know are kept as raw bytes in
 * unknownFields and written back out on encode.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each property maps to one protobuf tag from 1 to 9. OMIT_IDENTITY marks scalar fields that are
 * left off the wire when they hold their default value. REPEATED fields are lists that may occur
 * any number of times. The instance passes ADAPTER and unknownFields to the Message base class.
 */
public class MembershipAccessProfile(
  @field:WireField(
    tag = 1,
    adapter = "commerce.CommerceMembership#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val memberships: List<CommerceMembership> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isMember",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val is_member: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "primaryLevel",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val primary_level: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "expiresAt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val expires_at: String = "",
  @field:WireField(
    tag = 5,
    adapter = "commerce.SubscriptionContract#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val subscription: SubscriptionContract? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "effectiveLevelCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val effective_level_code: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isPaidMember",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val is_paid_member: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "effectiveBenefits",
    label = WireField.Label.REPEATED,
    schemaIndex = 7,
  )
  public val effective_benefits: List<String> = emptyList(),
  @field:WireField(
    tag = 9,
    adapter = "commerce.MembershipOfferBenefit#ADAPTER",
    jsonName = "effectiveBenefitDetails",
    label = WireField.Label.REPEATED,
    schemaIndex = 8,
  )
  public val effective_benefit_details: List<MembershipOfferBenefit> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MembershipAccessProfile, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, and is hidden from Kotlin callers. Use copy to derive a changed instance
  // instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Builds a new instance and replaces only the arguments given. Lists and the nested subscription
  // are passed by reference, so the new and old instances share them.
  public fun copy(
    memberships: List<CommerceMembership> = this.memberships,
    is_member: Boolean = this.is_member,
    primary_level: String = this.primary_level,
    expires_at: String = this.expires_at,
    subscription: SubscriptionContract? = this.subscription,
    effective_level_code: String = this.effective_level_code,
    is_paid_member: Boolean = this.is_paid_member,
    effective_benefits: List<String> = this.effective_benefits,
    effective_benefit_details: List<MembershipOfferBenefit> = this.effective_benefit_details,
    unknownFields: ByteString = this.unknownFields,
  ): MembershipAccessProfile = MembershipAccessProfile(memberships, is_member, primary_level,
      expires_at, subscription, effective_level_code, is_paid_member, effective_benefits,
      effective_benefit_details, unknownFields)

  // unknownFields is compared first, so two profiles with equal known fields but different
  // unrecognised bytes are not equal. List comparisons are order-sensitive.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MembershipAccessProfile) return false
    if (unknownFields != other.unknownFields) return false
    if (memberships != other.memberships) return false
    if (is_member != other.is_member) return false
    if (primary_level != other.primary_level) return false
    if (expires_at != other.expires_at) return false
    if (subscription != other.subscription) return false
    if (effective_level_code != other.effective_level_code) return false
    if (is_paid_member != other.is_paid_member) return false
    if (effective_benefits != other.effective_benefits) return false
    if (effective_benefit_details != other.effective_benefit_details) return false
    return true
  }

  // The result is cached in the hashCode field inherited from Message, where 0 means "not yet
  // computed". A profile whose hash really works out to 0 is recomputed on every call. Each step
  // multiplies by 37 and adds the next field's hash, so field order matters. A null subscription
  // contributes 0.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + memberships.hashCode()
      result = result * 37 + is_member.hashCode()
      result = result * 37 + primary_level.hashCode()
      result = result * 37 + expires_at.hashCode()
      result = result * 37 + (subscription?.hashCode() ?: 0)
      result = result * 37 + effective_level_code.hashCode()
      result = result * 37 + is_paid_member.hashCode()
      result = result * 37 + effective_benefits.hashCode()
      result = result * 37 + effective_benefit_details.hashCode()
      hashCode = result
    }
    return result
  }

  // Empty lists and a null subscription are left out of the text, but booleans and strings are
  // always printed, even at their defaults. String values go through sanitize before they are
  // added.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (memberships.isNotEmpty()) result += """memberships=$memberships"""
    result += """is_member=$is_member"""
    result += """primary_level=${sanitize(primary_level)}"""
    result += """expires_at=${sanitize(expires_at)}"""
    if (subscription != null) result += """subscription=$subscription"""
    result += """effective_level_code=${sanitize(effective_level_code)}"""
    result += """is_paid_member=$is_paid_member"""
    if (effective_benefits.isNotEmpty()) result += """effective_benefits=${sanitize(effective_benefits)}"""
    if (effective_benefit_details.isNotEmpty()) result += """effective_benefit_details=$effective_benefit_details"""
    return result.joinToString(prefix = "MembershipAccessProfile{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Shared by every instance through the Message constructor. It declares the message
     * length-delimited and proto3, so the default-omission rules below apply.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<MembershipAccessProfile> = object :
        ProtoAdapter<MembershipAccessProfile>(
      FieldEncoding.LENGTH_DELIMITED, 
      MembershipAccessProfile::class, 
      "type.googleapis.com/commerce.MembershipAccessProfile", 
      Syntax.PROTO_3, 
      null, 
      "commerce_membership_messages.proto"
    ) {
      // Must return exactly the byte count that encode writes, because the writer relies on it for
      // length prefixes. For example, is_member = true adds 2 bytes: one tag byte for tag 2 and
      // one varint byte for the value.
      public override fun encodedSize(`value`: MembershipAccessProfile): Int {
        var size = value.unknownFields.size
        size += CommerceMembership.ADAPTER.asRepeated().encodedSizeWithTag(1, value.memberships)
        // The default-value checks here mirror those in both encode methods. If one is changed
        // without the others, the size and the bytes written will disagree.
        if (value.is_member != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_member)
        if (value.primary_level != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.primary_level)
        if (value.expires_at != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.expires_at)
        if (value.subscription != null) size +=
            SubscriptionContract.ADAPTER.encodedSizeWithTag(5, value.subscription)
        if (value.effective_level_code != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(6, value.effective_level_code)
        if (value.is_paid_member != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_paid_member)
        // Each string element is written with its own tag. An empty list therefore adds nothing,
        // so no emptiness check is needed.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.effective_benefits)
        size += MembershipOfferBenefit.ADAPTER.asRepeated().encodedSizeWithTag(9,
            value.effective_benefit_details)
        return size
      }

      // Writes fields in ascending tag order and appends the preserved unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: MembershipAccessProfile): Unit {
        CommerceMembership.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.memberships)
        if (value.is_member != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_member)
        if (value.primary_level != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.primary_level)
        if (value.expires_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.expires_at)
        if (value.subscription != null) SubscriptionContract.ADAPTER.encodeWithTag(writer, 5,
            value.subscription)
        if (value.effective_level_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.effective_level_code)
        if (value.is_paid_member != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.is_paid_member)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.effective_benefits)
        MembershipOfferBenefit.ADAPTER.asRepeated().encodeWithTag(writer, 9,
            value.effective_benefit_details)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to the forward encode. Unknown bytes are written first so that they come out last, and tag
      // 1 is written last so that it comes out first. The final byte sequence matches the forward
      // writer's.
      public override fun encode(writer: ReverseProtoWriter, `value`: MembershipAccessProfile):
          Unit {
        writer.writeBytes(value.unknownFields)
        MembershipOfferBenefit.ADAPTER.asRepeated().encodeWithTag(writer, 9,
            value.effective_benefit_details)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.effective_benefits)
        if (value.is_paid_member != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.is_paid_member)
        if (value.effective_level_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.effective_level_code)
        if (value.subscription != null) SubscriptionContract.ADAPTER.encodeWithTag(writer, 5,
            value.subscription)
        if (value.expires_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.expires_at)
        if (value.primary_level != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.primary_level)
        if (value.is_member != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_member)
        CommerceMembership.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.memberships)
      }

      // Locals start as null to record "not seen". For scalar tags a repeated occurrence
      // overwrites the earlier value, so the last one wins. For tag 5 a later subscription
      // replaces an earlier one rather than being combined with it.
      public override fun decode(reader: ProtoReader): MembershipAccessProfile {
        var memberships: MutableList<CommerceMembership>? = null
        var is_member: Boolean? = null
        var primary_level: String? = null
        var expires_at: String? = null
        var subscription: SubscriptionContract? = null
        var effective_level_code: String? = null
        var is_paid_member: Boolean? = null
        var effective_benefits: MutableList<String>? = null
        var effective_benefit_details: MutableList<MembershipOfferBenefit>? = null
        // Runs the lambda once per field in the input and returns the bytes of every tag routed to
        // readUnknownField. Those bytes become the unknownFields of the result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              // A list is created only when its tag first appears. Elements are appended in wire
              // order, so the list order follows the input.
              if (memberships == null) memberships = mutableListOf()
              memberships!!.add(CommerceMembership.ADAPTER.decode(reader))
            }
            2 -> is_member = ProtoAdapter.BOOL.decode(reader)
            3 -> primary_level = ProtoAdapter.STRING.decode(reader)
            4 -> expires_at = ProtoAdapter.STRING.decode(reader)
            5 -> subscription = SubscriptionContract.ADAPTER.decode(reader)
            6 -> effective_level_code = ProtoAdapter.STRING.decode(reader)
            7 -> is_paid_member = ProtoAdapter.BOOL.decode(reader)
            8 -> {
              // Each occurrence of tag 8 adds one string. An empty string on the wire is still
              // added as an element.
              if (effective_benefits == null) effective_benefits = mutableListOf()
              effective_benefits!!.add(ProtoAdapter.STRING.decode(reader))
            }
            9 -> {
              if (effective_benefit_details == null) effective_benefit_details = mutableListOf()
              effective_benefit_details!!.add(MembershipOfferBenefit.ADAPTER.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Absent fields become false, "" or an empty list, which are the same values encode omits.
        // Decoding the output of a default profile therefore gives back an equal profile.
        // Subscription stays null when tag 5 never appeared.
        return MembershipAccessProfile(
          memberships = memberships.orEmpty(),
          is_member = is_member ?: false,
          primary_level = primary_level ?: "",
          expires_at = expires_at ?: "",
          subscription = subscription,
          effective_level_code = effective_level_code ?: "",
          is_paid_member = is_paid_member ?: false,
          effective_benefits = effective_benefits.orEmpty(),
          effective_benefit_details = effective_benefit_details.orEmpty(),
          unknownFields = unknownFields
        )
      }

      // Nested memberships, the subscription and the benefit details are passed through their own
      // adapters' redact. The strings, booleans and effective_benefits are copied unchanged, and
      // unknownFields is cleared, so unrecognised data does not survive redaction.
      public override fun redact(`value`: MembershipAccessProfile): MembershipAccessProfile = value.copy(
        memberships = value.memberships.redactElements(CommerceMembership.ADAPTER),
        subscription = value.subscription?.let(SubscriptionContract.ADAPTER::redact),
        effective_benefit_details = value.effective_benefit_details.redactElements(MembershipOfferBenefit.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
