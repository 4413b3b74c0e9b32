/*
 * Builds the home, board, section-list, search and discover screens out of paged loaders made with
 * RemoteScreens.rememberPageLoader, each given a closure that asks EpisodeApi for one page. The
 * loaded items are drawn as rows, cards or pager pages through RemoteScreens.addSectionHeader,
 * RemoteScreens.addLazyItemsGrid, seriesGrid or DiscoverPageContent, and every footer is drawn by
 * RemoteArtworkKt.pageFooter. A tap reduces a HistoryEntry2 to its seriesId for onOpen, and a
 * "more" link becomes an ApiRoute carrying a ContentQuery. The module-level recentSearches is the
 * only state shared between screens: search writes it and SearchHistorySection reads it.
 */
package com.melvivo.play.feature.backend

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.melvivo.play.R
import com.melvivo.play.feature.backend.model.RankingCategory
import com.melvivo.play.feature.backend.model.RecommendedSection
import com.melvivo.play.feature.backend.model.SearchPosition
import com.melvivo.play.feature.backend.model.TrendingSection
import com.melvivo.play.feature.main.SearchHistorySection
import com.melvivo.play.framework.player.ShortVideoPlayer
import java.util.UUID
import unnamed.Accent
import unnamed.AppText
import unnamed.ArtworkShape
import unnamed.DiscoverItem
import unnamed.EpisodeApi
import unnamed.EpisodeItemLambda
import unnamed.HistoryEntry2
import unnamed.IdGenerator
import unnamed.PageRequest
import unnamed.RouteListenerLambda
import unnamed.SearchHistory
import unnamed.TextSecondary

// The home tab, the boards, the discover feed, search and the section lists: each a list of series
// fed by a PageLoader over its page loader (RecommendedGems, TrendingRising, RankingPage, SearchPage ...).

private const val PAGE_SIZE = 20

/** Pages of a carousel's looping pager; the carousel starts near the middle. */
private const val CAROUSEL_PAGES = 100_000

/** The searches of this run of the app, newest first. */
internal val recentSearches = SearchHistory()

/** Keeps [query] at the head of the history (once, at most ten). */
internal fun SearchHistory.record(query: String) {
    // Surrounding spaces are dropped first, so " drama " and "drama" count as one entry.
    val trimmed = query.trim()
    // A blank query leaves the history as it is.
    if (trimmed.isEmpty()) return
    // With history [b, a, c], recording "a" gives [a, b, c]. With ten entries, a new query goes in
    // front and take(10) drops the oldest, which is the last one.
    replaceAll((listOf(trimmed) + items().filter { it != trimmed }).take(10))
}

