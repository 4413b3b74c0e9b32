package com.melvivo.play.feature.main

import androidx.compose.runtime.MutableState
import unnamed.PageState

internal fun trackVisitedPage(
    visited: androidx.compose.runtime.MutableState<List<Int>>,
    page: PageState,
) {
    // Keeps visited free of duplicates, in first-visit order.
    if (page.get() !in visited.value) {
        visited.value = visited.value + page.get()
    }
}
