/*
 * Composes one page of an episode pager. For the pager's current page, and only while no overlay
 * message is set, it builds the episode screen from several inputs: the selected series, its
 * favorite state, the video URL, the load error, the paging info and a set of callbacks. Other
 * pages get a black box, and the current page under an overlay message gets nothing. The callbacks
 * are cached in the composer's remembered slots and rebuilt only when the values they capture
 * change. The page-loading, URL and play states are MutableStates shared with those callbacks, so
 * a write through a callback makes readers recompose.
 */
package com.melvivo.play.feature.backend;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import unnamed.BackgroundModifiers;
import unnamed.BoxLayouts;
import unnamed.ComposerDefaults;
import unnamed.Drama;
import unnamed.EpisodePaging;
import unnamed.FavoriteLambda;
import unnamed.HistoryEntry2;
import unnamed.IndexedLambda;
import unnamed.Modifiers;
import unnamed.ParamLambda;
import unnamed.PlaybackLambda;
import unnamed.RectangleShapes;
import unnamed.StateLambda;
import unnamed.UiColor;
import com.melvivo.play.feature.main.ScreenStateHelper;
import com.melvivo.play.framework.player.ShortVideoPlayer;
import com.melvivo.play.ui.design.FavoriteNotice;

public final class PlaybackContent implements Function4 {
    public final ShortVideoPlayer $player;
    public final int $previousPageIndex;
    public final String $videoLoadError;
    public final MutableState $pageLoading;
    public final Function2 $onBack;
    public final Function0 $onToggleFavorite;
    public final Function0 $canContinueSubscribing;
    public final Function0 $nextPageIndex;
    public final MutableState $overlayMessage;
    public final RemoteFavoriteStore $viewModel;
    public final boolean $isFullscreen;
    public final EpisodePaging $episodePaging;
    public final CoroutineScope $coroutineScope;
    public final MutableState $playWhenReady;
    public final MutableState $videoUrl;
    public final String $episodeId;
    public final PagerState $playerState;
    public final HistoryEntry2 $selectEpisode;

