// Stand-in of Google Mobile Ads' bundled video renderer (its copy of a MediaCodec video renderer; the SDK is not
// served here): only the fields and the call TypedDelegate's renderer kinds use. T is the wakeup listener, d1 the
// output surface, R0 the event dispatcher, g1 whether a frame has been rendered since the surface was set.
package com.google.android.gms.internal.ads

import android.view.Surface
import unnamed.RendererCallback
import unnamed.VideoEventDispatcher

class a(@JvmField val R0: VideoEventDispatcher) {
    @JvmField
    var T: RendererCallback? = null

    @JvmField
    var d1: Surface? = null

    @JvmField
    var g1: Boolean = false

    /** Counts dropped input and decoder buffers in the SDK; the stand-in keeps no decoder counters. */
    @Suppress("UNUSED_PARAMETER")
    fun s0(droppedInputBuffers: Int, droppedDecoderBuffers: Int) {
    }
}
