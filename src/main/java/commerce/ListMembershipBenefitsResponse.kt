/*
 * Holds a repeated list of MembershipBenefitCatalogItem messages and converts it to and from
 * protobuf wire format through the companion ADAPTER. Decoding collects every tag-1 entry into the
 * list and keeps unrecognised tags as raw unknownFields bytes, which encoding writes back so they
 * survive a round trip. MembershipBenefitCatalogItem.ADAPTER sizes, writes, reads and redacts each
 * element, so this message only frames the list. Equality, hashing and copy cover both the list
 * and unknownFields.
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

public class ListMembershipBenefitsResponse(
  benefits: List<MembershipBenefitCatalogItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListMembershipBenefitsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "commerce.MembershipBenefitCatalogItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The list is wrapped with immutableCopyOf so the message stays read-only, which the cached
   * hashCode depends on.
   */
  public val benefits: List<MembershipBenefitCatalogItem> =
      immutableCopyOf("benefits", benefits)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMembershipBenefitsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (benefits != other.benefits) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; for
    // example, unknownFields hashing to 2 and the list to 5 gives 2*37+5=79, which later calls
    // reuse, while a result of exactly 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + benefits.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty response prints as ListMembershipBenefitsResponse{}.
    if (benefits.isNotEmpty()) result += """benefits=$benefits"""
    return result.joinToString(prefix = "ListMembershipBenefitsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    benefits: List<MembershipBenefitCatalogItem> = this.benefits,
    unknownFields: ByteString = this.unknownFields,
  ): ListMembershipBenefitsResponse = ListMembershipBenefitsResponse(benefits, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ListMembershipBenefitsResponse> = object :
        ProtoAdapter<ListMembershipBenefitsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListMembershipBenefitsResponse::class, 
      "type.googleapis.com/commerce.ListMembershipBenefitsResponse", 
      Syntax.PROTO_3, 
      null, 
      "commerce_membership_messages.proto"
    ) {
      override fun encodedSize(`value`: ListMembershipBenefitsResponse): Int {
        var size = value.unknownFields.size
        // An empty list adds nothing, and each element counts its own tag and length prefix; the
        // total must match the bytes encode writes.
        size += MembershipBenefitCatalogItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.benefits)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListMembershipBenefitsResponse) {
        MembershipBenefitCatalogItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.benefits)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknownFields go first here in order
      // to land after the list in the output, the same order the forward writer produces.
      override fun encode(writer: ReverseProtoWriter, `value`: ListMembershipBenefitsResponse) {
        writer.writeBytes(value.unknownFields)
        MembershipBenefitCatalogItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.benefits)
      }

      override fun decode(reader: ProtoReader): ListMembershipBenefitsResponse {
        val benefits = mutableListOf<MembershipBenefitCatalogItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one decoded element, so entries keep their wire order
            // and duplicates are kept.
            1 -> benefits.add(MembershipBenefitCatalogItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListMembershipBenefitsResponse(
          benefits = benefits,
          unknownFields = unknownFields
        )
      }

      // Redaction clears the redacted fields of every element through the element adapter and
      // drops unknownFields.
      override fun redact(`value`: ListMembershipBenefitsResponse): ListMembershipBenefitsResponse = value.copy(
        benefits = value.benefits.redactElements(MembershipBenefitCatalogItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
