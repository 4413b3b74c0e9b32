/*
 * Holds one membership record as an immutable proto3 message with eight scalar fields and converts
 * it to and from the protobuf wire format through the companion ADAPTER. Each field defaults to an
 * empty string or false, and a default value is left out of the encoding entirely, so an absent
 * field and a default-valued field decode the same way. Tags the adapter does not recognise are
 * kept as raw bytes in unknownFields and written back out on encode. Those bytes also take part in
 * equals and hashCode. The hash is cached after its first computation, which is sound because
 * every property is a val.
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
 * The constructor takes fields in tag order 1 to 8, followed by unknownFields. The schemaIndex
 * values follow the same order, offset by one.
 */
public class CommerceMembership(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "membershipId",
    schemaIndex = 0,
  )
  public val membership_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appCode",
    schemaIndex = 1,
  )
  public val app_code: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userId",
    schemaIndex = 2,
  )
  public val user_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val level: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "startsAt",
    schemaIndex = 4,
  )
  public val starts_at: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "expiresAt",
    schemaIndex = 5,
  )
  public val expires_at: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sourceOrderNo",
    schemaIndex = 6,
  )
  public val source_order_no: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isActive",
    schemaIndex = 7,
  )
  public val is_active: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CommerceMembership, Nothing>(ADAPTER, unknownFields) {
  // This method throws an AssertionError on every call, so callers must use copy or the
  // constructor instead of a builder.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  // Every parameter defaults to the current value, so copy(level = "gold") changes only level and
  // keeps the other fields and unknownFields.
  public fun copy(
    membership_id: String = this.membership_id,
    app_code: String = this.app_code,
    user_id: String = this.user_id,
    level: String = this.level,
    starts_at: String = this.starts_at,
    expires_at: String = this.expires_at,
    source_order_no: String = this.source_order_no,
    is_active: Boolean = this.is_active,
    unknownFields: ByteString = this.unknownFields,
  ): CommerceMembership = CommerceMembership(membership_id, app_code, user_id, level, starts_at,
      expires_at, source_order_no, is_active, unknownFields)

  // Two messages that carry identical known fields but different unrecognised bytes are not equal,
  // because unknownFields is compared first.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CommerceMembership) return false
    if (unknownFields != other.unknownFields) return false
    if (membership_id != other.membership_id) return false
    if (app_code != other.app_code) return false
    if (user_id != other.user_id) return false
    if (level != other.level) return false
    if (starts_at != other.starts_at) return false
    if (expires_at != other.expires_at) return false
    if (source_order_no != other.source_order_no) return false
    if (is_active != other.is_active) return false
    return true
  }

  // The result is stored in the inherited hashCode field, with 0 meaning "not yet computed". A
  // message whose real hash happens to be 0 is therefore rehashed on every call. Each step
  // multiplies the running value by 37 and then adds the next field's hash, working in field
  // order.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + membership_id.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + level.hashCode()
      result = result * 37 + starts_at.hashCode()
      result = result * 37 + expires_at.hashCode()
      result = result * 37 + source_order_no.hashCode()
      result = result * 37 + is_active.hashCode()
      hashCode = result
    }
    return result
  }

  // String fields pass through sanitize before they are joined, while the boolean is printed as
  // is. A default message prints every field, for example membership_id= with an empty value,
  // rather than leaving it out.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """membership_id=${sanitize(membership_id)}"""
    result += """app_code=${sanitize(app_code)}"""
    result += """user_id=${sanitize(user_id)}"""
    result += """level=${sanitize(level)}"""
    result += """starts_at=${sanitize(starts_at)}"""
    result += """expires_at=${sanitize(expires_at)}"""
    result += """source_order_no=${sanitize(source_order_no)}"""
    result += """is_active=$is_active"""
    return result.joinToString(prefix = "CommerceMembership{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The adapter declares length-delimited encoding, proto3 syntax and the type URL that
     * identifies this message when it is packed into an Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CommerceMembership> = object :
        ProtoAdapter<CommerceMembership>(
      FieldEncoding.LENGTH_DELIMITED, 
      CommerceMembership::class, 
      "type.googleapis.com/commerce.CommerceMembership", 
      Syntax.PROTO_3, 
      null, 
      "commerce_membership_messages.proto"
    ) {
      // The size computed here must match the byte count that either encode method writes. Default
      // values contribute nothing, so a default message with no unknown fields has size 0. A
      // membership_id of "abc" adds 5 bytes: one key byte for tag 1, one length byte and three
      // content bytes.
      public override fun encodedSize(`value`: CommerceMembership): Int {
        var size = value.unknownFields.size
        if (value.membership_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.membership_id)
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_code)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id)
        if (value.level != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.level)
        if (value.starts_at != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.starts_at)
        if (value.expires_at != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.expires_at)
        if (value.source_order_no != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.source_order_no)
        if (value.is_active != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8,
            value.is_active)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes come last.
      public override fun encode(writer: ProtoWriter, `value`: CommerceMembership) {
        if (value.membership_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.membership_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_code)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id)
        if (value.level != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.level)
        if (value.starts_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.starts_at)
        if (value.expires_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.expires_at)
        if (value.source_order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.source_order_no)
        if (value.is_active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_active)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in the
      // opposite order. The unknown fields go first, then tags 8 down to 1. The finished bytes
      // match the forward encoding.
      public override fun encode(writer: ReverseProtoWriter, `value`: CommerceMembership) {
        writer.writeBytes(value.unknownFields)
        if (value.is_active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_active)
        if (value.source_order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.source_order_no)
        if (value.expires_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.expires_at)
        if (value.starts_at != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.starts_at)
        if (value.level != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.level)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_code)
        if (value.membership_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.membership_id)
      }

      // Each local starts at the proto3 default, so a tag missing from the input leaves that field
      // empty or false. If a tag appears more than once, the last value read wins.
      public override fun decode(reader: ProtoReader): CommerceMembership {
        var membership_id: String = ""
        var user_id: String = ""
        var app_code: String = ""
        var level: String = ""
        var starts_at: String = ""
        var expires_at: String = ""
        var source_order_no: String = ""
        var is_active: Boolean = false
        // forEachTag runs the lambda once per field in the input and returns the bytes that
        // readUnknownField collected for unmatched tags. Those bytes become the new message's
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> membership_id = ProtoAdapter.STRING.decode(reader)
            2 -> app_code = ProtoAdapter.STRING.decode(reader)
            3 -> user_id = ProtoAdapter.STRING.decode(reader)
            4 -> level = ProtoAdapter.STRING.decode(reader)
            5 -> starts_at = ProtoAdapter.STRING.decode(reader)
            6 -> expires_at = ProtoAdapter.STRING.decode(reader)
            7 -> source_order_no = ProtoAdapter.STRING.decode(reader)
            8 -> is_active = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments are used here, so the order in which the locals were declared above does
        // not affect which field each value goes to.
        return CommerceMembership(
          membership_id = membership_id,
          app_code = app_code,
          user_id = user_id,
          level = level,
          starts_at = starts_at,
          expires_at = expires_at,
          source_order_no = source_order_no,
          is_active = is_active,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes. None of the eight fields is marked for redaction,
      // so every known value, the identifiers included, survives unchanged.
      public override fun redact(`value`: CommerceMembership): CommerceMembership = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
