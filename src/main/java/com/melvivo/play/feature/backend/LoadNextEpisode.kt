/*
 * Clears the episode id and error, then loads the id for the one-based number after the settled
 * page and turns any failure into a user message.
 */
package com.melvivo.play.feature.backend

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException

internal suspend fun loadNextEpisode(
    directory: EpisodeDirectory,
    pager: PagerState,
    episodeId: MutableState<String?>,
    error: MutableState<String?>,
) {
    episodeId.value = null
    error.value = null
    try {
        episodeId.value = directory.loadEpisodeId(pager.settledPage + 1)
    } catch (error: CancellationException) {
        throw error
    } catch (e: Exception) {
        error.value = e.toUserMessage()
    }
}
