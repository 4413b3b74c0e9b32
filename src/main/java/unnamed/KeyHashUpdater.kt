package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/** A layout node's composition locals and composite key hash, as WireStringFields.setUpdate. */
object KeyHashUpdater {
    @JvmStatic
    fun update(composer: Composer, locals: CompositionLocalMap, setter: Function2<*, *, *>, keyHash: Int, nodeComposer: Composer) =
        WireStringFields.setUpdate(composer, locals, setter, keyHash, nodeComposer)
}
