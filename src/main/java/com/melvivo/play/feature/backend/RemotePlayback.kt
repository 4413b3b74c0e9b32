package com.melvivo.play.feature.backend

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.melvivo.play.feature.backend.model.PageName
import com.melvivo.play.feature.main.AdvanceEpisodeEffect
import com.melvivo.play.feature.main.PlaybackErrorEffect
import com.melvivo.play.framework.player.ShortVideoSurfaceKt
import unnamed.EpisodePaging
import unnamed.Lease
import unnamed.VideoItem

/**
 * The watch route: a vertical pager over the episodes of series [seriesId], opened at episode [number]
 * ([episodeId]), each page a [PlaybackContent]; the current page's episode plays on one player through
 * [RemoteMediaSync] (ad wall, lease renewed before expiry), a tap on the video holds it, and an episode
 * played to its end moves the pager on.
 */
@Composable
fun RemoteWatch(store: RemoteFavoriteStore, seriesId: String, episodeId: String?, number: Int?, onBack: () -> Unit, onFavorites: () -> Unit) {
    val context = LocalContext.current
    val detail = remember(seriesId) { mutableStateOf<EpisodeDetail?>(null) }
    val loadError = remember(seriesId) { mutableStateOf<String?>(null) }
    LaunchedEffect(seriesId) { RemoteWatchLoad(store, seriesId, context, detail, loadError)() }
    val series = detail.value?.series
    Box(Modifier.fillMaxSize().background(Color.Black).testTag("watch")) {
        if (series == null) {
            loadError.value?.let { Text(it, Modifier.align(Alignment.Center).padding(16.dp).testTag("watch-error"), color = Color.White) }
        } else {
            val count = series.totalEpisodes
            val pager = rememberPagerState((number ?: 1) - 1) { count }
            val scope = rememberCoroutineScope()
            val player = ShortVideoSurfaceKt.rememberShortVideoPlayer(currentComposer)
            val directory = remember(seriesId) { EpisodeDirectory(store.session.playbackApi, seriesId) }
            val page = pager.currentPage
            val playingId = remember { mutableStateOf<String?>(null) }
            LaunchedEffect(page) { playingId.value = if (page + 1 == number && episodeId != null) episodeId else directory.loadEpisodeId(page + 1) }
            val error = remember { mutableStateOf<String?>(null) }
            val lease = remember { mutableStateOf<Lease?>(null) }
            val playlist = remember { mutableStateOf(listOf<VideoItem>()) }
            val playlistIndex = remember { mutableIntStateOf(-1) }
            val adHold = remember { mutableStateOf(false) }
            val attempt = remember { mutableIntStateOf(0) }
            val paused = remember { mutableStateOf(false) }
            val videoUrl = remember { mutableStateOf<String?>(null) }
            val onLease = rememberUpdatedState { applied: Lease -> videoUrl.value = applied.mediaUrl }
            LaunchedEffect(player, playingId.value, attempt.intValue) {
                RemoteMediaSync(
                    player, playingId.value, true, store, seriesId, context, PageName.PAGE_NAME_FULL_DRAMA, episodeId, null, error, mutableStateOf(false),
                    adHold, playlist, playlistIndex, mutableStateOf(false), lease, mutableStateOf(listOf()), mutableStateOf(false), paused, onLease,
                ).run()
            }
            val wasPaused = remember { mutableStateOf(false) }
            val resume = remember { mutableStateOf(false) }
            LaunchedEffect(player, paused.value) { RememberRemoteMediaPlayback(player, true, paused.value, wasPaused, adHold, resume)() }
            val toEpisode = remember(scope, pager, count) { ResetPositionAction(scope, videoUrl, pager, count) }
            if (player != null) {
                val state = player.state.collectAsState()
                PlaybackErrorEffect(lease.value != null, false, context, state)
                val episode = remember { mutableIntStateOf(page + 1) }
                episode.intValue = page + 1
                AdvanceEpisodeEffect(
                    playingId.value, remember(series) { RemoteScreens.toDrama(series) }, true, state, episode, rememberUpdatedState(true),
                    remember { mutableStateOf<String?>(null) }, rememberUpdatedState { next: Int -> toEpisode(next); Unit },
                )
            }
            val content = PlaybackContent(
                pager, series, store, error.value, EpisodePaging({ attempt.intValue++ }, true), seriesId, {}, onBack, scope, count, player,
                { _: Any?, _: Any? -> Unit }, true, onFavorites, remember { mutableStateOf<String?>(null) }, videoUrl, paused,
                remember { mutableStateOf(false) },
            )
            VerticalPager(pager, Modifier.fillMaxSize()) { index -> content.invoke(this, index, currentComposer, 0) }
        }
    }
}
