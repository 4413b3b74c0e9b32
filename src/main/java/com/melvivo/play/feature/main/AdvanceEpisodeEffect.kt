package com.melvivo.play.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.Drama
import unnamed.PlaybackState
import unnamed.ew3
import unnamed.kt2
import unnamed.pi2
import unnamed.qh2

@Composable
internal fun AdvanceEpisodeEffect(
    expectedMediaId: String?,
    drama: Drama,
    fullScreen: Boolean,
    state: ew3<PlaybackState>,
    episode: qh2,
    canAdvance: ew3<Boolean>,
    advancedVideoId: pi2<String?>,
    advanceEpisode: ew3<(Int) -> Unit>,
) {
    LaunchedEffect(drama.id, fullScreen, canAdvance.value, state.value, state.value.mediaId) {
        val mediaId = state.value.mediaId
        // A null or blank expected id never matches, so advancing waits until the player reports
        // the expected media.
        val currentMediaIdMatchesExpected = expectedMediaId?.isNotBlank() == true && expectedMediaId == mediaId
        val episodeCount = drama.episodes
        // Candidate is h() + 1, dropped when outside 1..episodes; e.g. h() of 10 with 10 episodes
        // gives null.
        val hasNextEpisode = ((episode as kt2).h() + 1).takeIf { it >= 1 && it <= episodeCount }
        val nextEpisode = hasNextEpisode?.takeIf { fullScreen && canAdvance.value && currentMediaIdMatchesExpected && state.value.isEnded && episodeCount > 0 }
        // Advance only once per finished video.
        if (nextEpisode != null && mediaId != null && mediaId != advancedVideoId.value) {
            advancedVideoId.value = mediaId
            advanceEpisode.value(nextEpisode)
        }
    }
}
