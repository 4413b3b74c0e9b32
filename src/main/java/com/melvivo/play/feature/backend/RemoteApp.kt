package com.melvivo.play.feature.backend

import com.melvivo.play.feature.main.LegalDocument
import androidx.core.text.HtmlCompat
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope
import com.melvivo.play.R
import com.melvivo.play.feature.backend.model.PageName
import com.melvivo.play.feature.backend.model.RecommendedSection
import com.melvivo.play.feature.main.PremiumScreen
import com.melvivo.play.feature.main.ProfileScreen
import unnamed.Action
import unnamed.BackendPanelContent
import unnamed.AppGraph
import unnamed.DeepLinkBus
import unnamed.DetailResult
import unnamed.DiscoverItem
import unnamed.EpisodeApi
import unnamed.HistoryEntry2
import unnamed.PageRequest
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import unnamed.Navigation
import com.melvivo.play.feature.backend.model.SearchPosition
import identity.UserInfo
import unnamed.ValueActionLambda
import unnamed.WatchProgress
import unnamed.PlayerScreenContent
import unnamed.Drama
import androidx.compose.material3.LinearProgressIndicator
import com.melvivo.play.framework.player.ShortVideoSurfaceKt
import unnamed.Lease
import unnamed.VideoItem
import unnamed.RemoteDiscoverResult

private const val PAGE_SIZE = 20

/**
 * The main screen's shell: four tabs (home, browse, favorites, profile) under a stack of routes
 * (detail, account, rising, search, premium, all, about, watch, ranking), each route's state kept in a
 * [SaveableStateHolder] under its key; back pops the top route, and a pending deep link replaces the stack.
 * The tabs' body is [RemoteAppContent], the routes' body [RemoteAppContent2]; [onLogout] asks to sign out.
 */
@Composable
fun RemoteApp(onLogout: () -> Unit) {
    val context = LocalContext.current
    val graph = remember(context) { GatewayRuntime.getInstance(context).appGraph }
    val scope = rememberCoroutineScope()
    val tab = rememberSaveable { mutableIntStateOf(0) }
    val routes = remember { mutableStateOf(listOf<ApiRoute>()) }
    val holder = rememberSaveableStateHolder()
    val clean = remember { mutableStateOf(true) }
    val libraryFocus = remember { mutableIntStateOf(0) }
    val visited = remember { mutableStateOf(listOf<Int>()) }
    val watching = remember { mutableStateOf(false) }
    val displayName = remember { mutableStateOf<String?>("") }
    val playback = remember { mutableStateOf<WatchProgress?>(null) }
    val openSignIn: () -> Unit = { Navigation.openSignIn(context) }
    val store = remember(graph, scope) { RemoteFavoriteStore(graph, scope, openSignIn) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    val resumed = remember { derivedStateOf { lifecycle.value.isAtLeast(Lifecycle.State.RESUMED) } }
    val route = routes.value.lastOrNull()

    LaunchedEffect(tab.intValue) { RemoteAppVisitedLambda(visited, tab).invoke(this) }
    LaunchedEffect(route?.key, tab.intValue) { RemoteAppRouteKindLambda(route, tab).invoke(this) }
    LaunchedEffect(graph, lifecycle.value.isAtLeast(Lifecycle.State.RESUMED)) { RemoteAppDisplayNameLambda(graph, context, displayName).invoke(this) }
    val session = graph.runtime.sessionVersion.collectAsState()
    LaunchedEffect(store, session.value) { RemoteAppRefreshLambda(graph, store).invoke(this) }
    val pushOpen = DeepLinkBus.pending.collectAsState()
    LaunchedEffect(pushOpen.value?.id) { RemoteAppPushOpenLambda(pushOpen, clean, routes, holder, tab).invoke(this) }
    BackHandler(enabled = route != null, onBack = RemoteAppBackAction1(routes, holder))

    val open: (ApiRoute) -> Unit = { routes.value = routes.value + it }
    val openDetail: (Any?) -> Unit = { open(it as? ApiRoute ?: ApiRoute("detail", it as String)) }
    val selectTab: (Any?) -> Unit = { tab.intValue = it as Int }
    Box(Modifier.fillMaxSize()) {
        if (route == null) {
            holder.SaveableStateProvider("tab-${tab.intValue}") {
                val actionsContent: @Composable () -> Unit = { TabActions(routes) }
                val footerContent: @Composable () -> Unit = { Spacer(Modifier.height(86.dp)) }
                val actions = rememberComposableLambda(-1_020_441_301, true, actionsContent)
                val footer = rememberComposableLambda(-1_020_441_302, true, footerContent)
                RemoteAppContent(
                    tab.intValue, graph, openDetail, selectTab, routes, store, route, actions, holder, footer, libraryFocus,
                    visited, tab, openDetail, openSignIn, resumed, clean, watching, displayName,
                ).invoke(currentComposer, 0)
            }
            NavigationBar(Modifier.align(Alignment.BottomCenter).testTag("tabs")) {
                TabItem(tab, 0, stringResource(R.string.nav_home), Icons.Filled.Home)
                TabItem(tab, 1, stringResource(R.string.nav_browse), Icons.Filled.List)
                TabItem(tab, 2, stringResource(R.string.library_favorites), Icons.Filled.Favorite)
                TabItem(tab, 3, stringResource(R.string.nav_profile), Icons.Filled.Person)
            }
        } else {
            holder.SaveableStateProvider(route.key) {
                val onWatch: (Int, String) -> Unit = { number, episodeId -> open(ApiRoute("watch", route.dramaId, episodeId, number)) }
                // The watch route takes its title tap's episode itself (handleJump).
                RemoteAppContent2(
                    route, graph, routes, holder, openDetail, open, store, onWatch, libraryFocus, visited, tab, route, { _: Any?, _: Any? -> },
                    RemoteAppBackAction2(routes, holder), "main", context, onLogout, clean, watching, playback, displayName,
                ).invoke(currentComposer, 0)
            }
        }
    }
}

/** The ways from the tabs to the search and rising routes. */
@Composable
private fun TabActions(routes: MutableState<List<ApiRoute>>) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = ValueActionLambda(routes, 14), Modifier.testTag("open-search")) { Text(stringResource(R.string.search)) }
        TextButton(onClick = ValueActionLambda(routes, 15), Modifier.testTag("open-rising")) { Text(stringResource(R.string.home_rising)) }
    }
}

