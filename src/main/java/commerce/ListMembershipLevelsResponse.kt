/*
 * Wraps a repeated list of MembershipLevel messages under tag 1 and moves it between objects and
 * protobuf bytes through the companion ADAPTER. MembershipLevel.ADAPTER handles every element for
 * size, encoding, decoding and redaction, so this type adds only the list framing and the
 * unknownFields passthrough. Decoding appends each tag-1 record in order and keeps other tags as
 * raw bytes, which both encode paths emit after the levels.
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
import okio.ByteString

public class ListMembershipLevelsResponse(
  levels: List<MembershipLevel> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListMembershipLevelsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "commerce.MembershipLevel#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Wrapped read-only so the message cannot change after construction and the cached hash stays
   * valid.
   */
  public val levels: List<MembershipLevel> = immutableCopyOf("levels", levels)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMembershipLevelsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (levels != other.levels) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With unknownFields hashing to 1 and the list to 3, the cached value is 1*37+3=40.
      result = result * 37 + levels.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Levels are left out when empty, so an empty response prints only the class name and braces.
    if (levels.isNotEmpty()) result += """levels=$levels"""
    return result.joinToString(prefix = "ListMembershipLevelsResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(levels: List<MembershipLevel> = this.levels, unknownFields: ByteString =
      this.unknownFields): ListMembershipLevelsResponse = ListMembershipLevelsResponse(levels,
      unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ListMembershipLevelsResponse> = object :
        ProtoAdapter<ListMembershipLevelsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListMembershipLevelsResponse::class, 
      "type.googleapis.com/commerce.ListMembershipLevelsResponse", 
      Syntax.PROTO_3, 
      null, 
      "commerce_membership_messages.proto"
    ) {
      override fun encodedSize(`value`: ListMembershipLevelsResponse): Int {
        var size = value.unknownFields.size
        // The result must equal the bytes encode produces; an empty list contributes 0.
        size += MembershipLevel.ADAPTER.asRepeated().encodedSizeWithTag(1, value.levels)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListMembershipLevelsResponse) {
        MembershipLevel.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.levels)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListMembershipLevelsResponse) {
        writer.writeBytes(value.unknownFields)
        // Unknown bytes are written first because the reverse writer builds its output back to
        // front, which places them after the levels.
        MembershipLevel.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.levels)
      }

      override fun decode(reader: ProtoReader): ListMembershipLevelsResponse {
        val levels = mutableListOf<MembershipLevel>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence decodes one full MembershipLevel message and appends it, so
            // duplicates are kept.
            1 -> levels.add(MembershipLevel.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListMembershipLevelsResponse(
          levels = levels,
          unknownFields = unknownFields
        )
      }

      // Each level is redacted by its own adapter, and unknownFields are discarded.
      override fun redact(`value`: ListMembershipLevelsResponse): ListMembershipLevelsResponse =
          value.copy(
        levels = value.levels.redactElements(MembershipLevel.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
