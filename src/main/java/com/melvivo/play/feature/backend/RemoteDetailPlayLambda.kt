/*
 * Resolves the stream URL for episode number of series id and passes it, along with drama, to
 * onPlay. Failures show a short toast instead, and the opening flag is reset in every case.
 */
package com.melvivo.play.feature.backend

import android.content.Context
import android.widget.Toast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import unnamed.DetailResult
import unnamed.HistoryEntry2
import unnamed.PlayRequest

class RemoteDetailPlayLambda(val store: RemoteFavoriteStore, val id: String, val number: Int, val onPlay: (HistoryEntry2, PlayRequest) -> Unit, val drama: HistoryEntry2, val app: Context, val result: MutableState<DetailResult?>, val opening: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val directory = EpisodeDirectory(store.session.playback, id)
            // The stored resume position is applied only when the saved progress belongs to the
            // episode being opened, so progress from another episode is ignored.
            result.value?.progress?.takeIf { it.episodeNumber == number }?.let { directory.setStartPosition(it.episodeNumber, it.positionJson.orEmpty()) }
            val url = directory.resolveStream(number)
            onPlay.invoke(drama, PlayRequest(url, id, number))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(app, BackendUtils.toUserMessage(e), Toast.LENGTH_SHORT).show()
        }
        finally {
            // Runs after success, failure or cancellation, so the opening flag cannot stay true
            // after an attempt.
            opening.value = false
        }
    }
}
