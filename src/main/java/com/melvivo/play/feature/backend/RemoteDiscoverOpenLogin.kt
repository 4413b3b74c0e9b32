/*
 * A no-argument function object that calls loginRequired on the given store.
 */
package com.melvivo.play.feature.backend

internal class RemoteDiscoverOpenLogin(
    private val receiver: RemoteFavoriteStore,
) : () -> Unit {
    override fun invoke() {
        receiver.loginRequired()
    }
}
