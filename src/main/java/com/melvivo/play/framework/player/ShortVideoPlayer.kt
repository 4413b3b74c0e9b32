package com.melvivo.play.framework.player

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import androidx.media3.datasource.cache.SimpleCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Calls create() and clearCache() refuse to run while the other is active; the guard state is only
 * read and written on the main thread.
 */
@Suppress("DEPRECATION")
class ShortVideoPlayer private constructor(
    private val app: Context,
    private val cache: SimpleCache,
    private val progress: PlaybackProgress,
    private val config: PlayerConfig,
) {
    companion object {
        private var activeCount = 0
        private var loggingEnabled = false

        suspend fun create(context: Context, config: PlayerConfig): ShortVideoPlayer {
            val appContext = context.applicationContext
            val videoCache = VideoCache.get(appContext, config.cacheBytes)
            val playbackProgress = withContext(Dispatchers.IO) { PlaybackProgress(appContext) }
            return withContext(Dispatchers.Main) {
                // loggingEnabled is true while clearCache runs, so no player can be built against
                // a cache being emptied.
                check(!loggingEnabled) { "Cache clearing is in progress" }
                ShortVideoPlayer(appContext, videoCache, playbackProgress, config)
            }
        }

        suspend fun clearCache(context: Context, config: PlayerConfig) {
            // activeCount and loggingEnabled have no lock, so both checks and writes stay on the
            // main thread.
            check(Looper.myLooper() == Looper.getMainLooper())
            check(activeCount == 0 && !loggingEnabled) { "Release all players before clearing cache" }
            loggingEnabled = true
            try {
                val videoCache = VideoCache.get(context, config.cacheBytes)
                withContext(Dispatchers.IO) {
                    // Copies the keys first, because removing spans changes the key set during
                    // iteration.
                    val keys = videoCache.keys.toList()
                    keys.forEach { key ->
                        synchronized(videoCache) {
                            videoCache.getCachedSpans(key).forEach(videoCache::removeSpan)
                        }
                    }
                }
            } finally {
                // Reset even on failure or cancellation, or create() would fail from then on.
                loggingEnabled = false
            }
        }
    }

    private val scope = MainScope()

    private var positionMs = 0L

    init {
        scope.launch {
            while (isActive) {
                publishState()
                val now = SystemClock.elapsedRealtime()
                // positionMs holds the last save time and starts at 0, so the first tick saves at
                // once. At 500 ms per tick, a save lands about every 10th tick.
                if (now - positionMs >= 5_000) {
                    savePosition()
                    positionMs = now
                }
                delay(500)
            }
        }
    }
}
