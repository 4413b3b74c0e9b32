/*
 * Drives a shared player from a pager: one effect reloads the playlist when items change, stops
 * when inactive, switches track on page change and pauses during scrolls. The caller-owned state
 * objects carry memory between effect runs.
 */
package com.melvivo.play.feature.main

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.melvivo.play.framework.player.ShortVideoPlayer
import unnamed.VideoItem

@Composable
internal fun rememberPagerPlayback(
    controller: ShortVideoPlayer?,
    items: List<VideoItem>,
    pager: PagerState,
    active: Boolean,
    startPositionMs: Long,
    loaded: MutableState<List<VideoItem>>,
    appliedStart: MutableState<Boolean>,
    current: MutableIntState,
    resume: MutableState<Boolean>,
    wasActive: MutableState<Boolean>,
    scrolling: MutableState<Boolean>,
) {
    LaunchedEffect(controller, items, active, pager.currentPage, pager.isScrollInProgress) {
        val ready = controller ?: return@LaunchedEffect
        val replaceSource = loaded.value != items
        if (replaceSource && items.isNotEmpty()) {
            ready.setPlaylist(items, pager.currentPage, active && !pager.isScrollInProgress)
            if (!appliedStart.value && startPositionMs > 0L) ready.seekTo(startPositionMs)
            // The seek runs at most once: after any load with a positive start, appliedStart stays
            // true; with a start of 0 nothing is seeked.
            appliedStart.value = appliedStart.value || startPositionMs > 0L
            loaded.value = items
            current.intValue = pager.currentPage
            resume.value = true
        }
        if (!active) {
            // Captures the playing state only on the first inactive run, so later inactive runs
            // don't overwrite it.
            if (wasActive.value) resume.value = ready.isActive()
            ready.setPlaybackSpeed(1.0f)
            ready.stop()
            wasActive.value = false
            return@LaunchedEffect
        }

        // Playback pauses while the pager is being scrolled
        val pausing = pager.isScrollInProgress
        // On a page change, plays the new index directly, loading it paused if the pager is still
        // scrolling.
        if (current.intValue != pager.currentPage) {
            ready.setPlaybackSpeed(1.0f)
            ready.playAt(pager.currentPage, playWhenReady = !pausing)
            current.intValue = pager.currentPage
            resume.value = true
        } else if (pausing) {
            // Captures the playing state only when a scroll starts, not on later runs of the same
            // scroll.
            if (!scrolling.value) resume.value = ready.isActive()
            ready.stop()
        } else if ((scrolling.value || !wasActive.value) && resume.value) {
            ready.play()
        }
        // Stored so the next run can tell whether a scroll just ended.
        scrolling.value = pausing
        wasActive.value = true
    }
}
