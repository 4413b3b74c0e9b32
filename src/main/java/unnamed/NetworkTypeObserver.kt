package unnamed

/**
 * Media3's network-type observer as R8 left it (DispatchRunnable kinds 2 and 3). Not an alias of
 * androidx.media3.common.util.NetworkTypeObserver: Media3 1.8 keeps updateNetworkType private.
 */
interface NetworkTypeObserver {
    fun updateNetworkType(networkType: Int)
}
