/*
 * Exposes a remotely fetched bitmap to composables: its state is keyed by URL, an effect keyed by
 * the same URL loads it off the main thread, and the result stays null until the bitmap arrives.
 */
package com.melvivo.play.feature.backend

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
internal fun rememberRemoteBitmap(url: String): Bitmap? {
    val activity = LocalContext.current
    // Keyed by url, so a new URL starts again from null.
    val bitmap = remember(url) { mutableStateOf<Bitmap?>(null) }
    val failed = remember(url) { mutableStateOf(false) }

    LaunchedEffect(url) {
        if (url.isBlank()) return@LaunchedEffect
        // Already loaded; nothing to fetch.
        if (bitmap.value != null) return@LaunchedEffect
        failed.value = false
        var fetchedBitmap: Bitmap? = null
        // loadCover runs on the IO dispatcher, and the state write happens back on the effect's
        // context.
        withContext(Dispatchers.IO) {
            fetchedBitmap = fetchCover(activity, url)
        }
        bitmap.value = fetchedBitmap
        if (bitmap.value == null) {
            failed.value = true
        }
    }

    return bitmap.value
}
