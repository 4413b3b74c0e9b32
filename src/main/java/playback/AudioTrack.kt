/*
 * Holds one audio track's description (track id, locale, codec, a path or URL and a default flag)
 * as an immutable Protocol Buffers (proto3) message, with its own Wire binary adapter. Bytes pass
 * through the shared ADAPTER: decode fills each known field and keeps every unrecognised tag as
 * unknownFields, and encode writes the known fields and then re-emits those unknown bytes. A field
 * holding its default value ("" or false) is never written, so an absent field and a default one
 * decode to the same object. Equality, hashing and copy all carry the unknownFields along with the
 * five fields.
 */
package playback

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
 * Every field defaults to its proto3 identity value, so AudioTrack() equals a message decoded from
 * zero bytes; unknownFieldsBytes holds tags this type does not recognise so they survive a
 * decode-encode round trip.
 */
class AudioTrack(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "trackId",
    schemaIndex = 0,
  )
  val track_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val locale: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val codec: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pathOrUrl",
    schemaIndex = 3,
  )
  val path_or_url: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isDefault",
    schemaIndex = 4,
  )
  val is_default: Boolean = false,
  unknownFieldsBytes: ByteString = ByteString.EMPTY
) : Message<AudioTrack, Nothing>(ADAPTER, unknownFieldsBytes) {
  @Deprecated(
    message =
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.WARNING,
  )
  /**
   * No builder exists for this type, so this always throws; use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two tracks with identical fields but different preserved unknown bytes are not equal, because
   * unknownFields is compared first.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AudioTrack) return false
    if (unknownFields != other.unknownFields) return false
    if (track_id != other.track_id) return false
    if (locale != other.locale) return false
    if (codec != other.codec) return false
    if (path_or_url != other.path_or_url) return false
    if (is_default != other.is_default) return false
    return true
  }

  /**
   * A cached value of 0 means "not yet computed", so a hash that truly comes out as 0 is computed
   * again on each call. Otherwise the value is folded as ((unknownFields·37 + track_id)·37 +
   * locale)… across all five fields in declaration order.
   */
  override fun hashCode(): Int {
    // Computed once and cached in Message.hashCode.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + track_id.hashCode()
      result = result * 37 + locale.hashCode()
      result = result * 37 + codec.hashCode()
      result = result * 37 + path_or_url.hashCode()
      result = result * 37 + is_default.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * String fields pass through sanitize while is_default is printed raw, giving for example
   * AudioTrack{track_id=…, locale=…, codec=…, path_or_url=…, is_default=true}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "track_id=${sanitize(track_id)}"
    result += "locale=${sanitize(locale)}"
    result += "codec=${sanitize(codec)}"
    result += "path_or_url=${sanitize(path_or_url)}"
    result += "is_default=$is_default"
    return result.joinToString(prefix = "AudioTrack{", separator = ", ", postfix = "}")
  }

  /**
   * Unless overridden, the unknown bytes are carried over, so a copy re-encodes any tags this type
   * does not know.
   */
  fun copy(
    track_id: String = this.track_id,
    locale: String = this.locale,
    codec: String = this.codec,
    path_or_url: String = this.path_or_url,
    is_default: Boolean = this.is_default,
    unknownFieldsBytes: ByteString = this.unknownFields
  ): AudioTrack = AudioTrack(track_id, locale, codec, path_or_url, is_default, unknownFieldsBytes)

  /**
   * The adapter is registered with this type's type URL and proto3 syntax, and it implements
   * sizing, forward and reverse encoding, decoding and redaction, all of which must agree on which
   * fields are skipped.
   */
  private class ProtoAdapter_AudioTrack : ProtoAdapter<AudioTrack>(
    FieldEncoding.LENGTH_DELIMITED,
    AudioTrack::class,
    "type.googleapis.com/playback.AudioTrack",
    Syntax.PROTO_3,
    null,
    "playback/playback_messages.proto"
  ) {
    // It must skip exactly the fields that encode skips, or the length written for an enclosing
    // message would be wrong. For example, track_id "abc" adds 1 tag byte + 1 length byte + 3
    // bytes = 5, and is_default true adds 2.
    override fun encodedSize(value: AudioTrack): Int {
      var size = value.unknownFields.size
      if (value.track_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.track_id)
      if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.locale)
      if (value.codec != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.codec)
      if (value.path_or_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.path_or_url)
      if (value.is_default != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_default)
      return size
    }

    override fun encode(writer: ProtoWriter, value: AudioTrack) {
      if (value.track_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.track_id)
      if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
      if (value.codec != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.codec)
      if (value.path_or_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.path_or_url)
      if (value.is_default != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_default)
      writer.writeBytes(value.unknownFields)
    }

    // The reverse writer fills its buffer from the end, so unknown fields go first and tags 5 down
    // to 1 follow; the finished bytes then read tags 1–5 and then the unknown fields, the same as
    // the forward encode.
    override fun encode(writer: ReverseProtoWriter, value: AudioTrack) {
      writer.writeBytes(value.unknownFields)
      if (value.is_default != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_default)
      if (value.path_or_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.path_or_url)
      if (value.codec != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.codec)
      if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
      if (value.track_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.track_id)
    }

    // Each local starts at its default, so a tag missing from the input leaves the default in
    // place, and a tag that repeats ends with its last value.
    override fun decode(reader: ProtoReader): AudioTrack {
      var track_id: String = ""
      var locale: String = ""
      var codec: String = ""
      var path_or_url: String = ""
      var is_default: Boolean = false
      // forEachTag loops until the message ends and returns the bytes gathered by
      // readUnknownField, which become the new message's unknownFields.
      val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> track_id = ProtoAdapter.STRING.decode(reader)
          2 -> locale = ProtoAdapter.STRING.decode(reader)
          3 -> codec = ProtoAdapter.STRING.decode(reader)
          4 -> path_or_url = ProtoAdapter.STRING.decode(reader)
          5 -> is_default = ProtoAdapter.BOOL.decode(reader)
          else -> reader.readUnknownField(tag)
        }
      }
      return AudioTrack(
        track_id = track_id,
        locale = locale,
        codec = codec,
        path_or_url = path_or_url,
        is_default = is_default,
        unknownFieldsBytes = unknownFields
      )
    }

    // Only the unknown bytes are cleared; no field here is marked for redaction, so all five
    // values are kept.
    override fun redact(value: AudioTrack): AudioTrack = value.copy(
      unknownFieldsBytes = ByteString.EMPTY
    )
  }

  /**
   * ADAPTER is exposed as a static field for Java callers and is passed to Message by every
   * constructor call.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AudioTrack> = ProtoAdapter_AudioTrack()

    private const val serialVersionUID: Long = 0L
  }
}
