package com.melvivo.play.feature.backend

import kotlinx.coroutines.CoroutineScope
import unnamed.PageRequest

/**
 * [PageLoader] as its Kotlin callers make it: the first page asks for [initialRequestedItems], later
 * pages for [prefetchDistance], each fetched by [source].
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun <T> PageLoader(
    scope: CoroutineScope,
    itemKey: (T) -> String,
    initialRequestedItems: Int,
    prefetchDistance: Int,
    source: suspend (PageRequest) -> PageResponse,
): PageLoader = PageLoader(scope, { item: Any? -> itemKey(item as T) }, prefetchDistance, initialRequestedItems, source as Function2<Any?, Any?, Any?>)
