/*
 * Suspends for 3200 ms before clearing the store's notice, so cancelling the coroutine during the
 * wait leaves the notice shown.
 */
package com.melvivo.play.feature.backend

import kotlinx.coroutines.delay

internal class RemoteFavoriteStoreFlashClear(
    private val store: RemoteFavoriteStore,
    private val dramaId: String,
) {
    suspend operator fun invoke() {
        delay(3200)
        // Only clear this drama's flash.
        if (store.noticeState.value?.dramaId == dramaId) store.noticeState.value = null
    }
}
