/*
 * Fetches a discover page through the store's session content API and repackages only its items
 * and cursor into a PageResponse.
 */
package com.melvivo.play.feature.backend

import unnamed.PageRequest
import com.melvivo.play.feature.backend.PageResponse

internal class RemoteFavoriteStoreDiscoverFeed(
    private val store: RemoteFavoriteStore,
) {
    suspend operator fun invoke(request: PageRequest): PageResponse {
        val p = store.session.contentApi.discover(request)
        return PageResponse(items = p.items, cursor = p.cursor)
    }
}
