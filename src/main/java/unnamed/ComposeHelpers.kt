/*
 * Gives compiled layout and text code short names for two WireStringFields calls. setLocals and
 * setLocalsAndKey both forward their five arguments in the same order to setUpdate, so they behave
 * alike. stringInGroup forwards to groupedString.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/** Steps of compiled layout and text code, as WireStringFields. */
object ComposeHelpers {
    @JvmStatic
    fun setLocals(composer: Composer, locals: CompositionLocalMap, setter: Function2<*, *, *>, keyHash: Int, nodeComposer: Composer) =
        WireStringFields.setUpdate(composer, locals, setter, keyHash, nodeComposer)

    @JvmStatic
    fun setLocalsAndKey(composer: Composer, locals: CompositionLocalMap, setter: Function2<*, *, *>, keyHash: Int, nodeComposer: Composer) =
        WireStringFields.setUpdate(composer, locals, setter, keyHash, nodeComposer)

    /**
     * Returns whatever groupedString returns for the same five arguments, unused flag included.
     */
    @JvmStatic
    fun stringInGroup(composer: Composer, groupKey: Int, id: Int, groupComposer: Composer, unused: Boolean): String =
        WireStringFields.groupedString(composer, groupKey, id, groupComposer, unused)
}
