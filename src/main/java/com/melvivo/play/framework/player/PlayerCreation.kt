package com.melvivo.play.framework.player

import android.content.Context
import androidx.media3.datasource.cache.SimpleCache

/** The position store ShortVideoPlayerFactory hands to each player it builds. */
internal fun createProgress(context: Context): PlaybackProgress = PlaybackProgress(context)

/** Builds a player on [cache]; ShortVideoPlayerFactory calls it on the main thread. */
internal fun createPlayer(context: Context, cache: SimpleCache, progress: PlaybackProgress, config: PlayerConfig): ShortVideoPlayer =
    ShortVideoPlayer(context, cache, progress, config)
