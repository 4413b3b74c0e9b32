/*
 * Loads a page of history by forwarding the PageRequest to the library history call and wrapping
 * the returned items and total in a PageResponse.
 */
package com.melvivo.play.feature.backend

import unnamed.EpisodeApi
import unnamed.PageRequest
import com.melvivo.play.feature.backend.PageResponse

class RemoteAppHistoryLambda(val api: EpisodeApi) : suspend (PageRequest) -> PageResponse? {
    override suspend fun invoke(request: PageRequest): PageResponse? {
        val (items, total) = api.library.history(request)
        return PageResponse(items, total)
    }
}