/** The home tab: the recommended page (banner carousel, hidden gems, new picks) or the trending one. */
@Composable
internal fun RecommendedHome(api: EpisodeApi, onOpen: (String) -> Unit, onRoute: (ApiRoute) -> Unit) {
    // Which tab shows; it is saveable, so the choice is restored along with saved instance state.
    val displayTrending = rememberSaveable { mutableStateOf(false) }
    // Passed to markHotSeen together with the tab flag each time the tab flag changes.
    val hotSeen = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(displayTrending.value) { markHotSeen(displayTrending, hotSeen) }
    // Adapts the cards' entry callbacks to the caller's id-based onOpen.
    val open: (HistoryEntry2) -> Unit = { onOpen(it.seriesId) }
    // A "more" link opens the "all" route filtered by the given query.
    val more: (ContentQuery) -> Unit = { onRoute(ApiRoute("all", query = it)) }

    // The banner loader asks for pages of 6 rather than PAGE_SIZE.
    val banners = RemoteScreens.rememberPageLoader(6) { loadRecommendedBanners(api, it) }
    // All eight loaders are requested before the tab branch, so the set and order of these calls
    // does not depend on which tab is selected.
    val gems = RemoteScreens.rememberPageLoader(PAGE_SIZE) { loadRecommendedGems(api, it) }
    val picks = RemoteScreens.rememberPageLoader(PAGE_SIZE) { loadRecommendedPicks(api, it) }
    val mustWatch = RemoteScreens.rememberPageLoader(PAGE_SIZE) { loadMustWatchTrending(api, it) }
    val rising = RemoteScreens.rememberPageLoader(PAGE_SIZE) { loadRisingTrending(api, it) }
    val hot = RemoteScreens.rememberPageLoader(PAGE_SIZE) { loadHotTrending(api, it) }
    val viral = RemoteScreens.rememberPageLoader(PAGE_SIZE) { loadViralTrending(api, it) }
    val mostLoved = RemoteScreens.rememberPageLoader(PAGE_SIZE) { loadMostLovedTrending(api, it) }

    val moreLabel = stringResource(R.string.home_more)
    // The order is fixed because the code reads titles[0] to titles[6] by position: 0 hidden gems,
    // 1 new picks, 2 must watch, 3 rising, 4 hot, 5 now showing, 6 most loved.
    val titles = listOf(
        R.string.home_hidden_gems, R.string.home_new_picks, R.string.home_must_watch, R.string.home_rising,
        R.string.home_hot, R.string.home_now_showing, R.string.home_most_loved,
    ).map { stringResource(it) }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // Recommended counts as selected whenever trending is not, so exactly one tab is
            // highlighted.
            HomeTab(stringResource(R.string.home_recommended), !displayTrending.value, "home-recommended") { displayTrending.value = false }
            HomeTab(stringResource(R.string.home_trending), displayTrending.value, "home-trending") { displayTrending.value = true }
            Spacer(Modifier.weight(1f))
            // The ranking link stays in the tab row, so it is there on both tabs.
            TextButton(onClick = { onRoute(ApiRoute("ranking")) }, Modifier.testTag("open-ranking")) { Text(stringResource(R.string.ranking)) }
        }
        if (displayTrending.value) {
            // titles is a new list on each composition, but list equality compares contents, so
            // this block is only rebuilt when a string, the api or a callback changes.
            val trending = remember(api, onOpen, onRoute, titles, moreLabel) {
                // The "more" callback maps kind - 5 into this list: kind 5 gives must watch, 6
                // gives hot and 7 gives viral. Any other kind falls outside the list.
                val sections = listOf(TrendingSection.TRENDING_SECTION_MUST_WATCH, TrendingSection.TRENDING_SECTION_HOT, TrendingSection.TRENDING_SECTION_VIRAL)
                // The arguments are positional: the rising route action, the open and more
                // callbacks, the five trending loaders, then the titles and more-labels in the
                // order the sections take them.
                EpisodeItemLambda(
                    object : IdGenerator { override fun invoke(): Any? = onRoute(ApiRoute("rising")) },
                    { entry: Any? -> onOpen((entry as HistoryEntry2).seriesId) },
                    { kind: Any? -> more(ContentQuery(trending = sections[kind as Int - 5])) },
                    mustWatch, rising, hot, viral, mostLoved,
                    titles[2], moreLabel, titles[3], moreLabel, titles[4], titles[5], titles[6],
                )
            }
            // The remembered content is called directly inside this Column's scope, with the
            // current composer and 0 as its flags.
            Column(Modifier.fillMaxSize().testTag("home")) { trending.invoke(this, currentComposer, 0) }
        } else {
            LazyColumn(Modifier.fillMaxSize().testTag("home"), contentPadding = PaddingValues(18.dp, 8.dp, 18.dp, 8.dp)) {
                // A fixed key keeps the banner item apart from the section items after it.
                item(key = "banner") { Carousel(banners, open) }
                // The hidden gems section; its more link opens the list filtered to that
                // recommended section.
                RemoteScreens.addSectionHeader(this, titles[0], gems, open, 106, 150, moreLabel) {
                    more(ContentQuery(recommended = RecommendedSection.RECOMMENDED_SECTION_HIDDEN_GEMS))
                }
                // The new picks grid, two cards a row with covers 200 dp tall, and without a
                // subtitle or more link.
                RemoteScreens.addLazyItemsGrid(this, titles[1], picks, open, null, null, 2, 200)
            }
        }
    }
}

