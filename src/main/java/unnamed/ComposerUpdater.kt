package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * Updater.set of a layout node's update block: [setter] (a ComposeUiNode setter such as
 * AppHelper.START) runs on the node while inserting or when [value] differs from the one remembered.
 */
object ComposerUpdater {
    @JvmStatic
    fun set(composer: Composer, setter: Function2<*, *, *>, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)
    }

    /**
     * The end of the node's update block. In Compose 1.9 the measure policy, locals, key hash and
     * modifier setters are the whole block, so nothing is left to apply here.
     */
    @JvmStatic
    fun commit(composer: Composer) {
    }
}
