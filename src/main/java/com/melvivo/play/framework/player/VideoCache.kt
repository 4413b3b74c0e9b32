/*
 * Keeps one shared SimpleCache per process, built on first use on the IO dispatcher under a lock
 * on this object; later calls return that same cache and must pass the same byte limit.
 */
package com.melvivo.play.framework.player

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal object VideoCache {
    private var cache: SimpleCache? = null
    private var cacheBytes = 0L

    suspend fun get(context: Context, bytes: Long): SimpleCache = withContext(Dispatchers.IO) {
        synchronized(this@VideoCache) {
            cache?.also {
                // A different size throws IllegalArgumentException; the cache is never rebuilt,
                // because its evictor's limit was fixed when it was created.
                require(bytes == cacheBytes) { "All sessions must use the same cacheBytes" }
            } ?: SimpleCache(
                File(context.applicationContext.cacheDir, "shortplay_media3"),
                LeastRecentlyUsedCacheEvictor(bytes),
                StandaloneDatabaseProvider(context.applicationContext),
            ).also {
                cache = it
                cacheBytes = bytes
            }
        }
    }
}
