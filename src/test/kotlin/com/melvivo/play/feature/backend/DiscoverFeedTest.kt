/*
 * Pages the discover feed the way the browse tab does: RemoteFavoriteStoreDiscoverFeed wraps the
 * store as a page source, and PageLoader pulls from it, keyed by series id. Two awaited loads must
 * give two and then four distinct series, with the first page kept as the prefix.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.ShortJoyApp
import com.melvivo.play.testing.Backend
import com.melvivo.play.testing.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DiscoverItem
import unnamed.PageRequest

/** The discover feed as the browse tab pages it: the store's feed source under a page loader. */
@RunWith(RobolectricTestRunner::class)
class DiscoverFeedTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp

    @Test
    fun theSecondPageBringsOnlySeriesNotShownYet() = runBlocking {
        // this is the runBlocking scope, which does not return until the work launched in it ends.
        val store = RemoteFavoriteStore(Backend.runtime(app).appGraph, this) {}
        val source = RemoteFavoriteStoreDiscoverFeed(store)
        val fetch: suspend (PageRequest) -> PageResponse = { source(it) }
        @Suppress("UNCHECKED_CAST")
        val feed = PageLoader(this, { (it as DiscoverItem).seriesId }, 2, 2, fetch as Function2<Any?, Any?, Any?>)

        feed.loadNextPageIfNeeded()
        // Joining job waits for the started load before the items are read.
        feed.job.join()
        val first = feed.getItems().map { (it as DiscoverItem).seriesId }
        feed.loadNextPageIfNeeded()
        feed.job.join()
        val both = feed.getItems().map { (it as DiscoverItem).seriesId }

        assertNull(feed.getErrorMessage())
        assertEquals(2, first.size)
        assertEquals(first, both.take(2))
        assertEquals(4, both.size)
        assertEquals(4, both.toSet().size)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
