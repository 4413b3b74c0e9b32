package com.melvivo.play.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState

@Composable
private fun TabSelectEffect(
    ranges: List<IntRange>,
    selected: Int,
    tab: MutableIntState,
) {
    LaunchedEffect(ranges, selected) {
        // Bounds first..last are inclusive; a selection in no range leaves the tab unchanged.
        val rangeIndex = ranges.indexOfFirst { selected in it.first..it.last }
        if (rangeIndex >= 0) tab.intValue = rangeIndex
    }
}
