/*
 * Adapts one pinch gesture to the Function2 shape of a suspending lambda: invoke takes the pointer
 * event scope and the continuation and hands both, with the zoomState captured at construction, to
 * VideoGesturesKt.trackVideoZoom, whose result it returns unchanged.
 */
package com.melvivo.play.feature.main;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ZoomState;

/** One pinch gesture of the player, tracked into [zoomState]. */
public final class VideoGesturesKt$videoPinchGestures$1$1 implements Function2<AwaitPointerEventScope, Continuation<? super kotlin.Unit>, Object> {
    private final ZoomState zoomState;

    public VideoGesturesKt$videoPinchGestures$1$1(ZoomState zoomState, Continuation<?> completion) {
        this.zoomState = zoomState;
    }

    @Override
    public Object invoke(AwaitPointerEventScope scope, Continuation<? super kotlin.Unit> continuation) {
        return VideoGesturesKt.trackVideoZoom(scope, zoomState, continuation);
    }
}
