/*
 * Holds one immutable response with two Long fields plus unrecognized wire bytes, tied to a
 * ProtoAdapter that Message uses for encoding and decoding; equals, the cached hashCode and
 * toString cover both fields in tag order.
 */
package notifications

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import unnamed.BuilderDeprecated
import unnamed.UnregisterDeviceResponseAdapter

@Suppress(
  "NewApi",
  "REDUNDANT_ELSE_IN_WHEN",
)
/**
 * Both fields default to 0L and use the INT64 adapter, so a response decoded without them reads as
 * zero rather than null.
 */
public class UnregisterDeviceResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "acceptedSequence",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val accepted_sequence: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "unregisteredAtUnixMs",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val unregistered_at_unix_ms: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UnregisterDeviceResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Any call throws AssertionError; build values with the constructor or copy instead.
   */
  @BuilderDeprecated
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared before the two Longs, so responses carrying different unrecognized
   * bytes are unequal even when both numbers match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnregisterDeviceResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (accepted_sequence != other.accepted_sequence) return false
    if (unregistered_at_unix_ms != other.unregistered_at_unix_ms) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the base class; 0 means not computed yet.
    var result = super.hashCode
    // Example: with empty unknownFields hashing to h, accepted_sequence = 3 and
    // unregistered_at_unix_ms = 0, the result is (h * 37 + 3) * 37 + 0, with Int overflow simply
    // wrapping.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + accepted_sequence.hashCode()
      result = result * 37 + unregistered_at_unix_ms.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both values print as raw numbers with no sanitizing, and unknownFields are not shown.
    result += """accepted_sequence=$accepted_sequence"""
    result += """unregistered_at_unix_ms=$unregistered_at_unix_ms"""
    return result.joinToString(prefix = "UnregisterDeviceResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments, unknownFields included, keep this instance's values.
   */
  public fun copy(
    accepted_sequence: Long = this.accepted_sequence,
    unregistered_at_unix_ms: Long = this.unregistered_at_unix_ms,
    unknownFields: ByteString = this.unknownFields
  ): UnregisterDeviceResponse = UnregisterDeviceResponse(accepted_sequence,
      unregistered_at_unix_ms, unknownFields)

  public companion object {
    // Built with the type URL, proto3 syntax and .proto path, and passed to the Message
    // constructor.
    @JvmField
    public val ADAPTER: ProtoAdapter<UnregisterDeviceResponse> =
        UnregisterDeviceResponseAdapter(FieldEncoding.LENGTH_DELIMITED,
        UnregisterDeviceResponse::class,
        "type.googleapis.com/notifications.UnregisterDeviceResponse", Syntax.PROTO_3, null,
        "notifications/notification_messages.proto")

    private const val serialVersionUID: Long = 0L
  }
}
