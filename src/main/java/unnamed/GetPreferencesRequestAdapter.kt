/*
 * Converts GetPreferencesRequest messages to and from the protobuf wire format with Wire, reading
 * field 1 as the app_code string and keeping other tags as unknown-field bytes. An empty app_code
 * counts as the default and is never written, and encodedSize follows the same rule.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import notifications.GetPreferencesRequest
import okio.ByteString

class GetPreferencesRequestAdapter(
  encoding: FieldEncoding,
  type: KClass<*>?,
  typeName: String,
  syntax: Syntax,
  identity: GetPreferencesRequest?,
  sourceName: String
) : ProtoAdapter<GetPreferencesRequest>(encoding, type, typeName, syntax, identity, sourceName) {
  override fun decode(reader: ProtoReader): GetPreferencesRequest {
    var app_code_ = ""
    // When tag 1 appears more than once, each read overwrites app_code_, so the last occurrence
    // wins.
    return reader.forEachTag { tag -> when (tag) {
      1 -> app_code_ = STRING.decode(reader)
      else -> reader.readUnknownField(tag)
    } }.let { GetPreferencesRequest(
    app_code = app_code_,
    unknownFields = it
  ) }
  }

  override fun encode(writer: ProtoWriter, `value`: GetPreferencesRequest) {
    if (value.app_code != "") STRING.encodeWithTag(writer, 1, value.app_code)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(`value`: GetPreferencesRequest): Int {
    var size = value.unknownFields.size
    // Example: app_code "abc" adds one key byte (tag 1, length-delimited), one length byte and
    // three data bytes, five in all.
    if (value.app_code != "") size += STRING.encodedSizeWithTag(1, value.app_code)
    return size
  }

  override fun redact(`value`: GetPreferencesRequest): GetPreferencesRequest = value.copy(
    unknownFields = ByteString.EMPTY
  )

  override fun encode(writer: ReverseProtoWriter, `value`: GetPreferencesRequest) {
    writer.writeBytes(value.unknownFields)
    if (value.app_code != "") STRING.encodeWithTag(writer, 1, value.app_code)
  }
}
