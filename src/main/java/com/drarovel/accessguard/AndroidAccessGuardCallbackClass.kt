package com.drarovel.accessguard

import android.net.ConnectivityManager
import android.net.Network

/** Watches the default network, so that a check that could not reach the guard URL runs again once one is up. */
class AndroidAccessGuardCallback(val accessGuard: AccessGuard) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        accessGuard.onNetworkAvailable(this)
    }
}
