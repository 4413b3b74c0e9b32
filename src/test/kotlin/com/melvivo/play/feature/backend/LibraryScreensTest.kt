/*
 * Drives the real main activity under Robolectric and checks the library tabs both on screen and
 * through the app's own API, with StandIns.start() run once for the class. Each test signs up a
 * fresh account, seeds server state through runtime.appGraph, and then walks the UI through the
 * Semantics helper. Before every step it waits on tags and texts with runUntil or awaitLaidOut.
 * The shared runtime is dropped before each test and the viewer is signed out after it, so no test
 * sees another's account, favorites or history.
 */
package com.melvivo.play.feature.backend

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.drarovel.shortplay.api.v1.AnalyticsEvent
import com.drarovel.shortplay.api.v1.EventType
import com.melvivo.play.MainActivity
import com.melvivo.play.ShortJoyApp
import com.melvivo.play.testing.Backend
import com.melvivo.play.testing.Screens
import com.melvivo.play.testing.Semantics
import com.melvivo.play.testing.StandIns
import com.melvivo.play.testing.playerView
import com.squareup.wire.GrpcException
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import playback.RenewTicketRequest
import unnamed.PageRequest

/** The library tabs of the main screen (favorites, and history fed by the progress reports), used as a viewer uses them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryScreensTest {
    /**
     * Read on each use rather than stored, so it always returns the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp

    /**
     * Discards the GatewayRuntime left by an earlier test, so GatewayRuntime.get builds one that
     * carries no session from before.
     */
    @Before
    fun freshRuntime() = Backend.dropSharedRuntime()

    /** Lets the frames Compose asked for run, then signs the viewer of the test out: later tests start as a guest. */
    @After
    fun settle() {
        // Runs 200 ms of pending main-looper work first, so frames and coroutines the test started
        // finish before logout changes the session under them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Only a logged-in runtime is logged out; a runtime that never signed in is left as it is.
        runBlocking { GatewayRuntime.get(app).apply { if (isLoggedIn) logout() } }
    }

    /**
     * JUnit makes a new instance per test, so each test registers under its own address; eight
     * characters of a random UUID keep repeated runs from hitting an account already on the
     * server.
     */
    private val email = "library-${UUID.randomUUID().toString().take(8)}@example.com"

    /**
     * Returns the runtime once the account is registered; register runs from the guest session
     * that ensureGuest sets up, after awaitAccess has returned.
     */
    private fun signedIn(): GatewayRuntime = runBlocking {
        Backend.awaitAccess(app)
        GatewayRuntime.get(app).apply {
            ensureGuest()
            register(email, "secret-123", "Viewer")
        }
    }

    /**
     * Titles are read from the backend instead of being written into the test, so the texts waited
     * on match whatever the series detail holds.
     */
    private fun title(runtime: GatewayRuntime, seriesId: String): String = runBlocking { runtime.appGraph.playbackApi.detail(seriesId).series.title }

    @Test
    fun aFavoriteAddedInThePlayerShowsTheNoticeAndIsListedAndRemovingTwoSelectedKeepsTheRest() {
        val runtime = signedIn()
        // Two series are favored on the server before the activity starts; only the third, spring
        // letters, is added through the player, so the list must show both sources together.
        runBlocking { runtime.appGraph.library.updateFavorites(listOf("sr-moon-harbor", "sr-neon-detective"), true) }
        val (letters, moon, neon) = listOf("sr-spring-letters", "sr-moon-harbor", "sr-neon-detective").map { title(runtime, it) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = Semantics(controller.get())
        // Waits until the activity reports isLaunched and the spring letters title is on screen,
        // so clickText can find it.
        screen.runUntil { controller.get().isLaunched && letters in screen.texts() }
        screen.clickText(letters)
        screen.awaitLaidOut { screen.tagged("episode_1") != null }
        screen.click("episode_1")
        screen.awaitLaidOut { "Favorite" in screen.texts() }

        // The player's favorite button (above its label) adds the series and flashes the notice, whose action opens the favorites.
        val label = screen.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Favorite" } }
        // The button is found by position: of all nodes with an OnClick action, the one whose
        // bounds center is nearest the label's center is taken, and its action is invoked
        // directly.
        screen.nodes().filter { SemanticsActions.OnClick in it.config }
            .minBy { (it.boundsInRoot.center - label.boundsInRoot.center).getDistance() }.config[SemanticsActions.OnClick].action!!()
        screen.awaitLaidOut { "Added to favorites" in screen.texts() }
        Screens.save(controller.get(), "player-favorite-notice")
        // The favorites list must then appear with all three series: the two seeded on the server
        // and the one just added.
        screen.click("favorite_view")
        screen.awaitLaidOut { screen.tagged("favorites") != null && listOf(letters, moon, neon).all { it in screen.texts() } }

        Screens.save(controller.get(), "library-favorites")
        // Edit mode adds the library-remove button, and taps on titles from then on select them
        // rather than open them.
        screen.click("library-edit")
        screen.awaitLaidOut { screen.tagged("library-remove") != null }
        screen.clickText(moon)
        screen.clickText(neon)
        // The button counts the selection: two titles picked give "Remove (2)".
        screen.awaitLaidOut { screen.textOf("library-remove") == "Remove (2)" }
        screen.click("library-remove")
        screen.awaitLaidOut { moon !in screen.texts() && neon !in screen.texts() && letters in screen.texts() }
        // Checks the server, not only the screen: after the removal only spring letters is left
        // among the favorite ids.
        assertEquals(setOf("sr-spring-letters"), runBlocking { runtime.appGraph.library.favoriteIds() })
        // Ends the activity's lifecycle before settle idles the looper and logs out.
        controller.pause().stop().destroy()
    }

    @Test
    fun watchedSeriesShowInHistoryWithProgressContinueOpensTheSavedEpisodeAndDeletingOneKeepsTheOther() {
        val runtime = signedIn()
        val playback = runtime.appGraph.playbackApi
        runBlocking {
            // Each report uses the ticket's cacheRef from playback, with 1,000 for moon harbor
            // episode 2 and 500 for spring letters episode 3 as the third argument.
            playback.progress(playback.playback("sr-moon-harbor-e02").cacheRef, 0L, 1_000L, 2_000L)
            playback.progress(playback.playback("sr-spring-letters-e03").cacheRef, 0L, 500L, 2_000L)
        }
        val (moon, letters) = listOf("sr-moon-harbor", "sr-spring-letters").map { title(runtime, it) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = Semantics(controller.get())
        // tab-2 holds the library; waiting for its tag means the bottom bar is there to click.
        screen.runUntil { controller.get().isLaunched && screen.tagged("tab-2") != null }
        screen.click("tab-2")
        // library-tab-1 is the history list inside the library, as the history tag that follows
        // shows.
        screen.awaitLaidOut { screen.tagged("library-tab-1") != null }
        screen.click("library-tab-1")
        screen.awaitLaidOut { screen.tagged("history") != null && moon in screen.texts() && letters in screen.texts() }
        Screens.save(controller.get(), "library-history")
        // Each row shows the saved episode over the series' episode count: episode 2 of moon
        // harbor's 8, and episode 3 of spring letters' 5.
        assertTrue("EP 2 / 8" in screen.texts())
        assertTrue("EP 3 / 5" in screen.texts())

        // Continue watching opens the player at the saved episode.
        screen.clickText(moon)
        // The watch page opens at the saved episode, so its label reads EP 2 / 8 instead of
        // starting from episode 1.
        screen.awaitLaidOut { screen.tagged("watch") != null && "EP 2 / 8" in screen.texts() }
        controller.get().onBackPressedDispatcher.onBackPressed()
        // Back from the player returns to the history list, not to home.
        screen.awaitLaidOut { screen.tagged("history") != null && moon in screen.texts() }

        screen.click("library-edit")
        screen.awaitLaidOut { screen.tagged("library-remove") != null }
        screen.clickText(letters)
        screen.click("library-remove")
        screen.awaitLaidOut { letters !in screen.texts() && moon in screen.texts() }
        // The server's first history page, up to 10 entries, must hold only moon harbor once
        // spring letters is removed.
        assertEquals(listOf("sr-moon-harbor"), runBlocking { runtime.appGraph.library.history(PageRequest("", 1, 10)).items.map { it.series.id } })
        controller.pause().stop().destroy()
    }

    @Test
    fun anEpisodeWatchedPastAHeartbeatIsSavedListedInHistoryAndContinuedFromDetailAndItsSessionEnds() {
        val runtime = signedIn()
        val playback = runtime.appGraph.playbackApi
        val letters = title(runtime, "sr-spring-letters")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val screen = Semantics(activity)
        screen.runUntil { activity.isLaunched && letters in screen.texts() }
        screen.clickText(letters)
        screen.awaitLaidOut { screen.tagged("episode_1") != null }
        // Before anything is watched, the detail page has no watch-progress row.
        assertEquals(null, screen.tagged("watch-progress"))
        screen.click("episode_1")
        // Waits until the player view's player really plays; the next line relies on a ticket for
        // episode 1 being in ticketsByEpisode by then.
        screen.awaitLaidOut { playerView(activity.window.decorView)?.player?.isPlaying == true }
        // The session id of that ticket is kept so the end of the test can check that the session
        // is gone.
        val session = playback.ticketsByEpisode.getValue("sr-spring-letters-e01").session_id
        screen.tapPlayer()
        // tapPlayer pauses it: playWhenReady turns false.
        screen.awaitLaidOut { playerView(activity.window.decorView)!!.player!!.playWhenReady == false }

        // Paused, the viewer waits: only the heartbeat, 15 s in, saves the position again.
        fun saved() = runBlocking { playback.progressFor("sr-spring-letters", "") }
        // The first save follows the pause; an updatedAt more than 10,000 past it can only come
        // from a later save made while paused.
        screen.runUntil { saved() != null }
        val pausedAt = saved()!!.updatedAt
        screen.runUntil { saved()!!.updatedAt > pausedAt + 10_000 }
        val left = playerView(activity.window.decorView)!!.player!!.currentPosition
        // The saved episode and position must match exactly where the player stopped.
        assertEquals("sr-spring-letters-e01" to left, saved()!!.let { it.id to it.position })

        // Back on the detail page: its continue row; then the history tab lists the series at that episode.
        activity.onBackPressedDispatcher.onBackPressed()
        screen.awaitLaidOut { screen.tagged("watch-progress") != null }
        // The continue row names episode 1 and then further text.
        assertTrue(screen.textOf("watch-progress")!!.startsWith("EP 1 "))
        activity.onBackPressedDispatcher.onBackPressed()
        screen.awaitLaidOut { screen.tagged("tab-2") != null }
        screen.click("tab-2")
        screen.awaitLaidOut { screen.tagged("library-tab-1") != null }
        screen.click("library-tab-1")
        screen.awaitLaidOut { screen.tagged("history") != null && letters in screen.texts() }
        assertTrue("EP 1 / 5" in screen.texts())

        // Leaving the player and browsing the library must not overwrite the saved position.
        assertEquals("sr-spring-letters-e01" to left, saved()!!.let { it.id to it.position })
        // The watch analytics reported the episode's start.
        assertTrue(StandIns.gateway.analyticsLog().map { it.event }.any { it is AnalyticsEvent && it.event_type == EventType.EVENT_TYPE_PLAY_START && it.episode_id == "sr-spring-letters-e01" })
        // Renewing the ticket after the player is gone fails with gRPC status 5, NOT_FOUND: the
        // gateway no longer knows the session.
        val renew = runCatching { runBlocking { playback.invokeRpc({ it.RenewTicket() }, RenewTicketRequest(session)) } }
        assertEquals(5, (renew.exceptionOrNull() as GrpcException).grpcStatus.code)
        controller.pause().stop().destroy()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
