/*
 * Empties the search history by replacing its entries with an empty list.
 */
package com.melvivo.play.feature.main

import unnamed.SearchHistory

internal fun SearchHistory.clear() {
    replaceAll(emptyList())
}
