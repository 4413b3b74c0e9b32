package com.melvivo.play.feature.backend;

import android.content.Context;

import unnamed.Action;
import unnamed.CoroutineLaunch;
import unnamed.Function1Lambda;
import unnamed.TaskScope;
import unnamed.Unit;
import unnamed.ValueProvider;

/** Starts the remote account coroutine in the given scope. */
public final class RemoteAccountLauncher implements Action {
    public final ValueProvider actionProvider;

    public final Action onError;

    public final Context context;

    public final Function1Lambda onReady;

    public final TaskScope scope;

    public final RemoteAccountSource source;

    public final ValueProvider subtitleProvider;

    public final ValueProvider titleProvider;

    public final ValueProvider imageProvider;

    public RemoteAccountLauncher(TaskScope scope, RemoteAccountSource source, Function1Lambda onReady, Action onError, Context context, ValueProvider titleProvider, ValueProvider subtitleProvider, ValueProvider imageProvider, ValueProvider actionProvider) {
        super();
        this.scope = scope;
        this.source = source;
        this.onReady = onReady;
        this.onError = onError;
        this.context = context;
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
        this.imageProvider = imageProvider;
        this.actionProvider = actionProvider;
    }

    @Override
    public final Object invoke() {
        // A new task is built on every invoke, so each call launches another coroutine, and
        // nothing here keeps or cancels earlier ones. The provider objects themselves are handed
        // over, not values read from them at this point.
        RemoteAccountKt$RemoteAccount$3$1$3$1$1 task = new RemoteAccountKt$RemoteAccount$3$1$3$1$1(this.source, this.onReady, this.onError, this.context, this.titleProvider, this.subtitleProvider, this.imageProvider, this.actionProvider,
                null);
        CoroutineLaunch.launch(this.scope, null, null, task, 3);
        return Unit.INSTANCE;
    }
}