@Composable
private fun androidx.compose.foundation.layout.RowScope.TabItem(tab: MutableIntState, index: Int, label: String, icon: ImageVector) {
    NavigationBarItem(
        selected = tab.intValue == index,
        onClick = { tab.intValue = index },
        icon = { Icon(icon, contentDescription = null) },
        label = { Text(label) },
        modifier = Modifier.testTag("tab-$index"),
    )
}

/** The shell's navigation and the hosts of its tabs and routes. */
object RemoteScreens {
    /** Pops the top route and forgets its saved state. */
    fun back(routes: MutableState<List<ApiRoute>>, holder: SaveableStateHolder) {
        val top = routes.value.lastOrNull() ?: return
        holder.removeState(top.key)
        routes.value = routes.value.dropLast(1)
    }

    /** Closes every route and shows the favorites tab. */
    fun openFavorites(
        routes: MutableState<List<ApiRoute>>,
        holder: SaveableStateHolder,
        clean: MutableState<Boolean>,
        libraryFocus: MutableIntState,
        visited: MutableState<List<Int>>,
        tab: MutableIntState,
    ) {
        routes.value.forEach { holder.removeState(it.key) }
        routes.value = emptyList()
        clean.value = false
        libraryFocus.intValue = 0
        if (!visited.value.contains(2)) visited.value = visited.value + 2
        tab.intValue = 2
    }

    /** Tab 0: the home, recommended and trending. */
    @Composable
    fun episodesScreen(graph: AppGraph, onOpen: (String) -> Unit, onFavorites: () -> Unit, onRoute: (ApiRoute) -> Unit) {
        Column(Modifier.fillMaxSize()) {
            TextButton(onClick = onFavorites, Modifier.testTag("open-favorites")) { Text(stringResource(R.string.my_favorites)) }
            val home = remember(graph, onOpen, onRoute) { PlayerScreenContent(graph, { id: Any? -> onOpen(id as String) }, { route: Any? -> onRoute(route as ApiRoute) }) }
            home(currentComposer, 0)
        }
    }

    /** Tab 2: the viewer's favorites; a tap opens the series. */
    @Composable
    fun favoritesScreen(store: RemoteFavoriteStore, onOpen: (String) -> Unit) {
        RemoteLibrary(store, false, onOpen) { _, _, _ -> }
    }

