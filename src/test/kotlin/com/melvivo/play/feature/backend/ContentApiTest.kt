/*
 * Exercises contentApi against the shared runtime's gateway: recommended sections and named
 * blocks, a ranked board, the discover feed's cursor paging, and content calls that still work
 * once the gateway refuses the stored token. Each test asserts fixed series ids in a fixed order,
 * so the assertions depend on the catalog that StandIns.start() serves.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.ShortJoyApp
import com.melvivo.play.feature.backend.model.RecommendedSection
import com.melvivo.play.testing.Backend
import com.melvivo.play.testing.StandIns
import com.squareup.wire.GrpcException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.gateway.GatewayServer
import unnamed.PageRequest

@RunWith(RobolectricTestRunner::class)
class ContentApiTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp

    @Test
    fun homeBlocksLoadByTheirTitles() = runBlocking {
        val content = Backend.runtime(app).appGraph.contentApi

        val gems = content.loadRecommended(RecommendedSection.RECOMMENDED_SECTION_HIDDEN_GEMS, PageRequest("", 1, 10))!!
        assertEquals(listOf("sr-spring-letters", "sr-mountain-chef", "sr-tea-heir"), gems.items.map { it.id })
        assertTrue(gems.items.all { it.title.isNotBlank() && it.coverUrl.isNotBlank() })

        val banner = content.loadRecommended(RecommendedSection.RECOMMENDED_SECTION_BANNER, PageRequest("", 3, 2))!!
        // With PageRequest("", 3, 2), the test still expects all four banner ids and hasMore
        // false.
        assertEquals(listOf("sr-neon-detective", "sr-moon-harbor", "sr-last-ferry", "sr-tea-heir"), banner.items.map { it.id })
        assertEquals(false, banner.pageInfo.hasMore)

        val hot = content.loadRecommendedBlock("trending.1", PageRequest("", 2, 2))!!
        assertEquals(listOf("sr-last-ferry", "sr-tea-heir"), hot.items.map { it.id })
        // totalItems counts the whole block (5), while only two items come back for this request.
        assertEquals(5L, hot.pageInfo.totalItems)
    }

    @Test
    fun boardListsItsSeriesInRankOrder() = runBlocking {
        val board = Backend.runtime(app).appGraph.contentApi.loadBoard("rising.2", PageRequest("", 1, 3))

        assertEquals(listOf("sr-neon-detective", "sr-last-ferry", "sr-moon-harbor"), board.items.map { it.id })
        assertEquals(listOf(1, 2, 3), board.items.map { it.rank })
        assertTrue(board.items.all { it.title.isNotBlank() && it.count > 0 })
        // Three of the board's four ranked series are returned, so hasMore must be true.
        assertEquals(4L, board.pageInfo.totalItems)
        assertTrue(board.pageInfo.hasMore)
    }

    @Test
    fun discoverNeverShowsASeriesAgain() = runBlocking {
        val content = Backend.runtime(app).appGraph.contentApi

        val first = content.discover(PageRequest("", 1, 2))
        // The second page resumes from the first page's nextCursor.
        val second = content.discover(PageRequest(first.cursor.nextCursor, 2, 2))

        assertEquals(2, first.items.size)
        assertEquals(2, second.items.size)
        assertTrue(first.items.none { shown -> second.items.any { it.seriesId == shown.seriesId } })
        // The cursor carries every series id shown so far, comma-joined in order: pages [a,b] and
        // [c,d] give the cursor "a,b,c,d".
        assertEquals((first.items + second.items).map { it.seriesId }, second.cursor.nextCursor.split(','))
        // Each episode id is its series id followed by an "-e" suffix, and episode numbers start
        // at 1.
        assertTrue((first.items + second.items).all { it.episodeId.startsWith(it.seriesId + "-e") && it.episodeNo >= 1 })
    }

    @Test
    fun aRefusedSessionFallsBackToAnonymousCalls() = runBlocking {
        Backend.runtime(app).ensureGuest()
        // Port 0 lets the OS pick a free port, and this second gateway did not issue the session's
        // token.
        val other = GatewayServer(port = 0)
        try {
            StandIns.useGateway(other)
            // The session was issued by another gateway, which refuses its token.
            val graph = Backend.runtime(app).appGraph
            val refused = runCatching { graph.library.favoriteIds() }.exceptionOrNull() as GrpcException
            // Status 16 is gRPC UNAUTHENTICATED, so the library call surfaces the refusal as an
            // exception.
            assertEquals(16, refused.grpcStatus.code)

            // The same graph still loads this block after the refusal, so content calls go through
            // without the refused session.
            val block = graph.contentApi.loadRecommendedBlock("trending.4", PageRequest("", 1, 10))!!
            assertEquals(listOf("sr-spring-letters", "sr-neon-detective", "sr-tea-heir", "sr-last-ferry"), block.items.map { it.id })
        } finally {
            // Restoring the shared gateway before closing the other one keeps later tests off a
            // closed server, even when an assertion fails.
            StandIns.useGateway(StandIns.gateway)
            other.close()
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
