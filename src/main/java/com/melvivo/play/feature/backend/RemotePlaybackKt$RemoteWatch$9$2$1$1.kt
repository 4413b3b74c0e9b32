package com.melvivo.play.feature.backend

/** The watch page's way to sign in when its episode asks for it: [openLogin] through the store. */
internal class `RemotePlaybackKt$RemoteWatch$9$2$1$1`(private val store: RemoteFavoriteStore) : () -> Unit {
    override fun invoke() = openLogin(store)
}
