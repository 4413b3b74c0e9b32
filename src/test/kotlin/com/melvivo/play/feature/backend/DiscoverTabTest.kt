package com.melvivo.play.feature.backend

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.media3.common.Player
import com.melvivo.play.testing.Backend
import com.melvivo.play.testing.Screens
import com.melvivo.play.testing.StandIns
import com.melvivo.play.testing.launchMain
import com.melvivo.play.testing.playerView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AppHelper

/** The discover tab as a viewer swipes it: each page plays its series' episode, and an interstitial shows between pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiscoverTabTest {
    @Before
    fun freshRuntime() = Backend.dropSharedRuntime()

    @After
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun eachPagePlaysItsOwnSeriesAndAnInterstitialShowsBetweenPages() {
        // Long past the three minutes since the last interstitial.
        AppHelper.lastInterstitialTime = 0L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        val (controller, screen) = launchMain()
        // The guest session in, as the splash leaves it (a locked episode's ad unlock needs it).
        runBlocking { GatewayRuntime.get(controller.get()).ensureGuest() }
        val root = controller.get().window.decorView
        fun player() = playerView(root)?.player
        screen.click("tab-1")
        screen.awaitLaidOut(90) { player()?.playbackState == Player.STATE_READY }
        val first = player()!!.currentMediaItem!!.mediaId
        val firstTitle = screen.textOf("player_title")
        assertEquals(0L, AppHelper.lastInterstitialTime)
        Screens.save(controller.get(), "MainActivity-discover")

        val bounds = checkNotNull(screen.tagged("discover")).boundsInWindow
        val downAt = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) =
            root.dispatchTouchEvent(MotionEvent.obtain(downAt, SystemClock.uptimeMillis(), action, bounds.center.x, y, 0))
        touch(MotionEvent.ACTION_DOWN, bounds.bottom - 40f)
        for (step in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            touch(MotionEvent.ACTION_MOVE, bounds.bottom - 40f - (bounds.height - 80f) * step / 10)
        }
        touch(MotionEvent.ACTION_UP, bounds.top + 40f)

        screen.awaitLaidOut(90) { player()?.currentMediaItem?.mediaId.let { it != null && it != first } && player()?.playbackState == Player.STATE_READY }
        assertNotEquals(first.substringBeforeLast("-e"), player()!!.currentMediaItem!!.mediaId.substringBeforeLast("-e"))
        assertNotEquals(firstTitle, screen.textOf("player_title"))
        // The new page settled: the interstitial shows.
        screen.awaitLaidOut { AppHelper.lastInterstitialTime > 0L }
        // The overlay's search opens the search route.
        screen.click("top_action")
        screen.awaitLaidOut { screen.textOf("route-title") == "Search" }
        // Back on the feed, a page's video counts down its last seconds and opens its series in the watch route.
        controller.get().onBackPressedDispatcher.onBackPressed()
        screen.awaitLaidOut(90) { screen.tagged("player_title") != null && player()?.playbackState == Player.STATE_READY }
        val page = screen.textOf("player_title")
        val episode = player()!!.currentMediaItem!!.mediaId
        val next = episode.substringBeforeLast("-e") + "-e%02d".format(episode.substringAfterLast("-e").toInt() + 1)
        assertEquals(null, screen.tagged("discover_next_countdown"))
        player()!!.seekTo(player()!!.duration - 2_000L)
        screen.awaitLaidOut(90) { screen.tagged("watch") != null && player()?.playbackState == Player.STATE_READY }
        assertEquals(next, player()!!.currentMediaItem!!.mediaId)
        /** In the watch route, the episode [number] picked from its episode list. */
        fun pick(number: Int) {
            screen.click("episodes_button")
            screen.awaitLaidOut { screen.tagged("episode_$number") != null }
            screen.click("episode_$number")
        }
        // Left there in that episode's last seconds (picked again if the route moved past it), Back: the feed page
        // resumes there, counts down to 0 again and does not reopen the watch route by itself.
        /** In the watch route, the feed page's episode (picked again if the route moved past it) played on a moment from [from]. */
        fun leaveRouteAt(from: () -> Long) {
            screen.awaitLaidOut(90) { player()?.playbackState == Player.STATE_READY }
            if (player()!!.currentMediaItem!!.mediaId != episode) pick(1)
            screen.awaitLaidOut(90) { player()?.currentMediaItem?.mediaId == episode && player()!!.playbackState in setOf(Player.STATE_READY, Player.STATE_ENDED) }
            val at = from()
            player()!!.seekTo(at)
            screen.awaitLaidOut { player()!!.currentPosition in at + 800L..at + 1_700L }
            controller.get().onBackPressedDispatcher.onBackPressed()
        }
        leaveRouteAt { player()!!.duration - 3_000L }
        screen.awaitLaidOut { screen.textOf("player_title") == page }
        screen.awaitLaidOut { player()?.playbackState in setOf(Player.STATE_READY, Player.STATE_ENDED) }
        assertTrue("resumed at ${player()!!.currentPosition} of ${player()!!.duration}", player()!!.currentPosition > player()!!.duration - 5_000L)
        val stay = System.currentTimeMillis() + 3_000L
        screen.awaitLaidOut { System.currentTimeMillis() > stay }
        assertEquals(null, screen.tagged("watch"))
        // Watch full opens the route again; left there mid-episode, Back: the page comes back there with no countdown, and its
        // next countdown opens the watch route again.
        screen.clickText("Watch full")
        screen.awaitLaidOut(90) { screen.tagged("watch") != null }
        leaveRouteAt { 10_000L }
        screen.awaitLaidOut { screen.textOf("player_title") == page && player()?.playbackState == Player.STATE_READY }
        assertTrue("back at ${player()!!.currentPosition} of ${player()!!.duration}", player()!!.currentPosition < player()!!.duration - 5_000L)
        // Watch full there: the route starts the page's episode where the page got to; Back, and the page's countdown opens the next episode.
        val at = player()!!.currentPosition
        screen.clickText("Watch full")
        screen.awaitLaidOut(90) { screen.tagged("watch") != null && player()?.playbackState == Player.STATE_READY }
        assertEquals(episode, player()!!.currentMediaItem!!.mediaId)
        assertTrue("route at ${player()!!.currentPosition}, page at $at", player()!!.currentPosition in at - 1_000L..at + 3_000L)
        controller.get().onBackPressedDispatcher.onBackPressed()
        screen.awaitLaidOut { screen.textOf("player_title") == page && player()?.playbackState == Player.STATE_READY }
        player()!!.seekTo(player()!!.duration - 2_000L)
        screen.awaitLaidOut(90) { screen.tagged("watch") != null && player()?.playbackState == Player.STATE_READY }
        assertEquals(next, player()!!.currentMediaItem!!.mediaId)
        // There, the series' last episode (月港旧梦 has 8); Back, and the page's countdown opens that one from its start, playing.
        val last = episode.substringBeforeLast("-e") + "-e08"
        pick(8)
        screen.awaitLaidOut(90) { player()?.currentMediaItem?.mediaId == last && player()?.playbackState == Player.STATE_READY }
        controller.get().onBackPressedDispatcher.onBackPressed()
        screen.awaitLaidOut(90) { screen.tagged("watch") == null && player()?.currentMediaItem?.mediaId == last && player()?.playbackState == Player.STATE_READY }
        player()!!.seekTo(player()!!.duration - 2_000L)
        screen.awaitLaidOut(90) { screen.tagged("watch") != null && player()?.currentMediaItem?.mediaId == last && player()!!.playbackState in setOf(Player.STATE_READY, Player.STATE_ENDED) }
        assertEquals(Player.STATE_READY, player()!!.playbackState)
        assertTrue("route at ${player()!!.currentPosition}", player()!!.currentPosition < 3_000L)
        // Back a moment later: the page resumes where the route left it.
        screen.awaitLaidOut { player()!!.currentPosition > 2_000L }
        val left = player()!!.currentPosition
        controller.get().onBackPressedDispatcher.onBackPressed()
        screen.awaitLaidOut { screen.tagged("watch") == null && player()?.playbackState == Player.STATE_READY }
        assertTrue("page at ${player()!!.currentPosition}, route left at $left", player()!!.currentPosition in left - 1_000L..left + 3_000L)
        controller.pause().stop().destroy()
    }


    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
