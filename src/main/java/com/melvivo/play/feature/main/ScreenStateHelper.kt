package com.melvivo.play.feature.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvivo.play.R
import com.melvivo.play.feature.backend.EpisodeChoices
import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.framework.player.ShortVideoPlayer
import com.melvivo.play.framework.player.ShortVideoSurfaceKt
import com.melvivo.play.ui.design.FavoriteNotice
import unnamed.Action
import unnamed.Drama
import unnamed.DramaInfo
import unnamed.EpisodeDetailContent
import unnamed.LibraryConstants
import unnamed.PlayerState
import unnamed.ZoomState

/** The player screens of the discover feed and the watch pager. */
object ScreenStateHelper {
    /**
     * One episode of [drama] on the player: the video (a tap runs [onVideoTap], a long press boosts
     * it, two fingers zoom) under the player overlay ([episodeMode]: the watch page's layout with back
     * and episodes, whose sheet picks through [onPickEpisode], else the feed's with watch-full and
     * clean screen; the search action; the favorite button with its [favoriteNotice] and
     * [onNoticeAction]); a message that keeps it from playing shows with [onRetry] while
     * [retryEnabled], else on the page that plays ([progressActive]) with [onSignIn]: its episode asks
     * for sign-in. A play hint shows while a tap has paused the page, until it plays again; Back closes
     * the episodes sheet first. [onCleanScreenChange] hears the clean screen go on and off, [onTitleClick] the
     * episode number of a tap on the description; the feed's layout counts down the video's last five
     * seconds and then runs [onReplay].
     */
    @JvmStatic
    @Composable
    fun DiscoverScreen(
        drama: Drama,
        isFavorite: Boolean,
        episodeMode: Boolean,
        onFavoriteClick: () -> Unit,
        onWatchFull: () -> Unit,
        onSearch: () -> Unit,
        onBack: (() -> Unit)?,
        unused: Any?,
        episodeNumber: Int,
        onPickEpisode: ((Any?) -> Any?)?,
        onCleanScreenChange: (Any?) -> Any?,
        player: ShortVideoPlayer?,
        onTitleClick: (Any?) -> Any?,
        progressActive: Boolean,
        description: String?,
        onVideoTap: () -> Unit,
        mediaKey: String,
        hasMessage: Boolean,
        message: String?,
        onRetry: () -> Unit,
        retryEnabled: Boolean,
        onSignIn: () -> Unit,
        showControls: Boolean,
        favoriteNotice: FavoriteNotice?,
        onNoticeAction: () -> Unit,
        favoriteEnabled: Boolean,
        onReplay: (() -> Unit)?,
    ) {
        val cleanScreen = remember(mediaKey) { mutableStateOf(false) }
        val boosted = remember { mutableStateOf(false) }
        val showEpisodes = remember { mutableStateOf(false) }
        BackHandler(showEpisodes.value) { showEpisodes.value = false }
        BoostResetEffect(!showEpisodes.value, player, boosted)
        ResumeAfterSheetEffect(player, true, showEpisodes, remember { mutableStateOf(false) })
        CleanScreenEffect(cleanScreen.value, rememberUpdatedState { clean: Boolean -> onCleanScreenChange(clean) }, boosted)
        val episode = remember { mutableIntStateOf(episodeNumber) }
        InitialEpisodeEffect(episodeNumber, episode)
        // The feed's last five seconds count down; at 0 the page's onReplay opens the full drama.
        val playback = player?.state?.collectAsState() ?: remember { mutableStateOf(PlayerState()) }
        val left = playback.value.durationMs - playback.value.positionMs
        val countdown = if (episodeMode || playback.value.durationMs <= 0L || left > 5_000L) null else ((left.coerceAtLeast(0L) + 999L) / 1_000L).toInt()
        // Back brings the opened flag back with no countdown before it: the effect runs again once the duration is known, so its
        // reset lets a page that plays on more than 5 s from its end open the route at its next countdown.
        val openedNext = rememberSaveable(mediaKey) { mutableStateOf(false) }
        key(playback.value.durationMs > 0L) { CountdownAdvanceEffect(countdown, progressActive, playback, openedNext, rememberUpdatedState(onReplay ?: {})) }
        // A tap flips the page's pause, and the hint with it; the hint goes once the player plays.
        val playHint = remember { mutableStateOf(false) }
        PlayHintEffect(playback, playHint)
        Box(Modifier.fillMaxSize().background(Color.Black).testTag("discover-page")) {
            if (player != null) {
                // Two fingers zoom; a tap runs onVideoTap, a long press plays at double speed until released.
                val zoom = remember { ZoomState(mutableStateOf(true)) }
                val wasPlaying = remember { mutableStateOf(false) }
                val surface = Modifier.fillMaxSize().pointerInput(zoom, VideoPinchGestureHandler(zoom))
                    .pointerInput(player, onVideoTap) {
                        detectTapGestures(onLongPress = LibraryConstants(true, player, boosted, wasPlaying), onPress = BoostOnPressEffect(player, boosted)) {
                            playHint.value = !playHint.value
                            onVideoTap()
                        }
                    }
                    .graphicsLayer {
                        scaleX = zoom.zoomFactor.floatValue
                        scaleY = zoom.zoomFactor.floatValue
                        translationX = zoom.offset.x
                        translationY = zoom.offset.y
                    }
                ShortVideoSurfaceKt.ShortVideoSurface(player, surface.testTag("player"), false, false, currentComposer, 0)
            }
            if (playHint.value && !hasMessage) {
                Icon(Icons.Filled.PlayArrow, null, Modifier.align(Alignment.Center).size(72.dp).testTag("play-hint"), tint = Color.White)
            }
            if (!cleanScreen.value) {
                EpisodeDetailContent(
                    episodeMode, action(onBack ?: {}), DramaInfo(drama.title, drama.summary, drama.episodes), episode, action(onSearch),
                    favoriteNotice, action(onNoticeAction), onTitleClick, description, countdown, player, progressActive, action {},
                    showEpisodes, action(onFavoriteClick), favoriteEnabled, isFavorite, action(onWatchFull), cleanScreen,
                ).invoke(this, currentComposer, 0)
            }
            if (showEpisodes.value && onPickEpisode != null) {
                val context = LocalContext.current
                EpisodeChoices(
                    remember(context) { GatewayRuntime.getInstance(context).appGraph }, drama.id, drama.episodes, episodeNumber,
                    { showEpisodes.value = false; onPickEpisode(it.number) },
                    Modifier.align(Alignment.BottomCenter).fillMaxWidth().heightIn(max = 360.dp).background(MaterialTheme.colorScheme.surface)
                        .padding(8.dp).testTag("episodes_panel"),
                )
            }
            if (hasMessage) {
                // Clear of the side column (favorite, episodes) on the right.
                Column(Modifier.align(Alignment.Center).padding(horizontal = 72.dp, vertical = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(message.orEmpty(), Modifier.testTag("discover-error"), color = Color.White)
                    if (retryEnabled) TextButton(onClick = onRetry, Modifier.testTag("discover-retry")) { Text(stringResource(R.string.retry)) }
                    else if (progressActive) TextButton(onClick = onSignIn, Modifier.testTag("discover-sign-in")) { Text(stringResource(R.string.sign_in)) }
                }
            }
        }
    }

    /** The discover feed's name for [DiscoverScreen]. */
    @JvmStatic
    @Composable
    fun PlayerPage(
        drama: Drama, isFavorite: Boolean, episodeMode: Boolean, onFavoriteClick: () -> Unit, onWatchFull: () -> Unit, onSearch: () -> Unit,
        onBack: (() -> Unit)?, unused: Any?, episodeNumber: Int, onPickEpisode: ((Any?) -> Any?)?, onCleanScreenChange: (Any?) -> Any?,
        player: ShortVideoPlayer?, onTitleClick: (Any?) -> Any?, progressActive: Boolean, description: String?, onVideoTap: () -> Unit,
        mediaKey: String, hasMessage: Boolean, message: String?, onRetry: () -> Unit, retryEnabled: Boolean, onSignIn: () -> Unit,
        showControls: Boolean, favoriteNotice: FavoriteNotice?, onNoticeAction: () -> Unit, favoriteEnabled: Boolean, onReplay: (() -> Unit)?,
    ) = DiscoverScreen(
        drama, isFavorite, episodeMode, onFavoriteClick, onWatchFull, onSearch, onBack, unused, episodeNumber, onPickEpisode, onCleanScreenChange,
        player, onTitleClick, progressActive, description, onVideoTap, mediaKey, hasMessage, message, onRetry, retryEnabled, onSignIn,
        showControls, favoriteNotice, onNoticeAction, favoriteEnabled, onReplay,
    )

    private fun action(block: () -> Unit) = object : Action {
        override fun invoke(): Any? = block()
    }
}
