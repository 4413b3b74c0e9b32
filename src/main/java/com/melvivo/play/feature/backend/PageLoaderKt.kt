@file:JvmName("PageLoaderKt")

package com.melvivo.play.feature.backend

import android.content.Context

/** When a notice is pending, shows it for [context] and clears it from [page]. */
suspend fun ObservePageNotice(notice: String?, context: Context, page: PageLoader) {
    // A null notice means nothing is pending.
    if (notice == null) return
    showPageNotice(context)
    // Clearing lastError marks the notice as shown.
    page.lastError.value = null
}

suspend fun rememberApiPage(
    page: PageLoader,
) { page.loadNextPageIfNeeded() }
