/*
 * Refreshes favorites only when signed in. Ordinary exceptions are swallowed, so the caller never
 * sees a failure, while CancellationException is rethrown so that coroutine cancellation still
 * propagates.
 */
package com.melvivo.play.feature.backend

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.EpisodeApi

class RemoteAppRefreshLambda(val api: EpisodeApi, val store: RemoteFavoriteStore) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (api.isSignedIn()) {
            try {
                store.refreshFavorites()
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                // Refresh failures are ignored.
            }
        }
    }
}
