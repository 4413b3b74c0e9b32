/*
 * Keeps the observable state of a paged list and starts page fetches as coroutines in the given
 * scope. The constructor fixes page size and limit and builds the first page request. refresh
 * bumps the generation, cancels the running job, resets count, more-flag and request, then calls
 * fetch with reset true. loadNextPageIfNeeded calls fetch with reset false only when idle and more
 * pages remain. fetch raises the loading flags and hands the coroutine this loader, the generation
 * it captured and the reset flag, while removeByKeys edits items and total in place and may ask
 * for the next page.
 */
package com.melvivo.play.feature.backend;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function2;
import unnamed.CoroutineLaunch;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import unnamed.PageRequest;
import unnamed.StateFactory;
import kotlinx.coroutines.CoroutineScope;
import unnamed.TextChecks;

/**
 * Paging state: items, loading flags, error message, total count and the
 * current page request. {@code reset} decides whether a fetch replaces or
 * appends; the generation counter is bumped on every refresh.
 */
public final class PageLoader {
    /**
     * Changed only by refresh; fetch reads it before launching, so each coroutine carries the
     * generation that was current when it started.
     */
    public int generation;

    /**
     * Maps an item to the key that removeByKeys looks up in its set of non-blank strings.
     */
    public final Function1 keySelector;

    public final MutableState appending;

    public final MutableState errorMessage;

    public final MutableState hasMore;

    public final MutableState items;

    public final MutableState lastError;

    public final MutableState loading;

    public final int pageSize;

    public PageRequest pagingState;

    /**
     * -1 means unknown: it starts at -1, refresh sets it back to -1, and removeByKeys leaves it
     * alone while it is negative.
     */
    public final MutableLongState totalCount;

    public final CoroutineScope scope;

    /**
     * Latest launched fetch; fetch overwrites it without cancelling the previous one, and only
     * refresh cancels it.
     */
    public Job job;

    public final Function2 fetchPage;

    public final int limit;

    public PageLoader(CoroutineScope scope, Function1 keySelector, int pageSize, int limit, Function2 fetchPage) {
        super();
        this.scope = scope;
        this.keySelector = keySelector;
        this.fetchPage = fetchPage;
        this.items = StateFactory.create(EmptyList.INSTANCE);
        this.loading = StateFactory.create(false);
        this.appending = StateFactory.create(false);
        this.errorMessage = StateFactory.create(null);
        this.lastError = StateFactory.create(null);
        this.hasMore = StateFactory.create(true);
        this.totalCount = androidx.compose.runtime.SnapshotLongStateKt.mutableLongStateOf(-1L);
        // Non-positive sizes fall back, and a missing limit copies the size: (0, 0) yields 10 and
        // 10, (25, 0) yields 25 and 25, (-3, 40) yields 10 and 40.
        Integer requestedSize = pageSize > 0 ? Integer.valueOf(pageSize) : null;
        int size = requestedSize != null ? (int) requestedSize : 10;
        this.pageSize = size;
        Integer requestedLimit = limit > 0 ? Integer.valueOf(limit) : null;
        this.limit = requestedLimit != null ? (int) requestedLimit : size;
        // refresh rebuilds exactly this request, so a refreshed list restarts from the same state
        // as a new loader.
        this.pagingState = new PageRequest("", 1, this.limit);
    }

    /** Removes the items whose key is among the non-blank {@code knownKeys},
     * lowers the known total, and loads the next page if the list ran empty. */
    public final void removeByKeys(Collection<String> knownKeys) {
        ArrayList nonBlankKeys = new ArrayList<>();
        for (Object key : knownKeys) {
            if (!TextChecks.isBlank((String) key)) {
                nonBlankKeys.add(key);
            }
        }
        // Duplicates collapse in the set; an empty or all-blank input returns here without
        // touching any state.
        Set keys = kotlin.collections.CollectionsKt.toSet(nonBlankKeys);
        if (keys.isEmpty()) {
            return;
        }

        ArrayList remaining = new ArrayList<>();
        for (Object item : getItems()) {
            if (!keys.contains(this.keySelector.invoke(item))) {
                remaining.add(item);
            }
        }

        // Example: 5 items of which 2 have matching keys leaves 3, so removed is 2; with no match
        // it returns before writing items.
        int removed = this.getItems().size() - remaining.size();
        if (removed == 0) {
            return;
        }

        this.items.setValue(remaining);
        MutableLongState total = this.totalCount;
        // Example: a total of 1 with 2 removed gives -1, clamped to 0; an unknown total of -1 is
        // not changed.
        if (total.getLongValue() >= 0L) {
            long reduced = total.getLongValue() - removed;
            total.setLongValue(reduced >= 0L ? reduced : 0L);
        }

        // Only a list that just ran empty while more pages remain asks for more, and
        // loadNextPageIfNeeded still skips if a fetch is in flight.
        if (!remaining.isEmpty()) {
            return;
        }

        if (!this.hasMore()) {
            return;
        }

        this.loadNextPageIfNeeded();
    }

    public final void fetch(boolean reset) {
        int currentGeneration = this.generation;
        this.setLoading(true);
        this.errorMessage.setValue(null);
        // Only appends raise the appending flag; a reset fetch shows just the loading flag.
        if (!reset) {
            this.setAppending(true);
        }

        this.job = CoroutineLaunch.launch(this.scope, null, null, new PageLoader$fetch$1(this, currentGeneration, reset, null), 3);
    }

    public final String getErrorMessage() {
        return (String) this.errorMessage.getValue();
    }

    public final boolean hasMore() {
        return (Boolean) this.hasMore.getValue();
    }

    public final List getItems() {
        return (List) this.items.getValue();
    }

    public final boolean isLoading() {
        return (Boolean) this.loading.getValue();
    }

    public final boolean isAppending() {
        return (Boolean) this.appending.getValue();
    }

    /** Does nothing while loading, while appending, or when no more pages remain. */
    public final void loadNextPageIfNeeded() {
        if (this.isLoading()) {
            return;
        }

        if (this.isAppending()) {
            return;
        }

        if (!this.hasMore()) {
            return;
        }

        this.fetch(false);
    }

    /** Hard reload: bumps the generation, cancels the running fetch and resets the page request. */
    public final void refresh() {
        // Incremented before the cancel, so the cancelled coroutine's captured generation no
        // longer equals the current one.
        this.generation++;
        Job runningJob = this.job;
        if (runningJob != null) {
            runningJob.cancel(null);
        }

        this.errorMessage.setValue(null);
        this.totalCount.setLongValue(-1L);
        this.hasMore.setValue(Boolean.TRUE);
        this.pagingState = new PageRequest("", 1, this.limit);
        this.fetch(true);
    }

    public final void setLoading(boolean value) {
        this.loading.setValue(Boolean.valueOf(value));
    }

    public final void setAppending(boolean value) {
        this.appending.setValue(Boolean.valueOf(value));
    }
}
