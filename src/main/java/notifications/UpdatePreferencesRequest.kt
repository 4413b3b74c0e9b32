/*
 * Holds one immutable request of three scalar fields and an optional nested
 * NotificationPreferences message, bound to a ProtoAdapter that Message uses for encoding and
 * decoding. Unlike the scalars, the nested field is nullable, and equals, hashCode and toString
 * each treat a missing value explicitly.
 */
package notifications

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import unnamed.BuilderDeprecated
import unnamed.UpdatePreferencesRequestAdapter

@Suppress(
  "NewApi",
  "REDUNDANT_ELSE_IN_WHEN",
)
/**
 * app_code, request_id and expected_revision default to the empty string or 0L, while preferences
 * defaults to null; the nested field's adapter is named by reference to
 * NotificationPreferences#ADAPTER rather than a built-in scalar adapter.
 */
public class UpdatePreferencesRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "appCode",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val app_code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "requestId",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val request_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "expectedRevision",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val expected_revision: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "notifications.NotificationPreferences#ADAPTER",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val preferences: NotificationPreferences? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdatePreferencesRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws AssertionError on every call; the constructor and copy are the only ways to get a
   * changed value.
   */
  @BuilderDeprecated
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality checks unknownFields first, then each field in tag order; preferences is compared
   * with NotificationPreferences.equals, and two null values count as equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdatePreferencesRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    if (request_id != other.request_id) return false
    if (expected_revision != other.expected_revision) return false
    if (preferences != other.preferences) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the base class; 0 means not computed yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + request_id.hashCode()
      result = result * 37 + expected_revision.hashCode()
      // A null preferences contributes 0, so a missing value and a nested message whose own hash
      // is 0 yield the same hash step.
      result = result * 37 + (preferences?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The two strings pass through sanitize; expected_revision prints as a plain number.
    result += """app_code=${sanitize(app_code)}"""
    result += """request_id=${sanitize(request_id)}"""
    result += """expected_revision=$expected_revision"""
    // preferences appears only when set, so a null value drops the entry rather than printing
    // null.
    if (preferences != null) result += """preferences=$preferences"""
    return result.joinToString(prefix = "UpdatePreferencesRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep this instance's values, and passing null for preferences clears it in
   * the new instance.
   */
  public fun copy(
    app_code: String = this.app_code,
    request_id: String = this.request_id,
    expected_revision: Long = this.expected_revision,
    preferences: NotificationPreferences? = this.preferences,
    unknownFields: ByteString = this.unknownFields
  ): UpdatePreferencesRequest = UpdatePreferencesRequest(app_code, request_id, expected_revision,
      preferences, unknownFields)

  public companion object {
    // JvmField makes ADAPTER a static field for Java callers; the constructor above passes it to
    // Message.
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdatePreferencesRequest> =
        UpdatePreferencesRequestAdapter(FieldEncoding.LENGTH_DELIMITED,
        UpdatePreferencesRequest::class,
        "type.googleapis.com/notifications.UpdatePreferencesRequest", Syntax.PROTO_3, null,
        "notifications/notification_messages.proto")

    private const val serialVersionUID: Long = 0L
  }
}
