package com.melvivo.play.feature.main;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import unnamed.Continuation;
import unnamed.PointerInputScope;
import unnamed.ZoomState;

public final class VideoPinchGestureHandler implements PointerInputEventHandler {
    public final ZoomState $zoomState;

    public VideoPinchGestureHandler(ZoomState $zoomState) {
        this.$zoomState = $zoomState;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // Every pointer input run builds a new gesture block, and all of them drive the one
        // ZoomState passed in.
        return androidx.compose.foundation.gestures.d.c(pointerInputScope, new VideoGesturesKt$videoPinchGestures$1$1(this.$zoomState, null), continuation);
    }
}
