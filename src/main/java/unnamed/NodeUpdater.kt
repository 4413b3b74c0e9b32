package unnamed

import androidx.compose.runtime.Composer

/**
 * A layout node's update block, as ComposerUpdater: [set] is Updater.set; the one-argument calls
 * mark the point after the key hash, where Compose 1.9 has nothing left to apply.
 */
object NodeUpdater {
    @JvmStatic
    fun set(composer: Composer, setter: Function2<*, *, *>, value: Any?) = ComposerUpdater.set(composer, setter, value)

    @JvmStatic
    fun commit(composer: Composer) = ComposerUpdater.commit(composer)

    @JvmStatic
    fun sync(composer: Composer) = ComposerUpdater.commit(composer)

    @JvmStatic
    fun update(composer: Composer) = ComposerUpdater.commit(composer)

    @JvmStatic
    fun applyPending(composer: Composer) = ComposerUpdater.commit(composer)

    @JvmStatic
    fun updateKeyHash(composer: Composer) = ComposerUpdater.commit(composer)
}
