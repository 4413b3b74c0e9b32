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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.melvivo.play.feature.backend.model.RecommendedSection
import com.melvivo.play.feature.main.PremiumScreen
import com.melvivo.play.feature.main.ProfileScreen
import unnamed.Action
import unnamed.AppGraph
import unnamed.DeepLinkBus
import unnamed.FavoriteLambda
import unnamed.HistoryEntry2
import unnamed.PageRequest
import unnamed.UiComponents

private const val PAGE_SIZE = 20

/**
 * The main screen's shell: four tabs (episodes, browse, favorites, history) under a stack of routes
 * (detail, account, rising, search, premium, all, about, watch, ranking), each route's state kept in a
 * [SaveableStateHolder] under its key; back pops the top route, and a pending deep link replaces the stack.
 */
@Composable
fun RemoteApp() {
    val context = LocalContext.current
    val graph = remember(context) { GatewayRuntime.getInstance(context).appGraph }
    val scope = rememberCoroutineScope()
    val store = remember(graph) { RemoteFavoriteStore(graph, scope) { AuthPrompts.showSignInRequired(context) } }
    val session = graph.runtime.sessionVersion.collectAsState()
    LaunchedEffect(session.value) { RemoteAppRefreshLambda(graph, store).invoke(this) }
    val tab = rememberSaveable { mutableIntStateOf(0) }
    val routes = remember { mutableStateOf(listOf<ApiRoute>()) }
    val holder = rememberSaveableStateHolder()
    val clean = remember { mutableStateOf(true) }
    val libraryFocus = remember { mutableIntStateOf(0) }
    val visited = remember { mutableStateOf(listOf<Int>()) }
    val route = routes.value.lastOrNull()

    LaunchedEffect(tab.intValue) { RemoteAppVisitedLambda(visited, tab).invoke(this) }
    LaunchedEffect(route?.key, tab.intValue) { RemoteAppRouteKindLambda(route, tab).invoke(this) }
    val pushOpen = DeepLinkBus.pending.collectAsState()
    LaunchedEffect(pushOpen.value?.id) { RemoteAppPushOpenLambda(pushOpen, clean, routes, holder, tab).invoke(this) }
    BackHandler(enabled = route != null, onBack = RemoteAppBackAction1(routes, holder))

    val open: (ApiRoute) -> Unit = { routes.value = routes.value + it }
    val back = RemoteAppBackAction2(routes, holder)
    Box(Modifier.fillMaxSize()) {
        if (route == null) {
            Column(Modifier.fillMaxSize()) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = { open(ApiRoute("search")) }, Modifier.testTag("open-search")) { Text("Search") }
                    TextButton(onClick = { open(ApiRoute("rising")) }, Modifier.testTag("open-rising")) { Text("Rising") }
                    TextButton(onClick = { open(ApiRoute("account")) }, Modifier.testTag("open-account")) { Text("Me") }
                }
                Box(Modifier.weight(1f).fillMaxWidth()) {
                    holder.SaveableStateProvider("tab-${tab.intValue}") {
                        val openDetail: (String) -> Unit = { open(ApiRoute("detail", it)) }
                        when (tab.intValue) {
                            0 -> RemoteScreens.episodesScreen(graph, openDetail, RemoteAppOpenFavoritesAction1(routes, holder, clean, libraryFocus, visited, tab))
                            1 -> RemoteScreens.browseScreen(graph, openDetail)
                            2 -> RemoteScreens.favoritesScreen(store, openDetail)
                            else -> RemoteScreens.historyScreen(store, openDetail) { seriesId, number, episodeId -> open(ApiRoute("watch", seriesId, episodeId, number)) }
                        }
                    }
                }
                NavigationBar(Modifier.testTag("tabs")) {
                    TabItem(tab, 0, "Home", Icons.Filled.Home)
                    TabItem(tab, 1, "Browse", Icons.Filled.List)
                    TabItem(tab, 2, "Favorites", Icons.Filled.Favorite)
                    TabItem(tab, 3, "History", Icons.Filled.Refresh)
                }
            }
        } else {
            holder.SaveableStateProvider(route.key) {
                val openDetail: (String) -> Unit = { open(ApiRoute("detail", it)) }
                when (route.kind) {
                    "detail" -> RemoteScreens.showRemoteDetail(graph, route.dramaId, back) { number, episodeId ->
                        open(ApiRoute("watch", route.dramaId, episodeId, number))
                    }
                    "watch" -> RemoteScreens.showWatch(graph, route.dramaId, route.episodeId, route.number, back)
                    "account" -> RemoteScreens.showAccountPage(back, { open(ApiRoute("premium")) }, { open(ApiRoute("about")) })
                    "rising" -> RemoteScreens.showRanking(graph, true, back, openDetail)
                    "ranking" -> RemoteScreens.showRanking(graph, false, back, openDetail)
                    "search" -> RemoteScreens.showSearch(graph, back, openDetail)
                    "all" -> RemoteScreens.showRemoteList(graph, route.query, back, openDetail)
                    "premium" -> PremiumScreen(onBack = back, onPurchased = back, source = "main")
                    "about" -> RemoteScreens.aboutScreen(back)
                    else -> RemoteScreens.titled("", back) {}
                }
            }
            if (route.kind == "watch") {
                RemoteScreens.favoriteControls(store, route.dramaId, RemoteAppOpenFavoritesAction2(routes, holder, clean, libraryFocus, visited, tab), Modifier.align(Alignment.BottomCenter))
            }
        }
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

    /** Tab 0: the home banner and the hidden gems. */
    @Composable
    fun episodesScreen(graph: AppGraph, onOpen: (String) -> Unit, onFavorites: () -> Unit) {
        Column(Modifier.fillMaxSize()) {
            TextButton(onClick = onFavorites, Modifier.testTag("open-favorites")) { Text("My favorites") }
            SeriesList("home", onOpen) {
                val banner = graph.contentApi.loadRecommended(RecommendedSection.RECOMMENDED_SECTION_BANNER, PageRequest("", 1, PAGE_SIZE))?.items.orEmpty()
                val gems = graph.contentApi.loadRecommended(RecommendedSection.RECOMMENDED_SECTION_HIDDEN_GEMS, PageRequest("", 1, PAGE_SIZE))?.items.orEmpty()
                (banner + gems).distinctBy { it.seriesId }
            }
        }
    }

    /** Tab 1: the discover feed, one card per series. */
    @Composable
    fun browseScreen(graph: AppGraph, onOpen: (String) -> Unit) {
        SeriesList("browse", onOpen) { graph.contentApi.discover(PageRequest("", 1, PAGE_SIZE)).items.map { it.show } }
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

    /**
     * The player's favorite button for series [seriesId] and, above it, the outcome of its last change
     * with the way to the favorites ([onViewFavorites]).
     */
    @Composable
    fun favoriteControls(store: RemoteFavoriteStore, seriesId: String, onViewFavorites: () -> Unit, modifier: Modifier) {
        val series = remember(seriesId) { HistoryEntry2(seriesId) }
        Column(modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            UiComponents.notice(store.getFavoriteNotice(seriesId), object : Action {
                override fun invoke(): Any? = onViewFavorites()
            }, Modifier.fillMaxWidth(), currentComposer, 0, 0)
            val favorite = store.isFavorite(series)
            IconButton(onClick = FavoriteLambda(store, series, 2), Modifier.testTag("favorite")) {
                Icon(if (favorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = if (favorite) "Favorited" else "Favorite")
            }
        }
    }

    /** A series: its title, synopsis and episodes. */
    @Composable
    fun showRemoteDetail(graph: AppGraph, seriesId: String, onBack: () -> Unit, onWatch: (Int, String) -> Unit) {
        val detail = remember(seriesId) { mutableStateOf<Loaded<Pair<HistoryEntry2, List<unnamed.EpisodeItem>>>>(Loaded.Loading) }
        LaunchedEffect(seriesId) {
            detail.value = load {
                val series = graph.playbackApi.detail(seriesId).series
                series to graph.playbackApi.episodes(seriesId, PageRequest("", 1, 50)).items
            }
        }
        val shown = detail.value
        titled((shown as? Loaded.Done)?.value?.first?.title.orEmpty(), onBack) {
            when (shown) {
                is Loaded.Done -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).testTag("detail")) {
                    Text(shown.value.first.synopsis, Modifier.padding(16.dp))
                    shown.value.second.forEach { episode ->
                        Row(Modifier.fillMaxWidth().clickable { onWatch(episode.number, episode.id) }.padding(16.dp).testTag("episode-${episode.number}")) {
                            Text("EP ${episode.number}  ${episode.title}")
                        }
                    }
                }
                else -> Status(shown)
            }
        }
    }

    /** An episode of a series, as the player screen names it. */
    @Composable
    fun showWatch(graph: AppGraph, seriesId: String, episodeId: String?, number: Int?, onBack: () -> Unit) {
        val episode = remember(episodeId) { mutableStateOf<Loaded<unnamed.EpisodeItem?>>(Loaded.Loading) }
        LaunchedEffect(seriesId, episodeId) {
            episode.value = load { graph.playbackApi.episodes(seriesId, PageRequest("", 1, 50)).items.firstOrNull { it.id == episodeId || it.number == number } }
        }
        val shown = episode.value
        titled("EP ${number ?: ""}", onBack) {
            if (shown is Loaded.Done) Text(shown.value?.title.orEmpty(), Modifier.padding(16.dp).testTag("watch")) else Status(shown)
        }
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

    /** A board in rank order: rising (this week) or the ranking. */
    @Composable
    fun showRanking(graph: AppGraph, rising: Boolean, onBack: () -> Unit, onOpen: (String) -> Unit) {
        titled(if (rising) "Rising" else "Ranking", onBack) {
            SeriesList(if (rising) "rising" else "ranking", onOpen, ranked = true) {
                graph.contentApi.loadBoard(if (rising) "rising.2" else "rising.1", PageRequest("", 1, PAGE_SIZE)).items
            }
        }
    }

    /** What search suggests before the viewer types. */
    @Composable
    fun showSearch(graph: AppGraph, onBack: () -> Unit, onOpen: (String) -> Unit) {
        titled("Search", onBack) {
            SeriesList("search", onOpen) { graph.searchApi.recommendations(PageRequest("", 1, PAGE_SIZE)).items }
        }
    }

    /** Every series of one home section. */
    @Composable
    fun showRemoteList(graph: AppGraph, query: ContentQuery?, onBack: () -> Unit, onOpen: (String) -> Unit) {
        val section = query?.recommended ?: RecommendedSection.RECOMMENDED_SECTION_BANNER
        titled("All", onBack) {
            SeriesList("all-$section", onOpen) { graph.contentApi.loadRecommended(section, PageRequest("", 1, PAGE_SIZE))?.items.orEmpty() }
        }
    }

    @Composable
    fun aboutScreen(onBack: () -> Unit) {
        val context = LocalContext.current
        val version = remember(context) { context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty() }
        val documents = remember(context) {
            LegalDocument.entries.map { document ->
                document to context.assets.open(document.file).use { HtmlCompat.fromHtml(it.readBytes().decodeToString(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim() }
            }
        }
        titled("About", onBack) {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Text("${context.applicationInfo.loadLabel(context.packageManager)} $version", Modifier.padding(16.dp).testTag("about"))
                // The legal documents the app ships, as text.
                documents.forEach { (document, text) ->
                    Text(text, Modifier.padding(16.dp).testTag("legal-${document.name.lowercase()}"))
                }
            }
        }
    }

    /** A route's page: a back button and its title above [content]. */
    @Composable
    fun titled(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onBack, Modifier.testTag("back")) { Text("Back") }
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
                Text("Nothing here yet", Modifier.padding(16.dp).testTag("$key-empty"))
            } else {
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).testTag(key)) {
                    shown.value.forEach { series ->
                        Column(Modifier.fillMaxWidth().clickable { onOpen(series.seriesId) }.padding(16.dp).testTag("series-${series.seriesId}")) {
                            Text(if (ranked) "${series.rank}. ${series.title}" else series.title, style = MaterialTheme.typography.titleMedium)
                            if (series.totalEpisodes > 0) Text("${series.totalEpisodes} EP", style = MaterialTheme.typography.bodySmall)
                        }
                        HorizontalDivider()
                    }
                }
            }
            is Loaded.Failed -> TextButton(onClick = { attempt.intValue++ }, Modifier.padding(16.dp).testTag("$key-retry")) { Text("Couldn't load. Retry") }
            Loaded.Loading -> Status(shown)
        }
    }

    @Composable
    private fun Status(state: Loaded<*>) {
        Text(if (state is Loaded.Failed) "Couldn't load" else "Loading…", Modifier.padding(16.dp))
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
