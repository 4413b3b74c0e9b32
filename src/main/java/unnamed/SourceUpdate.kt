package unnamed

/**
 * What DispatchRunnable kind 8 hands the shrunk Media3 class androidx.media3.exoplayer.source.b. No member of it is
 * used.
 */
interface SourceUpdate
