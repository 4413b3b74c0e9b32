/*
 * Loads detail for id into result. On failure it either opens sign-in or stores a user-facing
 * message in error, and cancellation is rethrown untouched.
 */
package com.melvivo.play.feature.backend

import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import unnamed.DetailResult
import unnamed.Navigation

class RemoteDetailLoader(val store: RemoteFavoriteStore, val id: String, val context: Context, val result: MutableState<DetailResult?>, val error: MutableState<String?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            result.value = store.session.playback.detail(id)
            // A response whose entry id differs from id fails here, but it has already been stored
            // in result, so the catch below sees it.
            require(result.value?.entry?.id == id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A result with a non-null entry, whether from this attempt or an earlier one, leads
            // to sign-in instead of an error message.
            val cached = result.value
            if (cached?.entry != null) {
                Navigation.openSignIn(context)
            } else {
                error.value = BackendUtils.toUserMessage(e)
            }
        }
    }
}