    /** Tab 3: what the viewer watched; a tap continues watching at the saved episode ([onWatch]: series, number, episode id). */
    @Composable
    fun historyScreen(store: RemoteFavoriteStore, onOpen: (String) -> Unit, onWatch: (String, Int, String) -> Unit) {
        RemoteLibrary(store, true, onOpen, onWatch)
    }

    /** Series as a list of rows, each tapped into [onClick]; rows whose id is in [selected] show as selected. */
    @JvmStatic
    @Composable
    fun itemList(items: List<*>, onClick: (Any?) -> Any?, selected: Set<String>? = null) {
        LazyColumn(Modifier.fillMaxSize()) {
            items(items.size) { index ->
                val series = items[index] as HistoryEntry2
                Row(
                    Modifier.fillMaxWidth().clickable { onClick(series) }.padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (selected != null) Checkbox(checked = series.id in selected, onCheckedChange = null)
                    Text(series.title, Modifier.padding(start = 8.dp), style = MaterialTheme.typography.titleMedium)
                }
                HorizontalDivider()
            }
        }
    }

    /** A series ([RemoteDetailLoader]): its title, synopsis, where the viewer got to (a continue row) and its [EpisodeChoices]. */
    @Composable
    fun showRemoteDetail(store: RemoteFavoriteStore, seriesId: String, onBack: () -> Unit, onWatch: (Int, String) -> Unit) {
        val context = LocalContext.current
        val detail = remember(seriesId) { mutableStateOf<DetailResult?>(null) }
        val error = remember(seriesId) { mutableStateOf<String?>(null) }
        LaunchedEffect(seriesId) { RemoteDetailLoader(store, seriesId, context, detail, error)(this) }
        val entry = detail.value
        titled(entry?.series?.title.orEmpty(), onBack) {
            if (entry == null) {
                Text(error.value ?: stringResource(R.string.loading), Modifier.padding(16.dp))
            } else {
                Column(Modifier.fillMaxSize().testTag("detail")) {
                    Text(entry.series.synopsis, Modifier.padding(16.dp))
                    val reached = entry.episode
                    if (reached != null) {
                        val fraction = if (reached.duration > 0L) (reached.position.toFloat() / reached.duration).coerceIn(0f, 1f) else 0f
                        showWatchProgress({}, stringResource(R.string.episode_number, reached.number), stringResource(R.string.episode_count, entry.series.totalEpisodes), fraction, false, true) {
                            onWatch(reached.number, reached.id)
                        }
                    }
                    EpisodeChoices(store.session, seriesId, entry.series.totalEpisodes, reached?.number ?: 0, { onWatch(it.number, it.id) })
                }
            }
        }
    }

