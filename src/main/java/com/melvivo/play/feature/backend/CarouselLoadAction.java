package com.melvivo.play.feature.backend;

import java.util.List;

import unnamed.CoroutineBuilders;
import unnamed.CoroutineScope;
import unnamed.IdGenerator;
import unnamed.PlaybackStateHolder;
import unnamed.Unit;

/**
 * Starts the carousel work for one fixed index in the given scope. Nothing guards it, so each call
 * launches another coroutine.
 */
public final class CarouselLoadAction implements IdGenerator {
    public final CoroutineScope $scope;
    public final int $index;
    public final PlaybackStateHolder $listState;
    public final List $items;

    public CarouselLoadAction(CoroutineScope coroutineScope, int i, PlaybackStateHolder stateHolder, List list) {
        this.$scope = coroutineScope;
        this.$index = i;
        this.$listState = stateHolder;
        this.$items = list;
    }

    @Override
    public final Object invoke() {
        // Index, list state and items are the values captured at construction and are not read
        // again at call time.
        CoroutineBuilders.launch(this.$scope, null, null, new RemoteBrowseKt$RemoteCarousel$2$3$1$2$1$1(this.$index, this.$listState, this.$items, null), 3);
        return Unit.INSTANCE;
    }
}
