package com.melvivo.play.feature.backend;

import android.content.Context;

import java.util.List;
import java.util.Set;

import unnamed.CoroutineBuilders;
import unnamed.IdGenerator;
import unnamed.MutableState;
import unnamed.Unit;

/**
 * Removes the selected favorites. $remo is a busy guard: it is set before the launch and then
 * passed to the launched work, together with the selection state.
 */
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
        // Does nothing while a removal is already running or when the selection is empty.
        if (!((Boolean) this.$remo.getValue()).booleanValue() && !((Set) this.$selectedIds.getValue()).isEmpty()) {
            this.$remo.setValue(Boolean.TRUE);
            Context applicationContext = this.$appContext.getApplicationContext();
            List listOf = kotlin.collections.a.v0((Iterable) (Set) this.$selectedIds.getValue());
            // The first argument is true when the all-selected flag is off and false when
            // everything is selected.
            CoroutineBuilders.launch(this.$viewModel.scope, null, null, new RemoteLibraryKt$RemoteLibrary$remove$1(!((Boolean) this.$allSelectedFlag.getValue()).booleanValue(), this.$viewModel, listOf, this.$library, applicationContext, this.$onRemoved, this.$selectedIds, this.$remo, null), 3);
        }
        return Unit.INSTANCE;
    }
}
