/*
 * Calls the playback API of the shared Backend runtime directly as a guest, with no screen
 * involved. One test pages through a series, reports progress and reads it back through the
 * detail. The other fetches a free episode's media over HTTP, then checks how a locked episode is
 * refused and how that refusal is worded for the viewer.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.ShortJoyApp
import com.melvivo.play.feature.backend.model.MediaFormat
import com.melvivo.play.testing.Backend
import com.melvivo.play.testing.StandIns
import com.squareup.wire.GrpcException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.PageRequest

@RunWith(RobolectricTestRunner::class)
class PlaybackApiTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp

    @Test
    fun detailPagesEpisodesAndShowsTheProgressReported() = runBlocking {
        val runtime = Backend.runtime(app)
        runtime.ensureGuest()
        val playback = runtime.appGraph.playbackApi

        val detail = playback.detail("sr-tea-heir")
        assertEquals("茶馆少主", detail.series.title)
        // Nothing has been watched yet, so the detail carries no episode to resume.
        assertNull(detail.episode)
        val first = playback.episodes("sr-tea-heir", PageRequest("", 1, 4))
        // The second page is requested with the first answer's next cursor and page 2; with 4 per
        // page it holds episodes 5 and 6.
        val second = playback.episodes("sr-tea-heir", PageRequest(first.nextCursor.nextCursor, 2, 4))
        assertEquals((1..6).toList(), (first.items + second.items).map { it.number })
        assertEquals(6, detail.series.count)
        assertEquals(false, second.nextCursor.hasMore)

        val lease = playback.playback("sr-tea-heir-e02")
        // The third argument, 1,500, is what the detail then gives back as the resume position of
        // episode 2.
        playback.progress(lease.cacheRef, 0L, 1_500L, 2_000L)

        val resumed = playback.detail("sr-tea-heir").episode!!
        assertEquals("sr-tea-heir-e02", resumed.id)
        assertEquals(2, resumed.number)
        assertEquals(1_500L, resumed.position)
    }

    @Test
    fun freeEpisodePlaysFromItsUrlAndALockedOneIsRefused() = runBlocking {
        val runtime = Backend.runtime(app)
        runtime.ensureGuest()
        val playback = runtime.appGraph.playbackApi

        val info = playback.playback("sr-moon-harbor-e01")
        assertEquals(MediaFormat.MEDIA_FORMAT_MP4, info.format)
        // The lease's expiry lies ahead of now.
        assertTrue(info.expiresAt > System.currentTimeMillis())
        val media = URL(info.mediaUrl).openConnection() as HttpURLConnection
        assertEquals(200, media.responseCode)
        // The URL is really fetched: a 200 answer with more than 1,000 bytes of body.
        assertTrue(media.inputStream.use { it.readBytes() }.size > 1_000)

        try {
            playback.playback("sr-moon-harbor-e04")
            fail("a locked episode played")
        } catch (refused: GrpcException) {
            // gRPC status 7 is PERMISSION_DENIED; BackendUtils.toUserMessage turns it into the
            // viewer-facing text checked next.
            assertEquals(7, refused.grpcStatus.code)
            assertEquals("This account doesn't have access or playback permission.", BackendUtils.toUserMessage(refused))
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
