package unnamed

/** One page of a series' episodes and where paging stands. */
data class EpisodesResult(val items: List<EpisodeEntry>, val nextCursor: PageCursor)
