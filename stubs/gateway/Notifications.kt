// Stand-in of the app's backend (the gRPC gateway): push notifications. Device registrations keyed
// by installation id and guarded by the installation secret (stale client sequences are ignored),
// opened-notification receipts, and per-user notification preferences with revision checks. In
// memory only; nothing is ever pushed.
package standin.gateway

import io.grpc.Status
import java.security.MessageDigest
import java.time.Duration
import java.time.ZoneId
import notifications.DeviceRegistration
import notifications.GetPreferencesRequest
import notifications.NotificationPermission
import notifications.NotificationPreferences
import notifications.PushPlatform
import notifications.RegisterDeviceRequest
import notifications.ReportOpenedRequest
import notifications.ReportOpenedResponse
import notifications.UnregisterDeviceRequest
import notifications.UnregisterDeviceResponse
import notifications.UpdatePreferencesRequest

/**
 * Each accepted registration stores a fresh DeviceRegistration that a replayed or older sequence
 * gets back unchanged; a new binding_id is issued only when the signed-in user differs or the
 * device had unregistered, and unregistering needs that current binding_id. push_enabled is true
 * only with granted permission, a non-blank token and at least one enabled channel. reportOpened
 * answers recorded=true only the first time a device sends an event id. A preference update must
 * name the current revision, and the saved result then goes one revision higher; repeating a
 * user's request_id returns the first reply, or fails if the request body differs. Deleting an
 * account drops its preferences and detaches its devices.
 */
class Notifications(private val settings: Settings, private val accounts: Accounts) {
    private class Device(val installationId: String, val secretHash: ByteArray, val registrationId: String) {
        var bindingId = newId("bind")
        var userId: String? = null
        var acceptedSequence = 0L
        var registration = DeviceRegistration()
        var unregistered: UnregisterDeviceResponse? = null
        val openedEvents = HashSet<String>()
    }

    private val devices = HashMap<String, Device>()
    private val preferences = HashMap<String, NotificationPreferences>()
    private val preferenceReplies = HashMap<String, Pair<UpdatePreferencesRequest, NotificationPreferences>>()
    private val now get() = settings.clock.instant()

    init {
        accounts.onDelete += { userId ->
            preferences.remove(userId)
            devices.values.filter { it.userId == userId }.forEach { it.userId = null }
        }
    }

    fun registerDevice(call: RpcCall, request: RegisterDeviceRequest): DeviceRegistration {
        checkAppCode(request.app_code)
        val user = accounts.principal(call)?.user
        checkArg(request.installation_id.isNotBlank() && request.installation_id.length <= 128) { "installation_id is required" }
        checkArg(request.installation_secret.length in 16..256) { "installation_secret must be 16-256 characters" }
        checkArg(request.platform == PushPlatform.PUSH_PLATFORM_ANDROID) { "platform must be android" }
        checkArg(request.client_sequence > 0) { "client_sequence must be positive" }
        checkArg(request.fcm_token.length <= 4096) { "fcm_token is too long" }
        val existing = devices[request.installation_id]
        val device = if (existing == null) {
            Device(request.installation_id, hash(request.installation_secret), newId("reg")).also { devices[it.installationId] = it }
        } else {
            checkSecret(existing, request.installation_secret)
            // An older or repeated sequence changes nothing: the stored state is the answer.
            if (request.client_sequence <= existing.acceptedSequence) return existing.registration
            // A new binding when the device changes hands or comes back after unregistering.
            if (existing.userId != user?.id || existing.unregistered != null) existing.bindingId = newId("bind")
            existing
        }
        device.userId = user?.id
        device.acceptedSequence = request.client_sequence
        device.unregistered = null
        val at = now.toEpochMilli()
        device.registration = DeviceRegistration(
            registration_id = device.registrationId, binding_id = device.bindingId, accepted_sequence = request.client_sequence,
            updated_at_unix_ms = at, expires_at_unix_ms = at + REGISTRATION_LIFETIME.toMillis(),
            refresh_after_seconds = REFRESH_AFTER.seconds.toInt(),
            push_enabled = request.permission == NotificationPermission.NOTIFICATION_PERMISSION_GRANTED &&
                request.fcm_token.isNotBlank() && request.channels.any { it.enabled },
        )
        return device.registration
    }

