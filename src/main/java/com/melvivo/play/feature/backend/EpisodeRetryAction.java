/*
 * Handles a playback event in three steps. It asks the episode directory to retry the event's
 * index and episode id, then sets the watching flag to false. Last, it launches a coroutine in the
 * captured scope with the pager state and the event.
 */
package com.melvivo.play.feature.backend;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import unnamed.CoroutineLaunch;
import unnamed.PlaybackEvent;

public final class EpisodeRetryAction implements Function1 {
    public final EpisodeDirectory $playback;
    public final CoroutineScope $scope;
    public final MutableState $watchingState;
    public final PagerState $stateHolder;

    public EpisodeRetryAction(EpisodeDirectory episodeDirectory, CoroutineScope coroutineScope, MutableState mutableState, PagerState stateHolder) {
        this.$playback = episodeDirectory;
        this.$scope = coroutineScope;
        this.$watchingState = mutableState;
        this.$stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a PlaybackEvent, or the cast throws ClassCastException before
        // anything is retried.
        PlaybackEvent it = (PlaybackEvent) obj;
        this.$playback.retry(it.index, it.episodeId);
        // The flag is cleared before the launch, so code reading it during the same frame already
        // sees false.
        this.$watchingState.setValue(Boolean.FALSE);
        CoroutineLaunch.launch(this.$scope, null, null, new RemotePlaybackKt$RemoteWatch$11$1$1(this.$stateHolder, it, null), 3);
        return Unit.INSTANCE;
    }
}
