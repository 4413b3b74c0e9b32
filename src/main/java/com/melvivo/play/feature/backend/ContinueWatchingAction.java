/*
 * Starts a continue-watching request and lets only one run at a time. When invoked while the
 * shared flag is false, it sets the flag and launches a coroutine in the store's scope. That
 * coroutine gets the drama id, episode number, both callbacks, the application context, the
 * position state and the flag itself. While the flag stays true, further invocations do nothing.
 */
package com.melvivo.play.feature.backend;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CoroutineLaunch;
import unnamed.HistoryEntry2;
import unnamed.IdGenerator;

public final class ContinueWatchingAction implements IdGenerator {
    public final Context $appContext;
    public final MutableState $watchedFlag;
    public final String $dramaId;
    public final int $episodeNumber;
    public final RemoteFavoriteStore $viewModel;
    public final Function2 $onDone;
    public final HistoryEntry2 $onResult;
    public final MutableState $positionState;

    public ContinueWatchingAction(Context context, RemoteFavoriteStore remoteFavoriteStore, MutableState mutableState, String str, int i, Function2 composableFunction2, HistoryEntry2 historyEntry2, MutableState mutableState2) {
        this.$appContext = context;
        this.$viewModel = remoteFavoriteStore;
        this.$watchedFlag = mutableState;
        this.$dramaId = str;
        this.$episodeNumber = i;
        this.$onDone = composableFunction2;
        this.$onResult = historyEntry2;
        this.$positionState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // The flag is read and set on the calling thread before the launch, so a second tap that
        // arrives before the coroutine starts is already rejected.
        if (!((Boolean) this.$watchedFlag.getValue()).booleanValue()) {
            this.$watchedFlag.setValue(Boolean.TRUE);
            // The coroutine receives the application-level context from getApplicationContext, not
            // the captured context itself.
            Context applicationContext = this.$appContext.getApplicationContext();
            CoroutineLaunch.launch(this.$viewModel.getScope(), null, null, new RemoteAppKt$RemoteDetail$3$continueWatching$1$1$1(this.$viewModel, this.$dramaId, this.$episodeNumber, this.$onDone, this.$onResult, applicationContext, this.$positionState, this.$watchedFlag, null), 3);
        }
        return Unit.INSTANCE;
    }
}
