/*
 * Holds a proto3 response message carrying an ordered list of MembershipProductVersion messages
 * and converts it to and from protobuf bytes through the companion ADAPTER. Each list element is
 * encoded and decoded by MembershipProductVersion.ADAPTER under tag 1, one record per element.
 * Tags the adapter does not recognise are kept in unknownFields and written back out on encode.
 * The list is stored as an immutable copy, so the message cannot change after it is built.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements

import okio.ByteString

class ListMembershipProductVersionsResponse(
  versions: List<MembershipProductVersion> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListMembershipProductVersionsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "commerce.MembershipProductVersion#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * immutableCopyOf snapshots the caller's list, so later changes to that list do not affect this
   * message or its cached hash.
   */
  val versions: List<MembershipProductVersion> = immutableCopyOf("versions", versions)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMembershipProductVersionsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (versions != other.versions) return false
    return true
  }

  /**
   * The hash uses the same caching rule as the base class: it is computed once and stored unless
   * the result is 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + versions.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, so an empty response prints as
    // ListMembershipProductVersionsResponse{}.
    if (versions.isNotEmpty()) result += """versions=$versions"""
    return result.joinToString(prefix = "ListMembershipProductVersionsResponse{", separator = ", ",
        postfix = "}")
  }

  fun copy(versions: List<MembershipProductVersion> = this.versions,
      unknownFields: ByteString = this.unknownFields): ListMembershipProductVersionsResponse =
      ListMembershipProductVersionsResponse(
    versions = versions,
    unknownFields = unknownFields
  )

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListMembershipProductVersionsResponse> = object :
        ProtoAdapter<ListMembershipProductVersionsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListMembershipProductVersionsResponse::class, 
      "type.googleapis.com/commerce.ListMembershipProductVersionsResponse", 
      Syntax.PROTO_3, 
      null, 
      "commerce_membership_messages.proto"
    ) {
      // Each element adds its own key and length prefix. For example, two versions of 10 bytes
      // each cost 1 + 1 + 10 per element, so 24 bytes in total, and an empty list adds 0.
      override fun encodedSize(value: ListMembershipProductVersionsResponse):
          Int {
        var size = value.unknownFields.size
        size += MembershipProductVersion.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.versions)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListMembershipProductVersionsResponse) {
        MembershipProductVersion.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.versions)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer fills from the end, so they
      // still finish after the versions, just as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ListMembershipProductVersionsResponse) {
        writer.writeBytes(value.unknownFields)
        MembershipProductVersion.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.versions)
      }

      // Every tag-1 record is decoded and appended in the order it arrives, so element order on
      // the wire is preserved; the constructor then freezes the list.
      override fun decode(reader: ProtoReader): ListMembershipProductVersionsResponse {
        val versions = mutableListOf<MembershipProductVersion>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> versions.add(MembershipProductVersion.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListMembershipProductVersionsResponse(
          versions = versions,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through MembershipProductVersion.ADAPTER, so any redaction rules
      // of that type apply inside the list, and the unknown bytes are discarded.
      override fun redact(value: ListMembershipProductVersionsResponse):
          ListMembershipProductVersionsResponse = value.copy(
        versions = value.versions.redactElements(MembershipProductVersion.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
