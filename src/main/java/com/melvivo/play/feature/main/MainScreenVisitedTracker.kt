/*
 * Records the current page in the visited list, keeping each index once in first-visit order.
 */
package com.melvivo.play.feature.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

internal fun trackVisitedPage(
    visited: androidx.compose.runtime.MutableState<List<Int>>,
    page: MutableIntState,
) {
    if (page.intValue !in visited.value) {
        visited.value = visited.value + page.intValue
    }
}
