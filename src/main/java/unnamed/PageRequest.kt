package unnamed

/**
 * What page to load: the opaque cursor (page token) of the page, its 1-based number and how many
 * items it holds. Callers read the same three values under several names.
 */
class PageRequest(val cursor: String, val page: Int, val limit: Int) {
    val pageNumber: Int get() = page
    val pageSize: Int get() = limit
    val size: Int get() = limit
    val pageToken: String get() = cursor
    val pageCursor: String get() = cursor

    /** A request like this one with some values replaced; [size] and [pageSize] are the same value. */
    fun copy(cursor: String = this.cursor, page: Int = this.page, pageSize: Int = limit, size: Int = pageSize): PageRequest =
        PageRequest(cursor, page, size)

    override fun equals(other: Any?): Boolean =
        other is PageRequest && other.cursor == cursor && other.page == page && other.limit == limit

    override fun hashCode(): Int = (cursor.hashCode() * 31 + page) * 31 + limit

    override fun toString(): String = "PageRequest(cursor=$cursor, page=$page, limit=$limit)"
}