    /** A progress row: [content] at the start, [title] over [subtitle], and a bar filled to [progress]. */
    @Composable
    fun showWatchProgress(
        content: @Composable () -> Unit,
        title: String,
        subtitle: String,
        progress: Float,
        selected: Boolean,
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        Row(
            Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(16.dp).testTag("watch-progress"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleMedium, color = if (selected) MaterialTheme.colorScheme.primary else androidx.compose.ui.graphics.Color.Unspecified)
                Text(subtitle, style = MaterialTheme.typography.bodySmall)
                LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
            }
        }
    }

    private fun action(block: () -> Unit) = object : Action {
        override fun invoke(): Any? = block()
    }

    /** The viewer's page: the profile with its premium and about entries. */
    @Composable
    fun showAccountPage(onBack: () -> Unit, onPremium: () -> Unit, onAbout: () -> Unit) {
        val context = LocalContext.current
        val runtime = remember(context) { GatewayRuntime.getInstance(context) }
        titled("", onBack) {
            ProfileScreen(null, {}, onPremium, runtime.isLoggedIn, "", onAbout, true)
        }
    }

    /** A board in rank order: rising (the last 24 hours) or the ranking by category. */
    @Composable
    fun showRanking(graph: AppGraph, rising: Boolean, onBack: () -> Unit, onOpen: (String) -> Unit) {
        titled(stringResource(if (rising) R.string.home_rising else R.string.ranking), onBack) {
            RankingBoard(graph, rising, onOpen)
        }
    }

    /** Search, with the recommendations and the recent searches while the query is empty. */
    @Composable
    fun showSearch(graph: AppGraph, onBack: () -> Unit, onOpen: (String) -> Unit) {
        titled(stringResource(R.string.search), onBack) {
            SearchScreen(graph, onOpen)
        }
    }

    /** Every series of one home section. */
    @Composable
    fun showRemoteList(graph: AppGraph, query: ContentQuery?, onBack: () -> Unit, onOpen: (String) -> Unit) {
        titled(stringResource(R.string.all), onBack) {
            SectionList(graph, query ?: ContentQuery(recommended = RecommendedSection.RECOMMENDED_SECTION_BANNER), onOpen)
        }
    }

    /** The home's pages over [api]: the recommended page or the trending one. */
    @Composable
    @JvmStatic
    fun showRecommendedHome(api: EpisodeApi, onOpen: (String) -> Unit, onRoute: (ApiRoute) -> Unit) {
        RecommendedHome(api, onOpen, onRoute)
    }

    /** A [PageLoader] of pages of [pageSize] from [fetch], made once and loading its first page; a further page that fails shows a notice. */
    @Composable
    @JvmStatic
    fun rememberPageLoader(
        pageSize: Int,
        keySelector: (Any?) -> Any? = { (it as? HistoryEntry2)?.seriesId ?: (it as? DiscoverItem)?.seriesId },
        limit: Int = 0,
        fetch: suspend (PageRequest) -> PageResponse,
    ): PageLoader {
        val scope = rememberCoroutineScope()
        @Suppress("UNCHECKED_CAST")
        val loader = remember { PageLoader(scope, keySelector, pageSize, limit, fetch as Function2<Any?, Any?, Any?>) }
        LaunchedEffect(loader) { rememberApiPage(loader) }
        val context = LocalContext.current
        LaunchedEffect(loader.lastError.value) { ObservePageNotice(loader.lastError.value as String?, context, loader) }
        return loader
    }

    /** A home section in [scope], the panel of [BackendPanelContent]: [title] with a [subtitle] action, then a row of covers [width] dp wide. */
    @JvmStatic
    fun addSectionHeader(
        scope: LazyListScope, title: String, items: PageLoader, onClick: (HistoryEntry2) -> Unit,
        width: Int, coverHeight: Int, subtitle: String, onMore: () -> Unit,
    ) {
        val panel = BackendPanelContent(title, subtitle, action(onMore), items, width, onClick, coverHeight)
        scope.item(key = "section-$title") { panel(this, currentComposer, 0) }
    }

    /**
     * A titled grid in [scope] of [columns] series a row with covers [coverHeight] dp tall, loading
     * further pages at its end; a [subtitle] with [onMore] is the title's action.
     */
    @JvmStatic
    fun addLazyItemsGrid(
        scope: LazyListScope, title: String, items: PageLoader, onClick: (HistoryEntry2) -> Unit,
        subtitle: String?, onMore: (() -> Unit)?, columns: Int, coverHeight: Int,
    ) = scope.seriesGrid(title, items, onClick, subtitle, onMore, columns, coverHeight)

    @Composable
    fun aboutScreen(onBack: () -> Unit) {
        val context = LocalContext.current
        val version = remember(context) { context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty() }
        val documents = remember(context) {
            LegalDocument.entries.map { document ->
                document to context.assets.open(document.file).use { HtmlCompat.fromHtml(it.readBytes().decodeToString(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim() }
            }
        }
        titled(stringResource(R.string.about), onBack) {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Text("${context.applicationInfo.loadLabel(context.packageManager)} $version", Modifier.padding(16.dp).testTag("about"))
                // The legal documents the app ships, as text.
                documents.forEach { (document, text) ->
                    Text(text, Modifier.padding(16.dp).testTag("legal-${document.name.lowercase()}"))
                }
            }
        }
    }

    /** The tabs' and routes' bodies reach the backend through the runtime's graph. */
    @Composable
    private fun rememberGraph(): AppGraph {
        val context = LocalContext.current
        return remember(context) { GatewayRuntime.getInstance(context).appGraph }
    }

    /** Tab 0 as the tabs' body calls it: the ways to search and rising, a home section's "all", and the home screen. */
    @JvmStatic
    @Composable
    fun episodesScreen(api: EpisodeApi, onOpen: (Any?) -> Any?, onSelectTab: (Any?) -> Any?, onAll: (Any?) -> Any?, onSearch: () -> Unit, onRising: () -> Unit) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = { onAll(ContentQuery(recommended = RecommendedSection.RECOMMENDED_SECTION_HIDDEN_GEMS)) }, Modifier.testTag("open-all")) { Text(stringResource(R.string.all)) }
                TextButton(onClick = onSearch, Modifier.testTag("open-search")) { Text(stringResource(R.string.search)) }
                TextButton(onClick = onRising, Modifier.testTag("open-rising")) { Text(stringResource(R.string.home_rising)) }
            }
            episodesScreen(rememberGraph(), { onOpen(it) }, { onSelectTab(2) }, { onAll(it) })
        }
    }

    /** Tab 1 as the tabs' body calls it: its actions above the discover feed, a series opening its first episode. */
    @JvmStatic
    @Composable
    fun browseScreen(
        store: RemoteFavoriteStore,
        visible: Boolean,
        onClean: (Any?) -> Unit,
        onViewFavorites: () -> Unit,
        actions: @Composable () -> Unit,
        onWatch: (Any?, Any?, Any?) -> Unit,
        footer: @Composable () -> Unit,
        onFavorites: () -> Unit,
    ) {
        Column(Modifier.fillMaxSize()) {
            actions()
            Box(Modifier.weight(1f)) {
                val source = remember(store) { RemoteFavoriteStoreDiscoverFeed(store) }
                val feed = rememberPageLoader(10) { source(it) }
                // The overlay's search opens the search route on the stack the favorites action closes.
                val routes = (onFavorites as? RemoteAppOpenFavoritesAction1)?.routes
                DiscoverFeed(feed, store, visible, onClean, onWatch, { routes?.let { ValueActionLambda(it, 14)() } }, onFavorites)
            }
            footer()
        }
    }

    /**
     * A discover page's playback of episode [episodeId] of series [seriesId] on [page]: while [active]
     * a player of its own runs [RemoteMediaSync] (ad wall, lease renewed before expiry, playlist with
     * the cached [neighbourIds]), held while not [playing]; [onLease] hears each lease applied.
     */
    @JvmStatic
    @Composable
    fun rememberRemoteDiscover(
        store: RemoteFavoriteStore,
        episodeId: String?,
        page: PageName,
        active: Boolean,
        playing: Boolean,
        neighbourIds: List<String>,
        startEpisodeId: String?,
        startPositionMs: Long?,
        autoPlay: Boolean,
        seriesId: String,
        onLease: ((Lease) -> Unit)?,
    ): RemoteDiscoverResult {
        val context = LocalContext.current
        // The Java player factory opens no group of its own: the key keeps its slots apart from the inactive page's.
        val player = key(active) { if (active) ShortVideoSurfaceKt.rememberShortVideoPlayer(currentComposer) else null }
        val error = remember { mutableStateOf<String?>(null) }
        val lease = remember { mutableStateOf<Lease?>(null) }
        val playlist = remember { mutableStateOf(listOf<VideoItem>()) }
        val playlistIndex = remember { mutableIntStateOf(-1) }
        val adHold = remember { mutableStateOf(false) }
        val attempt = remember { mutableIntStateOf(0) }
        val needsSignIn = remember { mutableStateOf(false) }
        val paused = rememberUpdatedState(!(playing && autoPlay))
        val neighbours = rememberUpdatedState(neighbourIds)
        val leaseCallback = rememberUpdatedState { applied: Lease -> onLease?.invoke(applied) ?: Unit }
        // A change of the signed-in user loads the episode again.
        val session = store.session.runtime.sessionVersion.collectAsState()
        LaunchedEffect(player, episodeId, attempt.intValue, session.value) {
            RemoteMediaSync(
                player, episodeId, active, store, seriesId, context, page, startEpisodeId, startPositionMs, error, needsSignIn,
                adHold, playlist, playlistIndex, mutableStateOf(false), lease, neighbours, mutableStateOf(false), paused, leaseCallback,
            ).run()
        }
        val wasPaused = remember { mutableStateOf(false) }
        val resume = remember { mutableStateOf(false) }
        LaunchedEffect(player, active, paused.value) { RememberRemoteMediaPlayback(player, active, paused.value, wasPaused, adHold, resume)() }
        RemoteProgressReports(player, lease.value, store, seriesId, active, episodeId)
        val retry = remember { { attempt.intValue++; Unit } }
        // Its retry is offered on the page that plays, unless its episode asks for sign-in.
        val retryOffered = active && !needsSignIn.value
        return remember(lease.value, player, error.value, retryOffered) { RemoteDiscoverResult(lease.value, player, error.value, retry, retryOffered) }
    }

    /** A series as the player screens show it. */
    @JvmStatic
    fun toDrama(series: HistoryEntry2) =
        Drama(series.seriesId, series.title, null, "", "", series.totalEpisodes, 0.0, series.coverUrl, series.bannerUrl, series.synopsis)

    /**
     * Tab 2 as the tabs' body calls it: the favorites, or the history when the library's focus is 1; [onOpen]
     * takes a series id for its detail, or the watch route that continues a history row.
     */
    @JvmStatic
    @Composable
    fun favoritesScreen(store: RemoteFavoriteStore, onOpen: (Any?) -> Any?, selected: Int) {
        val focus = rememberSaveable(selected) { mutableIntStateOf(selected) }
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                TextButton(onClick = { focus.intValue = 0 }, Modifier.testTag("library-tab-0")) { Text(stringResource(R.string.library_favorites)) }
                TextButton(onClick = { focus.intValue = 1 }, Modifier.testTag("library-tab-1")) { Text(stringResource(R.string.library_history)) }
            }
            Box(Modifier.weight(1f)) {
                if (focus.intValue == 1) {
                    historyScreen(store, { onOpen(it) }) { seriesId, number, episodeId -> onOpen(ApiRoute("watch", seriesId, episodeId, number)) }
                } else {
                    favoritesScreen(store) { onOpen(it) }
                }
            }
        }
    }

    /** A paged list of [fetch]'s items, keyed by [keySelector], loading its first page at once; a further page that fails shows a notice. */
    @JvmStatic
    @Composable
    fun rememberPageLoader(pageSize: Int?, keySelector: (Any?) -> Any?, limit: Int = 0, fetch: suspend (PageRequest) -> PageResponse?): PageLoader {
        val scope = rememberCoroutineScope()
        @Suppress("UNCHECKED_CAST")
        val loader = remember(pageSize, keySelector, fetch) { PageLoader(scope, keySelector, pageSize ?: 0, limit, fetch as Function2<Any?, Any?, Any?>) }
        LaunchedEffect(loader) { rememberApiPage(loader) }
        val context = LocalContext.current
        LaunchedEffect(loader.lastError.value) { ObservePageNotice(loader.lastError.value as String?, context, loader) }
        return loader
    }

    /** The detail route as the routes' body calls it. */
    @JvmStatic
    @Composable
    fun showRemoteDetail(store: RemoteFavoriteStore, seriesId: String, number: Int?, onBack: () -> Unit, onWatch: (Int, String) -> Unit, onFavorites: () -> Unit) {
        Box(Modifier.fillMaxSize()) {
            showRemoteDetail(store, seriesId, onBack, onWatch)
            val series = remember(seriesId) { HistoryEntry2(seriesId) }
            val favorite = store.isFavorite(series)
            IconButton(onClick = { store.toggleFavorite(series) }, Modifier.align(Alignment.TopEnd).testTag("detail-favorite")) {
                Icon(if (favorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = stringResource(if (favorite) R.string.saved else R.string.favorite))
            }
        }
    }

    /** The watch route as the routes' body calls it. */
    @JvmStatic
    @Composable
    fun showWatch(
        store: RemoteFavoriteStore,
        seriesId: String,
        episodeId: String?,
        number: Int?,
        resume: Boolean,
        onBack: () -> Unit,
        onSearch: () -> Unit,
        onEpisode: (Any?, Any?) -> Unit,
        positionMs: Long?,
        onFavorites: () -> Unit,
        progress: WatchProgress?,
        onProgressUsed: () -> Unit,
    ) {
        RemoteWatch(store, seriesId, episodeId, number, positionMs, onBack, onFavorites, onSearch)
    }

    /** The account route: the viewer's nickname, saved to the profile, and the way to sign out. */
    @JvmStatic
    @Composable
    fun showAccountPage(onBack: () -> Unit, onSignOut: () -> Unit, onNameChanged: (String?) -> Unit) {
        val context = LocalContext.current
        val runtime = remember(context) { GatewayRuntime.getInstance(context) }
        val scope = rememberCoroutineScope()
        val loading = remember { mutableStateOf(false) }
        val saving = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf<String?>(null) }
        val profile = remember { mutableStateOf<UserInfo?>(null) }
        val name = remember { mutableStateOf("") }
        LaunchedEffect(runtime) { loadAccount(runtime, context, loading, error, profile, name) }
        // Signed out, the viewer leaves the page: it is only opened for a signed-in viewer.
        val session = runtime.sessionVersion.collectAsState()
        LaunchedEffect(session.value) { if (!runtime.isLoggedIn) onBack() }
        titled(stringResource(R.string.account), onBack) {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth().testTag("account-name"), enabled = profile.value != null)
                error.value?.let { Text(it, Modifier.testTag("account-error")) }
                Button(
                    onClick = { RemoteAccountLauncher(scope, runtime, onNameChanged, action(onBack), context, saving, error, name, profile).invoke() },
                    Modifier.fillMaxWidth().testTag("account-save"),
                    enabled = profile.value != null && !saving.value && name.value.isNotBlank(),
                ) { Text(stringResource(R.string.save)) }
                TextButton(onClick = onSignOut, Modifier.testTag("sign-out")) { Text(stringResource(R.string.sign_out)) }
            }
        }
    }

    /** The rising and ranking routes as the routes' body calls them; rising leads on to the ranking. */
    @JvmStatic
    @Composable
    fun showRanking(api: EpisodeApi, rising: Boolean, onBack: () -> Unit, onOpen: (Any?) -> Any?, onRanking: () -> Unit) {
        Column(Modifier.fillMaxSize()) {
            Box(Modifier.weight(1f)) { showRanking(rememberGraph(), rising, onBack) { onOpen(it) } }
            if (rising) TextButton(onClick = onRanking, Modifier.testTag("open-ranking")) { Text(stringResource(R.string.ranking)) }
        }
    }

    /** The search route as the routes' body calls it. */
    @JvmStatic
    @Composable
    fun showSearch(api: EpisodeApi, entry: SearchPosition, onBack: () -> Unit, onOpen: (Any?) -> Any?) {
        showSearch(rememberGraph(), onBack) { onOpen(it) }
    }

    /** The "all" route of a home section as the routes' body calls it. */
    @JvmStatic
    @Composable
    fun showRemoteList(api: EpisodeApi, query: ContentQuery, title: String, onBack: () -> Unit, onOpen: (Any?) -> Any?) {
        showRemoteList(rememberGraph(), query, onBack) { onOpen(it) }
    }

    /** A route's page: a back button and its title above [content]. */
    @Composable
    fun titled(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onBack, Modifier.testTag("back")) { Text(stringResource(R.string.back)) }
                Text(title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.testTag("route-title"))
            }
            content()
        }
    }

    @Composable
    private fun SeriesList(key: String, onOpen: (String) -> Unit, ranked: Boolean = false, fetch: suspend () -> List<HistoryEntry2>) {
        val state = remember(key) { mutableStateOf<Loaded<List<HistoryEntry2>>>(Loaded.Loading) }
        val attempt = remember(key) { mutableIntStateOf(0) }
        LaunchedEffect(key, attempt.intValue) { state.value = load { fetch() } }
        when (val shown = state.value) {
            is Loaded.Done -> if (shown.value.isEmpty()) {
                Text(stringResource(R.string.empty_content), Modifier.padding(16.dp).testTag("$key-empty"))
            } else {
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).testTag(key)) {
                    shown.value.forEach { series ->
                        Column(Modifier.fillMaxWidth().clickable { onOpen(series.seriesId) }.padding(16.dp).testTag("series-${series.seriesId}")) {
                            Text(if (ranked) "${series.rank}. ${series.title}" else series.title, style = MaterialTheme.typography.titleMedium)
                            if (series.totalEpisodes > 0) Text(stringResource(R.string.episode_count, series.totalEpisodes), style = MaterialTheme.typography.bodySmall)
                        }
                        HorizontalDivider()
                    }
                }
            }
            is Loaded.Failed -> TextButton(onClick = { attempt.intValue++ }, Modifier.padding(16.dp).testTag("$key-retry")) { Text(stringResource(R.string.load_failed_retry)) }
            Loaded.Loading -> Status(shown)
        }
    }

    @Composable
    private fun Status(state: Loaded<*>) {
        Text(stringResource(if (state is Loaded.Failed) R.string.load_failed_retry else R.string.loading), Modifier.padding(16.dp))
    }

    private sealed interface Loaded<out T> {
        object Loading : Loaded<Nothing>
        class Done<T>(val value: T) : Loaded<T>
        class Failed(val error: Throwable) : Loaded<Nothing>
    }

    private suspend fun <T> load(block: suspend () -> T): Loaded<T> = try {
        Loaded.Done(block())
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Loaded.Failed(e)
    }
}
