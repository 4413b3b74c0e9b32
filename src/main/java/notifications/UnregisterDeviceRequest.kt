/*
 * Holds one immutable request made of five proto3 scalar fields plus any unrecognized wire bytes,
 * bound to a ProtoAdapter that the Message base class is given for encoding and decoding.
 * Equality, a lazily cached hash and toString all walk the fields in tag order, and copy is the
 * way to derive a changed instance.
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
import unnamed.UnregisterDeviceRequestAdapter

@Suppress(
  "NewApi",
  "REDUNDANT_ELSE_IN_WHEN",
)
/**
 * Each field defaults to the empty string or 0L, the identity values the OMIT_IDENTITY label
 * refers to; tags 1 to 5 and the jsonName values fix the wire and JSON names apart from the Kotlin
 * property names.
 */
public class UnregisterDeviceRequest(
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
    jsonName = "installationId",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val installation_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "installationSecret",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val installation_secret: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "clientSequence",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val client_sequence: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "bindingId",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val binding_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UnregisterDeviceRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every call throws AssertionError, and the Nothing return type tells callers no builder exists,
   * so new values come from the constructor or copy.
   */
  @BuilderDeprecated
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Identity short-circuits first; otherwise unknownFields and then each declared field must
   * match, so two requests that differ only in unrecognized bytes compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnregisterDeviceRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    if (installation_id != other.installation_id) return false
    if (installation_secret != other.installation_secret) return false
    if (client_sequence != other.client_sequence) return false
    if (binding_id != other.binding_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the base class; 0 means not computed yet.
    var result = super.hashCode
    // Worked example: with client_sequence = 5, Long.hashCode gives 5 xor (5 ushr 32) = 5, so that
    // step adds 5 after the multiply by 37. A total that lands on 0 is never cached and is
    // recomputed each call, with the same result.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + installation_id.hashCode()
      result = result * 37 + installation_secret.hashCode()
      result = result * 37 + client_sequence.hashCode()
      result = result * 37 + binding_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through sanitize, while client_sequence is printed as a plain number;
    // unknownFields are left out.
    result += """app_code=${sanitize(app_code)}"""
    result += """installation_id=${sanitize(installation_id)}"""
    result += """installation_secret=${sanitize(installation_secret)}"""
    result += """client_sequence=$client_sequence"""
    result += """binding_id=${sanitize(binding_id)}"""
    return result.joinToString(prefix = "UnregisterDeviceRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments not given keep this instance's values, unknownFields included, so unrecognized tags
   * from a decoded message stay with the copy.
   */
  public fun copy(
    app_code: String = this.app_code,
    installation_id: String = this.installation_id,
    installation_secret: String = this.installation_secret,
    client_sequence: Long = this.client_sequence,
    binding_id: String = this.binding_id,
    unknownFields: ByteString = this.unknownFields
  ): UnregisterDeviceRequest = UnregisterDeviceRequest(app_code, installation_id,
      installation_secret, client_sequence, binding_id, unknownFields)

  public companion object {
    // JvmField exposes ADAPTER as a static field to Java callers; it carries the type URL, proto3
    // syntax and .proto path, and the constructor above hands it to Message.
    @JvmField
    public val ADAPTER: ProtoAdapter<UnregisterDeviceRequest> =
        UnregisterDeviceRequestAdapter(FieldEncoding.LENGTH_DELIMITED,
        UnregisterDeviceRequest::class, "type.googleapis.com/notifications.UnregisterDeviceRequest",
        Syntax.PROTO_3, null, "notifications/notification_messages.proto")

    private const val serialVersionUID: Long = 0L
  }
}
