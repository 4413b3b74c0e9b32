/*
 * Holds per-session state for favorites, playback leases, resume positions and block windows,
 * backed by the EpisodeApi repositories. Favorite reads use the local map first and fall back to
 * the item's own flag. Toggles run in the given scope, and a second toggle for an id is ignored
 * while one is in flight. Leases are cached in pageEntries and fetched under a mutex, so
 * concurrent loads of one id reuse a single fetched lease.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.feature.analytics.JoyAnalytics
import com.melvivo.play.feature.backend.model.PageName
import com.melvivo.play.ui.design.FavoriteNotice
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.EpisodeApi
import unnamed.FavoriteNoticeState
import unnamed.HistoryEntry2
import unnamed.PageRequest
import unnamed.PlaybackLease
import unnamed.ho4
import unnamed.ht3
import unnamed.kt2
import unnamed.nt2

class RemoteFavoriteStore(
    val session: EpisodeApi,
    val scope: CoroutineScope,
    val loginRequired: () -> Unit
) {
    var favoritesLoaded = false
    val favorites = ht3<String, Boolean>()
    val pendingToggles = ht3<String, Boolean>()
    val throttle = kt2(0)
    val noticeState: nt2<FavoriteNoticeState?> = ho4.F(null)
    val entries = ConcurrentHashMap<String, Any>()
    private val favoritesMutex = Mutex()
    val pageEntries = ConcurrentHashMap<String, PlaybackLease>()
    /**
     * Resume positions in milliseconds per id, written by markSeen and read by getLastSeen.
     */
    private val timestamps = ConcurrentHashMap<String, Long>()
    /**
     * Wall-clock deadlines in milliseconds per id, checked by isBlocked.
     */
    val blockedUntil = ConcurrentHashMap<String, Long>()
    private val leaseMutex = Mutex()
    private val feedLoader = PageLoader(
        scope = scope,
        itemKey = { item: HistoryEntry2 -> item.id },
        initialRequestedItems = 10,
        prefetchDistance = 10,
        source = { page: PageRequest -> session.discoverFeed(page) }
    )
    private var flashJob: Job? = null

    /** The page size the library's own loaders ask for; none set leaves each loader its default. */
    @JvmField
    val pageSizeSetting = PageSizeSetting(null)

    // A cached lease is only reused while it has more than 5 seconds left and its session is still known.
    fun findCachedPage(id: String): PlaybackLease? {
        pageEntries[id]?.takeIf { it.expiresAtMillis > System.currentTimeMillis() + 5_000L && it.sessionId.isNotBlank() && session.playbackRepository.episodeBySession.containsKey(it.sessionId) }?.let { return it }
        return null
    }

    fun getLastSeen(id: String): Long {
        if (id.isBlank()) {
            // Blank and unknown ids both read as 0.
            return 0
        }
        return timestamps[id] ?: 0
    }

    /**
     * The notice is returned only when the shown state belongs to this series, so a flash for one
     * series never appears on another.
     */
    fun getFavoriteNotice(seriesId: String): FavoriteNotice? = noticeState.value?.takeIf { it.seriesId == seriesId }?.notice

    fun flashFavorite(seriesId: String, notice: FavoriteNotice) {
        noticeState.value = FavoriteNoticeState(seriesId, notice)
        // Cancelling the previous job first means an older clear cannot wipe the notice just set.
        flashJob?.cancel()
        flashJob = scope.launch { RemoteFavoriteStoreFlashClear(this@RemoteFavoriteStore, seriesId)() }
    }

    suspend fun refreshFavorites() {
        favoritesMutex.withLock {
            try {
                val ids = session.favoritesRepository.favoriteIds()
                // Known ids are rewritten from the server list, so ids it no longer holds become
                // false instead of staying true; the next loop then adds new ones.
                favorites.f.toList().forEach { id ->
                    favorites[id] = ids.contains(id)
                }
                ids.forEach { id ->
                    favorites[id] = true
                }
                favoritesLoaded = true
            } catch (e: Exception) {
                // Restricted-library errors are swallowed, leaving favoritesLoaded and the map
                // unchanged; other errors reach the caller after withLock releases the mutex.
                if (!BackendUtils.isLibraryRestricted(e)) {
                    throw e
                }
            }
        }
    }

    fun invalidatePage(id: String) {
        if (id.isBlank()) {
            return
        }
        pageEntries.remove(id)
        // The repository's ticket for the same id is dropped along with the cached lease.
        session.playbackRepository.ticketsByEpisode.remove(id)
    }

    fun markSeen(positionMs: Long, durationMs: Long, id: String) {
        if (id.isBlank() || positionMs < 0) {
            return
        }
        // Within the last second of a known duration the position is stored as 0.
        val s = if (durationMs > 0 && positionMs >= maxOf(0, durationMs - 1_000)) 0L else positionMs
        timestamps[id] = s
    }

    fun isFavorite(item: HistoryEntry2): Boolean = favorites[item.id] ?: item.favorited

    fun toggleFavorite(item: HistoryEntry2) {
        val id = item.id
        if (!session.isLoggedIn()) {
            JoyAnalytics.trackPlaybackWithSource("\u6536\u85cf-\u767b\u5f55")
            loginRequired()
            return
        }
        // The flag is removed in finally, so a failed setFavorite still allows a later toggle.
        if (pendingToggles[id] == true) {
            return
        }
        pendingToggles[id] = true
        scope.launch {
            try {
                val favorite = !isFavorite(item)
                session.favoritesRepository.setFavorite(id, favorite)
                // The map changes only after the server call returns without throwing.
                favorites[id] = favorite
            } finally {
                pendingToggles.remove(id)
            }
        }
    }

    fun isBlocked(id: String): Boolean {
        val until = blockedUntil[id] ?: return false
        if (until > System.currentTimeMillis()) {
            return true
        }
        // Expired entries are removed lazily when checked.
        blockedUntil.remove(id)
        return false
    }

    suspend fun loadPage(id: String, pageName: PageName): PlaybackLease = findCachedPage(id) ?: leaseMutex.withLock {
        // Checked again inside the lock so a caller that waited reuses the lease another caller
        // just fetched.
        findCachedPage(id)?.let { return@withLock it }
        session.playbackRepository.playback(id).also { page ->
            val seriesId = page.episode.seriesId
            // Leases without a series id are returned but not cached, so each call fetches them
            // again.
            if (!seriesId.isNullOrBlank()) {
                pageEntries[id] = page
            }
        }
    }

    init {
        // The first feed page is requested as soon as the store is built.
        feedLoader.loadNextPageIfNeeded()
    }
}
