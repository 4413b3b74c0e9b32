/*
 * Checks the library calls for a registered user and the refusal a guest gets, all against the
 * shared runtime's gateway. The library calls are favorites and watch history. signedIn() turns
 * the guest into a freshly registered account on each call. History is built by opening episodes
 * through playbackApi and reporting progress on each lease before listing.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.ShortJoyApp
import com.melvivo.play.testing.Backend
import com.melvivo.play.testing.StandIns
import com.squareup.wire.GrpcException
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.PageRequest

@RunWith(RobolectricTestRunner::class)
class LibraryApiTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp

    /**
     * Registration follows ensureGuest. The random 8-character UUID prefix gives a new email on
     * each call, so repeated tests on the shared gateway do not collide.
     */
    private suspend fun signedIn(): GatewayRuntime = Backend.runtime(app).apply {
        ensureGuest()
        register("viewer-${UUID.randomUUID().toString().take(8)}@example.com", "secret-123", "Viewer")
    }

    @Test
    fun favoritesToggleListAndRemoveForASignedInUser() = runBlocking {
        val library = signedIn().appGraph.library

        library.updateFavorites(listOf("sr-moon-harbor", "sr-tea-heir"), true)
        assertEquals(setOf("sr-moon-harbor", "sr-tea-heir"), library.favoriteIds())
        val listed = library.favorites(PageRequest("", 1, 10))
        assertEquals(setOf("sr-moon-harbor", "sr-tea-heir"), listed.items.map { it.series.id }.toSet())
        // Each listed entry carries its series with a positive count and a positive added-at time.
        assertTrue(listed.items.all { it.series.count > 0 && it.addedAtEpochMillis > 0 })

        library.updateFavorites(listOf("sr-moon-harbor"), false)
        // Passing false with the ids removes them, leaving only tea-heir.
        assertEquals(setOf("sr-tea-heir"), library.favoriteIds())
    }

    @Test
    fun aGuestIsAskedToSignInForTheLibrary() = runBlocking {
        val runtime = Backend.runtime(app)
        runtime.ensureGuest()
        try {
            runtime.appGraph.library.favoriteIds()
            fail("a guest read the favorites")
        } catch (refused: GrpcException) {
            // A guest's GrpcException is classified as library-restricted and mapped to the
            // sign-in message.
            assertTrue(BackendUtils.isLibraryRestricted(refused))
            assertEquals("Sign in to see Favorites and History", BackendUtils.toUserMessage(refused))
        }
    }

    @Test
    fun addingAFavoriteAgainKeepsOneEntry() = runBlocking {
        val library = signedIn().appGraph.library

        // The same id twice in one call, then again in a second call, must still list one
        // favorite.
        library.updateFavorites(listOf("sr-last-ferry", "sr-last-ferry"), true)
        library.updateFavorites(listOf("sr-last-ferry"), true)

        assertEquals(listOf("sr-last-ferry"), library.favorites(PageRequest("", 1, 10)).items.map { it.series.id })
    }

    @Test
    fun historyListsWatchedSeriesWithProgressAndRemovesOne() = runBlocking {
        val graph = signedIn().appGraph
        for (episode in listOf("sr-spring-letters-e03", "sr-neon-detective-e01")) {
            val lease = graph.playbackApi.playback(episode)
            // Progress is reported on the lease's cacheRef, and the test then expects position
            // 1_000 for the spring-letters series.
            graph.playbackApi.progress(lease.cacheRef, 0L, 1_000L, 2_000L)
        }

        val history = graph.library.history(PageRequest("", 1, 10))
        assertEquals(setOf("sr-spring-letters", "sr-neon-detective"), history.items.map { it.series.id }.toSet())
        val letters = history.items.single { it.series.id == "sr-spring-letters" }.progress!!
        // number 3 matches the e03 episode that was played.
        assertEquals(3, letters.number)
        assertEquals(1_000L, letters.position)
        assertTrue(letters.updatedAt > 0)

        graph.library.removeHistory(listOf("sr-spring-letters"))
        // removeHistory takes series ids and leaves the other series listed.
        assertEquals(listOf("sr-neon-detective"), graph.library.history(PageRequest("", 1, 10)).items.map { it.series.id })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
