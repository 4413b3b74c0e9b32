package com.melvivo.play.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.PlayerState
import unnamed.ew3
import unnamed.pi2

@Composable
internal fun CountdownAdvanceEffect(
    countdown: Int?,
    active: Boolean,
    playback: ew3<PlayerState>,
    openedNext: pi2<Boolean>,
    openNextFull: ew3<() -> Unit>,
) {
    LaunchedEffect(countdown) {
        // Allow opening the next drama again once playback is more than 5s away from the end.
        if (countdown == null && playback.value.durationMs > 0L && playback.value.durationMs - playback.value.positionMs > 5_000L) {
            openedNext.value = false
        }
        // Fires only when countdown hits 0, and openedNext stays true until the reset above, so
        // repeated zeros don't reopen the next drama.
        if (active && !openedNext.value && countdown == 0) {
            openedNext.value = true
            openNextFull.value()
        }
    }
}
