/*
 * Wraps one Media3 player engine and one preload manager so a list of short videos can be stepped
 * through on the main thread. setPlaylist checks the ids, empties the engine's queue and the
 * preloads, then calls playAt. playAt finds the preloaded source for the index and swaps it into
 * the engine at the position kept in PositionStore. pause, suspendPlayback, seek and playAt save
 * the position. Playback changes recompute the preload window in updatePreloads, and publishState
 * pushes a PlayerState snapshot into stateFlow, which state exposes read-only. The static
 * currentPlayer and activeCount are shared by all instances, and release tears everything down,
 * after which checkUsable rejects calls.
 */
package com.melvivo.play.framework.player;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.common.PlaybackException;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import kotlinx.coroutines.flow.a0;
import kotlinx.coroutines.flow.d;

import unnamed.AdError;
import unnamed.AnalyticsDispatcher;
import unnamed.AudioSettings;
import unnamed.BackgroundDispatcher;
import unnamed.BandwidthMeterHandle;
import unnamed.BandwidthMeterHandles;
import unnamed.BoundSupplier;
import unnamed.BufferAllocator;
import unnamed.Checks;
import unnamed.ClippingBuilder;
import unnamed.ClippingConfig;
import unnamed.Closeables;
import unnamed.CollectionUtilsKt;
import unnamed.ColorFactory;
import unnamed.CompletionSignal;
import unnamed.ContextCombiner;
import unnamed.ContinuationErrors;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScopeHandle;
import unnamed.CustomTabsIntentBuilder;
import unnamed.DefaultRegistry;
import unnamed.DispatcherRegistry;
import unnamed.EventListeners;
import unnamed.FinishedEvent;
import unnamed.HolderInfo;
import unnamed.HttpSourceSettings;
import unnamed.IndexedEvent;
import unnamed.IndexedTask;
import unnamed.InstanceSupplier;
import unnamed.IntSpan;
import unnamed.Intrinsics;
import unnamed.ItemMetadata;
import unnamed.JobHandle;
import unnamed.ListenerHolder;
import unnamed.ListenerLink;
import unnamed.LiveSettings;
import unnamed.LiveSettingsBuilder;
import unnamed.LocalConfig;
import unnamed.LogHelper;
import unnamed.MainDispatcherLoader;
import unnamed.MediaTimeline;
import unnamed.MediaUtil;
import unnamed.MessageHandler;
import unnamed.ModuleRegistry;
import unnamed.ObjectMap;
import unnamed.PlatformCallback;
import unnamed.PlaybackRate;
import unnamed.PlaybackSnapshot;
import unnamed.PlaybackSource;
import unnamed.PlayerBuilder;
import unnamed.PlayerEngine;
import unnamed.PlayerEventListener;
import unnamed.PlayerListener;
import unnamed.PlayerState;
import unnamed.PlayerTag;
import unnamed.PlaylistTimeline;
import unnamed.PlaylistUpdate;
import unnamed.PooledMessage;
import unnamed.PositionStore;
import unnamed.PreloadEntry;
import unnamed.PreloadManagerBuilder;
import unnamed.PreloadSettings;
import unnamed.PreloadSource;
import unnamed.PreloadStatusControl;
import unnamed.RankingListener;
import unnamed.RankingState;
import unnamed.RendererFactory;
import unnamed.RequestInfo;
import unnamed.ScopeFactory;
import unnamed.SharedLoadControl;
import unnamed.ShuffleIndices;
import unnamed.SourceConfig;
import unnamed.SourceFactory;
import unnamed.SourceFactorySupplier;
import unnamed.SourceHolder;
import unnamed.SourceRegistry;
import unnamed.StateFlowFactory;
import unnamed.StateStream;
import unnamed.SubtitleCues;
import unnamed.TimelineWindow;
import unnamed.VideoDataSourceFactory;
import unnamed.VideoItem;
import unnamed.VideoMediaItem;
import unnamed.VideoPreloadManager;
import unnamed.VideoTrackSelector;
import unnamed.WireStringFields;

/**
 * Plays a playlist of short videos and controls playback speed.
 * If the current video is playing, the videos before and after it are preloaded as well;
 * otherwise only the current video is preloaded.
 * Only one player instance plays at a time: starting playback pauses the player that played before.
 * Once {@link #released} is true, this player can no longer be used.
 */
public final class ShortVideoPlayer {
    /**
     * Holds the preloaded sources. updatePreloads registers entries in its sourceRegistry, and
     * playAt looks them up there by media item.
     */
    public final VideoPreloadManager preloadManager;
    public final SourceConfig sourceConfig;
    public final PositionStore positionStore;
    /**
     * Built in the constructor from the preload builder's source factory, bandwidth meter,
     * renderers, load control and looper, so a source prepared by preloadManager can be handed to
     * it directly.
     */
    public final PlayerEngine exoPlayer;
    /**
     * Written by publishState with a fresh snapshot, and reset to a default PlayerState by
     * setPlaylist. Observers read it through state.
     */
    public final a0 stateFlow;
    public final StateStream state;
    /**
     * Maps a playlist index (Integer key) to the VideoMediaItem built for it. updatePreloads and
     * updatePlaylist keep these keys in step with the items registered in preloadManager, removing
     * the manager's item whenever a key is dropped.
     */
    public final LinkedHashMap preloadedVideos;
    public final CoroutineScopeHandle scope;
    /**
     * Replaced only by setPlaylist and updatePlaylist, both of which reject repeated ids. Starts
     * as an empty list.
     */
    public List playlist;
    /**
     * -1 means no video is selected; play then returns without doing anything, and savePosition
     * and publishState find no current item.
     */
    public int currentIndex;
    /**
     * Reset to null by playAt and setPlaylist. publishState reports a match only when it equals
     * both the current playlist item's id and the engine's current media id.
     */
    public String currentVideoId;
    public long positionMs;
    public final boolean preloadEnabled;
    /**
     * Cleared by suspendPlayback. While false, play only records the request in resumeOnReady, and
     * updatePreloads keeps just the current index.
     */
    public boolean acceptingPlayback;
    /**
     * Set true only by play, and cleared by pause, suspendPlayback, playAt and setPlaylist. While
     * true (with playback accepted), updatePreloads widens the window to the neighbours.
     */
    public boolean playing;
    /**
     * Records that playback should continue later. It is taken from the engine's playWhenReady in
     * suspendPlayback, or set by a play call made while suspended.
     */
    public boolean resumeOnReady;
    /**
     * Set once by release. From then on checkUsable fails and release returns at once.
     */
    public boolean released;
    public final PlayerEventListener playerListener;

