package com.melvivo.play.feature.backend

import androidx.compose.runtime.MutableIntState
import com.melvivo.play.feature.backend.model.ApiStatus
import com.melvivo.play.feature.backend.model.MediaFormat
import com.melvivo.play.framework.player.VideoFormat
import com.squareup.wire.GrpcException
import unnamed.PlaybackInfo
import unnamed.VideoItem

/** The names the playback screens' code gives types of the app: each is the type it stands for. */
typealias EpisodeApi = unnamed.EpisodeApi

typealias PageRequest = unnamed.PageRequest

/** A series' detail as the watch screen loads it. */
typealias EpisodeDetail = unnamed.SeriesEntry

typealias EpisodeEntry = unnamed.EpisodeItem

/** The ad wall's cached answer for one episode, as the episode grid reads it. */
typealias AdLabel = unnamed.AdWallGrant

/** The episode picker's tabs of episode ranges: [selected] holds the index of the range shown. */
class TabController(val selected: MutableIntState) {
    fun select(index: Int) {
        selected.intValue = index
    }
}

/** A failure that asks for sign-in: the gateway's UNAUTHENTICATED or PERMISSION_DENIED, or an unauthenticated [ApiFailure]. */
fun isAuthError(e: Exception): Boolean = when (e) {
    is GrpcException -> e.grpcStatus.code in authFailureCodes
    is ApiFailure -> e.status == ApiStatus.API_STATUS_UNAUTHENTICATED
    else -> false
}

/** The player's playlist item for a playback lease: the episode id, its media URL, cache key, format and slice. */
fun PlaybackInfo.toMediaItem(): VideoItem = VideoItem(
    episode.id,
    mediaUrl,
    cacheKey,
    if (format == MediaFormat.MEDIA_FORMAT_HLS) VideoFormat.Hls else VideoFormat.Mp4,
    sliceStartMs,
    sliceEndMs,
)

/** The media and feed code's name for the favorite store: it is [RemoteFavoriteStore]. */
typealias RemoteStore = RemoteFavoriteStore

/** The discover feed's name for a page's playback: it is [unnamed.RemoteDiscoverResult]. */
typealias MediaChoice = unnamed.RemoteDiscoverResult
