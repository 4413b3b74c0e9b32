/*
 * Holds one membership matrix message (a catalog revision string, an optional access profile,
 * quota balance and daily free policy, and repeated offers and levels) and turns it into protobuf
 * bytes and back with the Wire runtime. Both list arguments pass through immutableCopyOf when an
 * instance is built, and every property is a val. The companion ADAPTER sizes, encodes forward and
 * in reverse, decodes and redacts. decode gathers tags into locals and then calls the constructor,
 * and copy and redact also build new instances through it. equals and hashCode cover every field
 * plus the retained unknown-field bytes, and hashCode caches its result on the base message.
 */
package commerce

import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

/**
 * Tags 1 to 6 fix the wire layout. The singular fields use OMIT_IDENTITY, so an empty revision is
 * left out of the encoding. offers and levels are plain parameters here because their stored
 * properties are declared in the body, where the lists are wrapped.
 */
class MembershipMatrix(
  @field:com.squareup.wire.WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "catalogRevision",
    label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val catalog_revision: String = "",
  @field:com.squareup.wire.WireField(
    tag = 2,
    adapter = "commerce.MembershipAccessProfile#ADAPTER",
    jsonName = "currentAccess",
    label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val current_access: MembershipAccessProfile? = null,
  offers: List<MembershipProductVersion> = emptyList(),
  @field:com.squareup.wire.WireField(
    tag = 4,
    adapter = "commerce.AiQuotaBalance#ADAPTER",
    jsonName = "quotaBalance",
    label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val quota_balance: AiQuotaBalance? = null,
  levels: List<MembershipMatrixLevel> = emptyList(),
  @field:com.squareup.wire.WireField(
    tag = 6,
    adapter = "commerce.AiQuotaPolicy#ADAPTER",
    jsonName = "dailyFreePolicy",
    label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val daily_free_policy: AiQuotaPolicy? = null,
  unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : com.squareup.wire.Message<MembershipMatrix, Nothing>(ADAPTER, unknownFields) {
  @field:com.squareup.wire.WireField(
    tag = 3,
    adapter = "commerce.MembershipProductVersion#ADAPTER",
    label = com.squareup.wire.WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * The stored list is what immutableCopyOf returns for the argument, labelled with the field
   * name, not the caller's list itself. This lets decode pass its mutable accumulator directly.
   */
  val offers: List<MembershipProductVersion> = immutableCopyOf("offers", offers)

  @field:com.squareup.wire.WireField(
    tag = 5,
    adapter = "commerce.MembershipMatrixLevel#ADAPTER",
    label = com.squareup.wire.WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  /**
   * This is wrapped the same way as offers, so decode can hand over its mutable levels accumulator
   * safely.
   */
  val levels: List<MembershipMatrixLevel> = immutableCopyOf("levels", levels)

  /**
   * newBuilder always throws an AssertionError. To change a field, use copy with named arguments.
   */
  @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION", "DEPRECATED_SINCE_KOTLIN")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MembershipMatrix) return false
    // Unknown fields are compared first. Two messages with identical known fields but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (catalog_revision != other.catalog_revision) return false
    if (current_access != other.current_access) return false
    if (offers != other.offers) return false
    if (quota_balance != other.quota_balance) return false
    if (levels != other.levels) return false
    if (daily_free_policy != other.daily_free_policy) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, where 0 means not yet computed. A combined value that is
   * really 0 is recomputed on every call. Each step multiplies by 37 and adds the next field's
   * hash. Null message fields add 0, because Kotlin's hashCode on a null receiver returns 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + catalog_revision.hashCode()
      result = result * 37 + current_access.hashCode()
      result = result * 37 + offers.hashCode()
      result = result * 37 + quota_balance.hashCode()
      result = result * 37 + levels.hashCode()
      result = result * 37 + daily_free_policy.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // catalog_revision is always printed, passed through sanitize. The other fields appear only
    // when non-null or non-empty. Unknown fields are never printed.
    result += """catalog_revision=${sanitize(catalog_revision)}"""
    if (current_access != null) result += """current_access=$current_access"""
    if (offers.isNotEmpty()) result += """offers=$offers"""
    if (quota_balance != null) result += """quota_balance=$quota_balance"""
    if (levels.isNotEmpty()) result += """levels=$levels"""
    if (daily_free_policy != null) result += """daily_free_policy=$daily_free_policy"""
    return result.joinToString(prefix = "MembershipMatrix{", separator = ", ", postfix = "}")
  }

  /**
   * Building through the constructor means the list arguments go through immutableCopyOf again, so
   * a mutable list passed here is not stored as is.
   */
  @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION", "DEPRECATED_SINCE_KOTLIN")
  fun copy(
    catalog_revision: String = this.catalog_revision,
    current_access: MembershipAccessProfile? = this.current_access,
    offers: List<MembershipProductVersion> = this.offers,
    quota_balance: AiQuotaBalance? = this.quota_balance,
    levels: List<MembershipMatrixLevel> = this.levels,
    daily_free_policy: AiQuotaPolicy? = this.daily_free_policy,
    unknownFields: okio.ByteString = this.unknownFields,
  ): MembershipMatrix = MembershipMatrix(catalog_revision, current_access, offers, quota_balance,
      levels, daily_free_policy, unknownFields)

  companion object {
    // The adapter uses length-delimited encoding, this type URL and proto3 syntax, and the proto
    // file name is recorded as its source.
    @kotlin.jvm.JvmField
    public val ADAPTER: com.squareup.wire.ProtoAdapter<MembershipMatrix> =
        object : com.squareup.wire.ProtoAdapter<MembershipMatrix>(
      com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
      MembershipMatrix::class, 
      "type.googleapis.com/commerce.MembershipMatrix", 
      Syntax.PROTO_3, 
      null, 
      "commerce_membership_messages.proto"
    ) {
      // Sizing starts from the unknown-field byte count and must follow encode exactly, including
      // the rule that skips an empty revision. Otherwise the length prefixes written by enclosing
      // messages would be wrong.
      override fun encodedSize(`value`: MembershipMatrix): kotlin.Int {
        var size = value.unknownFields.size
        if (value.catalog_revision != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(1, value.catalog_revision)
        size += MembershipAccessProfile.ADAPTER.encodedSizeWithTag(2, value.current_access)
        size += MembershipProductVersion.ADAPTER.asRepeated().encodedSizeWithTag(3, value.offers)
        size += AiQuotaBalance.ADAPTER.encodedSizeWithTag(4, value.quota_balance)
        size += MembershipMatrixLevel.ADAPTER.asRepeated().encodedSizeWithTag(5, value.levels)
        size += AiQuotaPolicy.ADAPTER.encodedSizeWithTag(6, value.daily_free_policy)
        return size
      }

      // Fields are written in ascending tag order, and each repeated field emits one tagged entry
      // per element in list order. Preserved unknown bytes are written last.
      override fun encode(writer: com.squareup.wire.ProtoWriter, `value`: MembershipMatrix) {
        if (value.catalog_revision != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.catalog_revision)
        MembershipAccessProfile.ADAPTER.encodeWithTag(writer, 2, value.current_access)
        MembershipProductVersion.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.offers)
        AiQuotaBalance.ADAPTER.encodeWithTag(writer, 4, value.quota_balance)
        MembershipMatrixLevel.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.levels)
        AiQuotaPolicy.ADAPTER.encodeWithTag(writer, 6, value.daily_free_policy)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backward. That is why this method runs the
      // forward sequence in exact reverse, unknown bytes first and tag 1 last, yet yields the same
      // byte layout.
      override fun encode(writer: com.squareup.wire.ReverseProtoWriter,
          `value`: MembershipMatrix) {
        writer.writeBytes(value.unknownFields)
        AiQuotaPolicy.ADAPTER.encodeWithTag(writer, 6, value.daily_free_policy)
        MembershipMatrixLevel.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.levels)
        AiQuotaBalance.ADAPTER.encodeWithTag(writer, 4, value.quota_balance)
        MembershipProductVersion.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.offers)
        MembershipAccessProfile.ADAPTER.encodeWithTag(writer, 2, value.current_access)
        if (value.catalog_revision != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.catalog_revision)
      }

      override fun decode(reader: com.squareup.wire.ProtoReader): MembershipMatrix {
        // These starting values match the constructor defaults, so a field missing from the input
        // decodes to the same value an unset field would have.
        var catalog_revision: kotlin.String = ""
        var current_access: MembershipAccessProfile? = null
        val offers = mutableListOf<MembershipProductVersion>()
        var quota_balance: AiQuotaBalance? = null
        val levels = mutableListOf<MembershipMatrixLevel>()
        var daily_free_policy: AiQuotaPolicy? = null
        // forEachTag calls the block once per tag in input order and returns the bytes kept by
        // readUnknownField. Those bytes become unknownFields, so an encode after decode keeps
        // fields this schema does not define.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a singular tag appears more than once, the last value wins. For example, tag 1
            // sent as "a" and then "b" decodes to "b".
            1 -> catalog_revision = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
            2 -> current_access = MembershipAccessProfile.ADAPTER.decode(reader)
            // Repeated entries append in arrival order, so tags 3, 5, 3 give offers two elements
            // and levels one.
            3 -> offers.add(MembershipProductVersion.ADAPTER.decode(reader))
            4 -> quota_balance = AiQuotaBalance.ADAPTER.decode(reader)
            5 -> levels.add(MembershipMatrixLevel.ADAPTER.decode(reader))
            6 -> daily_free_policy = AiQuotaPolicy.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MembershipMatrix(
          catalog_revision = catalog_revision,
          current_access = current_access,
          offers = offers,
          quota_balance = quota_balance,
          levels = levels,
          daily_free_policy = daily_free_policy,
          unknownFields = unknownFields
        )
      }

      // Nested messages and list elements go through their own adapters' redact. catalog_revision
      // is kept unchanged, and unknown fields are cleared so that no unparsed data survives
      // redaction.
      override fun redact(`value`: MembershipMatrix): MembershipMatrix = value.copy(
        current_access = value.current_access?.let(MembershipAccessProfile.ADAPTER::redact),
        offers = value.offers.redactElements(MembershipProductVersion.ADAPTER),
        quota_balance = value.quota_balance?.let(AiQuotaBalance.ADAPTER::redact),
        levels = value.levels.redactElements(MembershipMatrixLevel.ADAPTER),
        daily_free_policy = value.daily_free_policy?.let(AiQuotaPolicy.ADAPTER::redact),
        unknownFields = okio.ByteString.EMPTY
      )
    }

    private const val serialVersionUID: kotlin.Long = 0L
  }
}