    /**
     * Configures a preload builder, derives the engine from the same components, applies default
     * audio settings, registers the listener and starts a coroutine in scope. It must run where
     * the engine's verifyThread check passes, since it calls it directly.
     */
    public ShortVideoPlayer(Context context,
                            VideoDataSourceFactory dataSourceFactory,
                            PositionStore positionStore,
                            SourceConfig sourceConfig) {
        this.positionStore = positionStore;
        this.sourceConfig = sourceConfig;
        // The job is combined with the main dispatcher's immediate variant. Coroutines in scope
        // therefore run on the main thread and are all cancelled together when release cancels
        // scope.
        JobHandle scheduler = CollectionUtilsKt.newJob();
        BackgroundDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        this.scope = ScopeFactory.scopeOf(ContextCombiner.combine(MainDispatcherLoader.dispatcher.immediate, scheduler));
        // Starts from a default PlayerState, so observers see a value before the first
        // publishState.
        this.stateFlow = StateFlowFactory.newStateFlow(new PlayerState());
        this.state = d.b(stateFlow);
        this.playlist = EmptyList.INSTANCE;
        this.preloadedVideos = new LinkedHashMap();
        // No selection yet, so the first setPlaylist never takes playAt's same-index shortcut.
        this.currentIndex = -1;
        this.preloadEnabled = true;
        this.acceptingPlayback = true;
        PreloadStatusControl statusControl = new PreloadStatusControl(this, 4);
        AdError mediaSourceFactory = new AdError(3);
        mediaSourceFactory.g = new ObjectMap(0);
        mediaSourceFactory.f = dataSourceFactory;
        HttpSourceSettings httpSettings = new HttpSourceSettings(1);
        // Both the connect and the read timeout are 60000 ms, that is 60 seconds, for HTTP sources
        // built through dataSources.
        httpSettings.connectTimeoutMs = 60000;
        httpSettings.readTimeoutMs = 60000;
        SourceRegistry dataSources = new SourceRegistry(context, httpSettings);
        mediaSourceFactory.p = dataSources;
        mediaSourceFactory.d = 2;
        PreloadManagerBuilder preloadBuilder = new PreloadManagerBuilder(context, statusControl);
        // Each setter on the builders repeats a not-yet-built check. A configuration step placed
        // after the build flags are set would fail here instead of silently changing a built
        // object.
        Checks.checkState(!preloadBuilder.built && !preloadBuilder.playerBuilt);
        SourceFactorySupplier sourceFactorySupplier = preloadBuilder.sourceFactorySupplier;
        sourceFactorySupplier.config = mediaSourceFactory;
        // Target buffer sizes in bytes per player name
        HashMap prioritySizes = new HashMap();
        // The default player tag gets a larger target than the "preload" tag. SharedLoadControl
        // applies both targets while drawing from the single BufferAllocator created below.
        int priority = 144179200;
        prioritySizes.put(PlayerTag.DEFAULT.name, priority);
        prioritySizes.put("preload", 33554432);
        BufferAllocator allocator = new BufferAllocator(0);
        SharedLoadControl loadControl = new SharedLoadControl(allocator, prioritySizes);
        Checks.checkState(!preloadBuilder.built && !preloadBuilder.playerBuilt);
        preloadBuilder.loadControlSupplier = new BoundSupplier(loadControl, 0);
        Checks.checkState(!preloadBuilder.built);
        // Marks the preload builder built before the manager is constructed. Any later setter call
        // on it fails the checks above.
        preloadBuilder.built = true;
        this.preloadManager = new VideoPreloadManager(preloadBuilder);
        // The player shares the preload manager's components so preloaded sources can be played directly
        Context context0 = preloadBuilder.context;
        PlayerBuilder playerBuilder = new PlayerBuilder(context0);
        // Setting playerBuilt also blocks the preload builder checks, which test playerBuilt as
        // well as built, so the preload configuration can no longer change once the engine starts
        // taking its components.
        preloadBuilder.playerBuilt = true;
        // The engine receives the same source factory instance the preload manager uses, so both
        // produce compatible sources.
        SourceFactory sourceFactory = (SourceFactory) sourceFactorySupplier.get();
        Checks.checkState(!playerBuilder.built);
        playerBuilder.sourceFactorySupplier = new InstanceSupplier(sourceFactory, 3);
        BandwidthMeterHandle bandwidthMeter = BandwidthMeterHandle.of(preloadBuilder.bandwidthMeterSource.value);
        Checks.checkState(!playerBuilder.built);
        // The bandwidth meter must have been configured; the UNSET handle is rejected with an
        // argument failure.
        Checks.checkArgument(bandwidthMeter != BandwidthMeterHandles.UNSET);
        playerBuilder.bandwidthMeterSupplier = new InstanceSupplier(bandwidthMeter, 1);
        RendererFactory renderersFactory = (RendererFactory) preloadBuilder.renderersSupplier.get();
        Checks.checkState(!playerBuilder.built);
        // The getClass call acts as a null check: a null renderers factory throws
        // NullPointerException here rather than later inside the engine.
        renderersFactory.getClass();
        playerBuilder.renderersSupplier = new InstanceSupplier(renderersFactory, 4);
        SharedLoadControl builtLoadControl = (SharedLoadControl) preloadBuilder.loadControlSupplier.get();
        Checks.checkState(!playerBuilder.built);
        builtLoadControl.getClass();
        playerBuilder.loadControlSupplier = new BoundSupplier(builtLoadControl, 1);
        Checks.checkState(!playerBuilder.built);
        // Playing on the preload builder's looper lets sources prepared by the preload manager be
        // used by the engine without moving them across threads.
        playerBuilder.playbackLooper = preloadBuilder.playbackLooper;

        VideoTrackSelector trackSelector = new VideoTrackSelector(context0);
        Checks.checkState(!playerBuilder.built);
        playerBuilder.trackSelectorSupplier = new InstanceSupplier(trackSelector, 2);
        Checks.checkState(!playerBuilder.built);
        playerBuilder.built = true;
        PlayerEngine player = new PlayerEngine(playerBuilder);
        AudioSettings audioAttributes = AudioSettings.DEFAULT;
        player.verifyThread();
        boolean playerReleased = player.released;
        EventListeners listeners = player.listeners;
        if (!playerReleased) {
            // Renderers and listeners are told only when the settings differ from the current
            // ones. The queued event is delivered by flushEvents below.
            if (!Objects.equals(player.audioSettings, audioAttributes)) {
                player.audioSettings = audioAttributes;
                player.sendRendererMessage(1, 3, audioAttributes);
                listeners.queueEvent(20, new IndexedEvent(19));
            }
            AudioSettings currentAttributes = player.audioSettings;
            MessageHandler handler = player.internalPlayer.w;
            handler.getClass();
            PooledMessage pooled = MessageHandler.newPooledMessage();
            // Whether or not the settings changed, the current audio settings are sent to the
            // internal player through a pooled handler message.
            pooled.message = handler.handler.obtainMessage(31, 1, 0, currentAttributes);
            pooled.sendToTarget();
            listeners.flushEvents();
        }
        player.verifyThread();
        // Skipped when the engine is already released.
        if (!player.released) {
            player.noisyAudioManager.setEnabled(true);
        }
        this.exoPlayer = player;
        this.playerListener = new PlayerEventListener(this);
        // Counts live players. release decrements it once, guarded by the released flag.
        activeCount++;
        listeners.add(this.playerListener);
        // The coroutine lives in scope, so release's cancel of scope stops it.
        CoroutineLauncher.launch(this.scope, null, null, new ShortVideoPlayer$1(this, null), 3);
    }

