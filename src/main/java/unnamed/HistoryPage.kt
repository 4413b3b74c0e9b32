package unnamed

import com.melvivo.play.feature.backend.Pagination

/** One page of the viewer's watch history. */
data class HistoryPage(val items: List<HistoryEntry>, val pageInfo: Pagination)
