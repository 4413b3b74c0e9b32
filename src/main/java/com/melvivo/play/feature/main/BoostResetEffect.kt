/*
 * When the screen becomes inactive, clears the boost flag and resets speed to 1x; becoming active
 * does nothing, and a null controller skips only the speed reset.
 */
package com.melvivo.play.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melvivo.play.framework.player.ShortVideoPlayer
import unnamed.pi2

@Composable
internal fun BoostResetEffect(
    active: Boolean,
    controller: ShortVideoPlayer?,
    boosted: pi2<Boolean>,
) {
    LaunchedEffect(active) {
        if (!active) {
            boosted.value = false
            controller?.setPlaybackSpeed(1f)
        }
    }
}
