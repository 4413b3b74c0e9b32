package com.melvivo.play.framework.player

import android.content.Context
import android.content.SharedPreferences

/** The saved playback position of each video, in ms under the video's id. */
class PlaybackProgress(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("playback_progress", Context.MODE_PRIVATE)
}
