/*
 * Reads and writes UpdatePreferencesRequest in protobuf wire format through Wire. Tags 1 and 2 are
 * strings, tag 3 is an int64 and tag 4 is a nested NotificationPreferences. Every writer skips a
 * field that holds its proto3 default (empty string, 0 or null), and unknown fields are kept on
 * decode and written back out.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import notifications.NotificationPreferences
import notifications.UpdatePreferencesRequest
import okio.ByteString

class UpdatePreferencesRequestAdapter(
  encoding: FieldEncoding,
  type: KClass<*>?,
  typeName: String,
  syntax: Syntax,
  identity: UpdatePreferencesRequest?,
  sourceName: String
) : ProtoAdapter<UpdatePreferencesRequest>(encoding, type, typeName, syntax, identity, sourceName) {
  override fun decode(reader: ProtoReader): UpdatePreferencesRequest {
    // A field missing from the input keeps its default here; if a tag repeats, the last value read
    // wins.
    var app_code_ = ""
    var request_id_ = ""
    var expected_revision_ = 0L
    var preferences_: NotificationPreferences? = null
    // forEachTag returns the bytes that readUnknownField collected, which become unknownFields.
    return reader.forEachTag { tag -> when (tag) {
      1 -> app_code_ = STRING.decode(reader)
      2 -> request_id_ = STRING.decode(reader)
      3 -> expected_revision_ = INT64.decode(reader)
      4 -> preferences_ = NotificationPreferences.ADAPTER.decode(reader)
      else -> reader.readUnknownField(tag)
    } }.let { UpdatePreferencesRequest(
    app_code = app_code_,
    request_id = request_id_,
    expected_revision = expected_revision_,
    preferences = preferences_,
    unknownFields = it
  ) }
  }

  override fun encode(writer: ProtoWriter, `value`: UpdatePreferencesRequest) {
    if (value.app_code != "") STRING.encodeWithTag(writer, 1, value.app_code)
    if (value.request_id != "") STRING.encodeWithTag(writer, 2, value.request_id)
    if (value.expected_revision != 0L) INT64.encodeWithTag(writer, 3, value.expected_revision)
    if (value.preferences != null) NotificationPreferences.ADAPTER.encodeWithTag(writer, 4, value.preferences)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * This must apply the same skip checks as encode. For example, with app_code empty and
   * expected_revision 5, tag 3 adds 2 bytes (one tag byte and one varint byte) to the unknown
   * fields' size.
   */
  override fun encodedSize(`value`: UpdatePreferencesRequest): Int {
    var size = value.unknownFields.size
    if (value.app_code != "") size += STRING.encodedSizeWithTag(1, value.app_code)
    if (value.request_id != "") size += STRING.encodedSizeWithTag(2, value.request_id)
    if (value.expected_revision != 0L) size += INT64.encodedSizeWithTag(3, value.expected_revision)
    if (value.preferences != null) size += NotificationPreferences.ADAPTER.encodedSizeWithTag(4, value.preferences)
    return size
  }

  /**
   * Unknown fields are cleared and the nested preferences are redacted by their own adapter; the
   * strings and the revision are left unchanged.
   */
  override fun redact(`value`: UpdatePreferencesRequest): UpdatePreferencesRequest = value.copy(
    preferences = value.preferences?.let(NotificationPreferences.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  /**
   * A reverse writer fills its buffer from the back, so the fields go in the opposite order here:
   * unknown fields first and tag 1 last. The resulting bytes match the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: UpdatePreferencesRequest) {
    writer.writeBytes(value.unknownFields)
    if (value.preferences != null) NotificationPreferences.ADAPTER.encodeWithTag(writer, 4, value.preferences)
    if (value.expected_revision != 0L) INT64.encodeWithTag(writer, 3, value.expected_revision)
    if (value.request_id != "") STRING.encodeWithTag(writer, 2, value.request_id)
    if (value.app_code != "") STRING.encodeWithTag(writer, 1, value.app_code)
  }
}
