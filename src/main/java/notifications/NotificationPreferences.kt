/*
 * Holds one user's notification settings as an immutable Wire proto3 message. The three switches,
 * revision and update time are marked OMIT_IDENTITY, the proto3 rule that leaves false and 0 off
 * the wire, while quiet_hours is a nested message where null means absent. Values are never
 * changed in place: copy builds a new one that keeps unknownFields, and ADAPTER, handed to the
 * Message base, does the encoding and decoding.
 */
package notifications

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import unnamed.BuilderDeprecated
import unnamed.NotificationPreferencesAdapter

/**
 * Which notification channels a user receives, the quiet hours, and the revision that an update must name.
 */
public class NotificationPreferences(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "updatesEnabled",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val updates_enabled: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "membershipEnabled",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val membership_enabled: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "recommendationsEnabled",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val recommendations_enabled: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "notifications.QuietHours#ADAPTER",
    jsonName = "quietHours",
    schemaIndex = 3,
  )
  public val quiet_hours: QuietHours? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val revision: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "updatedAtUnixMs",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val updated_at_unix_ms: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NotificationPreferences, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every call throws AssertionError; build new values with the constructor or copy.
   */
  @BuilderDeprecated
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equal only when every field matches, unknownFields included, so two preferences that differ
   * only in fields this client cannot read are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotificationPreferences) return false
    if (unknownFields != other.unknownFields) return false
    if (updates_enabled != other.updates_enabled) return false
    if (membership_enabled != other.membership_enabled) return false
    if (recommendations_enabled != other.recommendations_enabled) return false
    if (quiet_hours != other.quiet_hours) return false
    // revision is compared like any other number; equality says nothing about which of two
    // revisions is newer.
    if (revision != other.revision) return false
    if (updated_at_unix_ms != other.updated_at_unix_ms) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class's hashCode field, where 0 means not yet computed, so a
    // hash that truly comes out 0 is simply recomputed each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step folds one field in as result * 37 plus that field's hash; Int overflow just
      // wraps around.
      result = result * 37 + updates_enabled.hashCode()
      result = result * 37 + membership_enabled.hashCode()
      result = result * 37 + recommendations_enabled.hashCode()
      result = result * 37 + (quiet_hours?.hashCode() ?: 0)
      result = result * 37 + revision.hashCode()
      result = result * 37 + updated_at_unix_ms.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """updates_enabled=$updates_enabled"""
    result += """membership_enabled=$membership_enabled"""
    result += """recommendations_enabled=$recommendations_enabled"""
    // quiet_hours appears only when set; every other field, including a false switch or a zero
    // revision, is always printed.
    if (quiet_hours != null) result += """quiet_hours=$quiet_hours"""
    result += """revision=$revision"""
    result += """updated_at_unix_ms=$updated_at_unix_ms"""
    return result.joinToString(prefix = "NotificationPreferences{", separator = ", ", postfix = "}")
  }

  /**
   * Any field left out keeps its current value, unknownFields too, so a changed copy still carries
   * what this client could not read.
   */
  public fun copy(
    updates_enabled: Boolean = this.updates_enabled,
    membership_enabled: Boolean = this.membership_enabled,
    recommendations_enabled: Boolean = this.recommendations_enabled,
    quiet_hours: QuietHours? = this.quiet_hours,
    revision: Long = this.revision,
    updated_at_unix_ms: Long = this.updated_at_unix_ms,
    unknownFields: ByteString = this.unknownFields
  ): NotificationPreferences = NotificationPreferences(updates_enabled, membership_enabled,
      recommendations_enabled, quiet_hours, revision, updated_at_unix_ms, unknownFields)

  /**
   * The companion is initialized before the first instance is built, so ADAPTER already exists
   * when the Message constructor receives it.
   */
  public companion object {
    // The extracted adapter is typed on Any; it reads and writes only NotificationPreferences.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<NotificationPreferences> = NotificationPreferencesAdapter(
        FieldEncoding.LENGTH_DELIMITED, NotificationPreferences::class,
        "type.googleapis.com/notifications.NotificationPreferences", Syntax.PROTO_3, null,
        "notifications/notification_messages.proto") as ProtoAdapter<NotificationPreferences>

    // Fixed Java serialization id for this message class.
    private const val serialVersionUID: Long = 0L
  }
}
