package unnamed

import com.melvivo.play.framework.player.ShortVideoPlayer

/**
 * A discover page's playback as RemoteScreens.rememberRemoteDiscover gives it: the lease playing
 * ([playbackState], null until one is applied), the page's player, what keeps its episode from
 * playing ([pendingPlayId]: the message shown, null while it plays), a retry, and whether the page
 * offers it ([active]: it plays now, and its episode doesn't ask for sign-in).
 */
class RemoteDiscoverResult(
    @JvmField val playbackState: PlaybackInfo?,
    @JvmField val player: ShortVideoPlayer?,
    @JvmField val pendingPlayId: String?,
    @JvmField val onReload: () -> Unit,
    @JvmField val active: Boolean,
) {
    /** The playback chosen, under the names the feed reads: its lease, and the player to let go of once a lease plays on it. */
    val lease: PlaybackInfo? get() = playbackState
    val cleanup: ShortVideoPlayer? get() = player.takeIf { playbackState != null }
}
