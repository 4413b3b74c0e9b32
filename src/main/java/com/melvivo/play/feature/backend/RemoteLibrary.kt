/*
 * Shows the viewer's remote favorites or watch history as a paged Compose list, with a mode to
 * select entries and remove them in bulk. RemoteLibrary builds a PageLoader whose fetch calls
 * loadHistoryPage or loadFavoritePage. That loader is rebuilt on each session version, and a
 * LaunchedEffect resets edit state and refreshes it each time. Series ids from libraryKey are the
 * keys shared by the loader, by toggleSelected and the select-all row, and by removeItems.
 * removeItems calls the gateway first and only then drops those keys locally and clears the
 * selection.
 */
package com.melvivo.play.feature.backend

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvivo.play.R
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.Action
import unnamed.EpisodeRowLambda
import unnamed.FavoriteEntry
import unnamed.HistoryEntry
import unnamed.HistoryEntry2
import unnamed.PageRequest
import unnamed.TransactionListContent
import unnamed.UiComponents
import unnamed.WatchProgress

/** The most entries one removal takes: the gateway deletes at most 100 history items per request. */
internal const val MAX_SELECTED = 100

/**
 * Passed to PageLoader for both of its size arguments.
 */
private const val LIBRARY_PAGE_SIZE = 20

/**
 * Turns off the history flag as well as edit mode, and empties the selection.
 */
private fun resetState(
    history: MutableState<Boolean>,
    editing: MutableState<Boolean>,
    selected: MutableState<Set<String>>,
) {
    history.value = false
    editing.value = false
    selected.value = emptySet()
}

/**
 * Wraps one gateway favorites page as a PageResponse, with the page info as the cursor.
 */
private suspend fun loadFavoritePage(store: RemoteFavoriteStore, request: PageRequest): PageResponse {
    val page = store.session.library.favorites(request)
    return PageResponse(items = page.items, cursor = page.pageInfo)
}

/**
 * Same as loadFavoritePage, but reads the history endpoint.
 */
private suspend fun loadHistoryPage(store: RemoteFavoriteStore, request: PageRequest): PageResponse {
    val page = store.session.library.history(request)
    return PageResponse(items = page.items, cursor = page.pageInfo)
}

/**
 * Runs one bulk removal and mirrors it locally only after the gateway call returns. If the call
 * throws, the list, edit mode and selection stay as they were, so the user can retry. The finally
 * block clears busy on every path, cancellation included.
 */
private suspend fun removeItems(
    unfavorite: Boolean,
    store: RemoteFavoriteStore,
    removing: List<String>,
    list: PageLoader,
    app: Context,
    editing: MutableState<Boolean>,
    selected: MutableState<Set<String>>,
    busy: MutableState<Boolean>,
) {
    try {
        if (unfavorite) {
            store.session.library.updateFavorites(removing, false)
            // Marks each removed id as not favorited in the store's shared map, so readers of
            // store.favorites agree with the gateway.
            removing.forEach {
                store.favorites[it] = false
            }
        } else {
            store.session.library.removeHistory(removing)
        }
        // The ids are series ids, the same keys libraryKey gives the loader, so they match the
        // loaded rows.
        list.removeByKeys(removing)
        editing.value = false
        selected.value = emptySet()
    } catch (e: Exception) {
        // Cancellation is propagated; other failures are shown to the user.
        if (e is CancellationException) throw e
        Toast.makeText(app, BackendUtils.toUserMessage(e), Toast.LENGTH_SHORT).show()
    } finally {
        busy.value = false
    }
}

/**
 * The bulk removal RemoveFavoritesAction launches: [removeItems] for the selected entries, as
 * favorites ([unfavorite]) or as history.
 */
class `RemoteLibraryKt$RemoteLibrary$remove$1`(
    private val unfavorite: Boolean,
    private val store: RemoteFavoriteStore,
    private val removing: List<String>,
    private val list: PageLoader,
    private val app: Context,
    private val editing: MutableState<Boolean>,
    private val selected: MutableState<Set<String>>,
    private val busy: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope is not used; the call only delegates to removeItems.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        removeItems(unfavorite, store, removing, list, app, editing, selected, busy)
    }
}

/**
 * The viewer's library, one list of it: the favorites ([history] false) as rows of covers, or the
 * watch history as rows with the episode reached and how far into it. Edit selects entries (at most
 * [MAX_SELECTED]) to remove; a tap outside edit opens a favorite ([onOpen]) or continues watching a
 * history entry at its saved episode ([onWatch]: series, episode number, episode id). Where the
 * gateway refuses the library to the viewer, they are asked to sign in.
 */
