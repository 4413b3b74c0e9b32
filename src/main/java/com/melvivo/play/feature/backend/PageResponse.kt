package com.melvivo.play.feature.backend

/** One page as a screen's [PageLoader] takes it: the items and where paging stands. */
class PageResponse(val items: List<*>, val cursor: Pagination?) {
    /** Where paging stands, under the name the page loader reads. */
    val pagination: Pagination? get() = cursor
}
