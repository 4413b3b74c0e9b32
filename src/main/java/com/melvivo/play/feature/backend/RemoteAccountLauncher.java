/*
 * Adapts a no-argument action into launching the remote account coroutine. The constructor only
 * stores the scope, source, callbacks, context and four state holders, and each invoke passes them
 * all to a new task.
 */
package com.melvivo.play.feature.backend;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Action;
import unnamed.CoroutineLaunch;

/** Starts the remote account coroutine in the given scope. */
public final class RemoteAccountLauncher implements Action {
    public final MutableState actionProvider;

    public final Action onError;

    public final Context context;

    public final Function1 onReady;

    public final CoroutineScope scope;

    public final GatewayRuntime source;

    public final MutableState subtitleProvider;

    public final MutableState titleProvider;

    public final MutableState imageProvider;

    public RemoteAccountLauncher(CoroutineScope scope, GatewayRuntime source, Function1 onReady, Action onError, Context context, MutableState titleProvider, MutableState subtitleProvider, MutableState imageProvider, MutableState actionProvider) {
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
        // A fresh task is built on every invoke, so repeated calls each start their own coroutine
        // with the same source, callbacks and state holders.
        RemoteAccountKt$RemoteAccount$3$1$3$1$1 task = new RemoteAccountKt$RemoteAccount$3$1$3$1$1(this.source, this.onReady, this.onError, this.context, this.titleProvider, this.subtitleProvider, this.imageProvider, this.actionProvider,
                null);
        // The launched job is not stored here, and invoke returns Unit so the caller gets no
        // handle to it.
        CoroutineLaunch.launch(this.scope, null, null, task, 3);
        return Unit.INSTANCE;
    }
}
