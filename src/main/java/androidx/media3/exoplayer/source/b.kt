package androidx.media3.exoplayer.source

import unnamed.SourceUpdate

/**
 * R8's name for a Media3 exoplayer source class, which DispatchRunnable kind 8 hands a SourceUpdate on its handler
 * (the shape of ProgressiveMediaPeriod's private setSeekMap, but the real class can't be told from the tree). Media3
 * 1.8 has no class by this name.
 */
interface b {
    fun D(update: SourceUpdate)
}
