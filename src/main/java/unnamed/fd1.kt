package unnamed

import androidx.compose.runtime.MutableState

/** Kind 3 (a shrunk lambda class): a discover page's "watch full": [onWatch] gets the series, the page's episode, its number and where the player got to. */
class fd1(
    @Suppress("UNUSED_PARAMETER") result: RemoteDiscoverResult,
    private val item: DiscoverItem,
    private val onWatch: (Any?, Any?, Any?, Any?) -> Any?,
    private val entry: HistoryEntry2,
    private val position: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") duration: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onWatch(entry.seriesId, item.episodeId, item.episodeNo, position.value)
    }
}