@Composable
internal fun RemoteLibrary(store: RemoteFavoriteStore, history: Boolean, onOpen: (String) -> Unit, onWatch: (String, Int, String) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Seeded once from history. remember has no key here, so a later history argument does not
    // change what fetch loads. The header, test tag and branch choice below read history directly.
    val showsHistory = remember { mutableStateOf(history) }
    val editing = remember { mutableStateOf(false) }
    val selected = remember { mutableStateOf(emptySet<String>()) }
    val busy = remember { mutableStateOf(false) }
    val opening = remember { mutableStateOf(false) }
    // Handed to ContinueWatchingAction for each history tap.
    val resumePosition = remember { mutableStateOf(0L) }
    // Set only by a failed fetch and cleared when a loader starts. Together with an empty list, it
    // selects the sign-in prompt.
    val restricted = remember { mutableStateOf(false) }
    // A new session (sign-in, sign-out) loads the list again.
    val session = store.session.runtime.sessionVersion.collectAsState()
    // Keyed on the session version, so a sign-in or sign-out yields a fresh loader with no stale
    // pages.
    val list = remember(session.value) {
        val fetch: suspend (PageRequest) -> PageResponse = { request ->
            try {
                // showsHistory is read on each request, not when the loader is built.
                if (showsHistory.value) loadHistoryPage(store, request) else loadFavoritePage(store, request)
            } catch (e: Exception) {
                restricted.value = BackendUtils.isLibraryRestricted(e)
                // Rethrown after noting the restriction, so the loader still sees the failure.
                throw e
            }
        }
        // The typed fetch is cast to the untyped function type PageLoader accepts.
        @Suppress("UNCHECKED_CAST")
        PageLoader(scope, { item: Any? -> libraryKey(item) }, LIBRARY_PAGE_SIZE, LIBRARY_PAGE_SIZE, fetch as Function2<Any?, Any?, Any?>)
    }
    // Runs on first composition and again for every new loader. It leaves edit mode and clears any
    // earlier restriction before loading the first page.
    LaunchedEffect(list) {
        restricted.value = false
        editing.value = false
        selected.value = emptySet()
        list.refresh()
    }
    val items = list.getItems()
    // Entries that are neither favorites nor history give no key and are dropped.
    val keys = items.mapNotNull { libraryKey(it) }
    Column(Modifier.fillMaxSize().testTag(if (history) "history" else "favorites")) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(if (history) R.string.library_history else R.string.library_favorites),
                Modifier.weight(1f).padding(horizontal = 8.dp),
                style = MaterialTheme.typography.titleLarge,
            )
            if (items.isNotEmpty()) {
                // Toggling edit mode in either direction also clears the selection.
                TextButton(onClick = { editing.value = !editing.value; selected.value = emptySet() }, Modifier.testTag("library-edit")) {
                    Text(stringResource(if (editing.value) R.string.library_done else R.string.library_edit))
                }
            }
        }
        Column(Modifier.weight(1f).fillMaxWidth()) {
            val error = list.getErrorMessage()
            // The order decides what an empty list shows. Restricted goes before an error, which
            // goes before plain emptiness. For example, an empty list that is both restricted and
            // in error shows the error text above a sign-in button. An empty list that is still
            // loading falls through to the list branches, which then have no rows.
            when {
                items.isEmpty() && restricted.value -> Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(error.orEmpty(), Modifier.testTag("library-sign-in-prompt"))
                    TextButton(onClick = { store.loginRequired() }, Modifier.testTag("library-sign-in")) { Text(stringResource(R.string.sign_in)) }
                }
                items.isEmpty() && error != null -> TextButton(onClick = { list.refresh() }, Modifier.padding(16.dp).testTag("library-retry")) { Text(error) }
                items.isEmpty() && !list.isLoading() -> Text(stringResource(R.string.empty_content), Modifier.padding(16.dp).testTag("library-empty"))
                // Tested before editing, so history in edit mode still renders through
                // EpisodeRowLambda with the editing and selected state.
                history -> {
                    // Each row bundles the series with its progress and its date header.
                    val rows = ArrayList(items.filterIsInstance<HistoryEntry>().map { entry ->
                        Triple(entry.series, watchProgress(entry), historyHeader(entry))
                    })
                    // Looks up the tapped series' saved progress in rows by id. It passes that
                    // episode number on, plus a callback that forwards the series id to onWatch.
                    val onRow: (Any?) -> Any? = { row ->
                        val entry = row as HistoryEntry2
                        val reached = rows.first { it.first.id == entry.id }.second
                        ContinueWatchingAction(context, store, opening, entry.id, reached.episodeNumber, { number: Any?, episodeId: Any? -> onWatch(entry.id, number as Int, episodeId as String) }, entry, resumePosition).invoke()
                    }
                    LazyColumn(Modifier.fillMaxSize()) {
                        items(rows.size) { index ->
                            EpisodeRowLambda(rows, rows, editing, onRow, selected).invoke(this, index, currentComposer, 0)
                            // The last row shown asks for the next page.
                            if (index == rows.lastIndex) LaunchedEffect(rows.size) { list.loadNextPageIfNeeded() }
                        }
                    }
                }
                // In favorites edit mode, a tap toggles that series id in the selection instead of
                // opening it.
                editing.value -> RemoteScreens.itemList(items.filterIsInstance<FavoriteEntry>().map { it.series }, { entry -> toggleSelected(selected, (entry as HistoryEntry2).id) }, selected.value)
                else -> {
                    // Two covers per row: for example, 5 favorites give 3 rows, and the last row
                    // holds one cover.
                    val rows = ArrayList(items.filterIsInstance<FavoriteEntry>().map { it.series }.chunked(2))
                    val onCard: (Any?) -> Any? = { entry -> onOpen((entry as HistoryEntry2).id) }
                    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 8.dp)) {
                        items(rows.size) { index ->
                            TransactionListContent(rows, 2, onCard).invoke(this, index, currentComposer, 0)
                            if (index == rows.lastIndex) LaunchedEffect(rows.size) { list.loadNextPageIfNeeded() }
                        }
                    }
                }
            }
        }
        if (editing.value) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Only the first MAX_SELECTED loaded keys count as all. With 130 entries loaded,
                // select-all takes the first 100.
                val all = keys.take(MAX_SELECTED).toSet()
                UiComponents.SelectAllRow(0, currentComposer, object : Action {
                    override fun invoke(): Any? {
                        // Clears the selection only if it equals all exactly. A partial selection
                        // is replaced by all.
                        selected.value = if (selected.value == all) emptySet() else all
                        return Unit
                    }
                }, all.isNotEmpty() && selected.value == all, !busy.value && all.isNotEmpty())
                // Rebuilt on each composition with the current list, selection and mode flag.
                val remove = RemoveFavoritesAction(context, list, store, busy, selected, showsHistory, editing)
                Row(Modifier.weight(1f), horizontalArrangement = Arrangement.End) {
                    UiComponents.ActionButton(stringResource(R.string.library_remove, selected.value.size), object : Action {
                        override fun invoke(): Any? = remove.invoke()
                    }, Modifier.testTag("library-remove"), currentComposer, 0, 0)
                }
            }
        }
    }
}

