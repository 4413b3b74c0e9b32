package unnamed

import com.melvivo.play.feature.backend.Pagination

/** One page of series ([items]) with where paging stands ([pageInfo]) and the source it came from. */
data class PageResult(
    val items: List<HistoryEntry2>,
    val pageInfo: Pagination,
    val sourceLabel: String = "",
) {
    /** The items, under the name the home and board loaders read. */
    val shows: List<HistoryEntry2> get() = items

    /** Where paging stands, under the name the page loaders read. */
    val cursor: Pagination get() = pageInfo
}

/** The name ContentApi gives a page of series: it is [PageResult]. */
typealias ShowPage = PageResult
