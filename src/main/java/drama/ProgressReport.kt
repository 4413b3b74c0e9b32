/*
 * Holds a progress report made of a series id, an episode id and a position in milliseconds, and
 * converts it to and from protobuf bytes through the companion ADAPTER. It has the same three
 * fields as ProgressItem but no update time, and its encoding, decoding, equality and hashing
 * follow the same rules. Default values (empty strings, 0) are never written, and tags it does not
 * know are kept as raw bytes for re-encoding.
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

class ProgressReport(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seriesId"
  )
  val series_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "episodeId"
  )
  val episode_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "positionMs"
  )
  val position_ms: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProgressReport, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so new values come from the constructor or from copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProgressReport) return false
    // Retained unknown bytes count toward equality, so a decoded report carrying extra fields
    // differs from one built directly.
    if (unknownFields != other.unknownFields) return false
    if (series_id != other.series_id) return false
    if (episode_id != other.episode_id) return false
    if (position_ms != other.position_ms) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is memoized in the base class field, and 0 serves as "not computed".
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + series_id.hashCode()
      result = result * 37 + episode_id.hashCode()
      result = result * 37 + position_ms.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize is applied to the string ids. Every field is printed even when it holds its default
    // value.
    result += """series_id=${sanitize(series_id)}"""
    result += """episode_id=${sanitize(episode_id)}"""
    result += """position_ms=$position_ms"""
    return result.joinToString(prefix = "ProgressReport{", separator = ", ", postfix = "}")
  }

  /**
   * This returns a new report; a field not named keeps its current value, including the unknown
   * bytes.
   */
  fun copy(
    series_id: String = this.series_id,
    episode_id: String = this.episode_id,
    position_ms: Int = this.position_ms,
    unknownFields: ByteString = this.unknownFields
  ): ProgressReport = ProgressReport(series_id, episode_id, position_ms, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProgressReport> = object : ProtoAdapter<ProgressReport>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProgressReport::class, 
      "type.googleapis.com/drama.ProgressReport", 
      Syntax.PROTO_3, 
      null, 
      "drama/drama_messages.proto"
    ) {
      // This mirrors the encoders' skip rules so the size matches the bytes written. For example,
      // episode_id "e7" with position_ms 0 gives 4 bytes, because the zero position is omitted.
      override fun encodedSize(value: ProgressReport): Int {
        var size = value.unknownFields.size
        if (value.series_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.series_id)
        if (value.episode_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.episode_id)
        if (value.position_ms != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.position_ms)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ProgressReport) {
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
        if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.episode_id)
        if (value.position_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.position_ms)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written from last to first so the finished buffer reads in ascending tag order,
      // with the unknown bytes at the end.
      override fun encode(writer: ReverseProtoWriter, value: ProgressReport) {
        writer.writeBytes(value.unknownFields)
        if (value.position_ms != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.position_ms)
        if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.episode_id)
        if (value.series_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_id)
      }

      override fun decode(reader: ProtoReader): ProgressReport {
        var series_id: String = ""
        var episode_id: String = ""
        var position_ms: Int = 0
        // Unrecognized tags are kept rather than failing, and a repeated known tag keeps its last
        // value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> series_id = ProtoAdapter.STRING.decode(reader)
            2 -> episode_id = ProtoAdapter.STRING.decode(reader)
            3 -> position_ms = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProgressReport(
          series_id = series_id,
          episode_id = episode_id,
          position_ms = position_ms,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, because no field of this report is treated as
      // sensitive.
      override fun redact(value: ProgressReport): ProgressReport = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // The class is Serializable through its Message base, and this fixes its serial version.
    private const val serialVersionUID: Long = 0L
  }
}
