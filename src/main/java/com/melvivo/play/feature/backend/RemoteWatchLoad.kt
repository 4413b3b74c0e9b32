/*
 * Loads the detail for id into the detail state; on failure it keeps any entry already shown and
 * shows a toast, or else puts a user message in error.
 */
package com.melvivo.play.feature.backend

import android.content.Context
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

internal class RemoteWatchLoad(
    private val store: RemoteFavoriteStore,
    private val id: String,
    private val context: Context,
    private val detail: MutableState<EpisodeDetail?>,
    private val error: MutableState<String?>,
) {
    suspend operator fun invoke() {
        try {
            val loaded = store.session.playbackApi.detail(id)
            // A null result or an entry with another id throws IllegalArgumentException, which the
            // catch below handles like any other failure.
            require(loaded?.entry?.id == id)
            detail.value = loaded
        } catch (t: Exception) {
            // Cancellation is rethrown, so a cancelled coroutine stops instead of reporting an
            // error.
            if (t is CancellationException) throw t
            // Keep showing an already loaded entry; only report the error when nothing is shown.
            if (detail.value?.entry != null) {
                Toasts.show(context)
            } else {
                error.value = BackendUtils.toUserMessage(t)
            }
        }
    }
}
