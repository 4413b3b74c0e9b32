/*
 * Callback that takes a page index. It clears the shared position state to null, then launches a
 * coroutine in the captured scope with the pager state, the given index and the stored index.
 */
package com.melvivo.play.feature.backend;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import unnamed.CoroutineLaunch;

public final class ResetPositionAction implements Function1 {
    public final CoroutineScope $scope;
    public final MutableState $positionState;
    public final PagerState $stateHolder;
    public final int $index;

    public ResetPositionAction(CoroutineScope coroutineScope, MutableState mutableState, PagerState stateHolder, int i) {
        this.$scope = coroutineScope;
        this.$positionState = mutableState;
        this.$stateHolder = stateHolder;
        this.$index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Integer, or the cast or unboxing throws before the state
        // is touched.
        int it = ((Integer) obj).intValue();
        // The state is cleared synchronously before the launch, so readers see null even before
        // the coroutine runs.
        this.$positionState.setValue(null);
        CoroutineLaunch.launch(this.$scope, null, null, new RemotePlaybackKt$RemoteWatch$9$2$4$1$1(this.$stateHolder, it, this.$index, null), 3);
        return Unit.INSTANCE;
    }
}
