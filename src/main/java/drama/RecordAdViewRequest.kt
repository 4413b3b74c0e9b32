/*
 * Holds one ad-view event as seven proto3 string fields and converts it to and from the protobuf
 * wire format through the companion ADAPTER. Encoding uses encodedSize together with either the
 * forward or the reverse writer, while decoding builds a fresh instance from a ProtoReader. Both
 * paths carry tags this class does not know in unknownFields, so those tags survive a round trip.
 * Empty strings are the default for every field and are never written, so a decoded message cannot
 * tell a field sent as "" from one that was absent. Instances are immutable: copy produces changed
 * versions, and hashCode is cached after first use.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor property maps one field number (tag) to a string. OMIT_IDENTITY means the value
 * "" counts as unset and is skipped on the wire; jsonName gives the camelCase key used for JSON,
 * and schemaIndex gives the position in the schema.
 */
class RecordAdViewRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "appCode", schemaIndex = 0)
  val app_code: String = "",
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "userId", schemaIndex = 1)
  val user_id: String = "",
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "episodeId", schemaIndex = 2)
  val episode_id: String = "",
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "adPlacementId", schemaIndex = 3)
  val ad_placement_id: String = "",
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "placementCode", schemaIndex = 4)
  val placement_code: String = "",
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "deliverySessionId", schemaIndex = 5)
  val delivery_session_id: String = "",
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "clientEventId", schemaIndex = 6)
  val client_event_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RecordAdViewRequest, Nothing>(ADAPTER, unknownFields) {
  // Returns a new instance with any subset of fields replaced. Arguments not passed default to
  // this instance's values, including unknownFields, and redact relies on that.
  fun copy(app_code: String = this.app_code, user_id: String = this.user_id, episode_id: String =
      this.episode_id, ad_placement_id: String = this.ad_placement_id, placement_code: String =
      this.placement_code, delivery_session_id: String = this.delivery_session_id, client_event_id:
      String = this.client_event_id, unknownFields: ByteString = this.unknownFields): RecordAdViewRequest =
      RecordAdViewRequest(app_code, user_id, episode_id, ad_placement_id, placement_code,
      delivery_session_id, client_event_id, unknownFields)

  // unknownFields take part in equality, so two requests with identical known fields but different
  // extra tags from the wire are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecordAdViewRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    if (user_id != other.user_id) return false
    if (episode_id != other.episode_id) return false
    if (ad_placement_id != other.ad_placement_id) return false
    if (placement_code != other.placement_code) return false
    if (delivery_session_id != other.delivery_session_id) return false
    if (client_event_id != other.client_event_id) return false
    return true
  }

  // Combines unknownFields and the seven strings in declaration order with multiplier 37, then
  // stores the result in the inherited hashCode field. A stored 0 means "not computed yet", so a
  // combination that happens to yield 0 is recomputed on each call. Caching holds only because
  // every property is a val.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + episode_id.hashCode()
      result = result * 37 + ad_placement_id.hashCode()
      result = result * 37 + placement_code.hashCode()
      result = result * 37 + delivery_session_id.hashCode()
      result = result * 37 + client_event_id.hashCode()
      hashCode = result
    }
    return result
  }

  // Lists all seven fields, empty ones included, as name=value, with each value passed through
  // Wire's sanitize; unknownFields are not shown.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """app_code=${sanitize(app_code)}"""
    result += """user_id=${sanitize(user_id)}"""
    result += """episode_id=${sanitize(episode_id)}"""
    result += """ad_placement_id=${sanitize(ad_placement_id)}"""
    result += """placement_code=${sanitize(placement_code)}"""
    result += """delivery_session_id=${sanitize(delivery_session_id)}"""
    result += """client_event_id=${sanitize(client_event_id)}"""
    return result.joinToString(prefix = "RecordAdViewRequest{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Hidden from Kotlin callers; any call throws AssertionError instead of returning a builder, so
  // use the constructor or copy.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    // Fixed version id for Java serialization of the message class.
    private const val serialVersionUID: Long = 0L

    // Singleton codec for this message, built with length-delimited encoding, the type URL used
    // for Any packing, proto3 syntax, no identity instance, and the source .proto path.
    @JvmField
    val ADAPTER: ProtoAdapter<RecordAdViewRequest> = object : ProtoAdapter<RecordAdViewRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RecordAdViewRequest::class, 
      "type.googleapis.com/drama.RecordAdViewRequest", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_ad_wall_service.proto"
    ) {
      // Must agree byte for byte with encode, since writers size the length prefix from it. Each
      // non-empty string adds a key byte, a length varint and its UTF-8 bytes; for example
      // app_code "abc" adds 1 + 1 + 3 = 5 bytes, while an empty field adds nothing.
      override fun encodedSize(value: RecordAdViewRequest): Int {
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
        if (value.episode_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.episode_id)
        if (value.ad_placement_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.ad_placement_id)
        if (value.placement_code != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.placement_code)
        if (value.delivery_session_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(6, value.delivery_session_id)
        if (value.client_event_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.client_event_id)
        return size
      }

      // Writes fields in ascending tag order and skips empty strings. The unknown bytes are
      // appended last, so unrecognised tags come out after the known ones.
      override fun encode(writer: ProtoWriter, value: RecordAdViewRequest) {
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.episode_id)
        if (value.ad_placement_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.ad_placement_id)
        if (value.placement_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.placement_code)
        if (value.delivery_session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.delivery_session_id)
        if (value.client_event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.client_event_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backward, so this writes unknownFields
      // first and then tags 7 down to 1. The finished bytes read in the same order the forward
      // encode produces.
      override fun encode(writer: ReverseProtoWriter, value: RecordAdViewRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.client_event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.client_event_id)
        if (value.delivery_session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.delivery_session_id)
        if (value.placement_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.placement_code)
        if (value.ad_placement_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.ad_placement_id)
        if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.episode_id)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      // Locals start at "", so missing tags decode as empty strings. If a tag repeats, the later
      // value overwrites the earlier one. Any other tag goes to readUnknownField, and forEachTag
      // returns those bytes for the new instance.
      override fun decode(reader: ProtoReader): RecordAdViewRequest {
        var app_code: String = ""
        var user_id: String = ""
        var episode_id: String = ""
        var ad_placement_id: String = ""
        var placement_code: String = ""
        var delivery_session_id: String = ""
        var client_event_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> user_id = ProtoAdapter.STRING.decode(reader)
            3 -> episode_id = ProtoAdapter.STRING.decode(reader)
            4 -> ad_placement_id = ProtoAdapter.STRING.decode(reader)
            5 -> placement_code = ProtoAdapter.STRING.decode(reader)
            6 -> delivery_session_id = ProtoAdapter.STRING.decode(reader)
            7 -> client_event_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RecordAdViewRequest(
          app_code = app_code,
          user_id = user_id,
          episode_id = episode_id,
          ad_placement_id = ad_placement_id,
          placement_code = placement_code,
          delivery_session_id = delivery_session_id,
          client_event_id = client_event_id,
          unknownFields = unknownFields
        )
      }

      // Removes only unknownFields; all seven strings, user_id included, are kept unchanged.
      override fun redact(value: RecordAdViewRequest): RecordAdViewRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