    public PlaybackContent(PagerState stateHolder, HistoryEntry2 historyEntry2, RemoteFavoriteStore remoteFavoriteStore, String str, EpisodePaging playbackInfo, String str2, Function0 idGenerator, Function0 idGenerator2, CoroutineScope coroutineScope, int i, ShortVideoPlayer shortVideoPlayer, Function2 composableFunction2, boolean z, Function0 idGenerator3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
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
        // The first argument is never read. The page arrives second, the composer third and the
        // change bits fourth.
        Integer page = (Integer) obj2;
        int it = page;
        Composer $this$SubcomposeLayout = (Composer) obj3;
        int $changed = (Integer) obj4;
        // When the page's change bits (mask 48) are empty, they are filled in from the composer:
        // 32 if the page differs from the last composition, 16 if it is the same.
        if (($changed & 48) == 0) {
            $changed |= $this$SubcomposeLayout.changed(it) ? 32 : 16;
        }
        // Mask 145 covers the force bit plus bits 16 and 128. Only exactly 144 (page unchanged,
        // 128 set, no force) lets the composer skip. Example: 160 & 145 = 128, which is not 144,
        // so a changed page always runs.
        if ($this$SubcomposeLayout.shouldExecute(($changed & 145) != 144, $changed & 1)) {
            PagerState playerState = this.$playerState;
            // A set overlay message suppresses the player screen even on the current page.
            if (it == playerState.getCurrentPage() && (String) this.$overlayMessage.getValue() == null) {
                $this$SubcomposeLayout.startReplaceGroup(1837681132);
                // The movable group is keyed by the page value, so the remembered callbacks below
                // stay tied to their page rather than to a position.
                $this$SubcomposeLayout.startMovableGroup(1722845941, page);
                HistoryEntry2 selectEpisode = this.$selectEpisode;
                Drama series = RemoteScreens.toDrama(selectEpisode);
                RemoteFavoriteStore viewModel = this.$viewModel;
                boolean isFavorite = viewModel.isFavorite(selectEpisode);
                // Pages are counted from 0 and episodes from 1: page 0 shows episode 1, and page 4
                // shows episode 5.
                int currentEpisode = it + 1;
                MutableState videoUrl = this.$videoUrl;
                String orEmpty = (String) videoUrl.getValue();
                if (orEmpty == null) {
                    orEmpty = "";
                }
                String videoLoadError = this.$videoLoadError;
                // Any non-null error string counts as an error, even an empty one, and the string
                // itself is passed along as well.
                boolean hasLoadError = videoLoadError != null;
                EpisodePaging episodePaging = this.$episodePaging;
                Function0 continueAction = episodePaging.continueAction;
                boolean canLoadNext = episodePaging.canLoadNext;
                // Each rememberedValue read takes the next slot in order, so these remember blocks
                // must run in the same order on every composition of this group. The playback
                // action is rebuilt only when the store instance changes.
                boolean invalidMask = $this$SubcomposeLayout.changedInstance(viewModel);
                Object playbackAction = $this$SubcomposeLayout.rememberedValue();
                Object empty = ComposerDefaults.empty;
                if (invalidMask || playbackAction == empty) {
                    playbackAction = new RemotePlaybackKt$RemoteWatch$9$2$1$1(viewModel);
                    $this$SubcomposeLayout.updateRememberedValue(playbackAction);
                }
                MutableState pageLoading = this.$pageLoading;
                // Both conditions must be false to show the controls: they hide while the page is
                // loading and while the pager is mid-scroll.
                boolean showControls = !(Boolean) pageLoading.getValue() && !playerState.isScrollInProgress();
                String episodeId = this.$episodeId;
                FavoriteNotice favoriteNotice = viewModel.getFavoriteNotice(episodeId);
                // The dismiss button is hidden only when the pending toggle for this episode is
                // exactly TRUE. A missing entry or FALSE keeps it shown.
                boolean showDismissButton = !Intrinsics.areEqual(viewModel.getPendingToggles().get(episodeId), Boolean.TRUE);
                boolean invalidMask2 = $this$SubcomposeLayout.changedInstance(viewModel) | $this$SubcomposeLayout.changedInstance(selectEpisode);
                Object favoriteAction = $this$SubcomposeLayout.rememberedValue();
                if (invalidMask2 || favoriteAction == empty) {
                    // Both the store and the selected episode are captured here, so a new instance
                    // of either rebuilds the favorite action.
                    favoriteAction = new FavoriteLambda(viewModel, selectEpisode, 2);
                    $this$SubcomposeLayout.updateRememberedValue(favoriteAction);
                }
                // The index, play and loading actions are remembered with no keys. Each is
                // therefore created once per group and keeps the objects it captured first.
                Object indexedAction = $this$SubcomposeLayout.rememberedValue();
                if (indexedAction == empty) {
                    indexedAction = new IndexedLambda(21);
                    $this$SubcomposeLayout.updateRememberedValue(indexedAction);
                }
                CoroutineScope coroutineScope = this.$coroutineScope;
                // The seek callback captures the scope, the pager state and the previous page
                // index. It is rebuilt when any one of them changes.
                boolean invalidMask3 = $this$SubcomposeLayout.changedInstance(coroutineScope) | $this$SubcomposeLayout.changed(playerState);
                int previousPageIndex = this.$previousPageIndex;
                boolean invalidMask4 = invalidMask3 | $this$SubcomposeLayout.changed(previousPageIndex);
                Object onSeekTo = $this$SubcomposeLayout.rememberedValue();
                if (invalidMask4 || onSeekTo == empty) {
                    onSeekTo = new ResetPositionAction(coroutineScope, videoUrl, playerState, previousPageIndex);
                    $this$SubcomposeLayout.updateRememberedValue(onSeekTo);
                }
                Object playAction = $this$SubcomposeLayout.rememberedValue();
                if (playAction == empty) {
                    playAction = new StateLambda(this.$playWhenReady, 15);
                    $this$SubcomposeLayout.updateRememberedValue(playAction);
                }
                Function2 onBack = this.$onBack;
                // The test (changed & 112) == 32 means the page bits say "changed". The episode
                // callback captures the page, so it is rebuilt whenever the page differs, as well
                // as when onBack or the selected episode changes.
                boolean invalidMask5 = $this$SubcomposeLayout.changed(onBack) | $this$SubcomposeLayout.changedInstance(selectEpisode) | ($changed & 112) == 32;
                Object onEpisodeChange = $this$SubcomposeLayout.rememberedValue();
                if (invalidMask5 || onEpisodeChange == empty) {
                    onEpisodeChange = new PlaybackLambda(onBack, selectEpisode, it, 2);
                    $this$SubcomposeLayout.updateRememberedValue(onEpisodeChange);
                }
                Object loadingAction = $this$SubcomposeLayout.rememberedValue();
                if (loadingAction == empty) {
                    loadingAction = new ParamLambda(pageLoading, 20);
                    $this$SubcomposeLayout.updateRememberedValue(loadingAction);
                }
                ScreenStateHelper.DiscoverScreen(series, isFavorite, true, (Function0) favoriteAction, (Function0) indexedAction, this.$canContinueSubscribing, this.$nextPageIndex, null, currentEpisode, (Function1) onSeekTo, (Function1) playAction, this.$player, (Function1) onEpisodeChange, this.$isFullscreen, null, (Function0) loadingAction, orEmpty, hasLoadError, videoLoadError, continueAction, canLoadNext, (Function0) playbackAction, showControls, favoriteNotice, this.$onToggleFavorite, showDismissButton, null, $this$SubcomposeLayout, 24960, 196678, 67125376);
                // Groups close in the reverse order of opening: the movable group first, then the
                // replace group.
                $this$SubcomposeLayout.endMovableGroup();
                $this$SubcomposeLayout.endReplaceGroup();
            } else {
                // Pages other than the current one render only a box with a black rectangle
                // background, so they hold no player.
                if (it != playerState.getCurrentPage()) {
                    $this$SubcomposeLayout.startReplaceGroup(1722876841);
                    BoxLayouts.box(BackgroundModifiers.background(Modifiers.empty, UiColor.BLACK, RectangleShapes.rectangle), $this$SubcomposeLayout, 6);
                } else {
                    // On the current page with an overlay message, this branch opens an empty
                    // group under its own key. The distinct keys let the composer replace slots
                    // when the branch changes instead of reusing them.
                    $this$SubcomposeLayout.startReplaceGroup(1869623532);
                }
                $this$SubcomposeLayout.endReplaceGroup();
            }
        } else {
            // When skipped, the page keeps the content it composed last time.
            $this$SubcomposeLayout.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
