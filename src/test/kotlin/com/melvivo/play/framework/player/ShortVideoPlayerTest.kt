package com.melvivo.play.framework.player

import android.os.Looper
import cgzy.drama.app.v1.GrpcDramaAppGatewayClient
import com.melvivo.play.ShortJoyApp
import com.melvivo.play.feature.backend.ApiCalls
import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.testing.StandIns
import java.io.File
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.melvivo.play.testing.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playback.AuthorizePlaybackRequest
import unnamed.VideoItem

/**
 * Robolectric supplies the application, the main looper and the Android classes the player and
 * runtime use.
 */
@RunWith(RobolectricTestRunner::class)
class ShortVideoPlayerTest {
    /**
     * A getter, so each use reads the application Robolectric made for the current test rather
     * than one captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp


    /** The episode as a player's playlist item: the ticket's signed URL and slice, from the gateway stand-in. */
    private fun episode(episodeId: String, startMs: Long? = null, endMs: Long? = null): VideoItem = runBlocking {
        // A fresh runtime with its own guest session; ensureGuest must finish before the access
        // token below can be read.
        val runtime = GatewayRuntime(app)
        runtime.ensureGuest()
        // The token is passed as a lambda, so ApiCalls reads it when the call is made.
        val ticket = ApiCalls(null, null, "", { runtime.accessToken() })
            .execute(GrpcDramaAppGatewayClient(runtime.client).AuthorizePlayback(), AuthorizePlaybackRequest(episode_id = episodeId))
        // first() throws if the ticket carries no variants.
        val variant = ticket.variants.first()
        // Null start or end falls back to the ticket's slice; an explicit 0 is passed through as
        // is, which the slice test relies on.
        VideoItem(ticket.episode_ref, variant.signed_url, variant.variant_id, VideoFormat.Mp4,
            startMs ?: ticket.slice_start_ms, endMs ?: ticket.slice_end_ms)
    }

    /**
     * Players are created inside a coroutine on the main dispatcher, so nothing exists until
     * runUntil turns the main looper.
     */
    private fun withPlayers(count: Int, block: (List<ShortVideoPlayer>) -> Unit) {
        val players = mutableListOf<ShortVideoPlayer>()
        MainScope().launch { repeat(count) { players += ShortVideoPlayer.create(app, PlayerConfig()) } }
        runUntil { players.size == count }
        try {
            block(players)
        } finally {
            // Runs even when an assertion in block fails, so no player outlives its test.
            players.forEach { it.release() }
        }
    }

    // Only this test plays episode 1, so its bytes in the process-wide cache come from this test alone.
    @Test
    fun episodeFromItsTicketPlaysToTheEndAndStaysInTheDiskCache() = withPlayers(1) { (player) ->
        val video = episode("sr-moon-harbor-e01")
        // The ticket's URL is signed, but the cache key checked below leaves the signature out.
        assertTrue(video.url!!.contains("sig="))
        player.setPlaylist(listOf(video))
        runUntil { player.state.value.isPlaying }
        assertEquals("sr-moon-harbor-e01", player.state.value.id)
        // The ticket's slice for this episode spans the whole 30 s clip.
        assertEquals(30_000L, player.state.value.durationMs)
        // One second before the end, so the ended state comes quickly.
        player.seek(29_000)
        runUntil { player.state.value.isEnded }
        assertFalse(player.state.value.isPlaying)

        // The clip went through the disk cache under "<id length>:<id>:<hash length>:<hash>", the key
        // a later ticket's differently signed URL for the same episode maps to. (Media3 skips writing
        // a range another reader of the same key holds, so not every byte need be there.)
        val key = "18:sr-moon-harbor-e01:23:sr-moon-harbor-e01-180p"
        // The lengths in the key are counted: "sr-moon-harbor-e01" has 18 characters and
        // "sr-moon-harbor-e01-180p" has 23.
        assertEquals(key, player.exoPlayer.currentMediaItem?.localConfiguration?.customCacheKey)
        // Same cache size as the players use, so this gets the process-wide cache they wrote into.
        val cache = runBlocking { VideoCache.get(app, PlayerConfig().cacheBytes) }
        assertEquals(setOf(key), cache.keys.filter { "sr-moon-harbor-e01" in it }.toSet())
        val cached = cache.getCachedSpans(key).sumOf { it.length }
        assertTrue(cached > 0 && cached <= File("stubs/gateway/media/clip-blue.mp4").length())
    }

