/*
 * Auto-advances to the next episode once the current video has ended in full screen, advancing is
 * allowed and the player's media id matches the expected one. advancedVideoId keeps the last
 * handled media id, so each finished video advances only once.
 */
package com.melvivo.play.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.Drama
import unnamed.PlayerState
import unnamed.ew3
import unnamed.pi2
import unnamed.qh2

@Composable
internal fun AdvanceEpisodeEffect(
    expectedMediaId: String?,
    drama: Drama,
    fullScreen: Boolean,
    state: ew3<PlayerState>,
    episode: qh2,
    canAdvance: ew3<Boolean>,
    advancedVideoId: pi2<String?>,
    advanceEpisode: ew3<(Int) -> Unit>,
) {
    LaunchedEffect(drama.id, fullScreen, canAdvance.value, state.value, state.value.id) {
        val mediaId = state.value.id
        // A null or blank expected id never matches, so nothing advances until it is set.
        val currentMediaIdMatchesExpected = expectedMediaId?.isNotBlank() == true && expectedMediaId == mediaId
        val episodeCount = drama.episodes
        // Candidate is intValue + 1, dropped when outside 1..episodes; e.g. intValue 10 with 10 episodes
        // gives null.
        val hasNextEpisode = (episode.intValue + 1).takeIf { it >= 1 && it <= episodeCount }
        // E.g. intValue 3 of 10 episodes yields 4 only when every gate holds, otherwise null.
        val nextEpisode = hasNextEpisode?.takeIf { fullScreen && canAdvance.value && currentMediaIdMatchesExpected && state.value.isEnded && episodeCount > 0 }
        // Advance only once per finished video.
        if (nextEpisode != null && mediaId != null && mediaId != advancedVideoId.value) {
            advancedVideoId.value = mediaId
            advanceEpisode.value(nextEpisode)
        }
    }
}
