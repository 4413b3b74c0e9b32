/*
 * Holds a proto3 request message with four scalar fields (an app code, a SKU, an
 * unpublished-versions flag and a user id) and converts it to and from protobuf bytes through the
 * companion ADAPTER. Encoding skips every field that holds its default value, so an empty string
 * or false and an absent field decode to the same object. Tags the adapter does not recognise are
 * kept as raw bytes in unknownFields and written back out on encode, so they survive a decode and
 * re-encode cycle. Instances are immutable, and copy produces changed versions.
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
 * Every constructor parameter has a default, so ListMembershipProductVersionsRequest() is a valid
 * message with all fields empty or false.
 */
class ListMembershipProductVersionsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "appCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val app_code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val sku: String = "",
  include_unpublished: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "userId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val user_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListMembershipProductVersionsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 3 is declared in the class body rather than as a constructor val, but it is still a
   * constructor argument and takes part in equality, hashing and encoding like the others.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "includeUnpublished",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val include_unpublished: Boolean = include_unpublished

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so Kotlin callers must use copy or the constructor to build changed instances.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two requests are equal only if their retained unknown bytes match as well as all four fields,
   * so otherwise identical messages decoded from different byte streams can compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMembershipProductVersionsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    if (sku != other.sku) return false
    if (include_unpublished != other.include_unpublished) return false
    if (user_id != other.user_id) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed; a message whose
   * hash really is 0 is recomputed on each call, which is still correct.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + sku.hashCode()
      result = result * 37 + include_unpublished.hashCode()
      result = result * 37 + user_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * String fields pass through sanitize before printing, while the Boolean is printed directly;
   * unknownFields never appears in the output.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """app_code=${sanitize(app_code)}"""
    result += """sku=${sanitize(sku)}"""
    result += """include_unpublished=$include_unpublished"""
    result += """user_id=${sanitize(user_id)}"""
    return result.joinToString(prefix = "ListMembershipProductVersionsRequest{", separator = ", ",
        postfix = "}")
  }

  fun copy(
    app_code: String = this.app_code,
    sku: String = this.sku,
    include_unpublished: Boolean = this.include_unpublished,
    user_id: String = this.user_id,
    unknownFields: ByteString = this.unknownFields,
  ): ListMembershipProductVersionsRequest = ListMembershipProductVersionsRequest(
    app_code = app_code,
    sku = sku,
    include_unpublished = include_unpublished,
    user_id = user_id,
    unknownFields = unknownFields
  )

  companion object {
    // This single shared adapter serves both the message base class and every encode and decode
    // path for this type.
    @JvmField
    val ADAPTER: ProtoAdapter<ListMembershipProductVersionsRequest> = object :
        ProtoAdapter<ListMembershipProductVersionsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListMembershipProductVersionsRequest::class, 
      "type.googleapis.com/commerce.ListMembershipProductVersionsRequest", 
      Syntax.PROTO_3, 
      null, 
      "commerce_membership_messages.proto"
    ) {
      // The size must match exactly what encode writes. For example, app_code "ab" costs one key
      // byte, one length byte and two data bytes, for 4 in total, and include_unpublished true
      // costs 2 bytes, while default fields add nothing.
      override fun encodedSize(value: ListMembershipProductVersionsRequest): Int {
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.sku != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sku)
        if (value.include_unpublished != false)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.include_unpublished)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListMembershipProductVersionsRequest) {
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sku)
        if (value.include_unpublished != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.include_unpublished)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_id)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so steps run in the opposite order to
      // produce the same bytes as the forward encode: fields 1 to 4 followed by the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: ListMembershipProductVersionsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_id)
        if (value.include_unpublished != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.include_unpublished)
        if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sku)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      // Locals start at the proto3 defaults, so a field missing from the input keeps its default
      // value. If a tag repeats, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): ListMembershipProductVersionsRequest {
        var app_code: String = ""
        var sku: String = ""
        var include_unpublished: Boolean = false
        var user_id: String = ""
        // forEachTag collects the bytes of every tag that reaches readUnknownField and returns
        // them as the unknownFields of the new message.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> sku = ProtoAdapter.STRING.decode(reader)
            3 -> include_unpublished = ProtoAdapter.BOOL.decode(reader)
            4 -> user_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListMembershipProductVersionsRequest(
          app_code = app_code,
          sku = sku,
          include_unpublished = include_unpublished,
          user_id = user_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped here; all four declared fields, including user_id, are
      // copied into the result unchanged.
      override fun redact(value: ListMembershipProductVersionsRequest): ListMembershipProductVersionsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
