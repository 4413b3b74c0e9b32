package unnamed

/**
 * The listener of Media3's audio renderer event dispatcher as R8 left it (DispatchRunnable kinds 17 to 20). Not an
 * alias of AudioRendererEventListener: its methods are named onAudioDecoderReleased, onAudioDisabled and, for
 * onTrackConfigured and onError, one of two each (onAudioTrackInitialized or onAudioTrackReleased, onAudioSinkError
 * or onAudioCodecError), which the tree doesn't tell.
 */
interface RendererListener {
    fun onDecoderReleased(decoderName: String)

    fun onTrackConfigured(config: TrackConfig)

    fun onError(error: Exception)

    fun onDisabled(counters: DecoderCounters)
}
