package com.melvivo.play.feature.backend;

import unnamed.CoroutineBuilders;
import unnamed.CoroutineScope;
import unnamed.Function1Lambda;
import unnamed.MutableState;
import unnamed.PlaybackEvent;
import unnamed.PlaybackStateHolder;
import unnamed.Unit;

/**
 * Retry handler for a playback event. It asks the directory to retry that episode, clears the
 * watching flag, then starts follow-up work with the state holder and the same event.
 */
public final class EpisodeRetryAction implements Function1Lambda {
    public final EpisodeDirectory $playback;
    public final CoroutineScope $scope;
    public final MutableState $watchingState;
    public final PlaybackStateHolder $stateHolder;

    public EpisodeRetryAction(EpisodeDirectory episodeDirectory, CoroutineScope coroutineScope, MutableState mutableState, PlaybackStateHolder stateHolder) {
        this.$playback = episodeDirectory;
        this.$scope = coroutineScope;
        this.$watchingState = mutableState;
        this.$stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybackEvent it = (PlaybackEvent) obj;
        this.$playback.retry(it.index, it.episodeId);
        // The flag is cleared after the retry request and before the launch, so it already reads
        // false when the launched work starts.
        this.$watchingState.setValue(Boolean.FALSE);
        CoroutineBuilders.launch(this.$scope, null, null, new RemotePlaybackKt$RemoteWatch$11$1$1(this.$stateHolder, it, null), 3);
        return Unit.INSTANCE;
    }
}
