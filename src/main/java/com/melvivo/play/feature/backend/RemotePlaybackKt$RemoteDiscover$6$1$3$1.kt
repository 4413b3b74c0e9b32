package com.melvivo.play.feature.backend

/** The discover page's way to sign in when its episode asks for it: [openLogin] through the store. */
internal class `RemotePlaybackKt$RemoteDiscover$6$1$3$1`(private val store: RemoteFavoriteStore) : () -> Unit {
    override fun invoke() = openLogin(store)
}
