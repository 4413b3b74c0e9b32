/*
 * Reports clean mode whenever the flag or boost changes; an active boost forces true even when
 * cleanScreen is false.
 */
package com.melvivo.play.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.ew3
import unnamed.pi2

@Composable
internal fun CleanScreenEffect(
    cleanScreen: Boolean,
    cleanCallback: ew3<(Boolean) -> Unit>,
    boosted: pi2<Boolean>,
) {
    LaunchedEffect(cleanScreen, boosted.value) {
        cleanCallback.value(cleanScreen || boosted.value)
    }
}
