package com.melvivo.play.feature.analytics

import android.content.Context
import android.os.Build
import android.util.Log
import com.drarovel.shortplay.api.v1.AnalyticsRequest
import com.drarovel.shortplay.api.v1.AnalyticsResponse
import com.drarovel.shortplay.api.v1.EventType
import com.drarovel.shortplay.api.v1.GrpcAnalyticsServiceClient
import com.melvivo.play.feature.backend.ApiCalls
import com.melvivo.play.feature.backend.GatewayRuntime
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import unnamed.BatchContext
import unnamed.Clock
import unnamed.ConflictResult
import unnamed.EventBatch
import unnamed.EventOutbox
import unnamed.HandledResult
import unnamed.QueuedEvent
import unnamed.RetryResult
import unnamed.SplitResult

/** The same analytics front under the name some callers use. */
typealias AppAnalytics = JoyAnalytics

/**
 * 埋点入口：事件按当前会话用户写入 [EventOutbox]（files/analytics），后台协程分批上报网关。
 *
 * Every event carries the page being shown (a PageName number, set by [startSession]) and its page
 * view id. Uploads run on one background coroutine: a few seconds after new events, again with a
 * growing pause while the gateway can't be reached or asks for a retry. Queue and upload failures
 * are logged, not thrown to the caller; before [init] every call is ignored.
 */
object JoyAnalytics {

    /** The same object, for callers that reach it as `JoyAnalytics.instance`. */
    @JvmField
    val instance: JoyAnalytics = this

    private const val TAG = "JoyAnalytics"
    private const val APP_CODE = "microdrama"
    private const val BATCH_DELAY_MS = 3_000L
    private const val RETRY_MS = 30_000L
    private const val MAX_RETRY_MS = 600_000L
    private const val IDENTITY_FLUSH_TIMEOUT_MS = 5_000L

    /** One thread at a time, in submission order, so an event is queued before a later flush reads the queue. */
    private val io = Dispatchers.IO.limitedParallelism(1)
    private val scope = CoroutineScope(
        SupervisorJob() + io + CoroutineExceptionHandler { _, error -> Log.w(TAG, "analytics task failed", error) }
    )
    private val wake = Channel<Unit>(Channel.CONFLATED)
    private val uploadLock = Mutex()

    @Volatile private var appContext: Context? = null
    @Volatile private var outbox: EventOutbox? = null
    private lateinit var batchContext: BatchContext

    private class PageView(val page: Int, val id: String, val startMs: Long)

    @Volatile private var view = PageView(0, "", 0L)

    private object WallClock : Clock {
        override fun invoke(): Long = System.currentTimeMillis()
    }

    /** Opens the outbox under the app's files dir and starts the uploader; later calls do nothing. */
    @Synchronized
    fun init(app: Context) {
        if (outbox != null) return
        val context = app.applicationContext
        appContext = context
        batchContext = batchContextOf(context)
        val sentTypes = EventType.entries.filter { it != EventType.EVENT_TYPE_UNSPECIFIED }.mapTo(LinkedHashSet()) { it.value }
        outbox = EventOutbox(File(context.filesDir, "analytics"), WallClock, sentTypes)
        scope.launch {
            while (true) {
                wake.receive()
                delay(BATCH_DELAY_MS)
                var pause = RETRY_MS
                while (!upload()) {
                    delay(pause)
                    pause = (pause * 2).coerceAtMost(MAX_RETRY_MS)
                }
            }
        }
        // Whatever an earlier run left queued goes out once a user is known.
        wake.trySend(Unit)
    }

    /**
     * A session user is (again) known: events queued before any session go to this user, the
     * install event goes out once the install referrer has been read, and the user's queue is sent.
     */
    fun onUserReady() {
        val outbox = outbox ?: return
        val userId = currentUserId()
        scope.launch {
            if (userId.isNotEmpty()) adoptEventsWithoutUser(outbox, userId)
            recordInstallOnce()
            wake.trySend(Unit)
        }
    }

    /** The app start's guest session attempt is over: an app-open event, then as [onUserReady]. */
    fun onSessionReady() {
        record(EventType.EVENT_TYPE_APP_OPEN.value)
        onUserReady()
    }

    /**
     * Sends what is queued for the current user, for at most a few seconds, before the session
     * changes hands; what is left stays queued under that user.
     */
    suspend fun awaitIdentityFlush() {
        if (outbox == null) return
        withContext(io) { withTimeoutOrNull(IDENTITY_FLUSH_TIMEOUT_MS) { upload() } }
    }

    /**
     * A new page is shown: a leave event with its stay for the previous page, then a view event
     * under a new page view id. [defaults] is the default-argument mask the decompiled callers pass
     * (6: nothing but the page given); no argument here depends on it.
     */
    @Synchronized
    fun startSession(page: Int, defaults: Int) {
        val now = System.currentTimeMillis()
        val left = view
        view = PageView(page, UUID.randomUUID().toString(), now)
        if (left.id.isNotEmpty()) {
            record(EventType.EVENT_TYPE_PAGE_LEAVE.value, stayMs = (now - left.startMs).coerceAtLeast(0L), shownOn = left)
        }
        record(EventType.EVENT_TYPE_PAGE_VIEW.value)
    }

