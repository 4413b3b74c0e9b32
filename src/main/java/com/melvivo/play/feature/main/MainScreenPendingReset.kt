/*
 * Clears the pending toggle by setting its state to null.
 */
package com.melvivo.play.feature.main

import androidx.compose.runtime.MutableState

internal fun resetPendingToggle(pendingToggle: MutableState<Any?>) {
    pendingToggle.value = null
}
