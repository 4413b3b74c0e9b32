package com.melvivo.play.feature.backend

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** Episodes a page of the list, and a range tab, hold. */
private const val PAGE_SIZE = 20

/**
 * The episode picker of series [seriesId] ([total] episodes): tabs of episode ranges over a grid of the
 * chosen range's episodes, paged in through [PageLoader] with [EpisodeChoicesPageFetch]. The tab follows
 * [current] ([EpisodeChoicesTabSync]), a chosen range loads pages until it is in ([EpisodeChoicesPrefetch]),
 * and each cell is [EpisodeRowContent] with the ad badge of [api]'s ad wall; [onPick] hears the tapped episode.
 */
@Composable
fun EpisodeChoices(api: EpisodeApi, seriesId: String, total: Int, current: Int, onPick: (EpisodeEntry) -> Unit, modifier: Modifier = Modifier) {
    val fetch = remember(api, seriesId) { EpisodeChoicesPageFetch(api, seriesId) }
    val episodes = RemoteScreens.rememberPageLoader(PAGE_SIZE, { (it as EpisodeEntry).id }) { fetch(it) }
    val ranges = remember(total) { (1..total).chunked(PAGE_SIZE) { it.first()..it.last() } }
    val tab = remember { TabController(mutableIntStateOf(0)) }
    LaunchedEffect(ranges, current) { EpisodeChoicesTabSync(ranges, current, tab)() }
    val range = ranges.getOrNull(tab.selected.intValue) ?: IntRange.EMPTY
    val loaded = episodes.getItems()
    LaunchedEffect(range, loaded, episodes.isLoading()) { EpisodeChoicesPrefetch(episodes, range)() }
    val shown = ArrayList(loaded.filter { (it as EpisodeEntry).number in range })
    @Suppress("UNCHECKED_CAST")
    val cell = remember(shown, current, onPick, api) {
        EpisodeRowContent(shown, current, { episode: Any? -> onPick(episode as EpisodeEntry) }, api) as @Composable LazyGridItemScope.(Int) -> Unit
    }
    Column(modifier) {
        if (ranges.size > 1) {
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                ranges.forEachIndexed { index, each ->
                    HomeTab("${each.first}-${each.last}", index == tab.selected.intValue, "range-$index") { tab.select(index) }
                }
            }
        }
        LazyVerticalGrid(
            GridCells.Fixed(5), Modifier.testTag("episodes"), contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(shown.size, itemContent = cell)
            item(span = { GridItemSpan(maxLineSpan) }) { RemoteArtworkKt.pageFooter(episodes, hasMore = false) }
        }
    }
}
