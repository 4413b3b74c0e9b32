/*
 * Builds the watch-screen pieces by hand (RemoteFavoriteStore, ShortVideoPlayer, RemoteMediaSync
 * and the loaders) outside any real screen, and checks how they deal with the gateway. Each test
 * gets a guest store from the shared Backend runtime, runs coroutines on MainScope, and polls with
 * runUntil until the state it expects appears. Watch wraps one RemoteMediaSync run and exposes its
 * lease and error, and players made here are released after each test. Two tests change global
 * setup, the gateway in use and the ads.reward property, and put it back in finally blocks.
 */
package com.melvivo.play.feature.backend

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.melvivo.play.ShortJoyApp
import com.melvivo.play.R
import com.melvivo.play.feature.backend.model.PageName
import com.melvivo.play.feature.backend.model.ProgressReason
import com.melvivo.play.framework.player.PlayerConfig
import com.melvivo.play.framework.player.ShortVideoPlayer
import com.melvivo.play.testing.Backend
import com.melvivo.play.testing.Semantics
import com.melvivo.play.testing.StandIns
import com.melvivo.play.testing.runUntil
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import standin.gateway.GatewayServer
import unnamed.AppHelper
import unnamed.DetailResult
import unnamed.EpisodeItem
import unnamed.Lease
import unnamed.PageRequest
import unnamed.ProgressSnapshot

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemotePlaybackTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp
    /**
     * Every player made by player() is kept here so settle can release it.
     */
    private val players = mutableListOf<ShortVideoPlayer>()

    @After
    fun settle() {
        players.forEach { it.release() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** The favorite store of a fresh guest session, as the watch screens hold it. */
    private fun store(): RemoteFavoriteStore {
        val runtime = Backend.runtime(app)
        runBlocking { runtime.ensureGuest() }
        // The store gets MainScope and an empty callback; the tests use only its pages, session
        // and blocked state.
        return RemoteFavoriteStore(runtime.appGraph, MainScope()) {}
    }

    private fun player(): ShortVideoPlayer {
        var made: ShortVideoPlayer? = null
        // The player is created in a coroutine on the main scope, and runUntil waits until that
        // coroutine has set it.
        MainScope().launch { made = ShortVideoPlayer.create(app, PlayerConfig()) }
        runUntil { made != null }
        return made!!.also { players += it }
    }

    /** One run of the playback loop for [episodeId], with the states a watch page gives it. */
    private class Watch(val player: ShortVideoPlayer, store: RemoteFavoriteStore, episodeId: String, seriesId: String, context: Context) {
        val error = mutableStateOf<String?>(null)
        val lease = mutableStateOf<Lease?>(null)
        /**
         * Only error and lease are kept as fields; every other state is a fresh default passed in
         * its place.
         */
        val sync = RemoteMediaSync(
            player, episodeId, true, store, seriesId, context, PageName.PAGE_NAME_UNSPECIFIED, null, null,
            error, mutableStateOf(false), mutableStateOf(false), mutableStateOf(emptyList()), mutableIntStateOf(-1),
            mutableStateOf(false), lease, mutableStateOf(emptyList()), mutableStateOf(false), mutableStateOf(false),
            mutableStateOf({ _: Lease -> }),
        )
        /**
         * The loop starts at once on MainScope; tests either cancel job or wait until it completes
         * by itself.
         */
        val job: Job = MainScope().launch { sync.run() }
    }

    @Test
    fun detailShowsTheSeriesWithItsProgressAndASecondPageOfEpisodes() {
        val store = store()
        // loadPage gives a lease for episode 2, and its cacheRef ties the writer to that ticket.
        val lease = runBlocking { store.loadPage("sr-tea-heir-e02", PageName.PAGE_NAME_UNSPECIFIED) }
        // Writes position 1,500 with reason PAUSE; the write isn't awaited here.
        ProgressWriter(store, lease.cacheRef).write(lease, 1_500L, ProgressReason.PROGRESS_REASON_PAUSE)

        val result = mutableStateOf<DetailResult?>(null)
        val error = mutableStateOf<String?>(null)
        // The loader is rerun on each poll until its result carries progress, since the write
        // above may land later.
        runUntil {
            runBlocking { RemoteDetailLoader(store, "sr-tea-heir", app, result, error).invoke(this) }
            result.value?.progress != null
        }
        assertNull(error.value)
        assertEquals("茶馆少主", result.value!!.entry.title)
        assertEquals(2, result.value!!.progress!!.episodeNumber)
        assertEquals(1_500L, result.value!!.progress!!.position)

        val fetch = EpisodeChoicesPageFetch(store.session, "sr-tea-heir")
        // Four per page, keyed by episode id, with pages fetched through the store's session.
        val episodes = PageLoader<EpisodeItem>(MainScope(), { it.id }, 4, 4) { fetch(it) }
        episodes.loadNextPageIfNeeded()
        runUntil { !episodes.isLoading() && episodes.getItems().size == 4 }
        // Asking the prefetch for episodes 5 to 6 loads the page that holds them, so the list
        // grows from 4 to 6 and reaches its end.
        EpisodeChoicesPrefetch(episodes, 5..6)()
        runUntil { !episodes.isLoading() && episodes.getItems().size == 6 }
        assertEquals((1..6).toList(), episodes.getItems().map { (it as EpisodeItem).number })
        assertEquals(false, episodes.hasMore())
    }

    @Test
    fun freeEpisodePlaysItsProgressReachesTheGatewayAndReopeningResumesThere() {
        val store = store()
        val player = player()
        val watch = Watch(player, store, "sr-spring-letters-e01", "sr-spring-letters", app)
        // Playing means the sync loop has set a lease, which the next line reads.
        runUntil { player.state.value.isPlaying }
        val lease = watch.lease.value!!
        val writer = ProgressWriter(store, lease.cacheRef)
        val latest = mutableStateOf(ProgressSnapshot(lease, false, 0L, 0L))
        // collectProgress feeds the writer from the player, with latest starting as a snapshot of
        // the lease with zeros.
        val collecting = MainScope().launch { collectProgress(player, lease, store, writer, latest) }
        // At least 700 ms in, so the saved position lies well past the start.
        runUntil { player.state.value.positionMs >= 700L }
        player.pause()
        val left = player.state.value.positionMs
        // Waits until the gateway holds exactly the paused position.
        runUntil { runBlocking { store.session.playbackApi.progressFor("sr-spring-letters", "") }?.position == left }
        collecting.cancel()
        watch.job.cancel()

        // Reopened from a fresh store and with the player's own saved positions gone, it starts
        // where the gateway says the viewer left it.
        app.getSharedPreferences("playback_progress", Context.MODE_PRIVATE).edit().clear().commit()
        // Same player, but a fresh store from store(): with the local positions cleared, only the
        // gateway's record can give the resume point.
        val reopened = Watch(player, store(), "sr-spring-letters-e01", "sr-spring-letters", app)
        runUntil { reopened.lease.value != null }
        // The lease's resume position is the one saved before.
        assertEquals(left, reopened.lease.value!!.resumePositionMs)
        // The player's position is at or past that point, so it resumed there rather than from
        // zero.
        assertTrue(player.state.value.positionMs >= left)
        reopened.job.cancel()
    }

    @Test
    fun aLeaseIsKeptForItsEpisodeUntilInvalidated() {
        val store = store()
        val first = runBlocking { store.loadPage("sr-neon-detective-e02", PageName.PAGE_NAME_UNSPECIFIED) }
        // A second load for the same episode returns the very same lease object.
        assertSame(first, runBlocking { store.loadPage("sr-neon-detective-e02", PageName.PAGE_NAME_UNSPECIFIED) })
        store.invalidatePage("sr-neon-detective-e02")
        // After invalidatePage the next load starts a new session.
        assertNotEquals(first.sessionId, runBlocking { store.loadPage("sr-neon-detective-e02", PageName.PAGE_NAME_UNSPECIFIED) }.sessionId)
    }

    @Test
    fun aTicketNearItsExpiryIsRenewedWhilePlaying() {
        // Tickets from this gateway last 7 seconds, so a renewal falls within the test; use closes
        // the gateway afterwards.
        GatewayServer(ticketLifetime = Duration.ofSeconds(7)).use { gateway ->
            StandIns.useGateway(gateway)
            try {
                val player = player()
                val watch = Watch(player, store(), "sr-neon-detective-e01", "sr-neon-detective", app)
                runUntil { watch.lease.value != null }
                val first = watch.lease.value!!
                runUntil { watch.lease.value!!.expiresAt > first.expiresAt }
                // The same session with a later expiry means the ticket was renewed, not replaced
                // by a new one.
                assertEquals(first.sessionId, watch.lease.value!!.sessionId)
                assertNull(watch.error.value)
                assertTrue(watch.job.isActive)
                watch.job.cancel()
            } finally {
                // Puts StandIns.gateway back so later tests don't talk to this closed one.
                StandIns.useGateway(StandIns.gateway)
            }
        }
    }

    @Test
    fun aLockedEpisodeIsRefusedUntilTheRewardedAdGrantsIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val store = store()
        val player = player()
        val episode = "sr-neon-detective-e06"

        // With ads.reward set to false, the unlock isn't confirmed and the loop ends on its own,
        // which runUntil waits for.
        System.setProperty("ads.reward", "false")
        val skipped = try {
            Watch(player, store, episode, "sr-neon-detective", activity).also { runUntil { it.job.isCompleted } }
        } finally {
            // Cleared in finally so the second run, and later tests, see no such property.
            System.clearProperty("ads.reward")
        }
        assertEquals(activity.getString(R.string.ad_unlock_not_confirmed), skipped.error.value)
        assertNull(skipped.lease.value)
        // isBlocked stays false when the grant isn't confirmed.
        assertTrue(!store.isBlocked(episode))

        val watched = Watch(player, store, episode, "sr-neon-detective", activity)
        runUntil(40) { watched.lease.value != null }
        assertNull(watched.error.value)
        // After the ad, isBlocked holds for the episode and blockedUntil lies more than 23 hours
        // ahead (23 × 3,600,000 ms).
        assertTrue(store.isBlocked(episode))
        assertTrue(store.blockedUntil.getValue(episode) > System.currentTimeMillis() + 23 * 3_600_000L)
        runUntil { player.state.value.isPlaying }
        watched.job.cancel()
    }

    @Test
    fun episodeCellsShowTheAdBadgeOnlyWhereTheAdWallAsksForAnAd() {
        val graph = store().session
        // The first page of mountain chef, 4 episodes, copied into an ArrayList for
        // EpisodeRowContent.
        val episodes = ArrayList(runBlocking { graph.playbackApi.episodes("sr-mountain-chef", PageRequest("", 1, 4)).items })
        // EpisodeRowContent's result is cast to the grid's item content type so it can be passed
        // to items.
        @Suppress("UNCHECKED_CAST")
        val cell = EpisodeRowContent(episodes, 1, { _: Any? -> }, graph) as @Composable LazyGridItemScope.(Int) -> Unit
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Four fixed columns and one cell per episode, so all four cells are composed at once.
        activity.setContent { LazyVerticalGrid(GridCells.Fixed(4)) { items(episodes.size, itemContent = cell) } }

        val badge = activity.getString(R.string.episode_ad_badge)
        val screen = Semantics(activity)
        // Collects a node's own texts and then its descendants' in order, so a cell reads as its
        // number first and then the badge.
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        fun cell(number: Int) = screen.tagged("episode_$number")?.let(::texts).orEmpty()
        // The badge appears later than the numbers, so the test waits for it on episode 3 before
        // checking the rest.
        screen.runUntil { badge in cell(3) }
        // Episode 4 carries the badge as well, while episodes 1 and 2 show only their numbers.
        assertEquals(listOf("4", badge), cell(4))
        assertEquals(listOf("1"), cell(1))
        assertEquals(listOf("2"), cell(2))
    }

    @Test
    fun aSecondInterstitialWithinThreeMinutesIsNotShown() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val store = store()
        val lastPage = mutableIntStateOf(-1)
        val showing = mutableStateOf(false)
        fun settleOn(page: Int) {
            // A pager of 10 pages settled on the given page; showInterstitialAd runs to
            // completion, and lastPage must then hold that page.
            val job = MainScope().launch { showInterstitialAd(PagerState(page) { 10 }, store, activity, lastPage, showing) }
            runUntil { job.isCompleted }
            assertEquals(page, lastPage.intValue)
        }
        // Long since the last interstitial, and none loaded: the first page change only loads one.
        AppHelper.interstitialAd = null
        // No ad is loaded and the last-shown time is 0.
        AppHelper.lastInterstitialTime = 0L
        // Advancing the main looper clock four minutes puts the test past the three-minute window
        // the test name gives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        settleOn(1)
        // The first settle only starts a load, and the ad arrives later.
        runUntil { AppHelper.interstitialAd != null }

        settleOn(2)
        val shownAt = AppHelper.lastInterstitialTime
        // The second settle shows the loaded ad: the time is stamped and the ad is used up.
        assertTrue(shownAt > 0L)
        assertNull(AppHelper.interstitialAd)

        // A minute later another page settles: nothing is shown, nor loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        settleOn(3)
        // One more second of looper time lets any load that the third settle started run to
        // completion; none was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(shownAt, AppHelper.lastInterstitialTime)
        assertNull(AppHelper.interstitialAd)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
