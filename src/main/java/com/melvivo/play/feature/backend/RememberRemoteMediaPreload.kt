/*
 * Appends neighbouring videos to the loaded playlist one by one while the given id stays current.
 * Each video comes from the store's cache or a page load, and each changed list goes to the player
 * before the shared list and index are updated.
 */
package com.melvivo.play.feature.backend

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melvivo.play.feature.backend.model.PageName
import com.melvivo.play.framework.player.ShortVideoPlayer
import kotlinx.coroutines.CoroutineScope
import unnamed.VideoItem

internal class RememberRemoteMediaPreload(
    private val controller: ShortVideoPlayer?,
    private val id: String?,
    private val store: RemoteStore,
    private val neighbourIds: State<List<String>>,
    private val page: PageName,
    private val loaded: MutableState<List<VideoItem>>,
    private val current: MutableIntState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val controller = controller ?: return
        val id = id
        if (id.isNullOrBlank()) return
        val aheadIds = neighbourIds.value
        for (aheadId in aheadIds) {
            if (aheadId.isBlank() || aheadId == id) continue
            // Prefer the cached entry; fetch a lease when there is none or it yields no item.
            val ahead = store.findCachedPage(aheadId)?.let { entry -> runCatching { entry.toMediaItem() }.getOrNull() }
                ?: runCatching { store.loadPage(aheadId, page).toMediaItem() }.getOrNull()
                ?: continue
            val snapshot = loaded.value
            // Skips when the current index no longer points at this id, as the list may have
            // changed while loading.
            if (snapshot.getOrNull(current.intValue)?.id != id) continue
            // distinctBy keeps first occurrences, so a neighbour already in the list leaves it
            // unchanged and the equality check skips it.
            val merged = (snapshot + ahead)
                .distinctBy { it.id }
            if (merged.isEmpty()) continue
            if (merged.none { it.id == id }) continue
            if (merged == snapshot) continue
            controller.updatePlaylist(merged)
            loaded.value = merged
            // The index is looked up again because dropping duplicates can move the id.
            current.intValue = merged.indexOfFirst { it.id == id }.coerceAtLeast(0)
        }
    }
}