@Composable
internal fun HomeTab(label: String, selected: Boolean, tag: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.testTag(tag)) {
        // A selected tab is drawn at 18 in white and bold; the others are drawn at 15 in the
        // secondary colour.
        AppText(label, if (selected) 18 else 15, if (selected) Color.White else TextSecondary, bold = selected)
    }
}

/** The banner: a looping pager that advances every 5 s unless dragged, with a dot per banner. */
@Composable
private fun Carousel(loader: PageLoader, onOpen: (HistoryEntry2) -> Unit) {
    // The banner loader is assumed to yield HistoryEntry2 items; the cast is not checked at
    // runtime.
    @Suppress("UNCHECKED_CAST")
    val cards = loader.getItems() as List<HistoryEntry2>
    // With no banners, only a footer with nothing more to load is shown. The return comes before
    // any pager state is remembered, and it keeps the modulo below from dividing by zero.
    if (cards.isEmpty()) {
        RemoteArtworkKt.pageFooter(loader, hasMore = false)
        return
    }
    // This rounds the middle page down to a multiple of the card count, so the pager starts on the
    // first card and can be swiped either way. With 3 cards: 50000 % 3 = 2, so start is 49998, and
    // 49998 % 3 = 0.
    val start = CAROUSEL_PAGES / 2 - (CAROUSEL_PAGES / 2) % cards.size
    val pagerState = rememberPagerState(initialPage = start) { CAROUSEL_PAGES }
    val dragging = pagerState.interactionSource.collectIsDraggedAsState()
    // Restarts the auto-advance whenever the cards change or a drag starts or ends.
    LaunchedEffect(cards, dragging.value) { autoAdvanceCarousel(cards, pagerState, start, dragging) }
    // The dot clicks run their action in this composition-bound scope.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("banner")) {
        // Pages repeat the cards by modulo: with 3 cards, pages 49998, 49999 and 50000 show cards
        // 0, 1 and 2.
        HorizontalPager(pagerState, Modifier.fillMaxWidth(), pageSpacing = 10.dp) { page ->
            val card = cards[page % cards.size]
            Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(ArtworkShape).clickable { onOpen(card) }.testTag("banner-${card.seriesId}")) {
                // A blank banner URL falls back to the cover.
                RemoteArtwork(card.bannerUrl.ifBlank { card.coverUrl }, Modifier.fillMaxSize(), card.title)
                AppText(card.title, 16, Color.White, bold = true, modifier = Modifier.align(Alignment.BottomStart).padding(12.dp))
            }
        }
        Row(Modifier.fillMaxWidth().padding(top = 6.dp), horizontalArrangement = Arrangement.Center) {
            // One dot per card. The highlighted dot is the current page modulo the card count, so
            // it follows the loop.
            cards.indices.forEach { index ->
                val selected = pagerState.currentPage % cards.size == index
                // The click passes the dot's index, the pager state and the cards to
                // CarouselLoadAction in the remembered scope.
                Box(
                    Modifier.padding(3.dp).size(if (selected) 8.dp else 6.dp).clip(CircleShape)
                        .background(if (selected) Accent else TextSecondary)
                        .clickable { CarouselLoadAction(scope, index, pagerState, cards).invoke() },
                )
            }
        }
    }
}

/** A series card: its cover [coverHeight] dp tall over its title, [width] dp wide. */
@Composable
internal fun SeriesCard(entry: HistoryEntry2, modifier: Modifier, coverHeight: Int, onOpen: (HistoryEntry2) -> Unit) {
    // The test tag carries the series id, so each card can be found by its series.
    Column(modifier.clickable { onOpen(entry) }.testTag("series-${entry.seriesId}")) {
        RemoteArtwork(entry.coverUrl, Modifier.fillMaxWidth().height(coverHeight.dp).clip(ArtworkShape), entry.title)
        Spacer(Modifier.height(6.dp))
        // A positive rank is put before the title, so rank 3 gives "3. Title"; a rank of 0 or less
        // shows the title alone.
        AppText(if (entry.rank > 0) "${entry.rank}. ${entry.title}" else entry.title, 13, bold = true)
    }
}

