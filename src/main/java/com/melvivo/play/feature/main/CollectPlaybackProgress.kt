/*
 * Suspends while collecting the interactions' progress flow, writing each emitted item into the
 * preview state.
 */
package com.melvivo.play.feature.main

import androidx.compose.runtime.MutableState
import unnamed.PlaybackInteractions
import unnamed.VideoItem

internal suspend fun collectPlaybackProgress(
    interactions: PlaybackInteractions,
    preview: MutableState<VideoItem?>,
) {
    interactions.progress.collect { preview.value = it }
}
