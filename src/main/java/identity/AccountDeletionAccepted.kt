/*
 * Holds a proto3 message reporting an accepted account deletion: a deletion id, an app code, a
 * 64-bit generation, a status enum and a replayed flag, plus unrecognized bytes kept from
 * decoding. The companion ADAPTER measures, writes and reads it, skipping every field that holds
 * its default and keeping unknown tags so that a decode and re-encode preserves them. A status
 * number the enum cannot map is not lost: decode stores it under unknownFields and leaves status
 * unchanged. Equality, hashing and toString cover the five fields, and equality and hashing also
 * cover unknownFields.
 */
package identity

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * OMIT_IDENTITY on every field means that defaults (empty strings, 0L, UNSPECIFIED, false) are
 * never written, so an all-default message with no unknown fields encodes to zero bytes.
 */
class AccountDeletionAccepted(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deletionId",
        schemaIndex = 0
    )
    val deletion_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "appCode",
        schemaIndex = 1
    )
    val app_code: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "accountGeneration",
        schemaIndex = 2
    )
    val account_generation: Long = 0L,
    @field:WireField(
        tag = 4,
        adapter = "identity.AccountDeletionStatus#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val status: AccountDeletionStatus = AccountDeletionStatus.ACCOUNT_DELETION_STATUS_UNSPECIFIED,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val replayed: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AccountDeletionAccepted, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so instances come only from the constructor, copy or decode.
     */
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AccountDeletionAccepted) return false
        // Unknown fields count toward equality: a message whose unmapped status went into
        // unknownFields is not equal to one decoded with no status tag, although both show
        // UNSPECIFIED.
        if (unknownFields != other.unknownFields) return false
        if (deletion_id != other.deletion_id) return false
        if (app_code != other.app_code) return false
        if (account_generation != other.account_generation) return false
        if (status != other.status) return false
        return replayed == other.replayed
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class with zero meaning not yet computed, so a true zero
        // hash is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + deletion_id.hashCode()
            result = result * 37 + app_code.hashCode()
            result = result * 37 + account_generation.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + replayed.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the string fields pass through sanitize, and the number, enum and flag are printed
        // directly.
        result += "deletion_id=" + sanitize(deletion_id)
        result += "app_code=" + sanitize(app_code)
        result += "account_generation=" + account_generation
        result += "status=" + status
        result += "replayed=" + replayed
        return result.joinToString(separator = ", ", prefix = "AccountDeletionAccepted{", postfix = "}")
    }

    fun copy(
        deletion_id: String = this.deletion_id,
        app_code: String = this.app_code,
        account_generation: Long = this.account_generation,
        status: AccountDeletionStatus = this.status,
        replayed: Boolean = this.replayed,
        unknownFields: ByteString = this.unknownFields
    ): AccountDeletionAccepted = AccountDeletionAccepted(deletion_id, app_code, account_generation, status, replayed, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AccountDeletionAccepted> = object : ProtoAdapter<AccountDeletionAccepted>(
            FieldEncoding.LENGTH_DELIMITED, 
            AccountDeletionAccepted::class, 
            "type.googleapis.com/identity.AccountDeletionAccepted", 
            Syntax.PROTO_3, 
            null, 
            "identity_messages.proto"
        ) {
            override fun encodedSize(value: AccountDeletionAccepted): Int {
                var size = value.unknownFields.size
                if (value.deletion_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deletion_id)
                if (value.app_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_code)
                // INT64 is a plain varint, so a generation of 5 costs 1 + 1 = 2 bytes, while any
                // negative generation takes ten value bytes plus the key byte.
                if (value.account_generation != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.account_generation)
                // The enum is sized as the varint of its value under tag 4 and is skipped when it
                // is UNSPECIFIED.
                if (value.status != AccountDeletionStatus.ACCOUNT_DELETION_STATUS_UNSPECIFIED) size += AccountDeletionStatus.ADAPTER.encodedSizeWithTag(4, value.status)
                // The flag is written only when true, which costs one key byte plus one value
                // byte.
                if (value.replayed) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.replayed)
                return size
            }

            override fun encode(writer: com.squareup.wire.ProtoWriter, value: AccountDeletionAccepted) {
                if (value.deletion_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deletion_id)
                if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_code)
                if (value.account_generation != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.account_generation)
                if (value.status != AccountDeletionStatus.ACCOUNT_DELETION_STATUS_UNSPECIFIED) AccountDeletionStatus.ADAPTER.encodeWithTag(writer, 4, value.status)
                if (value.replayed) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.replayed)
                // Unknown bytes, including any unmapped status number, come after the known
                // fields.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: AccountDeletionAccepted) {
                // The reverse writer fills from the end, so this order is the mirror of the
                // forward encode and gives the same bytes.
                writer.writeBytes(value.unknownFields)
                if (value.replayed) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.replayed)
                if (value.status != AccountDeletionStatus.ACCOUNT_DELETION_STATUS_UNSPECIFIED) AccountDeletionStatus.ADAPTER.encodeWithTag(writer, 4, value.status)
                if (value.account_generation != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.account_generation)
                if (value.app_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_code)
                if (value.deletion_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deletion_id)
            }

            override fun decode(reader: com.squareup.wire.ProtoReader): AccountDeletionAccepted {
                var deletion_id = ""
                var app_code = ""
                var account_generation = 0L
                var status = AccountDeletionStatus.ACCOUNT_DELETION_STATUS_UNSPECIFIED
                var replayed = false
                val token = reader.beginMessage()
                // Reading stops when nextTag returns -1. A repeated tag overwrites the earlier
                // value, and tags above 5 or not listed are buffered as unknown.
                while (true) when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> deletion_id = ProtoAdapter.STRING.decode(reader)
                    2 -> app_code = ProtoAdapter.STRING.decode(reader)
                    3 -> account_generation = ProtoAdapter.INT64.decode(reader)
                    // If the number has no enum constant, the adapter throws. Catching it keeps
                    // the raw number as a varint unknown field under tag 4, so status stays at its
                    // default or at an earlier decoded value, and re-encoding still writes the
                    // number back after tag 5.
                    4 -> try { status = AccountDeletionStatus.ADAPTER.decode(reader) } catch (e: com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                    5 -> replayed = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                // Ending the message returns the buffered unknown tags, which become this
                // instance's unknownFields.
                return AccountDeletionAccepted(deletion_id, app_code, account_generation, status, replayed, reader.endMessageAndGetUnknownFields(token))
            }

            // No field is redacted, so redaction keeps all five fields and drops only the unknown
            // bytes, including any unmapped status number held there.
            override fun redact(value: AccountDeletionAccepted): AccountDeletionAccepted = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
