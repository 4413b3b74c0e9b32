package com.melvivo.play.feature.backend

/** A page size for paged lists; [current] is null while none is set. */
class PageSizeSetting(private val size: Int?) {
    fun current(): Int? = size
}
