package unnamed

/** A cached playback ticket as the favorite store holds it: the [PlaybackInfo] of one episode. */
typealias PlaybackLease = PlaybackInfo
