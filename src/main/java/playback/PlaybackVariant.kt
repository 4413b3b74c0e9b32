/*
 * Holds one playback variant as an immutable proto3 message with seven scalar fields, and converts
 * it to and from the protobuf wire format through the companion ADAPTER, which the Message base
 * class receives at construction. Encoding skips any field still at its default, an empty string
 * or zero, so decoding fills those back in from the same defaults and such a value round-trips
 * unchanged. Tags the decoder does not know are kept as raw bytes in unknownFields and written
 * back out after the known fields. Equality and the cached hash both cover those raw bytes, so two
 * variants that differ only in unknown data are not equal.
 */
package playback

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

/**
 * Every field defaults to its proto3 identity value, and under OMIT_IDENTITY that value is never
 * written, so a variant with no fields set encodes to zero bytes.
 */
public class PlaybackVariant(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "variantId",
    schemaIndex = 0,
  )
  public val variant_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val quality: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bitrateKbps",
    schemaIndex = 2,
  )
  public val bitrate_kbps: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val width: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val height: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val codec: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "signedUrl",
    schemaIndex = 6,
  )
  public val signed_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PlaybackVariant, Nothing>(ADAPTER, unknownFields) {
  // Always throws; to get a changed instance, call copy with the fields to replace.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PlaybackVariant) return false
    // Unknown bytes are compared first, so messages with equal known fields but different unknown
    // fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (variant_id != other.variant_id) return false
    if (quality != other.quality) return false
    if (bitrate_kbps != other.bitrate_kbps) return false
    if (width != other.width) return false
    if (height != other.height) return false
    if (codec != other.codec) return false
    if (signed_url != other.signed_url) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash, and zero means not yet computed; a hash that really comes
    // out as zero is simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + variant_id.hashCode()
      result = result * 37 + quality.hashCode()
      result = result * 37 + bitrate_kbps.hashCode()
      result = result * 37 + width.hashCode()
      result = result * 37 + height.hashCode()
      result = result * 37 + codec.hashCode()
      result = result * 37 + signed_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  // String fields go through sanitize and numbers print as they are, in declaration order, for
  // example PlaybackVariant{variant_id=a, quality=hd, bitrate_kbps=0, ...}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """variant_id=${sanitize(variant_id)}"""
    result += """quality=${sanitize(quality)}"""
    result += """bitrate_kbps=$bitrate_kbps"""
    result += """width=$width"""
    result += """height=$height"""
    result += """codec=${sanitize(codec)}"""
    result += """signed_url=${sanitize(signed_url)}"""
    return result.joinToString(prefix = "PlaybackVariant{", separator = ", ", postfix = "}")
  }

  // Unknown fields carry over unless replaced, so a copy re-encodes any unknown data that the
  // source decoded.
  public fun copy(
    variant_id: String = this.variant_id,
    quality: String = this.quality,
    bitrate_kbps: Int = this.bitrate_kbps,
    width: Int = this.width,
    height: Int = this.height,
    codec: String = this.codec,
    signed_url: String = this.signed_url,
    unknownFields: ByteString = this.unknownFields,
  ): PlaybackVariant = PlaybackVariant(variant_id, quality, bitrate_kbps, width, height, codec, signed_url,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PlaybackVariant> = object : ProtoAdapter<PlaybackVariant>(
      FieldEncoding.LENGTH_DELIMITED, 
      PlaybackVariant::class, 
      "type.googleapis.com/playback.PlaybackVariant", 
      PROTO_3, 
      null, 
      "playback/playback_messages.proto"
    ) {
      // Must apply the same default checks as both encode methods, or the declared length will not
      // match the bytes written. For example, width 1920 costs 3 bytes (one key byte plus a
      // two-byte varint), and a non-zero negative INT32 costs 11, because it is written as a
      // ten-byte varint.
      override fun encodedSize(`value`: PlaybackVariant): Int {
        var size = value.unknownFields.size
        if (value.variant_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.variant_id)
        if (value.quality != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.quality)
        if (value.bitrate_kbps != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.bitrate_kbps)
        if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.width)
        if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.height)
        if (value.codec != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.codec)
        if (value.signed_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.signed_url)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PlaybackVariant) {
        if (value.variant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.variant_id)
        if (value.quality != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.quality)
        if (value.bitrate_kbps != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.bitrate_kbps)
        if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.width)
        if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.height)
        if (value.codec != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.codec)
        if (value.signed_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.signed_url)
        // Unknown fields follow all known fields, in the order they were read.
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so steps run in reverse: unknown bytes first,
      // then tags 7 down to 1. The finished bytes match the forward encode exactly.
      override fun encode(writer: ReverseProtoWriter, `value`: PlaybackVariant) {
        writer.writeBytes(value.unknownFields)
        if (value.signed_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.signed_url)
        if (value.codec != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.codec)
        if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.height)
        if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.width)
        if (value.bitrate_kbps != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.bitrate_kbps)
        if (value.quality != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.quality)
        if (value.variant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.variant_id)
      }

      override fun decode(reader: ProtoReader): PlaybackVariant {
        var variant_id: String = ""
        var quality: String = ""
        var bitrate_kbps: Int = 0
        var width: Int = 0
        var height: Int = 0
        var codec: String = ""
        var signed_url: String = ""
        // forEachTag walks every field until the message ends and returns the bytes collected by
        // readUnknownField as the unknownFields value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each decode overwrites the last, so the final
            // occurrence wins.
            1 -> variant_id = ProtoAdapter.STRING.decode(reader)
            2 -> quality = ProtoAdapter.STRING.decode(reader)
            3 -> bitrate_kbps = ProtoAdapter.INT32.decode(reader)
            4 -> width = ProtoAdapter.INT32.decode(reader)
            5 -> height = ProtoAdapter.INT32.decode(reader)
            6 -> codec = ProtoAdapter.STRING.decode(reader)
            7 -> signed_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields absent from the input keep the defaults set above, so an empty input yields a
        // variant equal to PlaybackVariant().
        return PlaybackVariant(
          variant_id = variant_id,
          quality = quality,
          bitrate_kbps = bitrate_kbps,
          width = width,
          height = height,
          codec = codec,
          signed_url = signed_url,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; every declared field, signed_url included, is kept as it
      // is.
      override fun redact(`value`: PlaybackVariant): PlaybackVariant = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is serialized in the Java sense, so this fixed identifier keeps that form stable.
    private const val serialVersionUID: Long = 0L
  }
}
