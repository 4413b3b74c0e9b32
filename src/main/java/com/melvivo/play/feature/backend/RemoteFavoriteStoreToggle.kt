package com.melvivo.play.feature.backend

import com.melvivo.play.feature.analytics.JoyAnalytics
import com.melvivo.play.ui.design.FavoriteNotice
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.HistoryEntry2

internal class RemoteFavoriteStoreToggle(
    private val store: RemoteFavoriteStore,
    private val drama: HistoryEntry2,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Make sure we know the current state before flipping it.
            if (!store.favoritesLoaded) store.refreshFavorites()
            // A failed refresh lands in the catch below and shows the failure flash.
            val newValue = !store.isFavorite(drama)
            // Persist server-side.
            store.session.library.updateFavorites(listOf(drama.id), newValue)
            // The local cache changes only after the server call returns, so failures leave it
            // untouched.
            store.favorites[drama.id] = newValue
            // Ticked only on confirmed success.
            store.throttle.intValue += 1
            // Analytics: fired only on confirmed success.
            JoyAnalytics.instance.trackFavorite(dramaId = drama.id, added = newValue)
            // Flash the outcome.
            store.flashFavorite(drama.id, if (newValue) FavoriteNotice.Added else FavoriteNotice.Removed)
        } catch (c: CancellationException) {
            // Rethrown so cancellation shows no failure flash.
            throw c
        } catch (e: Exception) {
            if (BackendUtils.isLibraryRestricted(e)) {
                // Ask the user to log in instead of showing a failure.
                store.loginRequired()
            } else {
                store.flashFavorite(drama.id, FavoriteNotice.Failed)
            }
            // No count bump on failure.
        } finally {
            // Runs on success, failure and cancellation, so the drama can be toggled again.
            store.pendingToggles.remove(drama.id)
        }
    }
}
