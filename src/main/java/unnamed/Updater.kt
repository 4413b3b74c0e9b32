package unnamed

import androidx.compose.runtime.Composer

/** A layout node's update block, as NodeUpdater (endNode marks the point after the key hash). */
object Updater {
    @JvmStatic
    fun set(composer: Composer, setter: Function2<*, *, *>, value: Any?) = ComposerUpdater.set(composer, setter, value)

    @JvmStatic
    fun endNode(composer: Composer) = ComposerUpdater.commit(composer)
}
