package com.melvivo.play.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.kt2
import unnamed.mp1
import unnamed.qh2

@Composable
private fun TabSelectEffect(
    ranges: List<mp1>,
    selected: Int,
    tab: qh2,
) {
    LaunchedEffect(ranges, selected) {
        // Bounds c..d are inclusive; a selection in no range leaves the tab unchanged.
        val rangeIndex = ranges.indexOfFirst { selected in it.c..it.d }
        if (rangeIndex >= 0) (tab as kt2).i(rangeIndex)
    }
}