/** The key an entry of either list is kept and removed under: its series id. */
private fun libraryKey(item: Any?): String? = when (item) {
    is FavoriteEntry -> item.series.id
    is HistoryEntry -> item.series.id
    else -> null
}

/** Selects [id], or unselects it when it was; a selection holds at most [MAX_SELECTED] ids. */
internal fun toggleSelected(selected: MutableState<Set<String>>, id: String) {
    // Removing an id always works, but adding one is refused at the limit. With 100 ids selected,
    // a new id leaves the set unchanged.
    val ids = selected.value
    selected.value = when {
        id in ids -> ids - id
        ids.size < MAX_SELECTED -> ids + id
        else -> ids
    }
}

/** Where a history entry stands: its saved episode and position, or the first episode when none is saved. */
private fun watchProgress(entry: HistoryEntry): WatchProgress {
    val progress = entry.progress
    // Missing progress counts as position 0 and duration 0, with episode 1 as the default.
    val duration = progress?.duration ?: 0L
    val position = progress?.position ?: 0L
    // The final flag is true only when a positive duration has been reached. For example, position
    // 1500 of duration 1500 gives true, while 0 of 0 gives false.
    return WatchProgress(entry.series.id, progress?.number ?: 1, position, duration, duration > 0 && position >= duration)
}

/** The group a history entry is listed under: the day it was last watched. */
private fun historyHeader(entry: HistoryEntry): String {
    // updatedAt is read as epoch milliseconds. When it is missing or 0, the header is empty.
    val at = entry.progress?.updatedAt ?: 0L
    // Formatted as a medium date in the default locale, so entries from the same day share a
    // header.
    return if (at > 0) DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(at)) else ""
}
