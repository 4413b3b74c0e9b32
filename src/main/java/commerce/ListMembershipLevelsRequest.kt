/*
 * Carries an app_code string and an include_disabled flag and encodes them as proto3 fields 1 and
 * 2 through the companion ADAPTER. Under proto3 rules, a field equal to its default (empty string,
 * false) is neither counted nor written, and decoding starts from those same defaults, so an
 * omitted field reads back unchanged. Unrecognised tags are kept as unknownFields and written back
 * after the known fields. encodedSize and both encode methods use the same skip conditions, so the
 * reported size matches the bytes written.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class ListMembershipLevelsRequest(
  app_code: String = "",
  include_disabled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListMembershipLevelsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "appCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * Stored as given; no check of its content or length happens here.
   */
  public val app_code: String = app_code

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "includeDisabled",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val include_disabled: Boolean = include_disabled

  /**
   * Any call throws AssertionError, so new values are made only through copy or the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMembershipLevelsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    if (include_disabled != other.include_disabled) return false
    return true
  }

  /**
   * The value is computed once, folding unknownFields, app_code and include_disabled with
   * multiplier 37, and stored in the inherited hashCode field; a computed 0 cannot be told apart
   * from not yet computed, so it is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + include_disabled.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the list responses, both fields are always printed, and app_code is passed through
    // sanitize before it is embedded.
    result += """app_code=${sanitize(app_code)}"""
    result += """include_disabled=$include_disabled"""
    return result.joinToString(prefix = "ListMembershipLevelsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    app_code: String = this.app_code,
    include_disabled: Boolean = this.include_disabled,
    unknownFields: ByteString = this.unknownFields,
  ): ListMembershipLevelsRequest = ListMembershipLevelsRequest(app_code, include_disabled,
      unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ListMembershipLevelsRequest> = object :
        ProtoAdapter<ListMembershipLevelsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListMembershipLevelsRequest::class, 
      "type.googleapis.com/commerce.ListMembershipLevelsRequest", 
      Syntax.PROTO_3, 
      null, 
      "commerce_membership_messages.proto"
    ) {
      override fun encodedSize(`value`: ListMembershipLevelsRequest): Int {
        var size = value.unknownFields.size
        // Example: app_code "ab" with include_disabled true costs 1 tag byte, 1 length byte and 2
        // data bytes, plus 1 tag byte and 1 value byte, so 6 bytes plus the unknownFields size.
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.include_disabled != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_disabled)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListMembershipLevelsRequest) {
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.include_disabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.include_disabled)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListMembershipLevelsRequest) {
        // Fields go in reverse order here (unknownFields, then field 2, then field 1) because the
        // reverse writer prepends, which gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.include_disabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.include_disabled)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      override fun decode(reader: ProtoReader): ListMembershipLevelsRequest {
        var app_code: String = ""
        var include_disabled: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later value overwrites the earlier one, so the
            // last occurrence wins.
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> include_disabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListMembershipLevelsRequest(
          app_code = app_code,
          include_disabled = include_disabled,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked redacted, so redaction only drops unknownFields.
      override fun redact(`value`: ListMembershipLevelsRequest): ListMembershipLevelsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
