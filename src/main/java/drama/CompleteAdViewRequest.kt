/*
 * Holds a request made of app, user and view ids, a duration in milliseconds and a client event
 * id, and turns it into protobuf bytes and back with Wire. Instances are immutable, and the nested
 * ADAPTER does every conversion. encodedSize, both encode paths and decode must agree on tag
 * numbers and types. Under proto3 rules, an empty string or a zero duration is left off the wire
 * and reads back as that default. Tags the class does not know are kept in unknownFields on decode
 * and written back on encode, so they survive a round trip.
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
 * The fields are tags 1 to 5 in declaration order, and jsonName gives each one its camelCase JSON
 * key.
 */
public class CompleteAdViewRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appCode",
    schemaIndex = 0
  )
  public val app_code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userId",
    schemaIndex = 1
  )
  public val user_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "viewId",
    schemaIndex = 2
  )
  public val view_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "durationMs",
    schemaIndex = 3
  )
  public val duration_ms: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "clientEventId",
    schemaIndex = 4
  )
  public val client_event_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CompleteAdViewRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so callers change a message through copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new message and takes any argument not given from this one, unknownFields included.
   */
  public fun copy(
    app_code: String = this.app_code,
    user_id: String = this.user_id,
    view_id: String = this.view_id,
    duration_ms: Int = this.duration_ms,
    client_event_id: String = this.client_event_id,
    unknownFields: ByteString = this.unknownFields,
  ): CompleteAdViewRequest = CompleteAdViewRequest(app_code, user_id, view_id, duration_ms,
      client_event_id, unknownFields)

  /**
   * unknownFields is compared too, so two messages with the same declared fields but different
   * preserved unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompleteAdViewRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (app_code != other.app_code) return false
    if (user_id != other.user_id) return false
    if (view_id != other.view_id) return false
    if (duration_ms != other.duration_ms) return false
    if (client_event_id != other.client_event_id) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, where 0 means not computed yet, so a
   * message whose hash comes out as 0 is recomputed on every call. Starting from unknownFields,
   * each field folds in as result * 37 + its hash.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + view_id.hashCode()
      result = result * 37 + duration_ms.hashCode()
      result = result * 37 + client_event_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * String fields pass through sanitize and duration_ms is printed raw. Every field is listed,
   * even when it holds its default.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """app_code=${sanitize(app_code)}"""
    result += """user_id=${sanitize(user_id)}"""
    result += """view_id=${sanitize(view_id)}"""
    result += """duration_ms=$duration_ms"""
    result += """client_event_id=${sanitize(client_event_id)}"""
    return result.joinToString(prefix = "CompleteAdViewRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * The adapter records the type URL, proto3 syntax and the source .proto file, and the message
     * is length-delimited when nested.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CompleteAdViewRequest> = object :
        ProtoAdapter<CompleteAdViewRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CompleteAdViewRequest::class, 
      "type.googleapis.com/drama.CompleteAdViewRequest", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_ad_wall_service.proto"
    ) {
      // This must match encode byte for byte. For example, app_code "abc" adds 5 bytes (one key
      // byte, one length byte, three UTF-8 bytes), and duration_ms 300 adds 3 (one key byte, two
      // varint bytes). A negative duration takes a ten-byte varint.
      public override fun encodedSize(`value`: CompleteAdViewRequest): Int {
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
        if (value.view_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.view_id)
        if (value.duration_ms != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
            value.duration_ms)
        if (value.client_event_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.client_event_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CompleteAdViewRequest): Unit {
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        if (value.view_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.view_id)
        if (value.duration_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.duration_ms)
        if (value.client_event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.client_event_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from the end backward. Writing unknownFields first
      // and then tags 5 down to 1 gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: CompleteAdViewRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.client_event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.client_event_id)
        if (value.duration_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.duration_ms)
        if (value.view_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.view_id)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      // Each local starts at its proto3 default, so a missing tag leaves that default in place. If
      // a tag appears more than once, the last value read wins.
      public override fun decode(reader: ProtoReader): CompleteAdViewRequest {
        var app_code: String = ""
        var user_id: String = ""
        var view_id: String = ""
        var duration_ms: Int = 0
        var client_event_id: String = ""
        // forEachTag walks every field and returns the bytes of each tag not matched here, as
        // gathered by readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> user_id = ProtoAdapter.STRING.decode(reader)
            3 -> view_id = ProtoAdapter.STRING.decode(reader)
            4 -> duration_ms = ProtoAdapter.INT32.decode(reader)
            5 -> client_event_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CompleteAdViewRequest(
          app_code = app_code,
          user_id = user_id,
          view_id = view_id,
          duration_ms = duration_ms,
          client_event_id = client_event_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped, and all five declared fields are kept as they are.
      public override fun redact(`value`: CompleteAdViewRequest): CompleteAdViewRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
