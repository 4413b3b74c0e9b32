package unnamed

import androidx.compose.runtime.IntState

/** Merged callbacks; kind 14 calls [callback] with the episode [episode] holds (the overlay's title click). */
class CallbackLambda(private val callback: (Any?) -> Any?, private val kind: Int, private val episode: IntState) : Action {
    override fun invoke(): Any? = callback(episode.intValue)
}
