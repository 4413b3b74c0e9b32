package unnamed

import androidx.compose.runtime.MutableState

/** Kind 22 (a shrunk lambda class): a tap on the discover video: the feed's play flag in [playing] flips. */
class tb(private val playing: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        playing.value = playing.value != true
    }
}