/** A series in a one-column list: a small cover, then its rank and title, and its episode count. */
@Composable
private fun SeriesRow(entry: HistoryEntry2, onOpen: (HistoryEntry2) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onOpen(entry) }.padding(vertical = 6.dp).testTag("series-${entry.seriesId}"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The cover has a fixed 54 by 72 dp size; the coverHeight of a grid does not apply here.
        RemoteArtwork(entry.coverUrl, Modifier.width(54.dp).height(72.dp).clip(ArtworkShape), entry.title)
        Column(Modifier.padding(start = 12.dp)) {
            AppText(if (entry.rank > 0) "${entry.rank}. ${entry.title}" else entry.title, 14, bold = true)
            // The episode count line is left out when the count is 0 or less.
            if (entry.totalEpisodes > 0) AppText(stringResource(R.string.episode_count, entry.totalEpisodes), 12, TextSecondary)
        }
    }
}

@Composable
private fun SectionHeading(title: String, subtitle: String?, onMore: (() -> Unit)?) {
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        AppText(title, 17, bold = true, modifier = Modifier.weight(1f))
        // The more link shows only when both a subtitle and a callback are given.
        if (onMore != null && subtitle != null) {
            AppText(subtitle, 12, TextSecondary, modifier = Modifier.clickable(onClick = onMore).padding(6.dp).testTag("more-$title"))
        }
    }
}

/** A titled grid of [columns] series a row, loading further pages as its footer comes into view. */
internal fun LazyListScope.seriesGrid(
    title: String, items: PageLoader, onOpen: (HistoryEntry2) -> Unit, subtitle: String?, onMore: (() -> Unit)?, columns: Int, coverHeight: Int,
) {
    // Keys are built from the title, so two grids in the same lazy list need different titles,
    // since lazy list keys must be unique.
    item(key = "grid-title-$title") { Box(Modifier.testTag("section-$title")) { SectionHeading(title, subtitle, onMore) } }
    @Suppress("UNCHECKED_CAST")
    val rows = (items.getItems() as List<HistoryEntry2>).chunked(columns)
    // chunked never yields an empty row, so first() is always present. Row keys follow the first
    // series, so the same series twice in one grid would repeat a key.
    items(rows, key = { row -> "grid-$title-" + row.first().seriesId }) { row ->
        if (columns == 1) {
            // A single column draws each series as a SeriesRow instead of a card.
            SeriesRow(row.first(), onOpen)
        } else {
            Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                row.forEach { SeriesCard(it, Modifier.weight(1f), coverHeight, onOpen) }
                // A short last row is padded with spacers: [e] with 2 columns gets one spacer, so
                // e keeps half the width rather than stretching across the row.
                repeat(columns - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
    // The footer item comes after the rows and is drawn by pageFooter over this grid's loader.
    item(key = "grid-footer-$title") { RemoteArtworkKt.pageFooter(items) }
}

/** A board, one ranked series a row: rising, or the ranking of the chosen category. */
@Composable
internal fun RankingBoard(api: EpisodeApi, rising: Boolean, onOpen: (String) -> Unit) {
    // Holds the category's int value rather than the enum, starting at "all".
    val category = rememberSaveable { mutableIntStateOf(RankingCategory.RANKING_CATEGORY_ALL.value) }
    Column(Modifier.fillMaxSize()) {
        if (!rising) {
            // The category tabs scroll sideways and are shown only for the ranking board, not the
            // rising one.
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
                // The unspecified category gets no tab.
                RankingCategory.entries.filter { it != RankingCategory.RANKING_CATEGORY_UNSPECIFIED }.forEach { entry ->
                    HomeTab(stringResource(rankingLabel(entry)), category.intValue == entry.value, "ranking-${entry.value}") {
                        category.intValue = entry.value
                    }
                }
            }
        }
        // Keying on the board kind and category starts a new composition group when either
        // changes, so the loader call inside runs afresh rather than reusing the previous
        // category's.
        key(rising, category.intValue) {
            val board = RemoteScreens.rememberPageLoader(PAGE_SIZE) { request ->
                if (rising) {
                    loadRisingTrending(api, request)
                } else {
                    // The int is mapped back to its enum entry. It always came from an entry's
                    // value, so first finds a match.
                    loadRankingPage(api, ContentQuery(ranking = RankingCategory.entries.first { it.value == category.intValue }), request)
                }
            }
            LazyColumn(Modifier.fillMaxSize().padding(horizontal = 18.dp).testTag(if (rising) "rising" else "ranking")) {
                // One series a row, with 72 dp covers and no heading.
                RemoteScreens.addLazyItemsGrid(this, "", board, { onOpen(it.seriesId) }, null, null, 1, 72)
            }
        }
    }
}

/**
 * Unspecified and any other category not named here fall to the "all" label.
 */
private fun rankingLabel(category: RankingCategory): Int = when (category) {
    RankingCategory.RANKING_CATEGORY_NEW -> R.string.ranking_new
    RankingCategory.RANKING_CATEGORY_POPULAR -> R.string.ranking_popular
    RankingCategory.RANKING_CATEGORY_TOP_RATED -> R.string.ranking_top_rated
    else -> R.string.ranking_all
}

/** Every series of one home section or board, two a row. */
@Composable
internal fun SectionList(api: EpisodeApi, query: ContentQuery, onOpen: (String) -> Unit) {
    // The loader pages through whatever section or board the query names.
    val list = RemoteScreens.rememberPageLoader(PAGE_SIZE) { loadListPage(api, query, it) }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 18.dp).testTag("list")) {
        // Two cards a row with 200 dp covers; the empty title leaves the heading blank.
        RemoteScreens.addLazyItemsGrid(this, "", list, { onOpen(it.seriesId) }, null, null, 2, 200)
    }
}

