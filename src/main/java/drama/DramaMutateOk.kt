/*
 * Defines the proto3 message drama.DramaMutateOk, holding a boolean ok and a string id, plus any
 * unknown field bytes kept across a decode. The companion ADAPTER reads and writes the wire form,
 * and equals, hashCode and toString work from the same three values. Fields still at their
 * defaults (false, empty string) are left out on encode and restored as defaults on decode.
 */
package drama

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

public class DramaMutateOk(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val ok: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DramaMutateOk, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so this type has no builder; use copy to change a field.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DramaMutateOk) return false
    // Retained unknown bytes count toward equality, so two messages with the same ok and id but
    // different unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (ok != other.ok) return false
    if (id != other.id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a hash that really
    // is 0 gets recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ok.hashCode()
      result = result * 37 + id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """ok=$ok"""
    // The id passes through sanitize before it is put into the text.
    result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "DramaMutateOk{", separator = ", ", postfix = "}")
  }

  public fun copy(
    ok: Boolean = this.ok,
    id: String = this.id,
    unknownFields: ByteString = this.unknownFields,
  ): DramaMutateOk = DramaMutateOk(ok, id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DramaMutateOk> = object : ProtoAdapter<DramaMutateOk>(
      FieldEncoding.LENGTH_DELIMITED, 
      DramaMutateOk::class, 
      "type.googleapis.com/drama.DramaMutateOk", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      public override fun encodedSize(`value`: DramaMutateOk): Int {
        var size = value.unknownFields.size
        // The size checks must match the ones in encode, or the reported length will differ from
        // the bytes written.
        if (value.ok != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.ok)
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DramaMutateOk) {
        if (value.ok != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.ok)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer is filled back to front, so the bytes come out in the same order as the
      // forward encode: tag 1, tag 2, then the unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: DramaMutateOk) {
        writer.writeBytes(value.unknownFields)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
        if (value.ok != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.ok)
      }

      public override fun decode(reader: ProtoReader): DramaMutateOk {
        var ok: Boolean = false
        var id: String = ""
        // A tag that repeats simply overwrites the earlier value, so the last one wins. Tags other
        // than 1 and 2 are kept and come back as the unknown field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ok = ProtoAdapter.BOOL.decode(reader)
            2 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DramaMutateOk(
          ok = ok,
          id = id,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown fields and leaves ok and id as they are.
      public override fun redact(`value`: DramaMutateOk): DramaMutateOk = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
