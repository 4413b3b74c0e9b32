package unnamed

import androidx.compose.runtime.mutableStateOf

/** The searches the search page lists; a screen reading [items] redraws when they change. */
class SearchHistory {
    private val entries = mutableStateOf(emptyList<String>())

    fun items(): List<String> = entries.value

    fun replaceAll(items: List<String>) {
        entries.value = items.toList()
    }
}

/** The search screen's name for [SearchHistory]. */
typealias SearchHistoryStore = SearchHistory
