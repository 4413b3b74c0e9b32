/*
 * Checks analytics from two sides. First, events reported through JoyAnalytics and the gateway
 * runtime reach the gateway's log under the session's user. Second, EventOutbox rules are checked
 * directly on queue files under the app's files directory. The uploaded helper polls
 * StandIns.gateway.analyticsLog every 100 ms for up to 15 s. The outbox helper gives each test its
 * own directory, the wall clock and the click type. The clicks helper queues clicks for u1
 * numbered e1 upward. A last test feeds a watch-progress reporter player states to mark an episode
 * completed.
 */
package com.melvivo.play.feature.analytics

import com.drarovel.shortplay.api.v1.AnalyticsEvent
import com.drarovel.shortplay.api.v1.AnalyticsResponse
import com.drarovel.shortplay.api.v1.ApiStatus
import com.drarovel.shortplay.api.v1.EventType
import com.drarovel.shortplay.api.v1.PageName
import com.drarovel.shortplay.api.v1.ResponseContext
import androidx.compose.runtime.mutableStateOf
import com.melvivo.play.ShortJoyApp
import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.testing.StandIns
import com.melvivo.play.testing.runUntil
import java.io.File
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BatchContext
import unnamed.Clock
import unnamed.ConflictResult
import unnamed.EventBatch
import unnamed.EventOutbox
import unnamed.PlayerState
import unnamed.QueuedEvent
import unnamed.RetryResult
import unnamed.SplitResult
import unnamed.WatchProgressReporter