    /** A page view, as [startSession]. */
    fun logEvent(page: Int, defaults: Int) = startSession(page, defaults)

    /**
     * Queues one event on the current page. [path] names what happened in the app's own words;
     * [payloadJson] is a JSON object string; an [important] event is kept longest when the queue
     * overflows and goes first among urgent ones.
     */
    fun logEvent(
        type: Int,
        path: String = "",
        stayMs: Long = 0L,
        searchPosition: Int = 0,
        searchContent: String? = null,
        dramaId: String? = null,
        episodeId: String? = null,
        playMs: Long = 0L,
        payloadJson: String? = null,
        important: Boolean = false,
    ) = record(type, path, stayMs, searchPosition, searchContent, dramaId, episodeId, playMs, payloadJson, if (important) 1 else 0)

    /** An event of [eventType] with the path [page] and the JSON object string [extra]. */
    fun track(eventType: Int, page: String, extra: String) = record(eventType, path = page, payload = extra)

    /**
     * Register (33), login (34), a failed sign-in (35) or logout (36) by [method]. The decompiled
     * callers pass the default-argument mask in [defaults]: bit 2 set leaves "success" at true and
     * [flag] is whether the user was a guest before; bit 3 set leaves "was a guest" at false and
     * [flag] is the success.
     */
    fun trackAuth(type: Int, defaults: Int, method: String, flag: Boolean) {
        val success = if (defaults and 4 != 0) true else flag
        val previousGuest = if (defaults and 8 != 0) false else flag
        record(type, path = method, payload = JSONObject().put("method", method).put("success", success).put("previous_guest", previousGuest).toString())
    }

    /** A confirmed favorite change of [dramaId]. */
    fun trackFavorite(dramaId: String, added: Boolean) =
        record(EventType.EVENT_TYPE_FAVORITE.value, dramaId = dramaId, payload = JSONObject().put("added", added).toString())

    /** A tap along [path] on an episode, such as unlocking it by watching an ad. */
    fun trackFavorite(path: String, dramaId: String, episodeId: String) =
        record(EventType.EVENT_TYPE_CLICK.value, path = path, dramaId = dramaId, episodeId = episodeId)

    /** A tap along [path] that needs no title, such as a favorite tap that asks to sign in. */
    fun trackPlaybackWithSource(path: String) = record(EventType.EVENT_TYPE_CLICK.value, path = path)

    /** Playback of an episode went ahead without the ad-wall check, for want of a session token. */
    fun trackPlayRejected(dramaId: String, episodeId: String) =
        record(EventType.EVENT_TYPE_PLAY_REJECTED.value, dramaId = dramaId, episodeId = episodeId)

    /** The playback lease of an episode failed with [error] (an exception's class name). */
    fun trackPlaybackError(dramaId: String, episodeId: String, error: String) =
        record(EventType.EVENT_TYPE_PLAY_ERROR.value, dramaId = dramaId, episodeId = episodeId, payload = JSONObject().put("error", error).toString())

    /** The ad-wall answer for an episode (24), or the wall being shown (25). */
    fun trackAdWall(eventType: Int, episodeId: String, reasonCode: String, adRequired: Boolean, dramaId: String) =
        record(
            eventType,
            dramaId = dramaId,
            episodeId = episodeId,
            payload = JSONObject().put("reason_code", reasonCode).put("ad_required", adRequired).toString(),
        )

    /**
     * An ad event of [format] ("interstitial", "rewarded") at [placement], with [extra] fields.
     * [defaults] is the decompiled callers' default-argument mask; the arguments it marks come as null.
     */
    @JvmStatic
    fun trackAd(type: Int, format: String, placement: String?, extra: JSONObject?, defaults: Int) =
        recordAd(type, format, placement, extra)

    /** An ad event, as [trackAd]. */
    fun logAdEvent(type: Int, format: String, placement: String?, extra: JSONObject?, defaults: Int) =
        recordAd(type, format, placement, extra)

    /** An ad event with no extra fields, as [trackAd]. */
    fun trackAdEvent(type: Int, format: String, placement: String?) = recordAd(type, format, placement, null)

    /** An ad event with no extra fields, as [trackAd]. */
    fun logEvent(type: Int, format: String, placement: String?) = recordAd(type, format, placement, null)

    private fun recordAd(type: Int, format: String, placement: String?, extra: JSONObject?) {
        val payload = JSONObject(extra?.toString() ?: "{}").put("ad_format", format).put("placement", placement)
        record(type, path = format, payload = payload.toString())
    }

