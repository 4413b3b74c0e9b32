package unnamed

import androidx.compose.runtime.MutableState
import com.melvivo.play.feature.backend.toggleSelected

/**
 * A history row's click: while editing it selects or unselects the row, otherwise it hands the
 * row's series to [onSelect].
 */
class EpisodeClickAction(
    private val entry: HistoryEntry2,
    private val onSelect: (Any?) -> Any?,
    private val editing: MutableState<Boolean>,
    private val selected: MutableState<Set<String>>,
) : () -> Unit {
    override fun invoke() {
        if (editing.value) toggleSelected(selected, entry.id) else onSelect(entry)
    }
}
