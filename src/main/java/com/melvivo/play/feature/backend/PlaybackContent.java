package com.melvivo.play.feature.backend;

import unnamed.Backgrounds;
import unnamed.BoxLayouts;
import unnamed.Colors;
import unnamed.CommonUtils;
import unnamed.ComposableFunction2;
import unnamed.ComposableFunction4;
import unnamed.ComposerDefaults;
import unnamed.ComposerImpl;
import unnamed.CoroutineScope;
import unnamed.Drama;
import unnamed.FavoriteLambda;
import unnamed.Function1Lambda;
import unnamed.HistoryEntry2;
import unnamed.IdGenerator;
import unnamed.IndexedLambda;
import unnamed.Modifiers;
import unnamed.MutableState;
import unnamed.ParamLambda;
import unnamed.PlaybackInfo;
import unnamed.PlaybackLambda;
import unnamed.PlaybackStateHolder;
import unnamed.StateLambda;
import unnamed.Unit;
import com.melvivo.play.feature.main.ScreenStateHelper;
import com.melvivo.play.framework.player.ShortVideoPlayer;
import com.melvivo.play.ui.design.FavoriteNotice;

/**
 * Page content for the playback pager. Only the current page with no overlay message gets the full
 * playback screen. Other pages get a plain background box, and the current page with an overlay
 * gets nothing here.
 */
public final class PlaybackContent implements ComposableFunction4 {
    public final ShortVideoPlayer $player;
    public final int $previousPageIndex;
    public final String $videoLoadError;
    public final MutableState $pageLoading;
    public final ComposableFunction2 $onBack;
    public final IdGenerator $onToggleFavorite;
    public final IdGenerator $canContinueSubscribing;
    public final IdGenerator $nextPageIndex;
    public final MutableState $overlayMessage;
    public final RemoteFavoriteStore $viewModel;
    public final boolean $isFullscreen;
    public final PlaybackInfo $episodePaging;
    public final CoroutineScope $coroutineScope;
    public final MutableState $playWhenReady;
    public final MutableState $videoUrl;
    public final String $episodeId;
    public final PlaybackStateHolder $playerState;
    public final HistoryEntry2 $selectEpisode;