    /** Builds the event now, for the current user and page, and queues it on the background thread. */
    private fun record(
        type: Int,
        path: String = "",
        stayMs: Long = 0L,
        searchPosition: Int = 0,
        searchContent: String? = null,
        dramaId: String? = null,
        episodeId: String? = null,
        playMs: Long = 0L,
        payload: String? = null,
        priority: Int = 0,
        shownOn: PageView = view,
    ) {
        val outbox = outbox ?: return
        val event = QueuedEvent(
            currentUserId(), outbox.idGenerator.invoke() as String, type, shownOn.page, shownOn.id, WallClock.invoke(),
            path, stayMs, searchPosition, searchContent.orEmpty(), dramaId.orEmpty(), episodeId.orEmpty(), playMs,
            false, payload.orEmpty(), priority, null,
        )
        scope.launch {
            synchronized(outbox.lock) {
                val queue = ArrayList<Any?>(outbox.readQueue())
                queue.add(event)
                outbox.writeQueue(outbox.pruneEvents(queue))
            }
            wake.trySend(Unit)
        }
    }

    /** Events queued while no session existed belong to the first user known after them. */
    private fun adoptEventsWithoutUser(outbox: EventOutbox, userId: String) {
        synchronized(outbox.lock) {
            val queue = outbox.readQueue().map { it as QueuedEvent }
            if (queue.none { it.userId.isEmpty() }) return
            outbox.writeQueue(queue.mapTo(ArrayList()) { e ->
                if (e.userId.isNotEmpty()) e else QueuedEvent(
                    userId, e.eventId, e.type, e.pageName, e.pageViewId, e.occurredAtMs, e.eventPath, e.pageStayMs,
                    e.searchPosition, e.searchContent, e.dramaId, e.episodeId, e.playDurationMs, e.hold, e.payload,
                    e.priority, e.diagnostic,
                )
            })
        }
    }

    /** The install event, once per install, after AppHelper.readInstallReferrer has stored its result. */
    private fun recordInstallOnce() {
        val prefs = appContext?.getSharedPreferences("analytics_install", Context.MODE_PRIVATE) ?: return
        if (prefs.getBoolean("install_sent", false) || !prefs.contains("referrer_status")) return
        val payload = JSONObject()
            .put("referrer_status", prefs.getString("referrer_status", ""))
            .put("referrer_raw", prefs.getString("referrer_raw", ""))
            .put("referrer_click_ts", prefs.getLong("referrer_click_ts", 0L))
            .put("install_begin_ts", prefs.getLong("install_begin_ts", 0L))
            .put("installer_package", prefs.getString("installer_package", ""))
            .put("first_app_version", prefs.getString("first_app_version", ""))
        record(EventType.EVENT_TYPE_INSTALL.value, payload = payload.toString())
        prefs.edit().putBoolean("install_sent", true).apply()
    }

    /**
     * Sends the current user's queue batch by batch, as EventOutbox answers each response. True
     * when nothing is left to send now; false when a batch must wait for a retry.
     */
    private suspend fun upload(): Boolean = uploadLock.withLock {
        val outbox = outbox ?: return true
        val userId = currentUserId()
        if (userId.isEmpty()) return true
        while (currentUserId() == userId) {
            // A stored frozen batch goes first, unchanged; otherwise the next selection is frozen.
            val claimed = outbox.claimBatch(userId) ?: run {
                val selected = EventOutbox.selectEventsForUser(outbox, userId)
                if (selected.isEmpty()) return true
                outbox.trimBatch(selected, batchContext, outbox.createBatch(userId, selected))
            }
            val batch = claimed.first as EventBatch
            val events = claimed.second as List<*>
            val response = try {
                send(outbox.buildRequest(events, batch))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w(TAG, "analytics upload failed", e)
                return false
            }
            when (val result = outbox.handleResponse(batch, events, response)) {
                is RetryResult -> return false
                // Each half is frozen and stored, then claimed in turn.
                is SplitResult -> for (half in result.batches) {
                    outbox.trimBatch(events.filter { (it as QueuedEvent).eventId in half.ids }, batchContext, half)
                }
                HandledResult, ConflictResult -> Unit
            }
        }
        true
    }

    private suspend fun send(request: AnalyticsRequest): AnalyticsResponse {
        val context = requireNotNull(appContext)
        val runtime = GatewayRuntime.get(context)
        val installId = context.getSharedPreferences("analytics_install", Context.MODE_PRIVATE).getString("install_id", null)
        val calls = ApiCalls(deviceId = installId.orEmpty(), tokenProvider = { runtime.accessToken() })
        return calls.execute(GrpcAnalyticsServiceClient(runtime.client).ReportEvents(), request)
    }

    /** The gateway session's user, or "" with no session. */
    private fun currentUserId(): String {
        val context = appContext ?: return ""
        return GatewayRuntime.get(context).sessionStore.token?.user?.id.orEmpty()
    }

    private fun batchContextOf(context: Context): BatchContext {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        val build = if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        val version = packageInfo.versionName.orEmpty()
        return BatchContext(
            appName, APP_CODE, version, build, Build.VERSION.RELEASE,
            "$appName/$version (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})",
            UUID.randomUUID().toString(), Locale.getDefault().toLanguageTag(),
        )
    }
}