@RunWith(RobolectricTestRunner::class)
class JoyAnalyticsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp

    /** The stand-in's log of uploaded events of [userId], waiting up to 15 s for [done]. */
    private fun uploaded(userId: String, done: (List<AnalyticsEvent>) -> Boolean): List<AnalyticsEvent> {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            val events = StandIns.gateway.analyticsLog().filter { it.rpc == "ReportEvents" && it.userId == userId }.map { it.event as AnalyticsEvent }
            // After the deadline it returns whatever has arrived, so the assertions report what is
            // missing instead of hanging.
            if (done(events) || System.currentTimeMillis() > deadline) return events
            Thread.sleep(100)
        }
    }

    @Test
    fun pageViewsClicksAndAuthEventsReachTheGatewayForTheSessionUser() = runBlocking {
        val runtime = GatewayRuntime.get(app)
        // Events before registration are reported under the guest's id.
        runtime.ensureGuest()
        val guest = runtime.sessionStore.token!!.user!!.id

        JoyAnalytics.startSession(PageName.PAGE_NAME_SEARCH.value, 6)
        JoyAnalytics.track(EventType.EVENT_TYPE_CLICK.value, "search/result", """{"q":"moon"}""")
        // Starting the next page gives the search page its leave event, which the wait below looks
        // for.
        JoyAnalytics.startSession(PageName.PAGE_NAME_FULL_DRAMA.value, 6)
        val left = { e: AnalyticsEvent -> e.event_type == EventType.EVENT_TYPE_PAGE_LEAVE && e.page_name == PageName.PAGE_NAME_SEARCH }
        val seen = uploaded(guest) { e -> e.any(left) }
        val view = seen.single { it.event_type == EventType.EVENT_TYPE_PAGE_VIEW && it.page_name == PageName.PAGE_NAME_SEARCH }
        val click = seen.single { it.event_type == EventType.EVENT_TYPE_CLICK && it.event_path == "search/result" }
        assertEquals(PageName.PAGE_NAME_SEARCH, click.page_name)
        // The view, the click and the leave share one page_view_id, so every event of a page
        // session carries the id its view created.
        assertEquals(view.page_view_id, click.page_view_id)
        assertEquals(view.page_view_id, seen.single(left).page_view_id)
        assertTrue(seen.any { it.event_type == EventType.EVENT_TYPE_PAGE_VIEW && it.page_name == PageName.PAGE_NAME_FULL_DRAMA })

        val email = "viewer-${UUID.randomUUID().toString().take(8)}@example.com"
        runtime.register(email, "secret-pass", "J")
        runtime.login(email, "secret-pass")
        // From here on, events are reported under the registered user's id.
        val user = runtime.sessionStore.token!!.user!!.id
        val auth = uploaded(user) { e -> e.any { it.event_type == EventType.EVENT_TYPE_LOGIN } }
        assertEquals("password", auth.single { it.event_type == EventType.EVENT_TYPE_REGISTER }.event_path)
        val login = auth.single { it.event_type == EventType.EVENT_TYPE_LOGIN }
        // The login is attributed to the last page that was started.
        assertEquals(PageName.PAGE_NAME_FULL_DRAMA, login.page_name)
        assertTrue(login.payload_json.contains("\"success\":true"))
        // The attribution client's connect reached the attribution stand-in with the app's key.
        runUntil { StandIns.gateway.attribution.requests.any { it.endpoint == "connect" && it.apiKey.isNotEmpty() } }
    }

    @Test
    fun partialAcceptRetriesTheSameKeyInvalidArgumentSplitsAndConflictHolds() {
        val outbox = outbox("outbox-rules")
        val queued = clicks(3)
        outbox.writeQueue(ArrayList(queued))
        val context = BatchContext("app", "microdrama", "1", 1, "15", "ua", "s", "en")
        fun answer(status: ApiStatus, accepted: Int) = AnalyticsResponse(accepted_count = accepted, context = ResponseContext(status = status))

        // The batch is built once, and its idempotency key stays fixed from here on.
        val frozen = outbox.trimBatch(queued, context, outbox.createBatch("u1", queued)).first as EventBatch
        // A success that accepts 2 of 3 events asks for a retry, and the retry claimed next keeps
        // the same key.
        assertTrue(outbox.handleResponse(frozen, queued, answer(ApiStatus.API_STATUS_SUCCESS, 2)) is RetryResult)
        assertEquals(frozen.idempotencyKey, (outbox.claimBatch("u1")!!.first as EventBatch).idempotencyKey)

        // An invalid argument splits 3 events into [e1] and [e2, e3], each with a fresh key.
        // Afterwards nothing is left for u1 to claim.
        val split = outbox.handleResponse(frozen, queued, answer(ApiStatus.API_STATUS_INVALID_ARGUMENT, 0)) as SplitResult
        assertEquals(listOf(listOf("e1"), listOf("e2", "e3")), split.batches.map { it.ids })
        assertTrue(split.batches.none { it.idempotencyKey == frozen.idempotencyKey })
        assertEquals(null, outbox.claimBatch("u1"))

        val half = split.batches[1]
        // A conflict on the second half holds e2 and e3: they are no longer selected for sending,
        // yet all 3 events stay in the queue.
        assertEquals(ConflictResult, outbox.handleResponse(half, queued.drop(1), answer(ApiStatus.API_STATUS_CONFLICT, 0)))
        assertEquals(listOf("e1"), EventOutbox.selectEventsForUser(outbox, "u1").map { (it as QueuedEvent).eventId })
        assertEquals(3, outbox.eventsOf("u1").size)
    }

    @Test
    fun anEntryThatCannotBeDecodedIsSkippedAndTheOthersSurviveTheNextRewrite() {
        val outbox = outbox("outbox-bad-entry")
        outbox.writeQueue(ArrayList(clicks(2)))
        val file = File(app.filesDir, "outbox-bad-entry/queue.json")
        // Appends an entry that has only a userId, so it lacks the fields of a queued event.
        file.writeText(JSONArray(file.readText()).put(JSONObject().put("userId", "u1")).toString())
        // Forces a rewrite of the queue while the undecodable entry is in it.
        outbox.markEventsFailed("offline", listOf("e1"))
        // Both good events survive, and the bad entry is not among them.
        assertEquals(listOf("e1", "e2"), outbox.eventsOf("u1").map { (it as QueuedEvent).eventId })
    }

    @Test
    fun aFreeEpisodeWatchedPastNineTenthsOfItsLengthCountsAsCompleted() = runBlocking {
        val completed = mutableStateOf(false)
        val reporter = WatchProgressReporter("e1", true, "s1", "free", 1, System.currentTimeMillis(), mutableStateOf(false), mutableStateOf(0L), mutableStateOf(0L), completed, "e1")
        flow {
            // Play starts on a 100 ms episode, and the 150 ms before the pause passes nine tenths
            // of it (90 ms).
            emit(PlayerState("e1", isPlaying = true, durationMs = 100, currentVideoMatches = true))
            delay(150)
            emit(PlayerState("e1", isPlaying = false, durationMs = 100, currentVideoMatches = true))
        }.collect(reporter)
        assertTrue(completed.value)
    }

    private fun outbox(dir: String) = EventOutbox(File(app.filesDir, dir), object : Clock {
        override fun invoke(): Long = System.currentTimeMillis()
    }, linkedSetOf(EventType.EVENT_TYPE_CLICK.value))

    private fun clicks(count: Int) = (1..count).map {
        // Each event belongs to u1, with an id from e1 upward and the current time.
        QueuedEvent("u1", "e$it", EventType.EVENT_TYPE_CLICK.value, 3, "pv", System.currentTimeMillis(), "tap", 0, 0, "", "", "", 0, false, "", 0, null)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
