package unnamed

import com.melvivo.play.feature.backend.Pagination

/** One page of the discover feed; [cursor] carries the ids seen so far as its next token. */
data class DiscoverPage(val items: List<DiscoverItem>, val cursor: Pagination)
