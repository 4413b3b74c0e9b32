/*
 * Holds per-request client metadata as an immutable protobuf message and converts it to and from
 * the proto3 wire format through the ADAPTER in its companion object. decode rebuilds an instance
 * tag by tag. encodedSize and both encode paths skip every field that equals its default, so
 * default values never reach the wire. Bytes for tags the adapter does not recognise are kept in
 * unknownFields and written back on encode, so a decode-then-encode round trip keeps them. equals
 * and hashCode cover all eleven fields plus unknownFields, and copy builds a new instance with
 * chosen fields replaced.
 */
package com.drarovel.shortplay.api.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

/**
 * Every constructor default matches the proto3 default that encode skips. So RequestContext() with
 * empty unknownFields has an encodedSize of 0 and encodes to no bytes.
 */
class RequestContext(
  request_id: String = "",
  app_name: String = "",
  app_code: String = "",
  app_version: String = "",
  app_build: Long = 0L,
  os: OsType = OsType.OS_TYPE_UNSPECIFIED,
  os_version: String = "",
  ua: String = "",
  session_id: String = "",
  locale: String = "",
  client_time_ms: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RequestContext, Nothing>(ADAPTER, unknownFields) {
  /**
   * With OMIT_IDENTITY, an empty request_id is not written. On decode, a missing tag 1 and an
   * explicit empty string both come back as "", so the two cannot be told apart.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "requestId",
    schemaIndex = 0,
  )
  val request_id: String = request_id

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "appName",
    schemaIndex = 1,
  )
  val app_name: String = app_name

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "appCode",
    schemaIndex = 2,
  )
  val app_code: String = app_code

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "appVersion",
    schemaIndex = 3,
  )
  val app_version: String = app_version

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = OMIT_IDENTITY,
    jsonName = "appBuild",
    schemaIndex = 4,
  )
  /**
   * INT64 is written as a plain varint, so a negative app_build always takes 10 bytes, while a
   * small positive value such as 300 takes 2.
   */
  val app_build: Long = app_build

  @field:WireField(
    tag = 6,
    adapter = "com.drarovel.shortplay.api.v1.OsType#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 5,
  )
  /**
   * os is sent only when it differs from OS_TYPE_UNSPECIFIED. A decoded message therefore reports
   * OS_TYPE_UNSPECIFIED both when tag 6 was absent and when its number had no matching constant.
   */
  val os: OsType = os

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "osVersion",
    schemaIndex = 6,
  )
  val os_version: String = os_version

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val ua: String = ua

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "sessionId",
    schemaIndex = 8,
  )
  val session_id: String = session_id

  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val locale: String = locale

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = OMIT_IDENTITY,
    jsonName = "clientTimeMs",
    schemaIndex = 10,
  )
  /**
   * Like app_build, this is a signed varint that is omitted when 0L, so a real value of zero
   * cannot be distinguished from an unset one.
   */
  val client_time_ms: Long = client_time_ms

  /**
   * Always throws, so callers must use the constructor or copy to derive new instances.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestContext) return false
    // unknownFields is compared before the declared fields. Two messages with identical declared
    // fields but different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    return request_id == other.request_id &&
        app_name == other.app_name &&
        app_code == other.app_code &&
        app_version == other.app_version &&
        app_build == other.app_build &&
        os == other.os &&
        os_version == other.os_version &&
        ua == other.ua &&
        session_id == other.session_id &&
        locale == other.locale &&
        client_time_ms == other.client_time_ms
  }

  override fun hashCode(): Int {
    // super.hashCode is a cached slot on Message, where 0 means not yet computed. The value is
    // computed once and stored. If the mixed result itself happens to be 0, it is recomputed on
    // each call, which gives the same answer every time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with a multiplier of 37, in declaration order. Reordering these
      // lines changes the hash values but still keeps them consistent with equals.
      result = result * 37 + request_id.hashCode()
      result = result * 37 + app_name.hashCode()
      result = result * 37 + app_code.hashCode()
      result = result * 37 + app_version.hashCode()
      result = result * 37 + app_build.hashCode()
      result = result * 37 + os.hashCode()
      result = result * 37 + os_version.hashCode()
      result = result * 37 + ua.hashCode()
      result = result * 37 + session_id.hashCode()
      result = result * 37 + locale.hashCode()
      result = result * 37 + client_time_ms.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through Wire's sanitize before printing, while app_build, os and
    // client_time_ms are interpolated directly. unknownFields is not printed at all.
    result += """request_id=${sanitize(request_id)}"""
    result += """app_name=${sanitize(app_name)}"""
    result += """app_code=${sanitize(app_code)}"""
    result += """app_version=${sanitize(app_version)}"""
    result += """app_build=$app_build"""
    result += """os=$os"""
    result += """os_version=${sanitize(os_version)}"""
    result += """ua=${sanitize(ua)}"""
    result += """session_id=${sanitize(session_id)}"""
    result += """locale=${sanitize(locale)}"""
    result += """client_time_ms=$client_time_ms"""
    return result.joinToString(prefix = "RequestContext{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value. For example, ctx.copy(locale = "fr") keeps the
   * other ten fields and the preserved unknownFields unchanged.
   */
  fun copy(
    request_id: String = this.request_id,
    app_name: String = this.app_name,
    app_code: String = this.app_code,
    app_version: String = this.app_version,
    app_build: Long = this.app_build,
    os: OsType = this.os,
    os_version: String = this.os_version,
    ua: String = this.ua,
    session_id: String = this.session_id,
    locale: String = this.locale,
    client_time_ms: Long = this.client_time_ms,
    unknownFields: ByteString = this.unknownFields,
  ): RequestContext = RequestContext(request_id, app_name, app_code, app_version, app_build, os,
      os_version, ua, session_id, locale, client_time_ms, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER as a static field for Java callers. The declared annotations
    // resolve OsType's adapter the same way, by name.
    @JvmField
    val ADAPTER: ProtoAdapter<RequestContext> = object : ProtoAdapter<RequestContext>(
      FieldEncoding.LENGTH_DELIMITED, 
      RequestContext::class, 
      "type.googleapis.com/com.drarovel.shortplay.api.v1.RequestContext", 
      Syntax.PROTO_3, 
      null, 
      "com/drarovel/shortplay/api/v1/common.proto"
    ) {
      // Sums the tag-plus-payload size of each non-default field, plus the raw unknown bytes.
      // Example: request_id = "abc" alone gives 1 key byte + 1 length byte + 3 data bytes = 5.
      // app_build = 300 alone gives 1 key byte + 2 varint bytes = 3.
      override fun encodedSize(value: RequestContext): Int {
        var size = value.unknownFields.size
        if (value.request_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_id)
        if (value.app_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_name)
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.app_code)
        if (value.app_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.app_version)
        if (value.app_build != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.app_build)
        if (value.os != OsType.OS_TYPE_UNSPECIFIED) size += OsType.ADAPTER.encodedSizeWithTag(6, value.os)
        if (value.os_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.os_version)
        if (value.ua != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.ua)
        if (value.session_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.session_id)
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.locale)
        if (value.client_time_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.client_time_ms)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: RequestContext) {
        if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_id)
        if (value.app_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_name)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_code)
        if (value.app_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app_version)
        if (value.app_build != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.app_build)
        if (value.os != OsType.OS_TYPE_UNSPECIFIED) OsType.ADAPTER.encodeWithTag(writer, 6, value.os)
        if (value.os_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.os_version)
        if (value.ua != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.ua)
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.session_id)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.locale)
        if (value.client_time_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.client_time_ms)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: RequestContext) {
        // ReverseProtoWriter builds its output back to front. Writing unknownFields first and then
        // tags from 11 down to 1 produces the same byte order as the forward encode above.
        writer.writeBytes(value.unknownFields)
        if (value.client_time_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.client_time_ms)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.locale)
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.session_id)
        if (value.ua != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.ua)
        if (value.os_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.os_version)
        if (value.os != OsType.OS_TYPE_UNSPECIFIED) OsType.ADAPTER.encodeWithTag(writer, 6, value.os)
        if (value.app_build != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.app_build)
        if (value.app_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app_version)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_code)
        if (value.app_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_name)
        if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_id)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): RequestContext {
        // Locals start at the proto3 defaults, so any tag absent from the input leaves its field
        // at the default. If a tag repeats, each assignment overwrites the previous one, so the
        // last occurrence wins.
        var request_id: String = ""
        var app_name: String = ""
        var app_code: String = ""
        var app_version: String = ""
        var app_build: Long = 0L
        var os: OsType = OsType.OS_TYPE_UNSPECIFIED
        var os_version: String = ""
        var ua: String = ""
        var session_id: String = ""
        var locale: String = ""
        var client_time_ms: Long = 0L
        // forEachTag reads each field key until the message ends, runs the block for each tag and
        // returns the bytes gathered by readUnknownField and addUnknownField as the new
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> request_id = ProtoAdapter.STRING.decode(reader)
            2 -> app_name = ProtoAdapter.STRING.decode(reader)
            3 -> app_code = ProtoAdapter.STRING.decode(reader)
            4 -> app_version = ProtoAdapter.STRING.decode(reader)
            5 -> app_build = ProtoAdapter.INT64.decode(reader)
            // When tag 6 carries a number with no OsType constant, os keeps whatever value it held
            // before. The raw number is re-added under tag 6 as a varint, so re-encoding writes it
            // back out.
            6 -> try {
              os = OsType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are preserved as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> os_version = ProtoAdapter.STRING.decode(reader)
            8 -> ua = ProtoAdapter.STRING.decode(reader)
            9 -> session_id = ProtoAdapter.STRING.decode(reader)
            10 -> locale = ProtoAdapter.STRING.decode(reader)
            11 -> client_time_ms = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RequestContext(
          request_id = request_id,
          app_name = app_name,
          app_code = app_code,
          app_version = app_version,
          app_build = app_build,
          os = os,
          os_version = os_version,
          ua = ua,
          session_id = session_id,
          locale = locale,
          client_time_ms = client_time_ms,
          unknownFields = unknownFields
        )
      }

      // Clears only the preserved unknown bytes. All eleven declared fields are copied unchanged,
      // because none of their annotations mark them as redacted.
      override fun redact(value: RequestContext): RequestContext = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
