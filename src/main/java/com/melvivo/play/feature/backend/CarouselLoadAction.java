/*
 * No-argument callback that, when invoked, launches a coroutine in the captured scope. The
 * coroutine receives the stored page index, pager state and item list, and the callback returns
 * Unit right away.
 */
package com.melvivo.play.feature.backend;

import java.util.List;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineLaunch;
import unnamed.IdGenerator;

public final class CarouselLoadAction implements IdGenerator {
    public final CoroutineScope $scope;
    public final int $index;
    public final PagerState $listState;
    public final List $items;

    public CarouselLoadAction(CoroutineScope coroutineScope, int i, PagerState stateHolder, List list) {
        this.$scope = coroutineScope;
        this.$index = i;
        this.$listState = stateHolder;
        this.$items = list;
    }

    @Override
    public final Object invoke() {
        // The call returns once the coroutine is launched and does not wait for the launched block
        // to finish, so the caller never suspends here.
        CoroutineLaunch.launch(this.$scope, null, null, new RemoteBrowseKt$RemoteCarousel$2$3$1$2$1$1(this.$index, this.$listState, this.$items, null), 3);
        return Unit.INSTANCE;
    }
}
