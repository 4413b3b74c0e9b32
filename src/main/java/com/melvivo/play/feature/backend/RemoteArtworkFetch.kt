/*
 * Loads a cover bitmap for a URL through loadCover, using the application context.
 */
package com.melvivo.play.feature.backend

import android.content.Context
import android.graphics.Bitmap

internal suspend fun fetchCover(activity: Context, url: String): Bitmap? {
    return loadCover(activity.applicationContext, url)
}
