/*
 * Holds one immutable proto3 message of quota figures: two identifier strings, five Int counts,
 * two time strings and a repeated list of per-source balances, plus any bytes the decoder did not
 * recognise. The companion ADAPTER does all wire work. encodedSize and both encode overloads skip
 * any scalar equal to its default (empty string or 0), and decode starts from those same defaults,
 * so an omitted field and a default-valued field read back identically. equals, hashCode and
 * toString cover every field together with unknownFields, and copy goes back through the
 * constructor, so the list is re-wrapped each time.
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
 * 免费额度和付费包拆分。
 */
public class AiQuotaBalance(
  /**
   * 当前 App 标识。
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appCode",
    schemaIndex = 0
  )
  public val app_code: String = "",
  /**
   * 用户平台用户 ID。
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userId",
    schemaIndex = 1
  )
  public val user_id: String = "",
  /**
   * 可用 AI 解读次数。
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "interpretationAvailable",
    schemaIndex = 2
  )
  public val interpretation_available: Int = 0,
  /**
   * 可用 AI 追问次数。
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "followupAvailable",
    schemaIndex = 3
  )
  public val followup_available: Int = 0,
  /**
   * 今日免费已用次数。
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dailyFreeUsed",
    schemaIndex = 4
  )
  public val daily_free_used: Int = 0,
  /**
   * 今日剩余免费次数。
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dailyFreeRemaining",
    schemaIndex = 5
  )
  public val daily_free_remaining: Int = 0,
  /**
   * 每日免费次数重置时间。
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dailyFreeResetsAt",
    schemaIndex = 6
  )
  public val daily_free_resets_at: String = "",
  /**
   * 需要的总 AI 次数。
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "requiredUnits",
    schemaIndex = 7
  )
  public val required_units: Int = 0,
  source_balances: List<AiQuotaSourceBalance> = emptyList(),
  /**
   * 下一次付费额度到期时间。
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nextExpiresAt",
    schemaIndex = 9
  )
  public val next_expires_at: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AiQuotaBalance, Nothing>(ADAPTER, unknownFields) {
  /**
   * 付包余额拆分。
   */
  @field:WireField(
    tag = 9,
    adapter = "commerce.AiQuotaSourceBalance#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "sourceBalances",
    schemaIndex = 8
  )
  // Wraps the constructor argument in an immutable copy, so changing the caller's list afterwards
  // does not change this message; decode and copy both pass through here.
  public val source_balances: List<AiQuotaSourceBalance> = immutableCopyOf("source_balances",
      source_balances)

  // Always throws AssertionError; derive modified instances with copy instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AiQuotaBalance) return false
    // Unknown bytes take part in equality, so two messages with identical declared fields but
    // different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    return app_code == other.app_code &&
        user_id == other.user_id &&
        interpretation_available == other.interpretation_available &&
        followup_available == other.followup_available &&
        daily_free_used == other.daily_free_used &&
        daily_free_remaining == other.daily_free_remaining &&
        daily_free_resets_at == other.daily_free_resets_at &&
        required_units == other.required_units &&
        source_balances == other.source_balances &&
        next_expires_at == other.next_expires_at
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; a hash that really comes
    // out as 0 is recomputed on every call but gives the same value.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash in declaration order, so
      // reordering these lines changes the hash value.
      result = result * 37 + app_code.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + interpretation_available.hashCode()
      result = result * 37 + followup_available.hashCode()
      result = result * 37 + daily_free_used.hashCode()
      result = result * 37 + daily_free_remaining.hashCode()
      result = result * 37 + daily_free_resets_at.hashCode()
      result = result * 37 + required_units.hashCode()
      result = result * 37 + source_balances.hashCode()
      result = result * 37 + next_expires_at.hashCode()
      super.hashCode = result
    }
    return result
  }

  // String fields go through sanitize while Int fields print as they are, e.g.
  // AiQuotaBalance{app_code=..., user_id=..., interpretation_available=3, ...}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """app_code=${sanitize(app_code)}"""
    result += """user_id=${sanitize(user_id)}"""
    result += """interpretation_available=$interpretation_available"""
    result += """followup_available=$followup_available"""
    result += """daily_free_used=$daily_free_used"""
    result += """daily_free_remaining=$daily_free_remaining"""
    result += """daily_free_resets_at=${sanitize(daily_free_resets_at)}"""
    result += """required_units=$required_units"""
    // An empty source_balances is left out entirely rather than printed as an empty list.
    if (source_balances.isNotEmpty()) result += """source_balances=$source_balances"""
    result += """next_expires_at=${sanitize(next_expires_at)}"""
    return result.joinToString(prefix = "AiQuotaBalance{", separator = ", ", postfix = "}")
  }

  // Any argument not given keeps the current value; a new list passed here is copied into an
  // immutable one by the constructor.
  public fun copy(
    app_code: String = this.app_code,
    user_id: String = this.user_id,
    interpretation_available: Int = this.interpretation_available,
    followup_available: Int = this.followup_available,
    daily_free_used: Int = this.daily_free_used,
    daily_free_remaining: Int = this.daily_free_remaining,
    daily_free_resets_at: String = this.daily_free_resets_at,
    required_units: Int = this.required_units,
    source_balances: List<AiQuotaSourceBalance> = this.source_balances,
    next_expires_at: String = this.next_expires_at,
    unknownFields: ByteString = this.unknownFields
  ): AiQuotaBalance = AiQuotaBalance(app_code, user_id, interpretation_available, followup_available,
      daily_free_used, daily_free_remaining, daily_free_resets_at, required_units, source_balances,
      next_expires_at, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    // Describes the message as length-delimited proto3, with its type URL and the .proto file it
    // belongs to; the same instance serves encoding, decoding and redaction.
    @JvmField
    public val ADAPTER: ProtoAdapter<AiQuotaBalance> = object : ProtoAdapter<AiQuotaBalance>(
      FieldEncoding.LENGTH_DELIMITED, 
      AiQuotaBalance::class, 
      "type.googleapis.com/commerce.AiQuotaBalance", 
      Syntax.PROTO_3, 
      null, 
      "commerce_membership_messages.proto"
    ) {
      // Must count exactly the bytes the encode overloads write, using the same default checks.
      // Example: interpretation_available = 5 adds 2 bytes (tag 3 as one varint byte, value 5 as
      // one byte), while a negative count adds 1 + 10 bytes because INT32 negatives are
      // sign-extended varints.
      public override fun encodedSize(`value`: AiQuotaBalance): Int {
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
        if (value.interpretation_available != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(3, value.interpretation_available)
        if (value.followup_available != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(4, value.followup_available)
        if (value.daily_free_used != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
            value.daily_free_used)
        if (value.daily_free_remaining != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(6, value.daily_free_remaining)
        if (value.daily_free_resets_at != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.daily_free_resets_at)
        if (value.required_units != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(8, value.required_units)
        // Added with no emptiness check; an empty list contributes 0 bytes, and each element
        // otherwise costs its own tag-9 length-delimited record.
        size += AiQuotaSourceBalance.ADAPTER.asRepeated().encodedSizeWithTag(9, value.source_balances)
        if (value.next_expires_at != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(10, value.next_expires_at)
        return size
      }

      // Writes fields in ascending tag order and appends the preserved unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: AiQuotaBalance) {
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        if (value.interpretation_available != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.interpretation_available)
        if (value.followup_available != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.followup_available)
        if (value.daily_free_used != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
            value.daily_free_used)
        if (value.daily_free_remaining != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.daily_free_remaining)
        if (value.daily_free_resets_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.daily_free_resets_at)
        if (value.required_units != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.required_units)
        // Writes one tag-9 record per element in list order; message elements are never packed.
        AiQuotaSourceBalance.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.source_balances)
        if (value.next_expires_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.next_expires_at)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so calls run in reverse: unknown bytes
      // first and tag 1 last, giving the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: AiQuotaBalance) {
        writer.writeBytes(value.unknownFields)
        if (value.next_expires_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.next_expires_at)
        AiQuotaSourceBalance.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.source_balances)
        if (value.required_units != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.required_units)
        if (value.daily_free_resets_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.daily_free_resets_at)
        if (value.daily_free_remaining != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.daily_free_remaining)
        if (value.daily_free_used != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
            value.daily_free_used)
        if (value.followup_available != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.followup_available)
        if (value.interpretation_available != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.interpretation_available)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      // Every local starts at the proto3 default, so a field absent from the input keeps 0 or an
      // empty string.
      public override fun decode(reader: ProtoReader): AiQuotaBalance {
        var app_code: String = ""
        var user_id: String = ""
        var interpretation_available: Int = 0
        var followup_available: Int = 0
        var daily_free_used: Int = 0
        var daily_free_remaining: Int = 0
        var daily_free_resets_at: String = ""
        var required_units: Int = 0
        val source_balances: MutableList<AiQuotaSourceBalance> = mutableListOf()
        var next_expires_at: String = ""
        // If a scalar tag appears more than once, the later value overwrites the earlier one; tags
        // not listed below are kept by readUnknownField and returned as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> user_id = ProtoAdapter.STRING.decode(reader)
            3 -> interpretation_available = ProtoAdapter.INT32.decode(reader)
            4 -> followup_available = ProtoAdapter.INT32.decode(reader)
            5 -> daily_free_used = ProtoAdapter.INT32.decode(reader)
            6 -> daily_free_remaining = ProtoAdapter.INT32.decode(reader)
            7 -> daily_free_resets_at = ProtoAdapter.STRING.decode(reader)
            8 -> required_units = ProtoAdapter.INT32.decode(reader)
            // Each tag-9 record decodes one element and appends it, so wire order becomes list
            // order.
            9 -> source_balances.add(AiQuotaSourceBalance.ADAPTER.decode(reader))
            10 -> next_expires_at = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list built above is handed to the constructor, which replaces it with an
        // immutable copy.
        return AiQuotaBalance(
          app_code = app_code,
          user_id = user_id,
          interpretation_available = interpretation_available,
          followup_available = followup_available,
          daily_free_used = daily_free_used,
          daily_free_remaining = daily_free_remaining,
          daily_free_resets_at = daily_free_resets_at,
          required_units = required_units,
          source_balances = source_balances,
          next_expires_at = next_expires_at,
          unknownFields = unknownFields
        )
      }

      // Leaves every scalar field as it is, passes each source balance through its own adapter's
      // redaction, and drops all unknown bytes.
      public override fun redact(`value`: AiQuotaBalance): AiQuotaBalance = value.copy(
        source_balances = value.source_balances.redactElements(AiQuotaSourceBalance.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
