/*
 * Clears the favorite flash after 3.2 seconds, unless a flash for another drama has replaced it in
 * the meantime.
 */
package com.melvivo.play.feature.main

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun clearFavoriteFlash(
    dramaId: String,
    favoriteFlash: MutableState<Pair<String, *>?>,
) {
    delay(3_200)
    if (favoriteFlash.value?.first == dramaId) favoriteFlash.value = null
}
