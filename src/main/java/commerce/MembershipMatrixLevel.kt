/*
 * Holds one membership level as a proto3 message: a code, a display name, a sort position, an
 * enabled flag and a list of MembershipProductVersion offers, with a ProtoAdapter that writes it
 * to bytes and reads it back. Encoding skips any scalar equal to its default ("", 0 or false), so
 * after decoding an omitted field cannot be told apart from one that was set to its default.
 * Decoding gathers unrecognised tags into unknownFields, and both encoders write those bytes back
 * out, so a decode followed by a re-encode keeps them. Equality and the cached hash cover every
 * declared field plus unknownFields.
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
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * All properties are vals; to change one, build a new instance with copy.
 */
public class MembershipMatrixLevel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "levelCode",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val level_code: String = "",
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
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "sortOrder",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val sort_order: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isEnabled",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val is_enabled: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "commerce.MembershipProductVersion#ADAPTER",
    schemaIndex = 4,
    label = WireField.Label.REPEATED,
  )
  public val offers: List<MembershipProductVersion> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MembershipMatrixLevel, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not available here: newBuilder throws AssertionError, so use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MembershipMatrixLevel) return false
    // Two levels whose declared fields match but whose unrecognised bytes differ are not equal.
    if (unknownFields != other.unknownFields) return false
    if (level_code != other.level_code) return false
    if (display_name != other.display_name) return false
    if (sort_order != other.sort_order) return false
    if (is_enabled != other.is_enabled) return false
    if (offers != other.offers) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the hash, and 0 means it has not been computed yet, so a hash that
    // really works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 + its hash, in declaration order; for example, a
      // result of 1 and a field hash of 5 give 42.
      result = result * 37 + level_code.hashCode()
      result = result * 37 + display_name.hashCode()
      result = result * 37 + sort_order.hashCode()
      result = result * 37 + is_enabled.hashCode()
      result = result * 37 + offers.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through sanitize before they are joined, while the number and the flag
    // are printed as they are.
    result += """level_code=${sanitize(level_code)}"""
    result += """display_name=${sanitize(display_name)}"""
    result += """sort_order=$sort_order"""
    result += """is_enabled=$is_enabled"""
    // Empty offers are left out of the text, but scalar fields are printed even when they hold
    // defaults.
    if (offers.isNotEmpty()) result += """offers=$offers"""
    return result.joinToString(prefix = "MembershipMatrixLevel{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, unknownFields included; redact relies on this
   * to replace only some fields.
   */
  public fun copy(
    level_code: String = this.level_code,
    display_name: String = this.display_name,
    sort_order: Int = this.sort_order,
    is_enabled: Boolean = this.is_enabled,
    offers: List<MembershipProductVersion> = this.offers,
    unknownFields: ByteString = this.unknownFields,
  ): MembershipMatrixLevel = MembershipMatrixLevel(level_code, display_name, sort_order, is_enabled,
      offers, unknownFields)

  public companion object {
    // The single adapter that Message uses for this type; other messages call it in the same way
    // this one calls MembershipProductVersion.ADAPTER for offers.
    @JvmField
    public val ADAPTER: ProtoAdapter<MembershipMatrixLevel> = object :
        ProtoAdapter<MembershipMatrixLevel>(
      FieldEncoding.LENGTH_DELIMITED, 
      MembershipMatrixLevel::class, 
      "type.googleapis.com/commerce.MembershipMatrixLevel", 
      Syntax.PROTO_3, 
      null, 
      "commerce_membership_messages.proto"
    ) {
      // This must agree byte for byte with encode: it skips the same default scalars and counts
      // the unknown bytes, because a message that embeds this one writes this number as its length
      // prefix.
      override fun encodedSize(value: MembershipMatrixLevel): Int {
        var size = value.unknownFields.size
        if (value.level_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.level_code)
        if (value.display_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.display_name)
        if (value.sort_order != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
            value.sort_order)
        if (value.is_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.is_enabled)
        // No empty check is needed: the repeated adapter sizes one tagged entry per element, so an
        // empty list adds 0.
        size += MembershipProductVersion.ADAPTER.asRepeated().encodedSizeWithTag(5, value.offers)
        return size
      }

      // Writes tags 1 to 5 in order, then the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: MembershipMatrixLevel) {
        if (value.level_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.level_code)
        if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.display_name)
        if (value.sort_order != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.sort_order)
        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_enabled)
        MembershipProductVersion.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.offers)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so it writes in the opposite order,
      // unknown bytes first and tag 1 last, to produce the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: MembershipMatrixLevel) {
        writer.writeBytes(value.unknownFields)
        MembershipProductVersion.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.offers)
        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_enabled)
        if (value.sort_order != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.sort_order)
        if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.display_name)
        if (value.level_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.level_code)
      }

      // Each scalar starts at its proto3 default, so a tag missing from the input leaves that
      // default; if a scalar tag appears more than once the last value wins, while each tag 5
      // appends one offer.
      override fun decode(reader: ProtoReader): MembershipMatrixLevel {
        var level_code: String = ""
        var display_name: String = ""
        var sort_order: Int = 0
        var is_enabled: Boolean = false
        val offers: MutableList<MembershipProductVersion> = mutableListOf()
        // forEachTag reads until the message ends and returns whatever readUnknownField kept for
        // tags not listed here, for example a tag 6.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> level_code = ProtoAdapter.STRING.decode(reader)
            2 -> display_name = ProtoAdapter.STRING.decode(reader)
            3 -> sort_order = ProtoAdapter.INT32.decode(reader)
            4 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
            5 -> offers.add(MembershipProductVersion.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MembershipMatrixLevel(
          level_code = level_code,
          display_name = display_name,
          sort_order = sort_order,
          is_enabled = is_enabled,
          offers = offers,
          unknownFields = unknownFields
        )
      }

      // Keeps the scalars, redacts each offer with that offer's own adapter, and drops
      // unknownFields.
      override fun redact(value: MembershipMatrixLevel): MembershipMatrixLevel = value.copy(
        offers = value.offers.redactElements(MembershipProductVersion.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
