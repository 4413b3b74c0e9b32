package com.melvivo.play.feature.main

import android.os.Looper
import com.melvivo.play.MainActivity
import com.melvivo.play.SignInActivity
import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.framework.player.ShortVideoPlayer
import com.melvivo.play.testing.Backend
import com.melvivo.play.testing.Screens
import com.melvivo.play.testing.Semantics
import com.melvivo.play.testing.playerView
import com.melvivo.play.testing.StandIns
import java.net.URI
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.gateway.GatewayServer

/**
 * From the main screen, as a viewer does: a series' detail shows it with its episodes, and its first
 * (free) episode opens the player, which a tap pauses and the next tap plays again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatchRouteTest {
    @Before
    fun freshRuntime() = Backend.dropSharedRuntime()

    @After
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun detailShowsTheEpisodesAndAFreeEpisodePlaysUntilTapped() {
        // Tickets of a few seconds, so a pause outlives one.
        val gateway = GatewayServer(ticketLifetime = Duration.ofSeconds(6))
        StandIns.useGateway(gateway)
        Backend.dropSharedRuntime()
        try {
            pauseAndPickEpisodes(gateway)
        } finally {
            StandIns.useGateway(StandIns.gateway)
            Backend.dropSharedRuntime()
            gateway.close()
        }
    }

    private fun pauseAndPickEpisodes(gateway: GatewayServer) {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val screen = Semantics(activity)
        screen.runUntil { activity.isLaunched && "春日来信" in screen.texts() }
        // A guest of this gateway, in place of the one the app's start may have made at the shared one.
        runBlocking { runCatching { GatewayRuntime.get(activity).logout() } }
        screen.clickText("春日来信")
        screen.awaitLaidOut { screen.tagged("episode_1") != null }
        assertTrue(screen.textOf("route-title") in setOf("Letters in Spring", "春日来信"))
        assertEquals("1", screen.textOf("episode_1"))
        assertTrue(screen.tagged("episode_2") != null)
        Screens.save(activity, "MainActivity-series-detail")

        screen.click("episode_1")
        screen.awaitLaidOut { playerView(activity.window.decorView)?.player?.isPlaying == true }
        val player = playerView(activity.window.decorView)!!.player!!
        assertEquals("sr-spring-letters-e01", player.currentMediaItem?.mediaId)
        assertTrue(screen.texts().any { it.startsWith("EP 1 /") })
        Screens.save(activity, "MainActivity-watch")

        screen.tapPlayer()
        screen.awaitLaidOut { !player.playWhenReady }
        assertFalse(player.isPlaying)
        // Episode 1 on, the app's player already holds episode 2 in its list.
        screen.awaitLaidOut { appPlayer().playlist.map { it.id } == listOf("sr-spring-letters-e01", "sr-spring-letters-e02") }
        // The guest signs up here: the sessions it opened for episodes 1 and 2 go on under the account.
        runBlocking { GatewayRuntime.get(activity).register("p${System.nanoTime() % 1_000_000_000}@mail.test", "harbor-nights", "Viewer") }
        // Paused past a ticket's life: the renewals keep episode 2's ticket too.
        val until = System.currentTimeMillis() + 9_000L
        screen.awaitLaidOut { System.currentTimeMillis() > until }
        screen.tapPlayer()
        screen.awaitLaidOut { player.isPlaying }
        assertNull(screen.tagged("discover-error"))
        // Episodes 2 and 3 picked in turn, then the route left: no episode, played or preloaded, got a second playback session.
        for (number in 2..3) {
            screen.click("episodes_button")
            screen.awaitLaidOut { screen.tagged("episode_$number") != null }
            screen.click("episode_$number")
            screen.awaitLaidOut { player.currentMediaItem?.mediaId == "sr-spring-letters-e0$number" && player.isPlaying }
        }
        activity.onBackPressedDispatcher.onBackPressed()
        screen.awaitLaidOut { screen.tagged("watch") == null && screen.tagged("episode_1") != null }
        val opened = gateway.playbackSessions()
        assertEquals(opened.distinct(), opened)
        controller.pause().stop().destroy()
    }

    @Test
    fun anEpisodePlayedToItsEndMovesOnToTheNext() {
        val (controller, activity, screen) = openEpisode("春日来信", 3)
        screen.awaitLaidOut { playerView(activity.window.decorView)?.player?.currentMediaItem?.mediaId == "sr-spring-letters-e03" }
        screen.awaitLaidOut { playerView(activity.window.decorView)?.player?.currentMediaItem?.mediaId == "sr-spring-letters-e04" }
        screen.awaitLaidOut { playerView(activity.window.decorView)!!.player!!.isPlaying }
        assertTrue(screen.texts().any { it.startsWith("EP 4 /") })
        controller.pause().stop().destroy()
    }

    @Test
    fun theEpisodePickerMovesThePagerToThePickedEpisode() {
        val (controller, activity, screen) = openEpisode("春日来信", 1)
        screen.awaitLaidOut { screen.tagged("episodes_button") != null }
        screen.click("episodes_button")
        screen.awaitLaidOut { screen.tagged("episode_3") != null }
        screen.click("episode_3")
        screen.awaitLaidOut { playerView(activity.window.decorView)?.player?.currentMediaItem?.mediaId == "sr-spring-letters-e03" }
        assertTrue(screen.texts().any { it.startsWith("EP 3 /") })
        controller.pause().stop().destroy()
    }

    @Test
    fun theOverlaysSearchOpensTheSearchRoute() {
        val (controller, activity, screen) = openEpisode("春日来信", 1)
        screen.awaitLaidOut { screen.tagged("top_action") != null }
        screen.click("top_action")
        screen.awaitLaidOut { screen.textOf("route-title") == "Search" }
        controller.pause().stop().destroy()
    }

    @Test
    fun aLockedEpisodeDoesNotPlay() {
        // Two free episodes, then members only.
        val (controller, activity, screen) = openEpisode("茶馆少主", 3)
        screen.awaitLaidOut { screen.tagged("discover-error") != null }
        assertEquals(null, playerView(activity.window.decorView)?.player?.currentMediaItem)
        controller.pause().stop().destroy()
    }

    @Test
    fun anEpisodeThatAsksForSignInOffersItInPlaceOfRetry() {
        // The screens' runtime talks to a gateway of this test's own (the app's start may have made one for the shared gateway).
        val gateway = GatewayServer()
        StandIns.useGateway(gateway)
        Backend.dropSharedRuntime()
        val port = URI(gateway.baseUrl).port
        var back: GatewayServer? = null
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val screen = Semantics(controller.get())
            screen.runUntil { controller.get().isLaunched && "茶馆少主" in screen.texts() }
            // Signed out while the gateway is down, no guest session is left; then the gateway is back.
            gateway.close()
            runBlocking { runCatching { GatewayRuntime.get(controller.get()).logout() } }
            back = GatewayServer(port = port)
            screen.clickText("茶馆少主")
            // Two free episodes, then members only.
            screen.awaitLaidOut { screen.tagged("episode_3") != null }
            screen.click("episode_3")
            screen.awaitLaidOut { screen.tagged("discover-sign-in") != null }
            assertNull(screen.tagged("discover-retry"))
            shadowOf(controller.get().application).clearNextStartedActivities()
            screen.click("discover-sign-in")
            assertEquals(SignInActivity::class.java.name, shadowOf(controller.get().application).nextStartedActivity?.component?.className)
            // Signed up there: the episode is asked for again, now by a user without membership.
            runBlocking { GatewayRuntime.get(controller.get()).register("w${System.nanoTime() % 1_000_000_000}@mail.test", "harbor-nights", "Viewer") }
            screen.awaitLaidOut { screen.tagged("discover-retry") != null }
            assertNull(screen.tagged("discover-sign-in"))
            controller.pause().stop().destroy()
        } finally {
            StandIns.useGateway(StandIns.gateway)
            Backend.dropSharedRuntime()
            gateway.close()
            back?.close()
        }
    }

    @Test
    fun aSeriesLongerThanAPageListsItsLaterEpisodesWhenTheirRangeIsPicked() {
        // 24 episodes: the first page and tab hold 1-20.
        val (controller, screen) = openDetail("山野厨神")
        screen.awaitLaidOut { screen.tagged("episode_1") != null && screen.tagged("range-1") != null }
        assertNull(screen.tagged("episode_21"))
        screen.click("range-1")
        screen.awaitLaidOut { screen.tagged("episode_24") != null }
        assertNull(screen.tagged("episode_1"))
        controller.pause().stop().destroy()
    }

    @Test
    fun aLockedEpisodesAdBadgeIsGoneOnceTheRewardedAdUnlocksIt() {
        // Two free episodes, then the ad wall.
        val (controller, screen) = openDetail("山野厨神")
        screen.awaitLaidOut { screen.tagged("episode_ad_badge_3") != null }
        assertNull(screen.tagged("episode_ad_badge_2"))
        screen.click("episode_3")
        // The ads stand-in shows the rewarded ad and reports the reward; the gateway grants the episode.
        screen.awaitLaidOut(60) { playerView(controller.get().window.decorView)?.player?.currentMediaItem?.mediaId == "sr-mountain-chef-e03" }
        controller.get().onBackPressedDispatcher.onBackPressed()
        screen.awaitLaidOut { screen.tagged("episode_ad_badge_4") != null }
        assertNull(screen.tagged("episode_ad_badge_3"))
        controller.pause().stop().destroy()
    }

    /** Main started with its guest session in, as the splash leaves it, and the series titled [title] opened from home. */
    private fun openDetail(title: String): Pair<ActivityController<MainActivity>, Semantics> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = Semantics(controller.get())
        screen.runUntil { controller.get().isLaunched && title in screen.texts() }
        runBlocking { GatewayRuntime.get(controller.get()).ensureGuest() }
        screen.clickText(title)
        return controller to screen
    }

    /** Main started, the series titled [title] opened from home and its episode [number] tapped. */
    private fun openEpisode(title: String, number: Int): Triple<ActivityController<MainActivity>, MainActivity, Semantics> {
        val (controller, screen) = openDetail(title)
        screen.awaitLaidOut { screen.tagged("episode_$number") != null }
        screen.click("episode_$number")
        return Triple(controller, controller.get(), screen)
    }

    /** The app's player that last started playing (ShortVideoPlayer keeps it to pause when another starts). */
    private fun appPlayer() = ShortVideoPlayer::class.java.getDeclaredField("currentPlayer").apply { isAccessible = true }.get(null) as ShortVideoPlayer

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
