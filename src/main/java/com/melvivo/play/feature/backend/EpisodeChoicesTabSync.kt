/*
 * Selects the tab of the first range that contains current.
 */
package com.melvivo.play.feature.backend

internal class EpisodeChoicesTabSync(
    private val ranges: List<IntRange>,
    private val current: Int,
    private val tab: TabController,
) {
    operator fun invoke() {
        // With ranges 1..50 and 51..100, current 60 gives index 1; no match gives -1, which leaves
        // the tab unchanged.
        val index = ranges.indexOfFirst { current in it }
        if (index >= 0) tab.select(index)
    }
}
