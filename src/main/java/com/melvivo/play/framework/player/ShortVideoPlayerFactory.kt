/*
 * Builds a short-video player from a main-thread coroutine: it gets the video cache, prepares the
 * progress service on the IO dispatcher, then constructs the player on the main dispatcher.
 */
package com.melvivo.play.framework.player

import android.content.Context
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PlayerConfig

// 视频缓存上限：300 MB
private const val CACHE_SIZE_BYTES = 314_572_800L

/**
 * 短视频播放器工厂。
 */
class ShortVideoPlayerFactory {

    /**
     * 创建播放器实例。
     *
     * 线程模型：
     * - 必须从主线程协程调用，否则抛出 IllegalStateException。
     * - 视频缓存与播放进度在 IO 调度器上准备，播放器在 `Dispatchers.Main.immediate` 上构造。
     */
    suspend fun create(
        context: Context,
        config: PlayerConfig
    ): Any? {
        // A call from any other thread throws IllegalStateException here, before any cache or
        // service work starts.
        check(Looper.myLooper() == Looper.getMainLooper()) { "Create from a main-thread coroutine" }
        val appContext = context.applicationContext

        // VideoCache.get 自行切换到 IO 调度器
        val videoCache = VideoCache.get(appContext, CACHE_SIZE_BYTES)

        val progressService = withContext(Dispatchers.IO) {
            createProgress(appContext)
        }

        // Runs without an extra dispatch when the caller has already resumed on the main thread.
        return withContext(Dispatchers.Main.immediate) {
            createPlayer(appContext, videoCache, progressService, config)
        }
    }

}
