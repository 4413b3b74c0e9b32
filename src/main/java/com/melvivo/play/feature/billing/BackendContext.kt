package com.melvivo.play.feature.billing

import com.melvivo.play.feature.backend.ApiCalls
import com.melvivo.play.feature.backend.GatewayRuntime

/** The gateway as billing reaches it: payment calls made with the stored session of one owner. */
class BackendContext(private val runtime: GatewayRuntime) {
    /** The user of the stored gateway session, guest or signed in; empty without a session. */
    fun sessionUserId(): String = runtime.sessionStore.token?.user?.id.orEmpty()

    /** Payment calls for [owner]; refused unless [owner] is the user of the stored session. */
    fun callsFor(owner: String): ApiCalls {
        check(owner.isNotBlank() && owner == sessionUserId()) { "payment calls need the session of the owner" }
        return runtime.paymentCalls(owner)
    }
}
