/*
 * Holds one daily quiet window as an immutable Wire proto3 message. All four fields are marked
 * OMIT_IDENTITY, so false, 0 and an empty time_zone are left off the wire, and a window starting
 * at midnight, start_minute 0, reads the same as an unset start. For example 22:00 to 07:00 is
 * start_minute 1320 and end_minute 420; no range or order is checked here.
 */
package notifications

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import unnamed.BuilderDeprecated
import unnamed.QuietHoursAdapter

/**
 * The daily window in which no notification is shown: minutes after midnight in time_zone.
 */
public class QuietHours(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val enabled: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "startMinute",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val start_minute: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "endMinute",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val end_minute: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "timeZone",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val time_zone: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<QuietHours, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every call throws AssertionError; make changed values with copy.
   */
  @BuilderDeprecated
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QuietHours) return false
    // unknownFields count too, so windows that differ only in fields this client does not know are
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (enabled != other.enabled) return false
    if (start_minute != other.start_minute) return false
    if (end_minute != other.end_minute) return false
    if (time_zone != other.time_zone) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Computed once and cached in the base class's hashCode field; a result of 0 is taken as not
    // cached and recomputed.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + enabled.hashCode()
      result = result * 37 + start_minute.hashCode()
      result = result * 37 + end_minute.hashCode()
      result = result * 37 + time_zone.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """enabled=$enabled"""
    result += """start_minute=$start_minute"""
    result += """end_minute=$end_minute"""
    // time_zone is the only text field and the only one passed through sanitize; the numbers print
    // as they are.
    result += """time_zone=${sanitize(time_zone)}"""
    return result.joinToString(prefix = "QuietHours{", separator = ", ", postfix = "}")
  }

  /**
   * Leaving out an argument keeps the current value, unknownFields included.
   */
  public fun copy(
    enabled: Boolean = this.enabled,
    start_minute: Int = this.start_minute,
    end_minute: Int = this.end_minute,
    time_zone: String = this.time_zone,
    unknownFields: ByteString = this.unknownFields
  ): QuietHours = QuietHours(enabled, start_minute, end_minute, time_zone, unknownFields)

  public companion object {
    // Every QuietHours hands this adapter to its Message base, and NotificationPreferences names
    // it for its tag 4 field, so the nested window is read and written through it too.
    @JvmField
    public val ADAPTER: ProtoAdapter<QuietHours> = QuietHoursAdapter(FieldEncoding.LENGTH_DELIMITED,
        QuietHours::class, "type.googleapis.com/notifications.QuietHours", Syntax.PROTO_3, null,
        "notifications/notification_messages.proto")

    private const val serialVersionUID: Long = 0L
  }
}