    @Test
    fun theSliceBoundsWhatPlays() = withPlayers(1) { (player) ->
        player.setPlaylist(listOf(episode("sr-moon-harbor-e02", startMs = 500, endMs = 1500)), playWhenReady = false)
        runUntil { player.state.value.durationMs > 0 }
        assertEquals(1000L, player.state.value.durationMs)

        // An end of 0 plays to the end of the clip; a negative start is refused.
        player.setPlaylist(listOf(episode("sr-moon-harbor-e02", startMs = 500, endMs = 0)), playWhenReady = false)
        runUntil { player.state.value.durationMs > 0 }
        // An end of 0 falls back to the clip's end: 30_000 − 500 gives 29_500 ms.
        assertEquals(29_500L, player.state.value.durationMs)
        assertThrows(IllegalArgumentException::class.java) {
            // The refusal is thrown from setPlaylist itself, before anything is loaded.
            player.setPlaylist(listOf(episode("sr-moon-harbor-e03", startMs = -1)))
        }
    }

    @Test
    fun speedBoostIsSetAndResetWithinItsRangeUntilRelease() = withPlayers(1) { (player) ->
        player.setPlaylist(listOf(episode("sr-moon-harbor-e02")))
        runUntil { player.state.value.isPlaying }
        player.setSpeed(2f)
        assertEquals(2f, player.exoPlayer.playbackParameters.speed)
        assertThrows(IllegalArgumentException::class.java) { player.setSpeed(3.5f) }
        // A rejected speed leaves the earlier one in place.
        assertEquals(2f, player.exoPlayer.playbackParameters.speed)
        player.setSpeed(1f)
        assertEquals(1f, player.exoPlayer.playbackParameters.speed)

        player.release()
        // After release the player refuses calls; withPlayers still calls release once more in its
        // finally block.
        assertThrows(IllegalStateException::class.java) { player.setSpeed(1f) }
    }

    @Test
    fun reopenedEpisodeResumesWhereItWasLeftUnlessInItsLastSecond() = withPlayers(1) { (player) ->
        val video = episode("sr-moon-harbor-e03")
        player.setPlaylist(listOf(video), playWhenReady = false)
        runUntil { player.state.value.durationMs > 0 }
        player.seek(600)
        // An empty playlist unloads the episode, so the next setPlaylist reopens it from its
        // remembered position.
        player.setPlaylist(emptyList())
        player.setPlaylist(listOf(video), playWhenReady = false)
        runUntil { player.state.value.durationMs > 0 }
        assertEquals(600L, player.state.value.positionMs)

        // 29_500 is 500 ms before the 30_000 end, inside the last second, so reopening starts
        // again at 0.
        player.seek(29_500)
        player.setPlaylist(emptyList())
        player.setPlaylist(listOf(video), playWhenReady = false)
        runUntil { player.state.value.durationMs > 0 }
        assertEquals(0L, player.state.value.positionMs)
    }

    @Test
    fun startingOnePlayerPausesTheOther() = withPlayers(2) { (first, second) ->
        first.setPlaylist(listOf(episode("sr-moon-harbor-e02")))
        runUntil { first.state.value.isPlaying }
        second.setPlaylist(listOf(episode("sr-moon-harbor-e03")))
        // Both conditions are awaited together, since the first player pauses only after the
        // second starts.
        runUntil { second.state.value.isPlaying && !first.state.value.isPlaying }
        // The first player's play request is cleared, not only its playback paused.
        assertFalse(first.isPlayRequested())
    }

    @Test
    fun movingOnToAnotherEpisodeWithoutPlayingItLeavesNoPlayRequest() = withPlayers(1) { (player) ->
        player.setPlaylist(listOf(episode("sr-moon-harbor-e02"), episode("sr-moon-harbor-e03")))
        runUntil { player.state.value.isPlaying }
        // Moving to the second item with false must not leave a request that would start it later.
        player.playAt(1, false)
        assertFalse(player.isPlayRequested())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
