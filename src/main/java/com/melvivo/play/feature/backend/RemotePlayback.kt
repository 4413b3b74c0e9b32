package com.melvivo.play.feature.backend

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvivo.play.R
import com.melvivo.play.feature.backend.model.PageName
import com.melvivo.play.feature.main.AdvanceEpisodeEffect
import com.melvivo.play.feature.main.InitialEpisodeEffect
import com.melvivo.play.feature.main.PlaybackErrorEffect
import com.melvivo.play.framework.player.ShortVideoSurfaceKt
import kotlinx.coroutines.launch
import unnamed.EpisodePaging
import unnamed.JumpRequest
import unnamed.Lease
import unnamed.PlaybackEvent
import unnamed.VideoItem

/**
 * The watch route: a vertical pager over the episodes of series [seriesId], opened at episode [number]
 * ([episodeId]), each page a [PlaybackContent]; the current page's episode plays on one player through
 * [RemoteMediaSync] (ad wall, lease renewed before expiry), a tap on the video holds it, and an episode
 * played to its end moves the pager on. A player error covers the pager with its message until its retry
 * ([EpisodeRetryAction]) goes back to the failed page and plays it again. [onSearch] is the overlay's search;
 * a tap on the title asks for the page's episode ([handleJump]), and the settled page's episode is looked up
 * through [loadNextEpisode].
 */
@Composable
fun RemoteWatch(
    store: RemoteFavoriteStore, seriesId: String, episodeId: String?, number: Int?, positionMs: Long?, onBack: () -> Unit,
    onFavorites: () -> Unit, onSearch: () -> Unit,
) {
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
            val error = remember { mutableStateOf<String?>(null) }
            val attempt = remember { mutableIntStateOf(0) }
            LaunchedEffect(pager.settledPage, attempt.intValue) { loadNextEpisode(directory, pager, playingId, error) }
            // A title tap asks for its episode: the pager goes there unless it is on it.
            val jump = remember { mutableStateOf<JumpRequest?>(null) }
            val consumeJump = rememberUpdatedState { jump.value = null }
            LaunchedEffect(jump.value) { handleJump(jump.value, seriesId, number, count, pager, directory, playingId, consumeJump) }
            val lease = remember { mutableStateOf<Lease?>(null) }
            val playlist = remember { mutableStateOf(listOf<VideoItem>()) }
            val playlistIndex = remember { mutableIntStateOf(-1) }
            // The episode after the settled one joins the player's list once the current one's lease is applied, and each renewal
            // renews its ticket too (its cached lease is let go first); on the route's scope, as a fetch cancelled midway leaves its
            // session open.
            val ahead = remember { mutableStateOf(listOf<String>()) }
            LaunchedEffect(pager.settledPage) { ahead.value = listOfNotNull(directory.loadEpisodeId(pager.settledPage + 2)) }
            val leased = lease.value?.episode?.id == playingId.value
            LaunchedEffect(player, playingId.value, ahead.value, lease.value) {
                if (!leased) return@LaunchedEffect
                ahead.value.forEach { store.pageEntries.remove(it) }
                val preload = RememberRemoteMediaPreload(player, playingId.value, store, ahead, PageName.PAGE_NAME_FULL_DRAMA, playlist, playlistIndex)
                scope.launch { preload(this) }
            }
            val adHold = remember { mutableStateOf(false) }
            val paused = remember { mutableStateOf(false) }
            val wasPaused = remember { mutableStateOf(false) }
            val resume = remember { mutableStateOf(false) }
            // A newly shown episode plays (unless the ad wall holds it): a tap's pause of the one before is let go, not resumed.
            LaunchedEffect(playingId.value) {
                resume.value = false
                paused.value = false
            }
            val needsSignIn = remember { mutableStateOf(false) }
            val videoUrl = remember { mutableStateOf<String?>(null) }
            val onLease = rememberUpdatedState { applied: Lease -> videoUrl.value = applied.mediaUrl }
            // A change of the signed-in user loads the episode again.
            val session = store.session.runtime.sessionVersion.collectAsState()
            val appliedStart = remember { mutableStateOf(false) }
            LaunchedEffect(player, playingId.value, attempt.intValue, session.value) {
                RemoteMediaSync(
                    player, playingId.value, true, store, seriesId, context, PageName.PAGE_NAME_FULL_DRAMA, episodeId, positionMs, error, needsSignIn,
                    adHold, playlist, playlistIndex, mutableStateOf(false), lease, ahead, appliedStart, paused, onLease,
                ).run()
            }
            LaunchedEffect(player, paused.value) { RememberRemoteMediaPlayback(player, true, paused.value, wasPaused, adHold, resume)() }
            val toEpisode = remember(scope, pager, count) { ResetPositionAction(scope, videoUrl, pager, count) }
            val overlay = remember { mutableStateOf<String?>(null) }
            val failure = remember { mutableStateOf<PlaybackEvent?>(null) }
            val retry = remember(directory, scope, pager) { EpisodeRetryAction(directory, scope, paused, pager) }
            RemoteProgressReports(player, lease.value, store, seriesId, true, playingId.value)
            if (player != null) {
                val state = player.state.collectAsState()
                PlaybackErrorEffect(lease.value != null, false, context, state)
                LaunchedEffect(state.value.errorCode) {
                    if (state.value.errorCode != null) {
                        failure.value = PlaybackEvent(page, playingId.value.orEmpty())
                        overlay.value = context.getString(R.string.playback_failed)
                    }
                }
                val episode = remember { mutableIntStateOf(page + 1) }
                InitialEpisodeEffect(page + 1, episode)
                AdvanceEpisodeEffect(
                    playingId.value, remember(series) { RemoteScreens.toDrama(series) }, true, state, episode, rememberUpdatedState(true),
                    remember { mutableStateOf<String?>(null) }, rememberUpdatedState { next: Int -> toEpisode(next); Unit },
                )
            }
            val content = PlaybackContent(
                pager, series, store, error.value, EpisodePaging({ attempt.intValue++ }, !needsSignIn.value), seriesId, onSearch, onBack, scope, count, player,
                { id: Any?, number: Any? -> jump.value = JumpRequest(id as String, number as Int?, null) }, true, onFavorites, overlay, videoUrl, paused,
                remember { mutableStateOf(false) },
            )
            VerticalPager(pager, Modifier.fillMaxSize()) { index -> content.invoke(this, index, currentComposer, 0) }
            overlay.value?.let { message ->
                Column(Modifier.align(Alignment.Center).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(message, Modifier.testTag("watch-overlay"), color = Color.White)
                    TextButton(onClick = {
                        overlay.value = null
                        failure.value?.let { retry(it) }
                        if (player?.exoPlayer?.playerError != null) player.togglePlayback()
                    }, Modifier.testTag("watch-retry")) { Text(stringResource(R.string.retry)) }
                }
            }
        }
    }
}
