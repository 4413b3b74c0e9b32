/*
 * Carries app_code and install_id as an immutable proto3 message, with ADAPTER doing all
 * conversion to and from the wire format. A field holding the empty string is left out when
 * encoding and comes back as the empty string when decoding, so empty and absent cannot be told
 * apart. Any tags other than 1 and 2 survive a decode and re-encode round trip in unknownFields,
 * which equals and hashCode also compare. Instances are built only through the constructor, copy
 * or decode, since newBuilder always throws.
 */
package identity

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class IssueGuestSessionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appCode",
    schemaIndex = 0,
  )
  val app_code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "installId",
    schemaIndex = 1,
  )
  val install_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IssueGuestSessionRequest, Nothing>(ADAPTER, unknownFields) {

  /**
   * The identity check short-circuits, and unknownFields is compared before the declared fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IssueGuestSessionRequest) return false
    if (unknownFields != other.unknownFields) return false

    if (app_code != other.app_code) return false

    if (install_id != other.install_id) return false

    return true
  }

  override fun hashCode(): Int {
    // The result is cached in Message.hashCode; 0 means not computed yet.
    var hash = super.hashCode
    // Each step multiplies by 37 and adds the next field's hash in declaration order. Swapping the
    // values of app_code and install_id therefore generally changes the result.
    if (hash == 0) {
      hash = unknownFields.hashCode()

      hash = hash * 37 + app_code.hashCode()

      hash = hash * 37 + install_id.hashCode()

      super.hashCode = hash
    }
    return hash
  }

  override fun toString() = 
      mutableListOf<String>()
          .apply {
                app_code?.let { it -> add("app_code=" + sanitize(it))}
                install_id?.let { it -> add("install_id=" + sanitize(it))}
          }
          .joinToString(prefix = "IssueGuestSessionRequest{", separator = ", ", postfix = "}")

  @Deprecated(
  message = "Builders are not supported",
  level = DeprecationLevel.ERROR
  )
  /**
   * Always throws. The error-level deprecation above already rejects Kotlin calls at compile time,
   * so callers use the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    app_code: String = this.app_code,
    install_id: String = this.install_id,
    unknownFields: ByteString = this.unknownFields,
  ): IssueGuestSessionRequest = IssueGuestSessionRequest(app_code, install_id, unknownFields)

  companion object {

    @JvmField
    val ADAPTER: ProtoAdapter<IssueGuestSessionRequest> = object : ProtoAdapter<IssueGuestSessionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      IssueGuestSessionRequest::class, 
      "type.googleapis.com/identity.IssueGuestSessionRequest", 
      PROTO_3, 
      null, 
      "identity_messages.proto"
    ) {
      // Length prefixes are varints, so long strings cost more than one extra byte. An ASCII
      // install_id of 200 characters adds 203 bytes: one key byte, two length bytes (200 is at
      // least 128) and 200 content bytes.
      override fun encodedSize(value: IssueGuestSessionRequest): Int {
        var size = value.unknownFields.size
        if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
        if (value.install_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.install_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IssueGuestSessionRequest) {
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
        if (value.install_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.install_id)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse because this writer prepends. The unknown bytes, written
      // first, end up last, matching the forward encode above.
      override fun encode(writer: ReverseProtoWriter, value: IssueGuestSessionRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.install_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.install_id)
        if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
      }

      override fun decode(reader: ProtoReader): IssueGuestSessionRequest {
        var app_code: String = ""
        var install_id: String = ""
        // Fields start at the empty string, so a tag missing from the input leaves its default.
        // Unmatched tags are copied raw into the ByteString that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_code = ProtoAdapter.STRING.decode(reader)
            2 -> install_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IssueGuestSessionRequest(
          app_code = app_code,
          install_id = install_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; copy carries app_code and install_id over unchanged.
      override fun redact(value: IssueGuestSessionRequest): IssueGuestSessionRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
