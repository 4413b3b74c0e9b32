/*
 * Holds a category record as an immutable proto3 message with two strings and a 32-bit sort_order,
 * and converts it to and from protobuf wire bytes through the companion ADAPTER. encodedSize and
 * the two encode methods must agree field for field: each skips a field equal to its default
 * (empty string or 0) and appends the preserved unknownFields bytes. decode rebuilds a Category
 * from those bytes. Fields missing from the input keep their defaults, so omitted and default
 * values cannot be told apart after a round trip.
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

/**
 * Defaults match what decode assigns to absent tags; a Category with sort_order 0 encodes without
 * tag 3 and decodes back to an equal value.
 */
public class Category(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "categoryId",
    schemaIndex = 0,
  )
  public val category_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "categoryCode",
    schemaIndex = 1,
  )
  public val category_code: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sortOrder",
    schemaIndex = 2,
  )
  public val sort_order: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Category, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; derive modified instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes take part in equality, so values decoded from inputs that differ only in
   * unrecognized tags are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Category) return false
    if (unknownFields != other.unknownFields) return false
    if (category_id != other.category_id) return false
    if (category_code != other.category_code) return false
    if (sort_order != other.sort_order) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached after the first call, with 0 meaning not yet computed. The hash mixes unknownFields
    // and then each field in declaration order, multiplying by 37 at each step, which covers
    // exactly the members equals compares.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + category_id.hashCode()
      result = result * 37 + category_code.hashCode()
      result = result * 37 + sort_order.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """category_id=${sanitize(category_id)}"""
    result += """category_code=${sanitize(category_code)}"""
    // sort_order is printed raw, giving for example Category{category_id=..., category_code=...,
    // sort_order=3}; unknownFields are left out.
    result += """sort_order=$sort_order"""
    return result.joinToString(prefix = "Category{", separator = ", ", postfix = "}")
  }

  public fun copy(
    category_id: String = this.category_id,
    category_code: String = this.category_code,
    sort_order: Int = this.sort_order,
    unknownFields: ByteString = this.unknownFields,
  ): Category = Category(category_id, category_code, sort_order, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<Category> = object : ProtoAdapter<Category>(
      FieldEncoding.LENGTH_DELIMITED, 
      Category::class, 
      "type.googleapis.com/drama.Category", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      override fun encodedSize(value: Category): Int {
        var size = value.unknownFields.size
        if (value.category_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.category_id)
        if (value.category_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.category_code)
        // INT32 uses a varint with sign extension: sort_order 3 costs 1 key byte plus 1 value
        // byte, while -1 costs 1 key byte plus 10 value bytes.
        if (value.sort_order != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
            value.sort_order)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Category) {
        if (value.category_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.category_id)
        if (value.category_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.category_code)
        if (value.sort_order != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.sort_order)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written last tag first after the unknown bytes, because this writer builds
      // output from the end; the finished bytes read tag 1, 2, 3 and then unknown bytes, the same
      // as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Category) {
        writer.writeBytes(value.unknownFields)
        if (value.sort_order != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.sort_order)
        if (value.category_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.category_code)
        if (value.category_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.category_id)
      }

      override fun decode(reader: ProtoReader): Category {
        var category_id: String = ""
        var category_code: String = ""
        var sort_order: Int = 0
        // Each recognized tag assigns its local variable, so a repeated tag keeps only its last
        // value. Any other tag is read by readUnknownField, and forEachTag returns those bytes as
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> category_id = ProtoAdapter.STRING.decode(reader)
            2 -> category_code = ProtoAdapter.STRING.decode(reader)
            3 -> sort_order = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Category(
          category_id = category_id,
          category_code = category_code,
          sort_order = sort_order,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; category_id, category_code and sort_order pass through
      // unchanged.
      override fun redact(value: Category): Category = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
