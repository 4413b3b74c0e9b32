/*
 * Carries an ad-wall check request made of three strings and two flags, and turns it into protobuf
 * bytes and back through the companion ADAPTER, which the Message base receives at construction.
 * Each field defaults to its zero value. The adapter skips zero values on write and restores them
 * on read, so an absent field and a field set to its default decode the same. Tags the adapter
 * does not know are kept as unknownFields, written back on encode and counted in equality and
 * hashing. copy and redact build new instances and never change the receiver.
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
 * Immutable value whose five properties map to tags 1 to 5; unknownFields holds the raw bytes of
 * any other tags read during decode.
 */
class CheckAdWallRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "appCode",
        schemaIndex = 0
    )
    val app_code: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userId",
        schemaIndex = 1
    )
    val user_id: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "episodeId",
        schemaIndex = 2
    )
    val episode_id: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "hasAdFree",
        schemaIndex = 3
    )
    val has_ad_free: Boolean = false,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "hasPurchase",
        schemaIndex = 4
    )
    val has_purchase: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckAdWallRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws AssertionError; the hidden deprecation keeps Kotlin callers from seeing it, so
     * new values come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckAdWallRequest) return false
        // Unknown fields are compared before the known ones, so two requests with equal known
        // fields but different leftover bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        return app_code == other.app_code &&
            user_id == other.user_id &&
            episode_id == other.episode_id &&
            has_ad_free == other.has_ad_free &&
            has_purchase == other.has_purchase
    }

    override fun hashCode(): Int {
        // The base class caches the hash in super.hashCode, where 0 means not yet computed; a hash
        // that really comes out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step folds in one field as result * 37 + fieldHash, in declaration order,
            // seeded with the unknownFields hash; Int overflow simply wraps around.
            result = result * 37 + app_code.hashCode()
            result = result * 37 + user_id.hashCode()
            result = result * 37 + episode_id.hashCode()
            result = result * 37 + has_ad_free.hashCode()
            result = result * 37 + has_purchase.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Strings pass through sanitize before they are appended, while booleans are appended as is,
     * and the whole is wrapped as CheckAdWallRequest{...}.
     */
    override fun toString(): String = buildString {
        append("app_code=")
        append(sanitize(app_code))
        append(", ")
        append("user_id=")
        append(sanitize(user_id))
        append(", ")
        append("episode_id=")
        append(sanitize(episode_id))
        append(", ")
        append("has_ad_free=")
        append(has_ad_free)
        append(", ")
        append("has_purchase=")
        append(has_purchase)
    }.let { "CheckAdWallRequest{$it}" }

    /**
     * Returns a new instance; unknownFields carry over unless replaced, so a copied request writes
     * the same unknown tags when encoded.
     */
    fun copy(
        app_code: String = this.app_code,
        user_id: String = this.user_id,
        episode_id: String = this.episode_id,
        has_ad_free: Boolean = this.has_ad_free,
        has_purchase: Boolean = this.has_purchase,
        unknownFields: ByteString = this.unknownFields
    ): CheckAdWallRequest = CheckAdWallRequest(app_code, user_id, episode_id, has_ad_free, has_purchase, unknownFields)

    companion object {
        // JvmField exposes ADAPTER as a static field for Java callers; the arguments give the wire
        // encoding, the type URL used when packing into Any, proto3 syntax and the source .proto
        // path.
        @JvmField
        val ADAPTER: ProtoAdapter<CheckAdWallRequest> = object :
            ProtoAdapter<CheckAdWallRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            CheckAdWallRequest::class, 
            "type.googleapis.com/drama.CheckAdWallRequest", 
            Syntax.PROTO_3, 
            null, 
            "drama/drama_ad_wall_service.proto"
        ) {
            // Must apply the same skip rules as encode, because this size becomes the length
            // prefix when the message is nested. Example: app_code "abc" and has_ad_free true with
            // no unknown fields cost 1 tag + 1 length + 3 bytes = 5, plus 1 tag + 1 value = 2, so
            // 7 in total.
            override fun encodedSize(value: CheckAdWallRequest): Int {
                var size = value.unknownFields.size
                if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_code)
                if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
                if (value.episode_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.episode_id)
                if (value.has_ad_free != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.has_ad_free)
                if (value.has_purchase != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.has_purchase)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CheckAdWallRequest) {
                // Zero values are left out as proto3 allows; fields go out in tag order, followed
                // by the preserved unknown bytes.
                if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
                if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
                if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.episode_id)
                if (value.has_ad_free != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.has_ad_free)
                if (value.has_purchase != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_purchase)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CheckAdWallRequest) {
                // ReverseProtoWriter fills its buffer from the end, so writing the unknown bytes
                // first and tags 5 down to 1 gives the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.has_purchase != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_purchase)
                if (value.has_ad_free != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.has_ad_free)
                if (value.episode_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.episode_id)
                if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
                if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_code)
            }

            override fun decode(reader: ProtoReader): CheckAdWallRequest {
                // Locals start at the field defaults, which become the result for any tag that is
                // missing from the input.
                var app_code = ""
                var user_id = ""
                var episode_id = ""
                var has_ad_free = false
                var has_purchase = false
                // forEachTag runs the block once per field and returns the bytes gathered by
                // readUnknownField; if a tag appears twice, the later value overwrites the earlier
                // one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> app_code = ProtoAdapter.STRING.decode(reader)
                        2 -> user_id = ProtoAdapter.STRING.decode(reader)
                        3 -> episode_id = ProtoAdapter.STRING.decode(reader)
                        4 -> has_ad_free = ProtoAdapter.BOOL.decode(reader)
                        5 -> has_purchase = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CheckAdWallRequest(
                    app_code = app_code,
                    user_id = user_id,
                    episode_id = episode_id,
                    has_ad_free = has_ad_free,
                    has_purchase = has_purchase,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; no field here is marked redacted, so the strings
            // such as user_id stay in the result.
            override fun redact(value: CheckAdWallRequest): CheckAdWallRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        // Fixed version number for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