/**
 * Search: what the viewer types is searched 300 ms after the last key; an empty query shows the
 * recommendations and the recent searches. A submitted query, or one whose result is opened, is kept
 * in the history.
 */
@Composable
internal fun SearchScreen(api: EpisodeApi, onOpen: (String) -> Unit) {
    // Holds the raw text as typed; the searches use the trimmed form.
    val query = rememberSaveable { mutableStateOf("") }
    val normalized = query.value.trim()
    Column(Modifier.fillMaxSize().padding(horizontal = 18.dp)) {
        // Submitting from the keyboard records the trimmed query; record ignores a blank one.
        OutlinedTextField(
            query.value,
            { query.value = it },
            Modifier.fillMaxWidth().testTag("search-input"),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.search_hint)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { recentSearches.record(normalized) }),
        )
        // The history is listed only while the query is empty, and picking an entry puts it in the
        // field.
        if (normalized.isEmpty()) SearchHistorySection(recentSearches) { query.value = it }
        // Each distinct trimmed query gets its own group, so "abc" and "abc " share one, and a new
        // query brings a new id and loader.
        key(normalized) {
            // A random id is made once per query and passed with every page request for that
            // query.
            val queryId = remember { UUID.randomUUID().toString() }
            val results = RemoteScreens.rememberPageLoader(PAGE_SIZE) {
                loadSearchPage(normalized, api, SearchPosition.SEARCH_POSITION_SEARCH_INPUT, queryId, it)
            }
            // An empty query lists recommendations under a heading; results for a query have no
            // heading.
            val title = if (normalized.isEmpty()) stringResource(R.string.search_recommended) else ""
            LazyColumn(Modifier.fillMaxSize().testTag(if (normalized.isEmpty()) "search-recommended" else "search-results")) {
                RemoteScreens.addLazyItemsGrid(this, title, results, { entry ->
                    recentSearches.record(normalized)
                    onOpen(entry.seriesId)
                }, null, null, 2, 200)
            }
        }
    }
}

/**
 * The discover feed: one series a page, swiped up, each page run by [DiscoverPageContent] (the
 * current one plays its episode while [visible]); further pages load as the end nears, and an
 * interstitial may show once a new page settles. [onWatch] takes series, episode and number.
 */
