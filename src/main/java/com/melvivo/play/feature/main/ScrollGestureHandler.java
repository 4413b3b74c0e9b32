/*
 * Turns pointer input on the feed's player into tap handling. invoke gives the scope to
 * detectTapGestures with three callbacks built from the same captured player, drag states and
 * playback switch, and returns that suspend call's result. The two MutableState fields are passed
 * by reference, so the callbacks and the screen that owns them see the same values.
 */
package com.melvivo.play.feature.main;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.melvivo.play.framework.player.ShortVideoPlayer;

import kotlin.coroutines.Continuation;

import unnamed.LibraryConstants;
import unnamed.ScrollPressHandler;

/** Pointer input handler for the discover feed's video player. */
public final class ScrollGestureHandler implements PointerInputEventHandler {
    public final boolean $playbackEnabled;
    public final ShortVideoPlayer $player;
    public final MutableState $isDragging;
    public final MutableState $wasPlayingBeforeDrag;

    public ScrollGestureHandler(boolean $playbackEnabled, ShortVideoPlayer $player, MutableState $isDragging,
            MutableState $wasPlayingBeforeDrag) {
        this.$playbackEnabled = $playbackEnabled;
        this.$player = $player;
        this.$isDragging = $isDragging;
        this.$wasPlayingBeforeDrag = $wasPlayingBeforeDrag;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // detectTapGestures takes its callbacks as double tap, long press, press, tap, so the
        // double tap is null, LibraryConstants handles long press, BoostOnPressEffect handles
        // press and ScrollPressHandler handles tap.
        return TapGestureDetectorKt.detectTapGestures(pointerInputScope, null, new LibraryConstants(this.$playbackEnabled, this.$player, this.$isDragging, this.$wasPlayingBeforeDrag), new BoostOnPressEffect(this.$player, this.$isDragging), new ScrollPressHandler(this.$player, 0, this.$wasPlayingBeforeDrag, this.$playbackEnabled), continuation);
    }
}
