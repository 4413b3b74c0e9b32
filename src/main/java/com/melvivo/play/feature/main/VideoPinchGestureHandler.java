/*
 * Runs pinch handling for a video view: awaitEachGesture runs the
 * VideoGesturesKt$videoPinchGestures$1$1 block once per gesture, and every run works on the one
 * ZoomState captured here.
 */
package com.melvivo.play.feature.main;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;

import unnamed.ZoomState;

public final class VideoPinchGestureHandler implements PointerInputEventHandler {
    public final ZoomState $zoomState;

    public VideoPinchGestureHandler(ZoomState $zoomState) {
        this.$zoomState = $zoomState;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        return ForEachGestureKt.awaitEachGesture(pointerInputScope, new VideoGesturesKt$videoPinchGestures$1$1(this.$zoomState, null), continuation);
    }
}
