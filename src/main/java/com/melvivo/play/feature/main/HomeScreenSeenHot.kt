/*
 * Sets the seen flag once trending is true and never clears it.
 */
package com.melvivo.play.feature.main

import androidx.compose.runtime.MutableState

private fun markHotSeen(trending: Boolean, seenHot: MutableState<Boolean>) {
    if (trending) seenHot.value = true
}