    public PlaybackContent(PlaybackStateHolder stateHolder, HistoryEntry2 historyEntry2, RemoteFavoriteStore remoteFavoriteStore, String str, PlaybackInfo playbackInfo, String str2, IdGenerator idGenerator, IdGenerator idGenerator2, CoroutineScope coroutineScope, int i, ShortVideoPlayer shortVideoPlayer, ComposableFunction2 composableFunction2, boolean z, IdGenerator idGenerator3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$playerState = stateHolder;
        this.$selectEpisode = historyEntry2;
        this.$viewModel = remoteFavoriteStore;
        this.$videoLoadError = str;
        this.$episodePaging = playbackInfo;
        this.$episodeId = str2;
        this.$canContinueSubscribing = idGenerator;
        this.$nextPageIndex = idGenerator2;
        this.$coroutineScope = coroutineScope;
        this.$previousPageIndex = i;
        this.$player = shortVideoPlayer;
        this.$onBack = composableFunction2;
        this.$isFullscreen = z;
        this.$onToggleFavorite = idGenerator3;
        this.$overlayMessage = mutableState;
        this.$videoUrl = mutableState2;
        this.$pageLoading = mutableState3;
        this.$playWhenReady = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Integer page = (Integer) obj2;
        int it = page;
        ComposerImpl $this$SubcomposeLayout = (ComposerImpl) obj3;
        int $changed = (Integer) obj4;
        // If the caller did not say whether the page index changed, it is compared here: 32 marks
        // it changed and 16 unchanged. Bit 32 is read again below to rebuild the episode callback.
        if (($changed & 48) == 0) {
            $changed |= $this$SubcomposeLayout.changed(it) ? 32 : 16;
        }
        // When the page is unchanged and the composer allows it, the whole page is skipped.
        if ($this$SubcomposeLayout.shouldExecute($changed & 1, ($changed & 145) != 144)) {
            PlaybackStateHolder playerState = this.$playerState;
            if (it == playerState.currentIndex() && (String) this.$overlayMessage.getValue() == null) {
                $this$SubcomposeLayout.startReplaceGroup(1837681132);
                // The movable group is keyed by page number, so its remembered slots stay with
                // that page when pages move.
                $this$SubcomposeLayout.startMovableGroup(1722845941, page);
                HistoryEntry2 selectEpisode = this.$selectEpisode;
                Drama series = RemoteScreens.buildSeriesDetail(selectEpisode);
                RemoteFavoriteStore viewModel = this.$viewModel;
                boolean isFavorite = viewModel.isFavorite(selectEpisode);
                // Pages count from 0 and episodes from 1: page 0 shows episode 1, and page 4 shows
                // episode 5.
                int currentEpisode = it + 1;
                MutableState videoUrl = this.$videoUrl;
                String orEmpty = (String) videoUrl.getValue();
                // A missing URL is passed on as an empty string, so the screen never receives a
                // null URL.
                if (orEmpty == null) {
                    orEmpty = "";
                }
                String videoLoadError = this.$videoLoadError;
                // Any non-null message counts as an error, even an empty one.
                boolean hasLoadError = videoLoadError != null;
                PlaybackInfo episodePaging = this.$episodePaging;
                IdGenerator continueAction = episodePaging.continueAction;
                boolean canLoadNext = episodePaging.canLoadNext;
                boolean invalidMask = $this$SubcomposeLayout.changedInstance(viewModel);
                Object playbackAction = $this$SubcomposeLayout.rememberedValue();
                Object empty = ComposerDefaults.empty;
                if (invalidMask || playbackAction == empty) {
                    playbackAction = new RemotePlaybackKt$RemoteWatch$9$2$1$1(viewModel);
                    $this$SubcomposeLayout.updateRememberedValue(playbackAction);
                }
                MutableState pageLoading = this.$pageLoading;
                // Controls show only while no page is loading and the pager is not scrolling.
                boolean showControls = !(Boolean) pageLoading.getValue() && !playerState.scrollableState.isScrollInProgress();
                String episodeId = this.$episodeId;
                FavoriteNotice favoriteNotice = viewModel.getFavoriteNotice(episodeId);
                // The dismiss button is hidden only while a toggle for this episode is pending
                // with the value true. No entry, or false, keeps it visible.
                boolean showDismissButton = !CommonUtils.areEqual(viewModel.pendingToggles.get(episodeId), Boolean.TRUE);
                boolean invalidMask2 = $this$SubcomposeLayout.changedInstance(viewModel) | $this$SubcomposeLayout.changedInstance(selectEpisode);
                Object favoriteAction = $this$SubcomposeLayout.rememberedValue();
                if (invalidMask2 || favoriteAction == empty) {
                    favoriteAction = new FavoriteLambda(viewModel, selectEpisode, 2);
                    $this$SubcomposeLayout.updateRememberedValue(favoriteAction);
                }
                Object indexedAction = $this$SubcomposeLayout.rememberedValue();
                if (indexedAction == empty) {
                    indexedAction = new IndexedLambda(21);
                    $this$SubcomposeLayout.updateRememberedValue(indexedAction);
                }
                CoroutineScope coroutineScope = this.$coroutineScope;
                // The seek callback captures the scope, the state holder and the previous index,
                // and is rebuilt if any of them changes.
                boolean invalidMask3 = $this$SubcomposeLayout.changedInstance(coroutineScope) | $this$SubcomposeLayout.changed(playerState);
                int previousPageIndex = this.$previousPageIndex;
                boolean invalidMask4 = invalidMask3 | $this$SubcomposeLayout.changed(previousPageIndex);
                Object onSeekTo = $this$SubcomposeLayout.rememberedValue();
                if (invalidMask4 || onSeekTo == empty) {
                    // This callback is given the video URL state, which it clears to null on each
                    // call before launching its work.
                    onSeekTo = new ResetPositionAction(coroutineScope, videoUrl, playerState, previousPageIndex);
                    $this$SubcomposeLayout.updateRememberedValue(onSeekTo);
                }
                Object playAction = $this$SubcomposeLayout.rememberedValue();
                if (playAction == empty) {
                    playAction = new StateLambda(this.$playWhenReady, 15);
                    $this$SubcomposeLayout.updateRememberedValue(playAction);
                }
                ComposableFunction2 onBack = this.$onBack;
                // This callback captures the page number, so a changed page (bit 32 set above)
                // forces a new instance. A changed back callback or episode does the same.
                boolean invalidMask5 = $this$SubcomposeLayout.changed(onBack) | $this$SubcomposeLayout.changedInstance(selectEpisode) | ($changed & 112) == 32;
                Object onEpisodeChange = $this$SubcomposeLayout.rememberedValue();
                if (invalidMask5 || onEpisodeChange == empty) {
                    onEpisodeChange = new PlaybackLambda(onBack, selectEpisode, it, 2);
                    $this$SubcomposeLayout.updateRememberedValue(onEpisodeChange);
                }
                Object loadingAction = $this$SubcomposeLayout.rememberedValue();
                // This callback is built once, without keys, and keeps the pageLoading state
                // captured on first composition.
                if (loadingAction == empty) {
                    loadingAction = new ParamLambda(pageLoading, 20);
                    $this$SubcomposeLayout.updateRememberedValue(loadingAction);
                }
                ScreenStateHelper.DiscoverScreen(series, isFavorite, true, (IdGenerator) favoriteAction, (IdGenerator) indexedAction, this.$canContinueSubscribing, this.$nextPageIndex, null, currentEpisode, (Function1Lambda) onSeekTo, (Function1Lambda) playAction, this.$player, (Function1Lambda) onEpisodeChange, this.$isFullscreen, null, (IdGenerator) loadingAction, orEmpty, hasLoadError, videoLoadError, continueAction, canLoadNext, (IdGenerator) playbackAction, showControls, favoriteNotice, this.$onToggleFavorite, showDismissButton, null, $this$SubcomposeLayout, 24960, 196678, 67125376);
                $this$SubcomposeLayout.endReplaceGroup(false);
                // The first call closes the movable group and the second closes the replace group
                // opened for the full screen.
                $this$SubcomposeLayout.endReplaceGroup(false);
            } else {
                // The placeholder box and the empty group for an overlaid current page use
                // different keys, so moving between the branches never reuses the other branch's
                // slots.
                if (it != playerState.currentIndex()) {
                    $this$SubcomposeLayout.startReplaceGroup(1722876841);
                    BoxLayouts.box(Backgrounds.background(Modifiers.empty, Colors.pageBackground, CommonUtils.defaultShape), $this$SubcomposeLayout, 6);
                } else {
                    $this$SubcomposeLayout.startReplaceGroup(1869623532);
                }
                $this$SubcomposeLayout.endReplaceGroup(false);
            }
        } else {
            $this$SubcomposeLayout.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
