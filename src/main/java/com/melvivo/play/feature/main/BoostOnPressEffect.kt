package com.melvivo.play.feature.main

import androidx.compose.foundation.gestures.t
import com.melvivo.play.framework.player.ShortVideoPlayer
import unnamed.dn2
import unnamed.m23
import unnamed.pi2

private class BoostOnPressEffect(
    val controller: ShortVideoPlayer,
    val boosted: pi2<Boolean>,
) {
    // Drops the speed boost once the press is released or cancelled.
    suspend operator fun invoke(scope: m23, offset: dn2) {
        try {
            (scope as t).a()
        } finally {
            // Runs even when the press is cancelled; the released check keeps a released player
            // untouched.
            if (!controller.released) controller.setPlaybackSpeed(1f)
            boosted.value = false
        }
    }
}
