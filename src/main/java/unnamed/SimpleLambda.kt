package unnamed

/** Kind 0: the key a watch-history item is paged under, its series id. */
class SimpleLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as HistoryEntry).series.seriesId
}
