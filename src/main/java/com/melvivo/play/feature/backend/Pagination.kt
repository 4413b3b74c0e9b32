package com.melvivo.play.feature.backend

/**
 * Where paging stands after a page: the page number and size asked for, the total (-1 when
 * unknown), the token of the next page ("" at the end) and whether more pages remain.
 */
data class Pagination(
    val pageNumber: Int,
    val pageSize: Int,
    val totalItems: Long,
    val nextPageToken: String,
    val hasMore: Boolean,
) {
    /** The same page number, under the names episode paging and the page loader read. */
    val pageNo: Int get() = pageNumber
    val page: Int get() = pageNumber

    /** The total, under the name the page loader reads. */
    val totalCount: Long get() = totalItems

    /** The next page's token, under the name episode paging and the page loader read. */
    val nextCursor: String get() = nextPageToken
}
