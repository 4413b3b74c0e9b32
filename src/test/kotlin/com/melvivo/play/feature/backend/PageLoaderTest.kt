/*
 * Checks PageLoader against two fetch functions: the playback API's episode pages, and a lambda
 * whose answer always gives the same next cursor. Tests step the loader one load at a time through
 * nextPage, then read its items, the cursors it sent and its error and loading state.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.ShortJoyApp
import com.melvivo.play.testing.Backend
import com.melvivo.play.testing.StandIns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.EpisodeItem
import unnamed.HistoryEntry2
import unnamed.PageRequest

@RunWith(RobolectricTestRunner::class)
class PageLoaderTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp

    /**
     * The typed suspend fetch is cast to the untyped two-argument function PageLoader takes, and
     * the same size is passed for both of its size parameters.
     */
    @Suppress("UNCHECKED_CAST")
    private fun CoroutineScope.loader(key: (Any?) -> Any?, size: Int, fetch: suspend (PageRequest) -> PageResponse) =
        PageLoader(this, key, size, size, fetch as Function2<Any?, Any?, Any?>)

    /**
     * Joining the loader's job makes each call wait for the load it started, so the next check
     * sees that page's result.
     */
    private suspend fun PageLoader.nextPage() {
        loadNextPageIfNeeded()
        job.join()
    }

    @Test
    fun episodePagesFollowEachOtherToTheEndWithNoEpisodeTwice() = runBlocking {
        val playback = Backend.runtime(app).appGraph.playbackApi
        val cursors = mutableListOf<String>()
        // Three per page over moon harbor's 8 episodes gives pages of 3, 3 and 2, so three
        // fetches, each adding its cursor to the list.
        val pages = loader({ (it as EpisodeItem).id }, 3) { request ->
            cursors += request.cursor
            playback.episodes("sr-moon-harbor", request).run { PageResponse(items, nextCursor) }
        }

        while (pages.hasMore()) pages.nextPage()

        assertEquals((1..8).map { "sr-moon-harbor-e%02d".format(it) }, pages.getItems().map { (it as EpisodeItem).id })
        assertEquals(3, cursors.size)
        // No cursor repeats, so no page was fetched twice.
        assertEquals(cursors.size, cursors.toSet().size)
        assertEquals(null, pages.getErrorMessage())
    }

    @Test
    fun aPageThatGivesBackItsOwnCursorIsRefused() = runBlocking {
        // From the second call on, the request's cursor is "stuck" and the answer hands back
        // "stuck" as its next cursor while still saying more remain.
        val pages = loader({ (it as HistoryEntry2).id }, 1) { request ->
            PageResponse(listOf(HistoryEntry2("sr-${request.page}")), Pagination(request.page, 1, -1L, "stuck", true))
        }

        pages.nextPage()
        pages.nextPage()

        // Only the first page is kept: the page that repeats its cursor adds nothing, sets an
        // error, and leaves the loader no longer loading.
        assertEquals(listOf("sr-1"), pages.getItems().map { (it as HistoryEntry2).id })
        assertNotNull(pages.getErrorMessage())
        assertFalse(pages.isLoading())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
