/*
 * Requests the next page only when nothing is loading or appending and no error is set.
 */
package com.melvivo.play.feature.backend

private fun PageLoader.loadNextPageIfIdle() {
    if (!isLoading && !isAppending && getErrorMessage() == null) {
        loadNextPageIfNeeded()
    }
}
