/*
 * Passes the login request straight to the store's loginRequired call.
 */
package com.melvivo.play.feature.backend

internal fun openLogin(store: RemoteFavoriteStore) {
    store.loginRequired()
}
