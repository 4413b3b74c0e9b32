/*
 * Holds a request with a single idempotency_key string, and turns it into protobuf bytes and back
 * through the companion ADAPTER handed to the Message base. An empty key is never written and
 * decodes back as empty, so a missing key and an empty key cannot be told apart. Unrecognized tags
 * are kept as unknownFields, written back on encode and counted in equals and hashCode.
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

class ClearHistoryRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "idempotencyKey",
        schemaIndex = 0
    )
    val idempotency_key: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClearHistoryRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws AssertionError; the hidden deprecation keeps Kotlin callers from reaching it,
     * which leaves the constructor and copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClearHistoryRequest) return false
        // Leftover unknown bytes take part in equality, so two requests with equal keys are not
        // enough to be equal.
        if (unknownFields != other.unknownFields) return false
        return idempotency_key == other.idempotency_key
    }

    override fun hashCode(): Int {
        // Reuses the hash cached in the base class; 0 marks it as not yet computed, so a true hash
        // of 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Seeds with the unknownFields hash, then folds in the key as result * 37 + key hash.
            result = result * 37 + idempotency_key.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = buildString {
        append("idempotency_key=")
        // The key passes through sanitize, and the whole is wrapped as
        // ClearHistoryRequest{idempotency_key=...}.
        append(sanitize(idempotency_key))
    }.let { "ClearHistoryRequest{$it}" }

    /**
     * Builds a new instance, carrying over unknownFields unless a replacement is given.
     */
    fun copy(
        idempotency_key: String = this.idempotency_key,
        unknownFields: ByteString = this.unknownFields
    ): ClearHistoryRequest = ClearHistoryRequest(idempotency_key, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ClearHistoryRequest> = object :
            ProtoAdapter<ClearHistoryRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ClearHistoryRequest::class, 
            "type.googleapis.com/drama.ClearHistoryRequest", 
            Syntax.PROTO_3, 
            null, 
            "drama/drama_messages.proto"
        ) {
            // Mirrors the rule in encode that skips an empty key. Example: a 36-character ASCII
            // key costs 1 tag byte, 1 length byte and 36 content bytes, 38 in all, plus any
            // unknown bytes.
            override fun encodedSize(value: ClearHistoryRequest): Int {
                var size = value.unknownFields.size
                if (value.idempotency_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotency_key)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ClearHistoryRequest) {
                if (value.idempotency_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotency_key)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ClearHistoryRequest) {
                // The reverse writer fills from the end, so the unknown bytes written first still
                // land after field 1, matching the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.idempotency_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotency_key)
            }

            override fun decode(reader: ProtoReader): ClearHistoryRequest {
                var idempotency_key = ""
                // Every tag other than 1 is captured into the returned unknown bytes; if tag 1
                // repeats, the last value read is kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClearHistoryRequest(
                    idempotency_key = idempotency_key,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; the idempotency key stays in the redacted copy.
            override fun redact(value: ClearHistoryRequest): ClearHistoryRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