@Composable
internal fun DiscoverFeed(
    feed: PageLoader,
    store: RemoteFavoriteStore,
    visible: Boolean,
    onClean: (Any?) -> Unit,
    onWatch: (Any?, Any?, Any?) -> Unit,
    onSearch: () -> Unit,
    onViewFavorites: () -> Unit,
) {
    // The feed is assumed to yield DiscoverItem entries; the cast is not checked at runtime.
    @Suppress("UNCHECKED_CAST")
    val items = feed.getItems() as List<DiscoverItem>
    // Until the first page arrives, only a centred footer shows and no pager state is created.
    if (items.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { RemoteArtworkKt.pageFooter(feed) }
        return
    }
    val context = LocalContext.current
    // The page count is read through a lambda, so it grows as the loader adds items.
    val pager = rememberPagerState { items.size }
    // The load-more action is rebuilt only if the feed or pager changes.
    val loadMore = remember(feed, pager) { RemoteDiscoverLoadMore(feed, pager) }
    // Runs again on a page change, a new item count, or a change in whether more pages remain.
    LaunchedEffect(pager.currentPage, items.size, feed.hasMore()) { loadMore() }
    // Starts at the page settled at first composition and is handed to showInterstitialAd on every
    // settle.
    val lastInterPage = remember { mutableIntStateOf(pager.settledPage) }
    val adShowing = remember { mutableStateOf(false) }
    LaunchedEffect(pager.settledPage) { showInterstitialAd(pager, store, context, lastInterPage, adShowing) }
    val playing = remember { mutableStateOf(true) }
    // A newly settled page plays: a tap's pause of the page before is let go.
    LaunchedEffect(pager.settledPage) { playing.value = true }
    val position = remember { mutableStateOf(0L) }
    val clean = remember { mutableStateOf(false) }
    // The current page's playback: a new one ends the clean screen, and its player holds while an interstitial shows.
    val media = remember { mutableStateOf<MediaChoice?>(null) }
    // Filled by RemoteDiscoverPlayBinder when a page's media is chosen.
    val playLease = remember { mutableStateOf<Any?>(null) }
    val playPlayer = remember { mutableStateOf<Any?>(null) }
    // A null choice does nothing. Otherwise the player is bound first, and then the clean-screen
    // state is reset for that choice.
    LaunchedEffect(media.value) {
        val chosen = media.value ?: return@LaunchedEffect
        RemoteDiscoverPlayBinder(chosen, playLease, playPlayer)()
        RemoteDiscoverCleanupClear(chosen, onClean, clean)()
    }
    // When an interstitial opens, the bound player pauses. When it closes, the player resumes only
    // if playing is still true, so a page the viewer paused stays paused. With no player bound,
    // nothing happens.
    LaunchedEffect(adShowing.value) {
        val player = playPlayer.value as? ShortVideoPlayer ?: return@LaunchedEffect
        if (adShowing.value) player.pause() else if (playing.value) player.play()
    }
    // Rebuilt when the feed, pager, store, visibility or watch callback changes.
    val page = remember(feed, pager, store, visible, onWatch) {
        DiscoverPageContent(
            feed, pager, store, visible, onClean, { seriesId: Any?, episodeId: Any?, number: Any?, positionMs: Any? ->
                // The feed's watch route takes a start position too: the page's is handed on.
                if (onWatch is RouteListenerLambda) onWatch(seriesId, episodeId, number, positionMs) else onWatch(seriesId, episodeId, number)
            },
            onSearch, { seriesId: Any?, number: Any? -> onWatch(seriesId, null, number) }, onViewFavorites, playing, position, media, clean,
        )
    }
    // Pages are keyed by series id, so each series may appear only once in the feed, since pager
    // keys must be unique.
    VerticalPager(pager, Modifier.fillMaxSize().testTag("discover"), key = { items[it].seriesId }) { index ->
        page.invoke(this, index, currentComposer, 0)
    }
}
