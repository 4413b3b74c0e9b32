/*
 * Copies initialEpisode into the shared episode state each time initialEpisode changes.
 */
package com.melvivo.play.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.qh2

@Composable
internal fun InitialEpisodeEffect(
    initialEpisode: Int,
    episode: qh2,
) {
    LaunchedEffect(initialEpisode) { episode.intValue = initialEpisode }
}