    fun unregisterDevice(call: RpcCall, request: UnregisterDeviceRequest): UnregisterDeviceResponse {
        checkAppCode(request.app_code)
        val device = devices[request.installation_id] ?: fail(Status.NOT_FOUND, "device not registered")
        checkSecret(device, request.installation_secret)
        if (request.client_sequence <= device.acceptedSequence) {
            return device.unregistered ?: UnregisterDeviceResponse(accepted_sequence = device.acceptedSequence)
        }
        if (request.binding_id != device.bindingId) fail(Status.FAILED_PRECONDITION, "binding_id is not the current binding")
        device.acceptedSequence = request.client_sequence
        return UnregisterDeviceResponse(accepted_sequence = request.client_sequence, unregistered_at_unix_ms = now.toEpochMilli())
            .also { device.unregistered = it }
    }

    fun reportOpened(call: RpcCall, request: ReportOpenedRequest): ReportOpenedResponse {
        checkAppCode(request.app_code)
        val device = devices[request.installation_id] ?: fail(Status.NOT_FOUND, "device not registered")
        checkSecret(device, request.installation_secret)
        checkArg(request.event_id.isNotBlank()) { "event_id is required" }
        checkArg(request.opened_at_unix_ms > 0) { "opened_at_unix_ms is required" }
        return ReportOpenedResponse(recorded = device.openedEvents.add(request.event_id))
    }

    fun getPreferences(call: RpcCall, request: GetPreferencesRequest): NotificationPreferences {
        checkAppCode(request.app_code)
        return preferences[accounts.requireUser(call).user.id] ?: DEFAULTS
    }

    fun updatePreferences(call: RpcCall, request: UpdatePreferencesRequest): NotificationPreferences {
        checkAppCode(request.app_code)
        val user = accounts.requireUser(call).user
        checkArg(request.request_id.isNotBlank()) { "request_id is required" }
        val slot = "${user.id}|${request.request_id}"
        preferenceReplies[slot]?.let { (first, reply) ->
            if (first != request) fail(Status.FAILED_PRECONDITION, "request_id was already used for a different request")
            return reply
        }
        val wanted = request.preferences ?: fail(Status.INVALID_ARGUMENT, "preferences are required")
        wanted.quiet_hours?.let { quiet ->
            checkArg(quiet.start_minute in 0 until 1440 && quiet.end_minute in 0 until 1440) { "quiet hours minutes must be 0-1439" }
            checkArg(!quiet.enabled || runCatching { ZoneId.of(quiet.time_zone) }.isSuccess) { "invalid time_zone" }
        }
        val current = preferences[user.id] ?: DEFAULTS
        if (request.expected_revision != current.revision) fail(Status.ABORTED, "revision mismatch: current revision is ${current.revision}")
        val saved = NotificationPreferences(
            updates_enabled = wanted.updates_enabled, membership_enabled = wanted.membership_enabled,
            recommendations_enabled = wanted.recommendations_enabled, quiet_hours = wanted.quiet_hours,
            revision = current.revision + 1, updated_at_unix_ms = now.toEpochMilli(),
        )
        preferences[user.id] = saved
        preferenceReplies[slot] = request to saved
        return saved
    }

    private fun checkSecret(device: Device, secret: String) {
        if (!MessageDigest.isEqual(device.secretHash, hash(secret))) fail(Status.PERMISSION_DENIED, "installation secret does not match")
    }

    private fun hash(secret: String) = MessageDigest.getInstance("SHA-256").digest("installation|$secret".toByteArray())

    private fun checkAppCode(value: String) = checkArg(value.isEmpty() || value == settings.appCode) { "unknown app_code" }

    private companion object {
        val DEFAULTS = NotificationPreferences(updates_enabled = true, membership_enabled = true, recommendations_enabled = true)
        val REGISTRATION_LIFETIME: Duration = Duration.ofDays(30)
        val REFRESH_AFTER: Duration = Duration.ofDays(7)
    }
}
