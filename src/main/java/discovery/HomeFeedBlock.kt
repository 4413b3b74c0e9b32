/*
 * Holds one feed block as an immutable proto3 message: a key, a title, three Int fields, a
 * repeated list of SearchHit entries, and the raw bytes of any fields this class does not
 * recognize. The companion ADAPTER is the route to and from wire bytes. decode builds an instance,
 * and encodedSize and both encode methods walk the same fields, skipping any still at its default.
 * copy and redact return new instances rather than changing one.
 */
package discovery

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * One block in home feed
 */
class HomeFeedBlock(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "blockKey",
    schemaIndex = 0,
  )
  val block_key: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val title: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sortOrder",
    schemaIndex = 2,
  )
  val sort_order: Int = 0,
  items: List<SearchHit> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "minItems",
    schemaIndex = 4,
  )
  val min_items: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "maxItems",
    schemaIndex = 5,
  )
  val max_items: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HomeFeedBlock, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "discovery.SearchHit#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * Copies the caller's list into an unmodifiable one, so changing the passed-in list afterwards
   * does not alter this message or its cached hash.
   */
  val items: List<SearchHit> = immutableCopyOf("items", items)

  /**
   * Always throws; use copy with named arguments to get a changed instance.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    block_key: String = this.block_key,
    title: String = this.title,
    sort_order: Int = this.sort_order,
    items: List<SearchHit> = this.items,
    min_items: Int = this.min_items,
    max_items: Int = this.max_items,
    unknownFields: ByteString = this.unknownFields,
  ): HomeFeedBlock = HomeFeedBlock(block_key, title, sort_order, items, min_items, max_items,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HomeFeedBlock) return false
    // Unknown field bytes count toward equality, so two blocks with the same known fields but
    // different unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (block_key != other.block_key) return false
    if (title != other.title) return false
    if (sort_order != other.sort_order) return false
    if (items != other.items) return false
    if (min_items != other.min_items) return false
    if (max_items != other.max_items) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the field inherited from Message, used as a cache where 0 means not yet
    // computed. A hash that really works out to 0 is recomputed on each call, giving the same
    // value since every field is read-only.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are folded in declaration order as result * 37 + field hash; for example, a running
      // 2 followed by a field hash of 5 gives 79.
      result = result * 37 + block_key.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + sort_order.hashCode()
      result = result * 37 + items.hashCode()
      result = result * 37 + min_items.hashCode()
      result = result * 37 + max_items.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings and items appear only when non-empty, while the three Int fields always print;
    // HomeFeedBlock(sort_order = 3) renders as HomeFeedBlock{sort_order=3, min_items=0,
    // max_items=0}.
    if (block_key != "") result += """block_key=${sanitize(block_key)}"""
    if (title != "") result += """title=${sanitize(title)}"""
    result += """sort_order=$sort_order"""
    if (items.isNotEmpty()) result += """items=$items"""
    result += """min_items=$min_items"""
    result += """max_items=$max_items"""
    return result.joinToString(prefix = "HomeFeedBlock{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HomeFeedBlock> = object : ProtoAdapter<HomeFeedBlock>(
      FieldEncoding.LENGTH_DELIMITED, 
      HomeFeedBlock::class, 
      "type.googleapis.com/discovery.HomeFeedBlock", 
      Syntax.PROTO_3, 
      null, 
      "discovery/discovery_messages.proto"
    ) {
      override fun encodedSize(`value`: HomeFeedBlock): Int {
        // Starts from the unknown bytes because both encode methods write them back out. Each
        // known field adds its tagged size only under the same condition encode uses, so the total
        // matches the bytes produced.
        var size = value.unknownFields.size
        if (value.block_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.block_key)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.sort_order != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.sort_order)
        // items has no default check: the repeated adapter writes one tag-4 record per SearchHit,
        // so an empty list adds nothing.
        size += SearchHit.ADAPTER.asRepeated().encodedSizeWithTag(4, value.items)
        if (value.min_items != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.min_items)
        if (value.max_items != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.max_items)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: HomeFeedBlock) {
        // Writes tags 1 to 6 in order and appends unknown bytes last. Each condition mirrors
        // encodedSize, and changing one without the other makes the size disagree with the bytes.
        if (value.block_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.block_key)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.sort_order != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.sort_order)
        SearchHit.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.items)
        if (value.min_items != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.min_items)
        if (value.max_items != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.max_items)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: HomeFeedBlock) {
        // ReverseProtoWriter fills from the end, so unknown bytes go first and tags follow from 6
        // down to 1, leaving the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.max_items != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.max_items)
        if (value.min_items != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.min_items)
        SearchHit.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.items)
        if (value.sort_order != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.sort_order)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.block_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.block_key)
      }

      override fun decode(reader: ProtoReader): HomeFeedBlock {
        // Locals start at proto3 defaults, so an absent field decodes to "" or 0, matching how
        // encode omitted it.
        var block_key: String = ""
        var title: String = ""
        var sort_order: Int = 0
        val items = mutableListOf<SearchHit>()
        var min_items: Int = 0
        var max_items: Int = 0
        // forEachTag returns the bytes readUnknownField kept for unrecognized tags, so they
        // survive a decode-then-encode round trip.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated scalar tag overwrites the earlier value, so the last one wins. Tag 4
            // instead appends, so three tag-4 records yield three items in input order.
            1 -> block_key = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> sort_order = ProtoAdapter.INT32.decode(reader)
            4 -> items.add(SearchHit.ADAPTER.decode(reader))
            5 -> min_items = ProtoAdapter.INT32.decode(reader)
            6 -> max_items = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HomeFeedBlock(
          block_key = block_key,
          title = title,
          sort_order = sort_order,
          items = items,
          min_items = min_items,
          max_items = max_items,
          unknownFields = unknownFields
        )
      }

      // Empties the unknown bytes and has SearchHit.ADAPTER redact each item; the string and Int
      // fields are kept as they are.
      override fun redact(`value`: HomeFeedBlock): HomeFeedBlock = value.copy(
        items = value.items.redactElements(SearchHit.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
