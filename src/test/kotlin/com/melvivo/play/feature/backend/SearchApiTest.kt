/*
 * Calls the search API from the app graph directly, without any screen. It checks a padded title
 * query and the recommendation list returned for an empty query.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.ShortJoyApp
import com.melvivo.play.testing.Backend
import com.melvivo.play.testing.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.PageRequest

@RunWith(RobolectricTestRunner::class)
class SearchApiTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp

    @Test
    fun searchFindsBySeriesNameAndRecommendsForAnEmptyQuery() = runBlocking {
        val search = Backend.runtime(app).appGraph.searchApi

        // The query has spaces around it and still finds the series first. The second argument
        // comes back unchanged as sourceLabel.
        val found = search.search("  Moon Harbor ", "query-1", PageRequest("", 1, 10))
        assertEquals("sr-moon-harbor", found.items.first().id)
        assertEquals("query-1", found.sourceLabel)
        assertEquals(false, found.pageInfo.hasMore)

        val recommended = search.recommendations(PageRequest("", 1, 4))
        assertEquals(4, recommended.items.size)
        // A page of 4 is asked for and hasMore is true, so more than 4 recommendations exist. The
        // single title match above reported hasMore false.
        assertTrue(recommended.pageInfo.hasMore)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
