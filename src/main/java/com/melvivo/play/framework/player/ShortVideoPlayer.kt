package com.melvivo.play.framework.player

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.source.preload.TargetPreloadStatusControl
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PlayerState
import unnamed.VideoItem

/**
 * Plays a playlist of short videos and controls playback speed.
 * If the current video is playing, the videos before and after it are preloaded as well;
 * otherwise only the current video is preloaded.
 * Only one player instance plays at a time: starting playback pauses the player that played before.
 * Once [released] is true, this player can no longer be used.
 *
 * Calls create() and clearCache() refuse to run while the other is active; the guard state is only
 * read and written on the main thread.
 */
@Suppress("DEPRECATION")
class ShortVideoPlayer internal constructor(
    private val app: Context,
    private val cache: SimpleCache,
    private val progress: PlaybackProgress,
    private val config: PlayerConfig,
) {
    companion object {
        private var activeCount = 0
        private var loggingEnabled = false

        /**
         * Last instance that started playback, cleared when that instance is released.
         */
        private var currentPlayer: ShortVideoPlayer? = null

        @JvmField
        val factory = ShortVideoPlayerFactory()

        /** Target buffer of the playing player; the main player's budget. */
        private const val TARGET_BUFFER_BYTES = 144_179_200

        /** How much of a neighbouring video is loaded ahead of its turn. */
        private const val PRELOAD_DURATION_MS = 1_000L

        suspend fun create(context: Context, config: PlayerConfig): ShortVideoPlayer {
            val appContext = context.applicationContext
            val videoCache = VideoCache.get(appContext, config.cacheBytes)
            val playbackProgress = withContext(Dispatchers.IO) { PlaybackProgress(appContext) }
            return withContext(Dispatchers.Main) {
                // loggingEnabled is true while clearCache runs, so no player can be built against
                // a cache being emptied.
                check(!loggingEnabled) { "Cache clearing is in progress" }
                ShortVideoPlayer(appContext, videoCache, playbackProgress, config)
            }
        }

        suspend fun clearCache(context: Context, config: PlayerConfig) {
            // activeCount and loggingEnabled have no lock, so both checks and writes stay on the
            // main thread.
            check(Looper.myLooper() == Looper.getMainLooper())
            check(activeCount == 0 && !loggingEnabled) { "Release all players before clearing cache" }
            loggingEnabled = true
            try {
                val videoCache = VideoCache.get(context, config.cacheBytes)
                withContext(Dispatchers.IO) {
                    // Copies the keys first, because removing spans changes the key set during
                    // iteration.
                    val keys = videoCache.keys.toList()
                    keys.forEach { key ->
                        synchronized(videoCache) {
                            videoCache.getCachedSpans(key).forEach(videoCache::removeSpan)
                        }
                    }
                }
            } finally {
                // Reset even on failure or cancellation, or create() would fail from then on.
                loggingEnabled = false
            }
        }
    }

    /**
     * Keys are playlist indices and values are the media items registered with the preload
     * manager.
     */
    private val preloadedVideos = LinkedHashMap<Int, MediaItem>()
    private val stateFlow = MutableStateFlow(PlayerState())
    val state: StateFlow<PlayerState> = stateFlow.asStateFlow()
    var playlist: List<VideoItem> = emptyList()
        private set
    // -1 means no current video: play() returns early and the published id is null.
    var currentIndex = -1
        private set
    var currentVideoId: String? = null
        private set
    val preloadEnabled = true
    /**
     * False after suspendPlayback(); while it is false, play() only records resumeOnReady.
     */
    var acceptingPlayback = true
        private set
    var playing = false
        private set
    var resumeOnReady = false
        private set
    var released = false
        private set
    val preloadManager: DefaultPreloadManager
    val exoPlayer: ExoPlayer
    private val playerListener = object : Player.Listener {
        // The current video counts as shown once the engine renders its first frame.
        override fun onRenderedFirstFrame() {
            currentVideoId = exoPlayer.currentMediaItem?.mediaId
        }

        override fun onEvents(player: Player, events: Player.Events) {
            publishState()
        }
    }

    init {
        // The ranking data is the playlist index. The current video is prepared up to track
        // selection (the player loads the rest); a neighbour loads its first second ahead of its turn.
        val statusControl = TargetPreloadStatusControl<Int, DefaultPreloadManager.PreloadStatus> { index ->
            if (index == currentIndex) {
                DefaultPreloadManager.PreloadStatus.TRACKS_SELECTED
            } else {
                DefaultPreloadManager.PreloadStatus.specifiedRangeLoaded(PRELOAD_DURATION_MS)
            }
        }
        // Connect and read timeouts are 60 s each.
        val httpSettings = DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(60_000)
            .setReadTimeoutMs(60_000)
        // Media is read through the disk cache; a cache failure falls back to the network.
        val dataSourceFactory = CacheDataSource.Factory()
            .setCacheKeyFactory(CacheKeyFactory.DEFAULT)
            .setCache(cache)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(app, httpSettings))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        // The main player's target buffer is 144179200 bytes. (Media3 1.8 has one target for all
        // players of a load control, so the preload budget of 33554432 bytes has no setting here.)
        val loadControl = DefaultLoadControl.Builder()
            .setTargetBufferBytes(TARGET_BUFFER_BYTES)
            .build()
        val preloadBuilder = DefaultPreloadManager.Builder(app, statusControl)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .setLoadControl(loadControl)
            .setTrackSelectorFactory { context -> DefaultTrackSelector(context) }
        preloadManager = preloadBuilder.build()
        // The player shares the preload manager's components so preloaded sources can be played
        // directly; the playback looper is shared so that sources prepared by the preload manager
        // run on the player's playback thread.
        val player = preloadBuilder.buildExoPlayer()
        player.setAudioAttributes(AudioAttributes.DEFAULT, true)
        player.setHandleAudioBecomingNoisy(true)
        exoPlayer = player
        // Counts constructed instances; release() decrements it.
        activeCount++
        player.addListener(playerListener)
    }

    private val scope = MainScope()

    private var positionMs = 0L

    init {
        scope.launch {
            while (isActive) {
                publishState()
                val now = SystemClock.elapsedRealtime()
                // positionMs holds the last save time and starts at 0, so the first tick saves at
                // once. At 500 ms per tick, a save lands about every 10th tick.
                if (now - positionMs >= 5_000) {
                    savePosition()
                    positionMs = now
                }
                delay(500)
            }
        }
    }

    /**
     * The thread check comes first, so an off-main call fails with "Use the main thread" even on a
     * released player.
     */
    fun checkUsable() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Use the main thread" }
        check(!released) { "Player has been released" }
    }

    /**
     * True while playing, or while a play request is held until playback is accepted again.
     */
    fun isPlayRequested(): Boolean = playing || resumeOnReady

    /** isPlayRequested(), as the player's callers name it. */
    fun isActive(): Boolean = isPlayRequested()

    /** pause(), as the player's callers name it. */
    fun stop() = pause()

    /** seek(positionMs), as the player's callers name it. */
    fun seekTo(positionMs: Long) = seek(positionMs)

    /** setSpeed(speed), as the player's callers name it. */
    fun setPlaybackSpeed(speed: Float) = setSpeed(speed)

    /**
     * Unlike pause(), this keeps the engine's play intent in resumeOnReady and stops accepting
     * playback. With acceptingPlayback false, updatePreloads() keeps only the current index.
     */
    fun suspendPlayback() {
        checkUsable()
        // Must be read before playWhenReady = false below, or the engine's play intent would
        // always be recorded as false.
        resumeOnReady = exoPlayer.playWhenReady
        acceptingPlayback = false
        playing = false
        exoPlayer.playWhenReady = false
        savePosition()
        updatePreloads()
        publishState()
    }

    /**
     * Also drops any pending resume request, so a held-back play() is forgotten.
     */
    fun pause() {
        checkUsable()
        resumeOnReady = false
        playing = false
        exoPlayer.playWhenReady = false
        savePosition()
        updatePreloads()
        publishState()
    }

    /**
     * Does nothing while there is no current video. While playback is suspended, it only records
     * the request in resumeOnReady.
     */
    fun play() {
        checkUsable()
        if (currentIndex < 0) return
        if (!acceptingPlayback) {
            resumeOnReady = true
            return
        }
        // Only one instance plays at a time, so the previous player is paused. release() clears
        // currentPlayer, so a released player is never paused here.
        currentPlayer?.takeIf { it !== this }?.pause()
        currentPlayer = this
        playing = true
        // Seeking an ended video to 0 makes play restart it instead of staying at its end.
        if (exoPlayer.playbackState == Player.STATE_ENDED) exoPlayer.seekTo(0L)
        exoPlayer.playWhenReady = true
        updatePreloads()
    }

    /**
     * Fails for an index outside the playlist. If the index is already current and the engine
     * holds that video, it only plays or pauses, with no reload and no position change.
     */
    fun playAt(index: Int, playWhenReady: Boolean) {
        checkUsable()
        require(index >= 0 && index < playlist.size) { "playAt position out of range" }
        if (currentIndex == index && exoPlayer.currentMediaItem?.mediaId == playlist[index].id) {
            if (playWhenReady) play() else pause()
            return
        }
        // savePosition() stores under the id at currentIndex, so it must run before currentIndex
        // changes or the old video's position would be saved under the new id.
        savePosition()
        currentVideoId = null
        currentIndex = index
        publishState()
        // updatePreloads() always puts the current index into its targets, so after this call
        // preloadedVideos holds an item for index and the lookup below finds it.
        updatePreloads()
        val mediaItem = requireNotNull(preloadedVideos[index])
        val mediaSource = requireNotNull(preloadManager.getMediaSource(mediaItem))
        // Replaces the player's playlist with the preloaded source, starting at the saved
        // position; a video with no saved position starts at 0.
        val savedPositionMs = progress.preferences.getLong(playlist[index].id, 0L)
        exoPlayer.setMediaSource(mediaSource, savedPositionMs)
        // The source is prepared paused; only play() sets playWhenReady to true, which also
        // pauses any other player.
        exoPlayer.prepare()
        playing = false
        exoPlayer.playWhenReady = false
        if (playWhenReady) play() else updatePreloads()
        publishState()
    }

    /**
     * The position is clamped to ≥ 0. The duration is 0 when it is ≤ 0 or unset. currentVideoMatches
     * is true only when currentVideoId, the playlist item at currentIndex and the engine's media id
     * all agree, so it is false while currentVideoId is null.
     */
    fun publishState() {
        val id = playlist.getOrNull(currentIndex)?.id
        val durationMs = exoPlayer.duration.takeIf { it != C.TIME_UNSET && it > 0L } ?: 0L
        val currentVideoId = currentVideoId
        val currentVideoMatches = currentVideoId != null && currentVideoId == id &&
            currentVideoId == exoPlayer.currentMediaItem?.mediaId
        stateFlow.value = PlayerState(
            id,
            exoPlayer.isPlaying,
            exoPlayer.playbackState == Player.STATE_BUFFERING,
            exoPlayer.currentPosition.coerceAtLeast(0L),
            durationMs,
            exoPlayer.playbackState == Player.STATE_ENDED,
            exoPlayer.playerError?.errorCode,
            currentVideoMatches,
            exoPlayer.playWhenReady,
        )
    }

    /**
     * Main thread only. Repeated calls on a released player do nothing, so activeCount drops at
     * most once per instance.
     */
    fun release() {
        check(Looper.myLooper() == Looper.getMainLooper())
        if (released) return
        // Position is saved while the engine is still live; after release the engine reports the
        // idle state and savePosition() would skip.
        savePosition()
        released = true
        activeCount--
        if (currentPlayer == this) currentPlayer = null
        // The scope is cancelled and the listener detached before the engine is torn down, so no
        // engine events reach this object during release.
        scope.cancel()
        exoPlayer.removeListener(playerListener)
        exoPlayer.release()
        preloadManager.release()
        preloadedVideos.clear()
    }

    /**
     * Skipped when there is no current item, when the engine is idle, when the duration is unknown
     * or ≤ 0, or when the engine holds a different video. Positions are written with
     * SharedPreferences apply(), which does not wait for the disk write.
     */
    fun savePosition() {
        val id = playlist.getOrNull(currentIndex)?.id ?: return
        if (exoPlayer.playbackState == Player.STATE_IDLE) return
        if (exoPlayer.duration <= 0L || exoPlayer.currentMediaItem?.mediaId != id) return
        // Ended videos and positions within the last second are stored as 0 so playback restarts.
        // With a duration of 30000 ms, position 29200 is stored as 0 (≥ 29000), and 28999 as is.
        val positionMs = if (exoPlayer.playbackState == Player.STATE_ENDED) {
            0L
        } else {
            val position = exoPlayer.currentPosition
            val duration = exoPlayer.duration
            if (position < 0L || duration > 0L && position >= maxOf(0L, duration - 1000L)) 0L else position
        }
        progress.preferences.edit().putLong(id, positionMs).apply()
    }

    /**
     * The upper bound is the duration, or Long.MAX_VALUE when the duration is ≤ 0. The position is
     * saved and published at once, without waiting for the seek.
     */
    fun seek(positionMs: Long) {
        checkUsable()
        val duration = exoPlayer.duration.takeIf { it > 0L }
        exoPlayer.seekTo(positionMs.coerceIn(0L, duration ?: Long.MAX_VALUE))
        savePosition()
        publishState()
    }

    /**
     * Accepts 0.5 to 3.0 inclusive and keeps the current pitch; 1.25 is applied, while 3.5 fails
     * the requirement.
     */
    fun setSpeed(speed: Float) {
        checkUsable()
        require(speed in 0.5f..3.0f)
        exoPlayer.playbackParameters = PlaybackParameters(speed, exoPlayer.playbackParameters.pitch)
    }

    /**
     * Duplicate ids fail with "Video IDs must be unique". startIndex is checked only for a
     * non-empty list. An empty list leaves no current video and the default state.
     */
    fun setPlaylist(playlist: List<VideoItem>, startIndex: Int = 0, playWhenReady: Boolean = true) {
        checkUsable()
        require(playlist.map { it.id }.toSet().size == playlist.size) { "Video IDs must be unique" }
        require(playlist.isEmpty() || startIndex >= 0 && startIndex < playlist.size) { "startIndex out of range" }
        // Saves the outgoing video's position before the engine is stopped and emptied.
        savePosition()
        playing = false
        exoPlayer.stop()
        // Removes every queued source from the player
        exoPlayer.clearMediaItems()
        // Preload entries are keyed by playlist index, so they are cleared before the playlist is
        // swapped; otherwise old items would sit under new indices.
        preloadManager.reset()
        preloadedVideos.clear()
        this.playlist = playlist.toList()
        currentIndex = -1
        currentVideoId = null
        stateFlow.value = PlayerState()
        if (playlist.isNotEmpty()) playAt(startIndex, playWhenReady)
    }

    /**
     * Recomputes which playlist indices are preloaded. While preloading is enabled, playback is
     * accepted and playing is true, the targets are current ±1 clamped to the list: with size 5,
     * index 0 gives {0, 1}, index 2 gives {1, 2, 3} and index 4 gives {3, 4}. Otherwise only the
     * current index is kept, or nothing if there is no current video.
     */
    fun updatePreloads() {
        val hasCurrent = currentIndex >= 0 && currentIndex < playlist.size
        val targetIndices: Set<Int> = when {
            !hasCurrent -> emptySet()
            preloadEnabled && acceptingPlayback && playing ->
                (maxOf(0, currentIndex - 1)..minOf(playlist.size - 1, currentIndex + 1)).toSet()
            else -> setOf(currentIndex)
        }
        // Keys are collected first and removed afterwards, so the map is never changed while its
        // key set is being iterated.
        preloadedVideos.keys.filter { it !in targetIndices }.forEach { index ->
            preloadManager.remove(checkNotNull(preloadedVideos.remove(index)))
        }
        for (index in targetIndices) {
            if (index in preloadedVideos) continue
            val item = playlist[index]
            // A negative start position fails the argument check. An end position of 0 or less
            // leaves the clip without an end.
            val clipping = MediaItem.ClippingConfiguration.Builder()
                .setStartPositionMs(item.startPositionMs)
                .apply { if (item.endPositionMs > 0L) setEndPositionMs(item.endPositionMs) }
                .build()
            // Only HLS gets the HLS MIME type; every other format, Mp4 included, is given
            // "video/mp4".
            val mimeType = if (item.format == VideoFormat.Hls) MimeTypes.APPLICATION_M3U8 else MimeTypes.VIDEO_MP4
            // Cache key "<id length>:<id>:<hash length>:<hash>"
            val customCacheKey = if (item.format == VideoFormat.Mp4) {
                "${item.id.length}:${item.id}:${item.hash.length}:${item.hash}"
            } else {
                null
            }
            // Without a URL the item has no local configuration, but it is still stored and
            // registered.
            val mediaItem = MediaItem.Builder()
                .setMediaId(item.id)
                .setClippingConfiguration(clipping)
                .setUri(item.url)
                .setMimeType(mimeType)
                .setCustomCacheKey(customCacheKey)
                .build()
            // The item is stored under its playlist index before its source is created.
            preloadedVideos[index] = mediaItem
            preloadManager.add(mediaItem, index)
        }
        // The ranking index changes only for a valid current index. invalidate() below always
        // runs, so the manager re-evaluates even when the ranking is unchanged.
        if (currentIndex >= 0) preloadManager.setCurrentPlayingIndex(currentIndex)
        preloadManager.invalidate()
    }

    /**
     * After an error it re-prepares and plays. While playing and not ended it pauses; otherwise it
     * plays, which restarts an ended video from 0.
     */
    fun togglePlayback() {
        checkUsable()
        if (exoPlayer.playerError != null) {
            exoPlayer.prepare()
            play()
        } else if (exoPlayer.playWhenReady && exoPlayer.playbackState != Player.STATE_ENDED) {
            pause()
        } else {
            play()
        }
    }

    /**
     * Swaps the playlist while keeping the current video. It returns false when there is no
     * current video or the new list lacks its id. For example, current "b" with new list [x, y, b]
     * moves currentIndex to 2.
     */
    fun updatePlaylist(newPlaylist: List<VideoItem>): Boolean {
        checkUsable()
        val currentItem = playlist.getOrNull(currentIndex) ?: return false
        val index = newPlaylist.indexOfFirst { it.id == currentItem.id }
        if (index < 0) return false
        // The duplicate check runs only after the current video is found in the new list.
        require(newPlaylist.map { it.id }.toSet().size == newPlaylist.size) { "Video IDs must be unique" }
        for (i in preloadedVideos.keys.toList()) {
            // A preload survives only if the item at the same index is equal in both lists; any
            // other preload is removed from the manager.
            if (newPlaylist.getOrNull(i) != playlist.getOrNull(i)) {
                preloadManager.remove(checkNotNull(preloadedVideos.remove(i)))
            }
        }
        playlist = newPlaylist.toList()
        currentIndex = index
        updatePreloads()
        return true
    }
}
