/*
 * Holds one membership offer benefit as a proto3 message made of four strings (code, display name,
 * description, scope) and a sort position, with a ProtoAdapter that converts it to and from bytes.
 * Each encoder writes a field only when it differs from its default ("" or 0), so an empty string
 * and an absent field decode to the same value. Tags that decode does not recognise are kept in
 * unknownFields and written back by both encoders. equals, the cached hashCode and toString all
 * use these same five fields plus unknownFields, except that toString leaves out unknownFields.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * All properties are vals; to change one, build a new instance with copy.
 */
public class MembershipOfferBenefit(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "benefitCode",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val benefit_code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "displayName",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val display_name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val description: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val scope: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "sortOrder",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val sort_order: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MembershipOfferBenefit, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not available here: newBuilder throws AssertionError, so use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MembershipOfferBenefit) return false
    // Unrecognised bytes count toward equality, so otherwise identical benefits decoded from
    // different payloads can be unequal.
    if (unknownFields != other.unknownFields) return false
    if (benefit_code != other.benefit_code) return false
    if (display_name != other.display_name) return false
    if (description != other.description) return false
    if (scope != other.scope) return false
    if (sort_order != other.sort_order) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet, so a hash that really works
    // out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are folded in declaration order as result * 37 + their hash; for example, a result
      // of 2 with a field hash of 3 gives 77.
      result = result * 37 + benefit_code.hashCode()
      result = result * 37 + display_name.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + scope.hashCode()
      result = result * 37 + sort_order.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Every field is printed even at its default; string values pass through sanitize first.
    result += """benefit_code=${sanitize(benefit_code)}"""
    result += """display_name=${sanitize(display_name)}"""
    result += """description=${sanitize(description)}"""
    result += """scope=${sanitize(scope)}"""
    result += """sort_order=$sort_order"""
    return result.joinToString(prefix = "MembershipOfferBenefit{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps its current value, including unknownFields.
   */
  public fun copy(
    benefit_code: String = this.benefit_code,
    display_name: String = this.display_name,
    description: String = this.description,
    scope: String = this.scope,
    sort_order: Int = this.sort_order,
    unknownFields: ByteString = this.unknownFields,
  ): MembershipOfferBenefit = MembershipOfferBenefit(benefit_code, display_name, description, scope,
      sort_order, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MembershipOfferBenefit> = object :
        ProtoAdapter<MembershipOfferBenefit>(
      FieldEncoding.LENGTH_DELIMITED, 
      MembershipOfferBenefit::class, 
      "type.googleapis.com/commerce.MembershipOfferBenefit", 
      Syntax.PROTO_3, 
      null, 
      "commerce_membership_messages.proto"
    ) {
      // This must skip exactly the defaults that encode skips and must include the unknown bytes,
      // because an enclosing message writes this size as the length prefix.
      override fun encodedSize(value: MembershipOfferBenefit): Int {
        var size = value.unknownFields.size
        if (value.benefit_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.benefit_code)
        if (value.display_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.display_name)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.description)
        // An empty scope contributes 0 bytes, just as it writes nothing in encode.
        if (value.scope != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.scope)
        if (value.sort_order != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
            value.sort_order)
        return size
      }

      // Writes tags 1 to 5 in ascending order, then the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: MembershipOfferBenefit) {
        if (value.benefit_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.benefit_code)
        if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.display_name)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.scope != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.scope)
        if (value.sort_order != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.sort_order)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing the unknown bytes first and tag 1 last
      // produces the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: MembershipOfferBenefit) {
        writer.writeBytes(value.unknownFields)
        if (value.sort_order != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.sort_order)
        if (value.scope != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.scope)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.display_name)
        if (value.benefit_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.benefit_code)
      }

      // Locals start at the proto3 defaults so that absent tags keep them; when a tag repeats, the
      // later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): MembershipOfferBenefit {
        var benefit_code: String = ""
        var display_name: String = ""
        var description: String = ""
        var scope: String = ""
        var sort_order: Int = 0
        // forEachTag runs until the message ends and returns the bytes that readUnknownField kept
        // for tags other than 1 to 5.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> benefit_code = ProtoAdapter.STRING.decode(reader)
            2 -> display_name = ProtoAdapter.STRING.decode(reader)
            3 -> description = ProtoAdapter.STRING.decode(reader)
            4 -> scope = ProtoAdapter.STRING.decode(reader)
            5 -> sort_order = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MembershipOfferBenefit(
          benefit_code = benefit_code,
          display_name = display_name,
          description = description,
          scope = scope,
          sort_order = sort_order,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; all five declared fields are kept as they are.
      override fun redact(value: MembershipOfferBenefit): MembershipOfferBenefit = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
