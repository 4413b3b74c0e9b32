package com.melvivo.play.feature.backend

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

private fun resetState(
    history: MutableState<Boolean>,
    editing: MutableState<Boolean>,
    selected: MutableState<Set<String>>,
) {
    history.value = false
    editing.value = false
    selected.value = emptySet()
}

private suspend fun loadFavoritePage(store: RemoteFavoriteStore, request: PageRequest): PageResponse {
    val page = store.session.library.favorites(request)
    return PageResponse(items = page.items, hasMore = page.hasMore)
}

private suspend fun loadHistoryPage(store: RemoteFavoriteStore, request: PageRequest): PageResponse {
    val page = store.session.library.history(request)
    return PageResponse(items = page.items, hasMore = page.hasMore)
}

private suspend fun removeItems(
    unfavorite: Boolean,
    store: RemoteFavoriteStore,
    removing: List<String>,
    list: PageLoader,
    app: Context,
    editing: MutableState<Boolean>,
    selected: MutableState<Set<String>>,
    busy: MutableState<Boolean>,
) {
    try {
        if (unfavorite) {
            store.session.library.updateFavorites(removing, false)
            removing.forEach {
                // Local favorite flags change only after the server accepted the update.
                store.favorites[it] = false
            }
        } else {
            store.session.library.removeHistory(removing)
        }
        // Reached only after the remote call returns; on failure the list, editing mode and
        // selection stay unchanged for a retry.
        list.removeByKeys(removing)
        editing.value = false
        selected.value = emptySet()
    } catch (e: Exception) {
        // Cancellation is propagated; other failures are shown to the user.
        if (e is CancellationException) throw e
        Toast.makeText(app, BackendUtils.toUserMessage(e), Toast.LENGTH_SHORT).show()
    } finally {
        // Runs on success, failure and cancellation, so the busy flag never stays set after this
        // call.
        busy.value = false
    }
}
