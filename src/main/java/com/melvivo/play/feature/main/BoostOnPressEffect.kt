package com.melvivo.play.feature.main

import com.melvivo.play.framework.player.ShortVideoPlayer
import unnamed.dn2
import unnamed.m23
import unnamed.pi2

class BoostOnPressEffect(
    val controller: ShortVideoPlayer,
    val boosted: pi2<Boolean>,
) : suspend (m23, dn2) -> Unit {
    // Drops the speed boost once the press is released or cancelled.
    override suspend fun invoke(scope: m23, offset: dn2) {
        try {
            scope.awaitRelease()
        } finally {
            // Runs even when the press is cancelled; the released check keeps a released player
            // untouched.
            if (!controller.released) controller.setPlaybackSpeed(1f)
            boosted.value = false
        }
    }
}
