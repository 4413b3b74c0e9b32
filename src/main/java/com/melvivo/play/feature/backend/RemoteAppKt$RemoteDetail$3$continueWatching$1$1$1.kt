package com.melvivo.play.feature.backend

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.HistoryEntry2

/**
 * Continue watching, as ContinueWatchingAction launches it: finds the series' saved episode (its
 * saved progress, or else episode [episodeNumber] of the series' episodes), puts the saved position
 * in [positionState] and hands the episode's number and id to [onDone]. A failure is shown to the
 * viewer; [watching] is cleared either way, so the action can run again.
 */
internal class `RemoteAppKt$RemoteDetail$3$continueWatching$1$1$1`(
    private val store: RemoteFavoriteStore,
    private val dramaId: String,
    private val episodeNumber: Int,
    private val onDone: Function2<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") series: HistoryEntry2,
    private val app: Context,
    private val positionState: MutableState<Any?>,
    private val watching: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val playback = store.session.playbackApi
            val saved = playback.progressFor(dramaId, "")
            if (saved != null) {
                positionState.value = saved.position
                onDone(saved.number, saved.id)
            } else {
                // Without saved progress the row's episode is looked up among the series' episodes,
                // page by page.
                val episodeId = EpisodeDirectory(playback, dramaId).loadEpisodeId(episodeNumber)
                    ?: throw IllegalArgumentException("Episode $episodeNumber of $dramaId is not listed.")
                positionState.value = 0L
                onDone(episodeNumber, episodeId)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(app, BackendUtils.toUserMessage(e), Toast.LENGTH_SHORT).show()
        } finally {
            watching.value = false
        }
    }
}
