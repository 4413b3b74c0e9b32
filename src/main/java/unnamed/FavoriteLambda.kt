package unnamed

import com.melvivo.play.feature.backend.RemoteFavoriteStore
import com.melvivo.play.feature.backend.RemoteFavoriteStoreToggle
import kotlinx.coroutines.launch

/**
 * The favorite button's click (kind 1: a discover page's, kind 2: the player's). A tap while this series' toggle is
 * still running is dropped; the toggle clears its mark when it ends.
 */
class FavoriteLambda(
    private val store: RemoteFavoriteStore,
    private val entry: HistoryEntry2,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        check(kind == 1 || kind == 2) { "no favorite action of kind $kind" }
        if (store.pendingToggles[entry.id] == true) return
        store.pendingToggles[entry.id] = true
        store.scope.launch { RemoteFavoriteStoreToggle(store, entry)(this) }
    }
}
