/*
 * Represents the reply to an opened report as a proto3 message carrying the single Boolean
 * recorded, with protobuf conversion done by the companion ADAPTER. false is the default and is
 * never written, so an empty payload decodes to recorded = false. Unknown tags are kept in
 * unknownFields and are included in equals and hashCode.
 */
package notifications

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * recorded defaults to false, which is the value the adapter omits from the output.
 */
public class ReportOpenedResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val recorded: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportOpenedResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This method is hidden from Kotlin and always throws an AssertionError. Use copy instead.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportOpenedResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (recorded != other.recorded) return false
    return true
  }

  /**
   * Caches the combined hash, treating 0 as "not computed", so a result of 0 is recomputed on
   * every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + recorded.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """recorded=$recorded"""
    return result.joinToString(prefix = "ReportOpenedResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(recorded: Boolean = this.recorded, unknownFields: ByteString = this.unknownFields):
      ReportOpenedResponse = ReportOpenedResponse(recorded, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ReportOpenedResponse> = object :
        ProtoAdapter<ReportOpenedResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportOpenedResponse::class, 
      "type.googleapis.com/notifications.ReportOpenedResponse", 
      PROTO_3, 
      null, 
      "notifications/notification_messages.proto"
    ) {
      public override fun encodedSize(`value`: ReportOpenedResponse): Int {
        var size = value.unknownFields.size
        // recorded = true adds 2 bytes, one key byte and one value byte. false adds nothing,
        // leaving only the unknown bytes.
        if (value.recorded != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.recorded)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ReportOpenedResponse): Unit {
        if (value.recorded != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.recorded)
        writer.writeBytes(value.unknownFields)
      }

      // Writes the unknown bytes first because the reverse writer prepends, so they end up after
      // tag 1, as in the forward overload.
      public override fun encode(writer: ReverseProtoWriter, `value`: ReportOpenedResponse): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.recorded != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.recorded)
      }

      public override fun decode(reader: ProtoReader): ReportOpenedResponse {
        var recorded: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins. Any other tag goes to the
            // unknown bytes.
            1 -> recorded = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReportOpenedResponse(
          recorded = recorded,
          unknownFields = unknownFields
        )
      }

      // recorded is kept and only the unknown bytes are dropped.
      public override fun redact(`value`: ReportOpenedResponse): ReportOpenedResponse =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