    /**
     * The startIndex of 0 is never used: for an empty list setPlaylist skips both the range check
     * and playAt.
     */
    public static void setEmptyPlaylist(ShortVideoPlayer shortVideoPlayer, EmptyList emptyList) {
        shortVideoPlayer.setPlaylist(emptyList, 0, true);
    }

    /**
     * Guards every public action. Off the main thread it fails with "Use the main thread" even if
     * the player is released. On the main thread it fails only after release.
     */
    public final void checkUsable() {
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            if (!this.released) {
                return;
            }
            ContinuationErrors.checkFailed("Player has been released");
            return;
        }
        ContinuationErrors.checkFailed("Use the main thread");
    }

    /**
     * True while playing, or while a play request is waiting for playback to be allowed again.
     */
    public final boolean isPlayRequested() {
        return this.playing || this.resumeOnReady;
    }

    /**
     * Pauses while remembering intent. If the engine had playWhenReady set, resumeOnReady becomes
     * true, and a play call made while suspended keeps it true instead of starting playback. With
     * playing false, updatePreloads shrinks the window to the current index.
     */
    public final void suspendPlayback() {
        checkUsable();
        PlayerEngine exoPlayer = this.exoPlayer;
        this.resumeOnReady = exoPlayer.playWhenReady();
        this.acceptingPlayback = false;
        this.playing = false;
        exoPlayer.setPlayWhenReady(false);
        savePosition();
        updatePreloads();
        publishState();
    }

    /**
     * Unlike suspendPlayback, this clears resumeOnReady, so any pending resume is dropped. The
     * position is saved before the preload window shrinks and the new state is published.
     */
    public final void pause() {
        checkUsable();
        this.resumeOnReady = false;
        this.playing = false;
        this.exoPlayer.setPlayWhenReady(false);
        savePosition();
        updatePreloads();
        publishState();
    }

    /**
     * Starts playback of the selected video. It does nothing without a selection and only records
     * the request while suspended. It pauses any other instance held in currentPlayer, so only one
     * instance plays at a time. play does not call publishState itself.
     */
    public final void play() {
        checkUsable();
        if (this.currentIndex < 0) {
            return;
        }
        if (!this.acceptingPlayback) {
            this.resumeOnReady = true;
            return;
        }
        ShortVideoPlayer previous = currentPlayer;
        if (previous != null) {
            // The previous player is paused only when it is a different instance, so calling play
            // twice on the same player does not pause it.
            if (previous == this) {
                previous = null;
            }
            if (previous != null) {
                previous.pause();
            }
        }
        currentPlayer = this;
        this.playing = true;
        PlayerEngine exoPlayer = this.exoPlayer;
        // Playback state 4 is the ended state (publishState reports it as isEnded). Seeking to 0
        // first makes play restart a finished video from the start.
        if (exoPlayer.playbackState() == 4) {
            exoPlayer.seekTo(0L);
        }
        exoPlayer.setPlayWhenReady(true);
        updatePreloads();
    }

    /**
     * Selects index and optionally plays it. If the index is already current and the engine holds
     * that item, it only plays or pauses. Otherwise it saves the old position, moves currentIndex,
     * lets updatePreloads create the entry for the new index, and swaps the engine's queue for
     * that single preloaded source. An index outside 0..size-1 fails with "playAt position out of
     * range".
     */
    public final void playAt(int index, boolean play) {
        checkUsable();
        if (index >= 0 && index < this.playlist.size()) {
            int previousIndex = this.currentIndex;
            PreloadSource preloadMediaSource = null;
            if (previousIndex == index) {
                VideoMediaItem mediaItem = this.exoPlayer.currentMediaItem();
                // The shortcut needs both the same index and the engine's media id matching the
                // playlist item. Otherwise the item is reloaded.
                if (Intrinsics.areEqual(mediaItem != null ? mediaItem.mediaId : null, ((VideoItem) this.playlist.get(index)).id)) {
                    if (play) {
                        play();
                        return;
                    }
                    pause();
                    return;
                }
            }
            // Must run before currentIndex changes, because savePosition stores the position under
            // the id of the item at currentIndex.
            savePosition();
            this.currentVideoId = null;
            this.currentIndex = index;
            publishState();
            // Both preload branches include the current index, so after this call preloadedVideos
            // normally holds an entry for index. The lookup below depends on this order.
            updatePreloads();
            Object mediaSource = this.preloadedVideos.get(index);
            if (mediaSource != null) {
                VideoMediaItem mediaItem0 = (VideoMediaItem) mediaSource;
                PlayerEngine media3Player = this.exoPlayer;
                VideoPreloadManager preloadManager = this.preloadManager;
                SourceRegistry registry = preloadManager.sourceRegistry;
                boolean containsMediaItem;
                // The registry maps are also written inside a synchronized block on the registry
                // in updatePreloads, so reads take the same lock.
                synchronized (registry) {
                    containsMediaItem = ((HashMap) registry.entriesByItem).containsKey(mediaItem0);
                }
                if (containsMediaItem) {
                    PreloadEntry preloadedMediaSourceHolder = preloadManager.sourceRegistry.entryFor(mediaItem0);
                    preloadedMediaSourceHolder.getClass();
                    preloadMediaSource = preloadedMediaSourceHolder.source();
                }

                if (preloadMediaSource != null) {
                    // Replaces the player's playlist with the preloaded source, starting at the saved position
                    PositionStore positionStore = this.positionStore;
                    VideoItem item = (VideoItem) this.playlist.get(index);
                    positionStore.getClass();
                    item.getClass();
                    // The saved position is read by the item's id and defaults to 0 ms when
                    // nothing was stored.
                    long savedPositionMs = positionStore.preferences.getLong(item.id, 0L);
                    media3Player.verifyThread();
                    List mediaSources = Collections.singletonList(preloadMediaSource);
                    media3Player.verifyThread();
                    media3Player.windowIndexOf(media3Player.playbackSnapshot);
                    media3Player.currentPositionMs();
                    // Counts the playlist operation sent to the internal player below, whose
                    // acknowledgement is still pending.
                    media3Player.pendingOperationAcks++;
                    ArrayList mediaSourceHolders = media3Player.sourceHolders;
                    // All existing holders are dropped, so the engine's queue becomes exactly the
                    // one preloaded source.
                    mediaSourceHolders.clear();
                    ArrayList holders = new ArrayList();
                    for (int pos = 0; pos < mediaSources.size(); pos++) {
                        SourceHolder holder = new SourceHolder((PlaybackSource) mediaSources.get(pos), media3Player.useLazyPreparation);
                        holders.add(holder);
                        mediaSourceHolders.add(pos, new HolderInfo(holder.uid, holder.source));
                    }
                    ShuffleIndices shuffleOrder = media3Player.shuffleIndices;
                    int holderCount = holders.size();
                    shuffleOrder.getClass();
                    // The shuffle order is rebuilt with a Random seeded from the old one and
                    // holderCount entries, here 1.
                    media3Player.shuffleIndices = new ShuffleIndices(new Random(shuffleOrder.random.nextLong())).cloneAndInsertAll(holderCount);
                    PlaylistTimeline newTimeline = new PlaylistTimeline(media3Player.sourceHolders, media3Player.shuffleIndices);
                    // Throws IllegalSeekPositionException when window 0 does not exist in the new
                    // timeline.
                    if (!newTimeline.isEmpty() && newTimeline.windowCount <= 0) {
                        throw new IllegalSeekPositionException(newTimeline, 0, savedPositionMs);
                    }
                    PlaybackSnapshot masked = media3Player.maskTimeline(media3Player.playbackSnapshot, newTimeline, media3Player.periodPositionOf(newTimeline, 0, savedPositionMs));
                    int playbackState;
                    // An idle engine stays idle (1). Otherwise the state becomes 4 for an empty
                    // timeline and 2, which publishState reports as loading, when there is a
                    // window. With one preloaded source, windowCount is 1, so the result is 2.
                    if (masked.playbackState == 1) {
                        playbackState = 1;
                    } else {
                        boolean isEmpty = newTimeline.isEmpty();
                        playbackState = 4;
                        if (!isEmpty && newTimeline.windowCount > 0) {
                            playbackState = 2;
                        }
                    }
                    PlaybackSnapshot playbackInfo = PlayerEngine.withPlaybackState(masked, playbackState);
                    androidx.media3.exoplayer.a internalPlayer = media3Player.internalPlayer;
                    // For example, a saved position of 1500 ms becomes a start position of 1500000
                    // µs.
                    long startPositionUs = MediaUtil.msToUs(savedPositionMs);
                    ShuffleIndices shuffleIndices = media3Player.shuffleIndices;
                    internalPlayer.w.obtainMessage(17, new PlaylistUpdate(holders, shuffleIndices, 0, startPositionUs)).sendToTarget();
                    // A position discontinuity is flagged only when the period uid changed and the
                    // old timeline was not empty.
                    media3Player.updatePlaybackInfo(playbackInfo, 0, !media3Player.playbackSnapshot.periodId.periodUid.equals(playbackInfo.periodId.periodUid) && !media3Player.playbackSnapshot.timeline.isEmpty(), 4, media3Player.currentPositionUsOf(playbackInfo), -1, false);
                    this.exoPlayer.prepare();
                    // playing is cleared and playWhenReady turned off after prepare, so play
                    // starts cleanly and goes through its single-player and suspended checks.
                    this.playing = false;
                    this.exoPlayer.setPlayWhenReady(false);
                    if (play) {
                        play();
                    } else {
                        // Without play, playing is now false, so this second pass shrinks the
                        // window from neighbours to the current index.
                        updatePreloads();
                    }
                    publishState();
                    return;
                }
                // Reached when the registry has no preload entry for the item or the entry has no
                // source.
                ContinuationErrors.requireFailed("Required value was null.");
                return;
            }
            // Reached when updatePreloads made no entry for index in preloadedVideos.
            ContinuationErrors.requireFailed("Required value was null.");
            return;
        }
        ContinuationErrors.requireFailed("playAt position out of range");
    }

    /**
     * Builds a PlayerState from the engine and pushes it into stateFlow. id is null when
     * currentIndex points at no playlist item, for example -1.
     */
    public final void publishState() {
        List list = this.playlist;
        VideoItem currentItem = (VideoItem) kotlin.collections.a.d0(this.currentIndex, list);
        String id = currentItem != null ? currentItem.id : null;
        PlayerEngine exoPlayer = this.exoPlayer;
        boolean isPlaying = exoPlayer.isPlaying();
        boolean isLoading = exoPlayer.playbackState() == 2;
        long positionMs = exoPlayer.currentPositionMs();
        long durationMs = 0L;
        // Negative positions reported by the engine are shown as 0.
        if (positionMs < 0L) {
            positionMs = 0L;
        }
        long duration = exoPlayer.durationMs();
        Long knownDuration = duration;
        // An unset duration (the Long.MIN_VALUE + 1 time-unset marker) or a non-positive one is
        // reported as 0. For example, an unknown duration gives durationMs 0 rather than a huge
        // negative value.
        if (duration == -9223372036854775807L || duration <= 0L) {
            knownDuration = null;
        }
        if (knownDuration != null) {
            durationMs = knownDuration;
        }
        boolean isEnded = exoPlayer.playbackState() == 4;
        exoPlayer.verifyThread();
        // The error code is null when the engine's snapshot carries no error.
        PlaybackException playerError = exoPlayer.playbackSnapshot.error;
        Integer errorCode = playerError != null ? Integer.valueOf(playerError.errorCode) : null;

        String currentVideoId = this.currentVideoId;
        boolean currentVideoMatches;
        // The flag is true only when currentVideoId is set and equals both the playlist item at
        // currentIndex and the engine's current media id. It is false in every other case.
        if (currentVideoId != null) {
            List list0 = this.playlist;
            VideoItem item = (VideoItem) kotlin.collections.a.d0(this.currentIndex, list0);
            if (currentVideoId.equals(item != null ? item.id : null)) {
                String currentVideoId0 = this.currentVideoId;
                VideoMediaItem mediaItem = exoPlayer.currentMediaItem();
                if (Intrinsics.areEqual(currentVideoId0, mediaItem != null ? mediaItem.mediaId : null)) {
                    currentVideoMatches = true;
                } else {
                    currentVideoMatches = false;
                }
            } else {
                currentVideoMatches = false;
            }
        } else {
            currentVideoMatches = false;
        }

        PlayerState videoState = new PlayerState(id, isPlaying, isLoading, positionMs, durationMs, isEnded, errorCode, currentVideoMatches);
        a0 flow = this.stateFlow;
        flow.getClass();
        flow.m(null, videoState);
    }

    /**
     * Shuts the player down once. A second call on the main thread returns silently. Off the main
     * thread the call fails with "Check failed." before anything is released. The position is
     * saved first, while the engine still holds the media.
     */
    public final void release() {

        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            boolean isReleased = this.released;
            if (!isReleased) {
                savePosition();
                this.released = true;
                activeCount--;
                // Clears the shared slot only when it points at this instance, so another playing
                // instance stays registered.
                if (currentPlayer == this) {
                    currentPlayer = null;
                }

                // Cancelling scope stops the coroutine launched by the constructor. Removing the
                // listener first keeps engine callbacks from reaching this released instance
                // during teardown.
                ScopeFactory.cancel(this.scope, null);
                this.exoPlayer.removeListener(this.playerListener);
                // Releases the player
                PlayerEngine exoPlayer = this.exoPlayer;
                exoPlayer.getClass();
                StringBuilder builder = new StringBuilder("Release ")
                        .append(Integer.toHexString(System.identityHashCode(exoPlayer))).append(" [AndroidXMedia3/1.11.0] [")
                        .append(MediaUtil.deviceInfo).append("] [");
                HashSet modules = ModuleRegistry.modules;
                String registeredModules;
                synchronized (ModuleRegistry.class) {
                    registeredModules = ModuleRegistry.modulesString;
                }
                LogHelper.info("ExoPlayerImpl", builder.append(registeredModules).append("]").toString());
                exoPlayer.verifyThread();
                CustomTabsIntentBuilder noisyAudioManager = exoPlayer.noisyAudioManager;
                boolean absent = false;
                noisyAudioManager.setEnabled(false);
                exoPlayer.wakeLockManager.setStayAwake(false);
                exoPlayer.wifiLockManager.setLockEnabled(false);
                PlatformCallback platformCallback = exoPlayer.platformCallback;
                if (platformCallback != null && Build.VERSION.SDK_INT >= 34) {
                    platformCallback.unregister();
                }
                ListenerLink link = exoPlayer.listenerLink;
                ((MessageHandler) link.handler).clearMessages();
                ((PlayerEngine) link.player).removeListener((PlayerListener) link.listener);
                androidx.media3.exoplayer.a internalPlayer = exoPlayer.internalPlayer;
                boolean releasedInTime;
                // The release message is sent only when release has not already been requested and
                // the playback thread is alive. The wait is capped at 500 ms. A dead thread or an
                // earlier release counts as done.
                if (!internalPlayer.W && internalPlayer.y.getThread().isAlive()) {
                    internalPlayer.W = true;
                    CompletionSignal signal = new CompletionSignal(0);
                    internalPlayer.w.obtainMessage(7, signal).sendToTarget();
                    releasedInTime = signal.awaitMs(500L);
                } else {
                    releasedInTime = true;
                }
                // A listener event is sent when the internal release did not finish within the 500
                // ms wait.
                if (!releasedInTime) {
                    exoPlayer.listeners.sendEvent(10, new IndexedEvent(18));
                }
                exoPlayer.listeners.releaseAll();
                exoPlayer.playbackInfoHandler.clearMessages();
                exoPlayer.bandwidthMeter.removeEventListener(exoPlayer.analytics);
                PlaybackSnapshot snapshot = exoPlayer.playbackSnapshot;
                // A snapshot sleeping for offload is replaced by its awake copy before it is moved
                // to idle.
                if (snapshot.sleepingForOffload) {
                    snapshot = snapshot.awakeCopy();
                    exoPlayer.playbackSnapshot = snapshot;
                }
                // The snapshot is moved to idle (1) with a loading period, and its buffered
                // position collapses to the playback position with no buffered duration.
                PlaybackSnapshot idle = PlayerEngine.withPlaybackState(snapshot, 1);
                exoPlayer.playbackSnapshot = idle;
                PlaybackSnapshot loading = idle.withLoadingPeriod(idle.periodId);
                exoPlayer.playbackSnapshot = loading;
                loading.bufferedPositionUs = loading.positionUs;
                exoPlayer.playbackSnapshot.totalBufferedDurationUs = 0L;
                AnalyticsDispatcher analytics = exoPlayer.analytics;
                MessageHandler analyticsHandler = analytics.handler;
                analyticsHandler.getClass();
                analyticsHandler.post(new IndexedTask(analytics, 9));
                exoPlayer.removeSurfaceCallbacks();
                Surface surface = exoPlayer.ownedSurface;
                // Only a surface the engine created itself is released and forgotten.
                if (surface != null) {
                    surface.release();
                    exoPlayer.ownedSurface = null;
                }
                exoPlayer.currentCues = SubtitleCues.CLEARED;
                exoPlayer.released = true;
                // For a non-empty timeline, checks that the current period uid still exists. The
                // message names the uid, the timeline class and the period count.
                if (!exoPlayer.playbackSnapshot.timeline.isEmpty()) {
                    PlaybackSnapshot current = exoPlayer.playbackSnapshot;
                    boolean periodFound = current.timeline.periodIndex(current.periodId.periodUid) != -1 ? true : absent;
                    Locale locale = Locale.US;
                    Object[] args = new Object[3];
                    PlaybackSnapshot latest = exoPlayer.playbackSnapshot;
                    args[0] = latest.periodId.periodUid;
                    args[1] = latest.timeline.getClass().getName();
                    args[2] = exoPlayer.playbackSnapshot.timeline.periodCount();
                    Checks.checkStateWithMessage(String.format(locale, "periodUid %s not found in timeline %s with size %d", args), periodFound);
                }
                VideoPreloadManager preloadManager = this.preloadManager;
                // The preload manager is reset, marked released, and a task is posted to the
                // application handler.
                preloadManager.reset();
                preloadManager.released = true;
                preloadManager.applicationHandler.post(new IndexedTask(preloadManager, 11));
                // The released listeners are only touched on the preload handler's looper. Each
                // holder is released with the finished event and the set is emptied.
                // preloadedVideos is cleared only on this path.
                if (Looper.myLooper() == preloadManager.preloadHandler.getLooper()) {
                    EventListeners listeners = preloadManager.listeners;
                    listeners.checkThread();
                    CopyOnWriteArraySet mediaSourceReleasedListeners = listeners.holders;
                    Iterator iterator = mediaSourceReleasedListeners.iterator();
                    while (iterator.hasNext()) {
                        ListenerHolder listener = (ListenerHolder) iterator.next();
                        FinishedEvent finishedEvent = (FinishedEvent) listeners.finishedEvent;
                        listener.releaseWith(finishedEvent);
                    }
                    mediaSourceReleasedListeners.clear();
                    this.preloadedVideos.clear();
                    return;
                }
                // Any other thread reaches this failure after the manager has been marked
                // released.
                ContinuationErrors.checkFailed("Preload manager is accessed on the wrong thread.");
                return;
            }
            return;
        }
        ContinuationErrors.checkFailed("Check failed.");
    }

    /**
     * Stores the current video's position under its id. Nothing is written when there is no
     * current item, the engine is idle (state 1), the duration is not positive, or the engine's
     * media id differs from the current item. That last rule keeps a position from being stored
     * under the wrong id while the engine is switching videos.
     */
    public final void savePosition() {
        List list = this.playlist;
        VideoItem currentItem = (VideoItem) kotlin.collections.a.d0(this.currentIndex, list);
        if (currentItem != null) {
            String id = currentItem.id;
            PlayerEngine exoPlayer = this.exoPlayer;
            if (exoPlayer.playbackState() != 1) {
                long p = exoPlayer.durationMs();
                long fallback = 0L;
                if (p > 0L) {
                    VideoMediaItem mediaItem = exoPlayer.currentMediaItem();
                    boolean areEqual = Intrinsics.areEqual(mediaItem != null ? mediaItem.mediaId : null, id);
                    if (areEqual) {
                        // Ended videos and positions within the last second are stored as 0 so playback restarts
                        long positionMs;
                        if (exoPlayer.playbackState() != 4) {
                            positionMs = exoPlayer.currentPositionMs();
                            long duration = exoPlayer.durationMs();
                            // With a duration of 30000 ms, a position of 29500 ms is at or past
                            // 29000 ms and is stored as 0, while 12000 ms is stored as 12000. A
                            // negative position is also stored as 0.
                            if (positionMs < 0L || duration > 0L && positionMs >= Math.max(0L, duration - 1000L)) {
                                positionMs = 0L;
                            }
                        } else {
                            positionMs = 0L;
                        }
                        PositionStore positionStore = this.positionStore;
                        positionStore.getClass();
                        positionStore.preferences.edit().putLong(id, positionMs >= 0L ? positionMs : fallback).apply();
                    }
                }
            }
        }
    }

    /**
     * Seeks to positionMs, then saves and publishes. The bounds passed are 0 and the duration when
     * it is positive, otherwise Long.MAX_VALUE.
     */
    public final void seek(long positionMs) {
        checkUsable();
        PlayerEngine exoPlayer = this.exoPlayer;
        long p = exoPlayer.durationMs();
        Long duration = (p <= 0L ? null : p);
        exoPlayer.seekTo(Closeables.q(positionMs, 0L, (duration != null ? duration.longValue() : Long.MAX_VALUE)));
        savePosition();
        publishState();
    }

    public final void setSpeed(float speed) {
        checkUsable();
        // Accepts 0.5 to 3.0 inclusive. For example, 2.0 is applied and 3.5 fails with "Failed
        // requirement.". The pitch of the current parameters is kept.
        boolean isInRange = (0.5f <= speed && speed <= 3.0f);
        if (isInRange) {
            PlayerEngine exoPlayer = this.exoPlayer;
            exoPlayer.verifyThread();
            PlaybackRate old = exoPlayer.playbackSnapshot.parameters;
            PlaybackRate newParameters = new PlaybackRate(speed, old.pitch);
            exoPlayer.setPlaybackParameters(newParameters);
            return;
        }
        ContinuationErrors.requireFailed("Failed requirement.");
    }

    /**
     * Replaces the playlist and optionally starts at startIndex. When hasDuplicates is true the
     * call fails with "Video IDs must be unique" before anything changes. An empty list is
     * accepted with any startIndex.
     */
    public final void setPlaylist(List playlist, int startIndex, boolean play) {
        playlist.getClass();
        checkUsable();
        int g = CollectionUtilsKt.sizeOrDefault(playlist);

        ArrayList ids = new ArrayList(g);
        Iterator iterator = playlist.iterator();
        while (iterator.hasNext()) {
            VideoItem item = (VideoItem) iterator.next();
            ids.add(item.id);
        }
        boolean hasDuplicates = kotlin.collections.a.Y(ids).size() != playlist.size();
        if (!hasDuplicates) {
            // A non-empty list needs 0 <= startIndex < size. For a size of 3, startIndex 3 fails
            // with "startIndex out of range".
            if (!playlist.isEmpty() && (startIndex < 0 || startIndex >= playlist.size())) {
                ContinuationErrors.requireFailed("startIndex out of range");
                return;
            }
            // Runs before the engine is stopped and currentIndex is reset, so the old video's
            // position is stored under its own id.
            savePosition();
            this.playing = false;
            PlayerEngine exoPlayer = this.exoPlayer;
            exoPlayer.verifyThread();
            exoPlayer.stopWithError(null);
            Object emptyCues = SubtitleCues.EMPTY;
            ImmutableList noCues = ImmutableList.of();
            long positionUs = exoPlayer.playbackSnapshot.positionUs;
            exoPlayer.currentCues = new SubtitleCues(noCues);
            // Removes every queued source from the player
            PlayerEngine exoPlayer0 = this.exoPlayer;
            ArrayList holders = exoPlayer0.sourceHolders;
            exoPlayer0.verifyThread();
            int oldSize = holders.size();
            // min equals oldSize, so every queued source is removed. They are removed from the end
            // so earlier indices stay valid during the loop.
            int min = Math.min(Integer.MAX_VALUE, oldSize);
            if (oldSize > 0 && min != 0) {
                PlaybackSnapshot oldSnapshot = exoPlayer0.playbackSnapshot;
                int windowIndex = exoPlayer0.windowIndexOf(oldSnapshot);
                long contentPositionMs = exoPlayer0.contentPositionMsOf(oldSnapshot);
                MediaTimeline oldTimeline = oldSnapshot.timeline;
                exoPlayer0.pendingOperationAcks++;
                for (int i1 = min - 1; i1 >= 0; i1--) {
                    holders.remove(i1);
                }
                ShuffleIndices shuffleOrder = exoPlayer0.shuffleIndices;
                int[] shuffled = shuffleOrder.shuffled;
                int[] remaining = new int[shuffled.length - min];
                int removedCount = 0;
                // Shuffle entries below min are dropped and the rest shift down by min. With
                // shuffled [2,0,1] and min 3, all three are dropped, leaving an empty array.
                for (int i2 = 0; i2 < shuffled.length; i2++) {
                    int value = shuffled[i2];
                    if (value >= 0 && value < min) {
                        removedCount++;
                    } else {
                        int target = i2 - removedCount;
                        if (value >= 0) {
                            value -= min;
                        }
                        remaining[target] = value;
                    }
                }
                long nextLong = shuffleOrder.random.nextLong();
                Random random = new Random(nextLong);
                exoPlayer0.shuffleIndices = new ShuffleIndices(remaining, random);
                ArrayList currentHolders = exoPlayer0.sourceHolders;
                ShuffleIndices newShuffle = exoPlayer0.shuffleIndices;
                PlaylistTimeline newTimeline = new PlaylistTimeline(currentHolders, newShuffle);
                Pair pair;
                // When both timelines are non-empty, the old position is mapped into the new
                // timeline, falling back to a successor window or to no window. When the queue
                // becomes empty, the position is window -1 with the unset time.
                if (!oldTimeline.isEmpty() && !newTimeline.isEmpty()) {
                    pair = oldTimeline.periodPositionUs(exoPlayer0.window, exoPlayer0.period, windowIndex, MediaUtil.msToUs(contentPositionMs));
                    Object first = pair.first;
                    if (newTimeline.periodIndex(first) == -1) {
                        int newWindowIndex = androidx.media3.exoplayer.a.U(exoPlayer0.window, exoPlayer0.period, exoPlayer0.repeatMode, exoPlayer0.shuffleModeEnabled, first, oldTimeline, newTimeline);
                        if (newWindowIndex != -1) {
                            TimelineWindow window = exoPlayer0.window;
                            newTimeline.fillWindow(newWindowIndex, window, 0L);
                            pair = exoPlayer0.periodPositionOf(newTimeline, newWindowIndex, MediaUtil.usToMs(window.defaultPositionUs));
                        } else {
                            pair = exoPlayer0.periodPositionOf(newTimeline, -1, -9223372036854775807L);
                        }
                    }
                } else {
                    int becameEmpty;
                    if (!oldTimeline.isEmpty() && newTimeline.isEmpty()) {
                        becameEmpty = 1;
                    } else {
                        becameEmpty = 0;
                    }
                    pair = exoPlayer0.periodPositionOf(newTimeline, becameEmpty != 0 ? -1 : windowIndex, becameEmpty != 0 ? -9223372036854775807L : contentPositionMs);
                }
                PlaybackSnapshot masked = exoPlayer0.maskTimeline(oldSnapshot, newTimeline, pair);
                int state = masked.playbackState;
                // If the engine was neither idle nor ended, its window was among those removed,
                // and no successor window exists in the new timeline, the masked state becomes
                // ended (4).
                if (state != 1 && state != 4 && windowIndex >= 0 && windowIndex < min) {
                    Object oldUid = oldSnapshot.periodId.periodUid;
                    if (androidx.media3.exoplayer.a.U(exoPlayer0.window, exoPlayer0.period, exoPlayer0.repeatMode, exoPlayer0.shuffleModeEnabled, oldUid, oldTimeline, newTimeline) == -1) {
                        masked = PlayerEngine.withPlaybackState(masked, 4);
                    }
                }
                androidx.media3.exoplayer.a internalPlayer = exoPlayer0.internalPlayer;
                ShuffleIndices shuffleIndices = exoPlayer0.shuffleIndices;
                MessageHandler handler = internalPlayer.w;
                handler.getClass();
                PooledMessage pooled = MessageHandler.newPooledMessage();
                pooled.message = handler.handler.obtainMessage(20, 0, min, shuffleIndices);
                pooled.sendToTarget();
                // A discontinuity is reported only when the period uid changed.
                exoPlayer0.updatePlaybackInfo(masked, 0, !masked.periodId.periodUid.equals(exoPlayer0.playbackSnapshot.periodId.periodUid), 4, exoPlayer0.currentPositionUsOf(masked), -1, false);
            }

            // Stale preload entries keyed by old indices are discarded with the manager's state,
            // so the new playlist starts with no preloads.
            this.preloadManager.reset();
            this.preloadedVideos.clear();
            this.playlist = kotlin.collections.a.v0(playlist);
            // Resetting to -1 means playAt never takes its same-index shortcut for the first item
            // of the new list.
            this.currentIndex = -1;
            this.currentVideoId = null;
            a0 stateFlow = this.stateFlow;
            PlayerState value = new PlayerState();
            stateFlow.getClass();
            stateFlow.m(null, value);
            if (!playlist.isEmpty()) {
                playAt(startIndex, play);
                return;
            }
            return;
        }
        ContinuationErrors.requireFailed("Video IDs must be unique");
    }

    /**
     * Makes preloadedVideos and the preload manager hold exactly the target indices. While
     * playing, playback is accepted and preloading is enabled, the target is the current index and
     * its neighbours. For a size of 5, current 0 gives {0,1}, 2 gives {1,2,3} and 4 gives {3,4}.
     * Otherwise only the current index is kept, or nothing without a selection.
     */
    public final void updatePreloads() {
        VideoPreloadManager preloadManager = this.preloadManager;
        LinkedHashMap preloadedVideos = this.preloadedVideos;
        Set targetIndices;
        if (this.preloadEnabled && this.acceptingPlayback && this.playing) {
            int currentIndex0 = this.currentIndex;
            int size = this.playlist.size();
            if (currentIndex0 >= 0 && currentIndex0 < size) {
                int current = currentIndex0;
                int start = Math.max(0, current - 1);
                int end = Math.min(size - 1, current + 1);
                targetIndices = kotlin.collections.a.y0(new IntSpan(start, end, 1));
            } else {
                targetIndices = kotlin.collections.a.y0(IntSpan.EMPTY);
            }
        } else {
            int size = this.playlist.size();
            int currentIndex0 = this.currentIndex;
            if (currentIndex0 >= 0 && currentIndex0 < size) {
                targetIndices = ColorFactory.singleton(currentIndex0);
            } else {
                targetIndices = EmptySet.INSTANCE;
            }
        }
        // Indices outside the target are collected first and removed afterwards, so the map is not
        // changed while its key set is being iterated.
        Iterable keys = (Iterable) preloadedVideos.keySet();
        ArrayList destination = new ArrayList();

        for (Object element : keys) {
            Object index = element;
            if (!targetIndices.contains(((Number) index).intValue())) {
                destination.add(element);
            }
        }

        int size = destination.size();
        int i = 0;
        int num = size;
        while (i < num) {
            Object element0 = destination.get(i);
            i++;
            Object removeIndexRaw = preloadedVideos.remove(Integer.valueOf(((Number) element0).intValue()));
            // The getClass call is a null check on the removed item before it is removed from the
            // manager.
            removeIndexRaw.getClass();
            preloadManager.removeItem((VideoMediaItem) removeIndexRaw);
        }

        for (Number idx : (Set<Number>) targetIndices) {
            int intValue = idx.intValue();
            // Existing entries are reused. Only indices without an item get a new VideoMediaItem
            // and preload source.
            if (!preloadedVideos.containsKey(intValue)) {
                VideoItem item = (VideoItem) this.playlist.get(intValue);
                new ObjectMap();
                List streamKeys = Collections.EMPTY_LIST;
                ImmutableList subtitles = ImmutableList.of();
                LiveSettingsBuilder mediaItemLiveConfiguration = new LiveSettingsBuilder();
                RequestInfo requestMetadata = RequestInfo.EMPTY;

                String id = item.id;
                id.getClass();
                String url = item.url;
                String customCacheKey = null;
                Uri mediaUri = null;
                if (url != null) {
                    mediaUri = Uri.parse(url);
                }

                ClippingBuilder clippingConfiguration = new ClippingBuilder();
                // The clip start comes from the item's startPositionMs and must not be negative.
                // An end clip is set only when endPositionMs is positive, so 0 means play to the
                // end.
                long l = MediaUtil.msToUs(item.startPositionMs);
                Checks.checkArgument(l >= 0);
                clippingConfiguration.startUs = l;
                long l0 = item.endPositionMs;
                if (l0 > 0L) {
                    long l1 = MediaUtil.msToUs(l0);
                    boolean check = (l1 == Long.MIN_VALUE || l1 >= 0);
                    Checks.checkArgument(check);
                    clippingConfiguration.endUs = l1;
                }

                ClippingBuilder clipping = new ClippingConfig(clippingConfiguration).build();
                VideoFormat format = item.format;
                String mimeType;
                // Hls items get the HLS MIME type, and every other format is treated as MP4.
                if (format == VideoFormat.Hls) {
                    mimeType = "application/x-mpegURL";
                } else {
                    mimeType = "video/mp4";
                }
                if (format == VideoFormat.Mp4) {
                    String id1 = item.id;
                    int id1Length = id1.length();
                    String hash = item.hash;
                    int hashLength = hash.length();
                    // Cache key "<id length>:<id>:<hash length>:<hash>"
                    customCacheKey = WireStringFields.appendAll(new StringBuilder().append(id1Length).append(":").append(id1).append(":").append(hashLength),
                            ":", hash);
                }

                LocalConfig localConfiguration = null;
                // Without a url the item has no local configuration.
                if (mediaUri != null) {
                    localConfiguration = new LocalConfig(mediaUri, mimeType, null, streamKeys, customCacheKey, subtitles, -9223372036854775807L);
                }

                VideoMediaItem mediaItem0 = new VideoMediaItem(id, new DefaultRegistry(clipping), localConfiguration, new LiveSettings(mediaItemLiveConfiguration), ItemMetadata.EMPTY, requestMetadata);
                preloadedVideos.put(intValue, mediaItem0);
                Integer integer = intValue;
                // The source comes from the manager's source factory and is wrapped with the
                // manager's preload control, track selector, bandwidth meter, renderer
                // capabilities, allocator and looper.
                PlaybackSource source = preloadManager.sourceFactory.createSource(mediaItem0);

                VideoMediaItem sourceItem = source.mediaItem();
                PreloadSettings settings = preloadManager.settings;
                PreloadSource preloadSource = new PreloadSource(source, settings.preloadControl, settings.trackSelector, settings.bandwidthMeter, settings.rendererCapabilities, settings.allocator, settings.preloadLooper);

                PreloadEntry entry = new PreloadEntry(preloadManager, sourceItem, integer, preloadSource);
                SourceRegistry registry = preloadManager.sourceRegistry;
                PreloadSource entrySource = entry.source();
                // The item-to-entry and source-to-item maps are filled together under the registry
                // lock that playAt also takes for its lookup.
                synchronized (registry) {
                    ((HashMap) registry.entriesByItem).put(sourceItem, entry);
                    ((HashMap) registry.itemsBySource).put(entrySource, sourceItem);
                }
            }
        }

        int index = this.currentIndex;
        // The ranking index changes only when a selection exists and differs from the stored one,
        // and only then is the listener's manager invalidated. The final invalidate always runs,
        // so removals and additions are acted on.
        if (index >= 0) {
            RankingState rankingState = preloadManager.rankingState;
            if (index != rankingState.currentIndex) {
                rankingState.currentIndex = index;
                RankingListener listener = rankingState.listener;
                if (listener != null) {
                    ((VideoPreloadManager) listener.manager).invalidate();
                }
            }
        }
        preloadManager.invalidate();
    }

    /**
     * After an error, the engine is prepared again and played. While playWhenReady is set and the
     * video has not ended, the call pauses. Every other case plays, so an ended video with
     * playWhenReady still set restarts through play's seek to 0.
     */
    public final void togglePlayback() {
        checkUsable();
        PlayerEngine exoPlayer = this.exoPlayer;
        exoPlayer.verifyThread();
        PlaybackException playerError = exoPlayer.playbackSnapshot.error;
        if (playerError != null) {
            checkUsable();
            exoPlayer.prepare();
            play();
        } else if (exoPlayer.playWhenReady() && exoPlayer.playbackState() != 4) {
            pause();
        } else {
            play();
        }
    }

    /**
     * Swaps in a reordered playlist without touching the engine. It returns false and changes
     * nothing when there is no current item or the new list lacks its id. It fails on repeated
     * ids. Otherwise currentIndex moves to the item's new position.
     */
    public final boolean updatePlaylist(ArrayList newPlaylist) {
        checkUsable();
        List list = this.playlist;
        VideoItem currentItem = (VideoItem) kotlin.collections.a.d0(this.currentIndex, list);
        if (currentItem != null) {
            int size = newPlaylist.size();
            int i = 0;
            int pos = 0;
            while (true) {
                if (pos >= size) {
                    i = -1;
                    break;
                }
                Object item = newPlaylist.get(pos);
                pos++;
                // Finds the first position whose id equals the current item's id. For current "b"
                // in [a,b,c] and a new list [x,a,b,c], i becomes 2.
                if (Intrinsics.areEqual(((VideoItem) item).id, currentItem.id)) {
                    break;
                }
                i++;
            }

            if (i < 0) {
                return false;
            } else {
                ArrayList ids = new ArrayList(CollectionUtilsKt.sizeOrDefault(newPlaylist));
                int size1 = newPlaylist.size();
                int pos1 = 0;
                while (pos1 < size1) {
                    Object item = newPlaylist.get(pos1);
                    pos1++;
                    ids.add(((VideoItem) item).id);
                }

                boolean hasDuplicates = kotlin.collections.a.Y(ids).size() != newPlaylist.size();
                if (hasDuplicates) {
                    ContinuationErrors.requireFailed("Video IDs must be unique");
                    return false;
                } else {
                    LinkedHashMap oldPreloadedVideos = this.preloadedVideos;
                    Iterator iterator1 = kotlin.collections.a.v0((Iterable) oldPreloadedVideos.keySet()).iterator();

                    while (iterator1.hasNext()) {
                        int intValue = ((Number) iterator1.next()).intValue();
                        // A preload entry is kept only when the items at that index are equal in
                        // the old and new lists. In the example above, keys 0, 1 and 2 all differ
                        // and are removed, and updatePreloads then rebuilds them.
                        boolean sameItem = Intrinsics.areEqual(kotlin.collections.a.d0(intValue, newPlaylist), kotlin.collections.a.d0(intValue, this.playlist));
                        if (!sameItem) {
                            Object removed = oldPreloadedVideos.remove(Integer.valueOf(intValue));
                            removed.getClass();
                            VideoMediaItem target = (VideoMediaItem) removed;
                            this.preloadManager.removeItem(target);
                        }
                    }

                    this.playlist = kotlin.collections.a.v0(newPlaylist);
                    this.currentIndex = i;
                    updatePreloads();
                    return true;
                }
            }
        } else {
            return false;
        }
    }
    /**
     * One factory shared by every instance.
     */
    public static final ShortVideoPlayerFactory factory = new ShortVideoPlayerFactory();
    public static boolean loggingEnabled;
    /**
     * Set by play and cleared by release when it points at the released instance. play pauses the
     * instance held here when it is a different one.
     */
    public static ShortVideoPlayer currentPlayer;
    /**
     * Incremented in the constructor and decremented once per release.
     */
    public static int activeCount;

}
