/*
 * Converts NotificationPreferences messages to and from the protobuf wire format, and computes
 * their encoded size and redacted copies. Decoding starts every field at its default and
 * overwrites it for each tag read. Unrecognized tags are kept as unknown fields. Encoding writes
 * only fields that differ from their default, followed by the saved unknown bytes. Both encoders
 * and encodedSize check the same six fields with the same tags and conditions, so all three must
 * be changed together.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.io.IOException
import notifications.NotificationPreferences
import notifications.QuietHours
import okio.ByteString

class NotificationPreferencesAdapter(
    encoding: FieldEncoding,
    type: ClassReference?,
    typeUrl: String?,
    syntax: Syntax,
    identity: Any?,
    sourceFile: String?
) : ProtoAdapter<Any>(encoding, type, typeUrl, syntax, identity, sourceFile) {

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): Any {
        // The token from beginMessage must be passed back to endMessageAndGetUnknownFields to
        // close this message.
        val beginMessage = reader.beginMessage()
        var quietHours: Any? = null
        var updatesEnabled = false
        var membershipEnabled = false
        var recommendationsEnabled = false
        var revision = 0L
        var updatedAtUnixMs = 0L
        while (true) {
            val nextTag = reader.nextTag()
            // A nextTag result of -1 marks the end of the message.
            if (nextTag == -1) {
                break
            }
            // A repeated tag overwrites the earlier value, including quiet hours, so the last
            // occurrence wins.
            when (nextTag) {
                1 -> updatesEnabled = ProtoAdapter.BOOL.decode(reader)
                2 -> membershipEnabled = ProtoAdapter.BOOL.decode(reader)
                3 -> recommendationsEnabled = ProtoAdapter.BOOL.decode(reader)
                4 -> quietHours = QuietHours.ADAPTER.decode(reader)
                5 -> revision = ProtoAdapter.INT64.decode(reader)
                6 -> updatedAtUnixMs = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
        }
        // Tags skipped by readUnknownField are collected here, so they survive a decode and
        // re-encode.
        val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        // A missing quiet-hours field stays null; every other absent field keeps false or 0.
        return NotificationPreferences(updatesEnabled, membershipEnabled, recommendationsEnabled, quietHours as QuietHours?, revision, updatedAtUnixMs, unknownFields)
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: Any) {
        val preferences = value as NotificationPreferences
        // Defaults are omitted, so a message with every field at false, 0 or null encodes to only
        // its unknown bytes.
        if (preferences.updates_enabled) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, preferences.updates_enabled)
        }
        if (preferences.membership_enabled) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, preferences.membership_enabled)
        }
        if (preferences.recommendations_enabled) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, preferences.recommendations_enabled)
        }
        if (preferences.quiet_hours != null) {
            QuietHours.ADAPTER.encodeWithTag(writer, 4, preferences.quiet_hours)
        }
        if (preferences.revision != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 5, preferences.revision)
        }
        if (preferences.updated_at_unix_ms != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 6, preferences.updated_at_unix_ms)
        }
        writer.writeBytes(preferences.unknownFields)
    }

    override fun encodedSize(value: Any): Int {
        val preferences = value as NotificationPreferences
        // Starts from the unknown bytes and adds each written field's tagged size. Example: with
        // only updates_enabled true and no unknown bytes, the size is 2, one tag byte plus one
        // value byte.
        var size = preferences.unknownFields.size
        if (preferences.updates_enabled) {
            size += ProtoAdapter.BOOL.encodedSizeWithTag(1, preferences.updates_enabled)
        }
        if (preferences.membership_enabled) {
            size += ProtoAdapter.BOOL.encodedSizeWithTag(2, preferences.membership_enabled)
        }
        if (preferences.recommendations_enabled) {
            size += ProtoAdapter.BOOL.encodedSizeWithTag(3, preferences.recommendations_enabled)
        }
        if (preferences.quiet_hours != null) {
            size += QuietHours.ADAPTER.encodedSizeWithTag(4, preferences.quiet_hours)
        }
        if (preferences.revision != 0L) {
            size += ProtoAdapter.INT64.encodedSizeWithTag(5, preferences.revision)
        }
        if (preferences.updated_at_unix_ms != 0L) {
            // The last field's size is added in the return instead of to the running total; the
            // sum is the same.
            return ProtoAdapter.INT64.encodedSizeWithTag(6, preferences.updated_at_unix_ms) + size
        }
        return size
    }

    /**
     * Quiet hours are redacted through their own adapter and unknown fields are dropped; the
     * scalar fields are kept as they are.
     */
    override fun redact(value: Any): Any {
        val preferences = value as NotificationPreferences
        val quietHours = preferences.quiet_hours
        return preferences.copy(
            quiet_hours = if (quietHours != null) QuietHours.ADAPTER.redact(quietHours) else null,
            unknownFields = ByteString.EMPTY
        )
    }

    /**
     * Uses the same conditions as the forward encode, so both writers emit the same fields.
     */
    @Throws(IOException::class)
    override fun encode(writer: ReverseProtoWriter, value: Any) {
        val preferences = value as NotificationPreferences
        // Reverse writers take the fields from last to first.
        writer.writeBytes(preferences.unknownFields)
        if (preferences.updated_at_unix_ms != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 6, preferences.updated_at_unix_ms)
        }
        if (preferences.revision != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 5, preferences.revision)
        }
        if (preferences.quiet_hours != null) {
            QuietHours.ADAPTER.encodeWithTag(writer, 4, preferences.quiet_hours)
        }
        if (preferences.recommendations_enabled) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, preferences.recommendations_enabled)
        }
        if (preferences.membership_enabled) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, preferences.membership_enabled)
        }
        if (preferences.updates_enabled) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, preferences.updates_enabled)
        }
    }
}
