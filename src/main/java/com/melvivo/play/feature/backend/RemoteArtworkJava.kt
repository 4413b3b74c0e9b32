package com.melvivo.play.feature.backend

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import unnamed.Accent

/** The cover and list-footer composables under the names the decompiled Java screens call. */
object RemoteArtworkKt {
    @Composable
    @JvmStatic
    fun remoteArtwork(url: String, modifier: Modifier, contentDescription: String? = null) {
        RemoteArtwork(url, modifier, contentDescription)
    }

    /** [PageFooter] of [loader]; [color] is the packed value of the footer's accent colour. */
    @Composable
    @JvmStatic
    fun pageFooter(
        loader: PageLoader,
        text: String? = null,
        hasMore: Boolean = true,
        isLoadingFlag: Boolean = true,
        color: Long = Accent.value.toLong(),
    ) {
        PageFooter(PagingState(loader), text, hasMore, isLoadingFlag, Color(color.toULong()))
    }
}
