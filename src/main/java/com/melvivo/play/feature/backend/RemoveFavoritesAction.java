/*
 * Starts removing the selected ids when invoked. It acts only when no removal is running and the
 * selection is not empty. It then marks a removal as running, copies the selected set into a list
 * and launches a coroutine in the store's scope. The coroutine receives the store, the list, the
 * page loader, the application context and the states it updates. In every other case the
 * invocation does nothing.
 */
package com.melvivo.play.feature.backend;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import unnamed.CoroutineLaunch;
import unnamed.IdGenerator;

public final class RemoveFavoritesAction implements IdGenerator {
    public final Context $appContext;
    public final MutableState $allSelectedFlag;
    public final PageLoader $library;
    public final RemoteFavoriteStore $viewModel;
    public final MutableState $onRemoved;
    public final MutableState $remo;
    public final MutableState $selectedIds;

    public RemoveFavoritesAction(Context context, PageLoader pageLoader, RemoteFavoriteStore remoteFavoriteStore, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$appContext = context;
        this.$library = pageLoader;
        this.$viewModel = remoteFavoriteStore;
        this.$remo = mutableState;
        this.$selectedIds = mutableState2;
        this.$allSelectedFlag = mutableState3;
        this.$onRemoved = mutableState4;
    }

    @Override
    public final Object invoke() {
        // A running removal or an empty selection makes the tap a no-op. For example, an empty
        // selected set launches nothing.
        if (!((Boolean) this.$remo.getValue()).booleanValue() && !((Set) this.$selectedIds.getValue()).isEmpty()) {
            // The running flag is set before the launch, so repeated taps are rejected until the
            // flag is cleared.
            this.$remo.setValue(Boolean.TRUE);
            Context applicationContext = this.$appContext.getApplicationContext();
            // Copying to a List fixes the ids at tap time, so later selection changes do not alter
            // what this request removes.
            List listOf = CollectionsKt.toList((Iterable) (Set) this.$selectedIds.getValue());
            // The first argument is true (remove favorites) when the flag is off and false (remove
            // history entries) when the library shows the history.
            CoroutineLaunch.launch(this.$viewModel.getScope(), null, null, new RemoteLibraryKt$RemoteLibrary$remove$1(!((Boolean) this.$allSelectedFlag.getValue()).booleanValue(), this.$viewModel, listOf, this.$library, applicationContext, this.$onRemoved, this.$selectedIds, this.$remo, null), 3);
        }
        return Unit.INSTANCE;
    }
}
