/*
 * Renders one page of the discover pager. For a page index it looks up the item in pageLoader.
 * Pages far from the pager position get a black placeholder. Nearby pages request remote playback
 * state through RemoteScreens.rememberRemoteDiscover, launch playback effects only when they are
 * the current page, build remembered callbacks and pass everything to
 * ScreenStateHelper.PlayerPage. Every page drawn by one instance shares the four MutableState
 * fields, so position, duration, volume and the remote toggle carry over from page to page.
 */
package com.melvivo.play.feature.backend;

import com.melvivo.play.feature.backend.model.PageName;
import com.melvivo.play.feature.main.ScreenStateHelper;
import com.melvivo.play.framework.player.ShortVideoPlayer;
import com.melvivo.play.ui.design.FavoriteNotice;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.IntProgression;

import unnamed.BackgroundModifiers;
import unnamed.DiscoverItem;
import unnamed.Drama;
import unnamed.FavoriteLambda;
import unnamed.HistoryEntry2;
import unnamed.PlaybackInfo;
import unnamed.RectangleShapes;
import unnamed.RemoteDiscoverResult;
import unnamed.SizeModifiers;
import unnamed.UiColor;
import unnamed.an0;
import unnamed.d9;
import unnamed.fd1;
import unnamed.jb0;
import unnamed.mq1;
import unnamed.sx3;
import unnamed.tb;

/**
 * Holds the pager-wide inputs; invoke is called per page, with the page index as its second
 * argument and the composer and change mask as its third and fourth, while the first argument is
 * never read.
 */
public final class DiscoverPageContent implements Function4 {
    public final PageLoader pageLoader;
    public final PagerState pagerState;
    public final RemoteFavoriteStore viewModel;
    public final boolean remoteEnabled;
    public final Function1 onPlayClick;
    public final Function4 onPageRequest;
    public final Function0 headerContent;
    public final Function2 sideEffect;
    public final Function0 footerContent;
    public final MutableState remotePlaybackState;
    public final MutableState positionState;
    public final MutableState durationState;
    public final MutableState volumeState;

    public DiscoverPageContent(PageLoader pageLoader, PagerState pagerState, RemoteFavoriteStore viewModel, boolean remoteEnabled, Function1 onPlayClick, Function4 onPageRequest, Function0 headerContent, Function2 sideEffect, Function0 footerContent, MutableState remotePlaybackState, MutableState positionState, MutableState durationState, MutableState volumeState) {
        this.pageLoader = pageLoader;
        this.pagerState = pagerState;
        this.viewModel = viewModel;
        this.remoteEnabled = remoteEnabled;
        this.onPlayClick = onPlayClick;
        this.onPageRequest = onPageRequest;
        this.headerContent = headerContent;
        this.sideEffect = sideEffect;
        this.footerContent = footerContent;
        this.remotePlaybackState = remotePlaybackState;
        this.positionState = positionState;
        this.durationState = durationState;
        this.volumeState = volumeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int page = (Integer) obj2;
        Composer composer = (Composer) obj3;
        int changed = (Integer) obj4;
        // When the caller has not yet reported whether page changed (bits 0x30 clear), the
        // composer is asked, and 32 is recorded for changed or 16 for unchanged.
        if ((changed & 0x30) == 0) {
            changed |= ((Composer) composer).changed(page) ? 32 : 16;
        }
        // Masking with 0x91 gives 144 only when bits 16 and 128 are set and bit 1 is clear, which
        // is the only case where shouldExecute may skip the page.
        boolean shouldCompose = (changed & 0x91) != 144;
        Composer composerImpl = (Composer) composer;
        boolean composing = composerImpl.shouldExecute(shouldCompose, changed & 1);
        Unit unit = Unit.INSTANCE;
        if (composing) {
            PageLoader pageLoader = this.pageLoader;
            // getOrNull gives null for an index past the loaded items, for example page 12 when
            // only 10 are loaded, and such a page draws nothing.
            DiscoverItem item = (DiscoverItem) CollectionsKt.getOrNull(pageLoader.getItems(), page);
            if (item == null) {
                return unit;
            }
            HistoryEntry2 entry = item.getShow();
            PagerState pager = (PagerState) pagerState;
            // Only pages next to the settled or current page get real content; the rest get a placeholder.
            boolean nearby = !(Math.abs(page - pager.getSettledPage()) > 1 && Math.abs(page - pager.getCurrentPage()) > 1);
            String entryKey = entry.getId();
            // Example: with settled page 3 and current page 4, page 5 is nearby because its
            // distance to 4 is 1, while page 6 is not because its distances are 3 and 2.
            if (nearby) {
                composerImpl.startReplaceGroup(-1074153109);
                // Keying the movable group by series id lets remembered values follow the item if
                // its position in the list changes; this group must be closed before the replace
                // group that encloses it.
                composerImpl.startMovableGroup(-726637072, item.getSeriesId());
                boolean isCurrent = page == pager.getCurrentPage();
                String dramaTitle = item.getEpisodeId();
                PageName pageName = PageName.PAGE_NAME_DISCOVER;
                boolean remoteEnabled = this.remoteEnabled;
                boolean enabledAndCurrent = remoteEnabled && isCurrent;
                MutableState remotePlaybackState = this.remotePlaybackState;
                boolean remotePlaying = (Boolean) remotePlaybackState.getValue();
                List relatedDramaTitles;
                if (isCurrent) {
                    // Titles of the next pages followed by the previous page's title.
                    List items = pageLoader.getItems();
                    // Offsets 1 through 5 inclusive, so page 10 looks at pages 11 to 15; indexes
                    // past the end of the list give null and are skipped.
                    IntProgression offsets = IntProgression.Companion.fromClosedRange(1, 5, 1);
                    ArrayList<String> upcomingTitles = new ArrayList<>();
                    Iterator iterator = offsets.iterator();
                    while (true) {
                        IntIterator offsetIterator = (IntIterator) iterator;
                        if (!offsetIterator.hasNext()) {
                            break;
                        }
                        DiscoverItem next = (DiscoverItem) CollectionsKt.getOrNull(items, offsetIterator.nextInt() + page);
                        String nextTitle;
                        // A missing item, a null episode id or a title that sx3.k0 flags is
                        // dropped, so the list can hold fewer than five titles.
                        if (next == null || (nextTitle = next.getEpisodeId()) == null || sx3.k0(nextTitle)) {
                            nextTitle = null;
                        }
                        if (nextTitle != null) {
                            upcomingTitles.add(nextTitle);
                        }
                    }
                    DiscoverItem previous = (DiscoverItem) CollectionsKt.getOrNull(items, page - 1);
                    String previousTitle;
                    if (previous == null || (previousTitle = previous.getEpisodeId()) == null || sx3.k0(previousTitle)) {
                        previousTitle = null;
                    }
                    // For page 10 the result is the titles of pages 11 to 15 and then page 9; on
                    // page 0 there is no previous item, so only the upcoming titles remain.
                    relatedDramaTitles = CollectionsKt.plus(upcomingTitles, previousTitle != null ? CollectionsKt.listOf(previousTitle) : EmptyList.INSTANCE);
                } else {
                    // Pages that are not current pass an empty list, so only the current page
                    // supplies neighbouring titles.
                    relatedDramaTitles = EmptyList.INSTANCE;
                }
                boolean autoPlay = isCurrent && remoteEnabled;
                String entryId = entry.getId();
                RemoteFavoriteStore viewModel = this.viewModel;
                // Every nearby page gets a remote discover result, but only the current page with
                // remote enabled passes true for enabledAndCurrent and autoPlay.
                RemoteDiscoverResult result = RemoteScreens.rememberRemoteDiscover(viewModel, dramaTitle, pageName, enabledAndCurrent, remotePlaying, relatedDramaTitles, null, null, autoPlay, entryId, null, composerImpl, 392, 1216);
                PlaybackInfo playbackState = result.playbackState;
                Function1 onPlayClick = this.onPlayClick;
                MutableState positionState = this.positionState;
                MutableState durationState = this.durationState;
                MutableState volumeState = this.volumeState;
                Object empty = Composer.Companion.getEmpty();
                // Playback effects are launched only for the current page, and the empty group in
                // the else branch keeps the two branches symmetric for the composer.
                if (isCurrent) {
                    composerImpl.startReplaceGroup(-1050579438);
                    ShortVideoPlayer player = result.player;
                    boolean resultChanged = composerImpl.changedInstance(result);
                    Object playerEffect = composerImpl.rememberedValue();
                    // The effect lambda is rebuilt only when result changes or nothing has been
                    // remembered yet; otherwise the stored instance is reused.
                    if (resultChanged || playerEffect == empty) {
                        playerEffect = new RemotePlaybackKt$RemoteDiscover$6$1$1$1(result, positionState, durationState, null);
                        composerImpl.updateRememberedValue(playerEffect);
                    }
                    // The coroutine restarts whenever playbackState or player changes, and the
                    // previous run is cancelled.
                    EffectsKt.LaunchedEffect(playbackState, player, (Function2) playerEffect, composerImpl, 0);
                    String pendingPlayId = result.pendingPlayId;
                    boolean playChanged = composerImpl.changedInstance(result) | composerImpl.changed(onPlayClick);
                    Object playEffect = composerImpl.rememberedValue();
                    if (playChanged || playEffect == empty) {
                        playEffect = new RemotePlaybackKt$RemoteDiscover$6$1$2$1(result, onPlayClick, volumeState, null);
                        composerImpl.updateRememberedValue(playEffect);
                    }
                    // Keyed on pendingPlayId alone, so a new pending id restarts this effect,
                    // including a change to or from null.
                    EffectsKt.LaunchedEffect(pendingPlayId, (Function2) playEffect, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-1050309397);
                    composerImpl.endReplaceGroup();
                }
                // Favorite state is read straight from the store on every composition rather than
                // remembered.
                Drama drama = RemoteScreens.toDrama(entry);
                boolean favorite = viewModel.isFavorite(entry);
                int episodeNumber;
                // The playing lease's episode wins. Without it the item's episode number is used,
                // clamped so that 0 or -5 becomes 1.
                if (playbackState != null) {
                    episodeNumber = playbackState.getMedia().getNumber();
                } else {
                    episodeNumber = item.getEpisodeNo();
                    if (episodeNumber < 1) {
                        episodeNumber = 1;
                    }
                }
                ShortVideoPlayer player = result.player;
                boolean playActive = remoteEnabled && isCurrent;
                String category = item.getSynopsis();
                String title = item.getEpisodeId();
                String pendingPlayId = result.pendingPlayId;
                boolean hasPendingPlay = pendingPlayId != null;
                Function0 onReload = result.onReload;
                boolean active = result.active;
                boolean storeChanged = composerImpl.changedInstance(viewModel);
                Object favoriteToggle = composerImpl.rememberedValue();
                if (storeChanged || favoriteToggle == empty) {
                    // Rebuilt only when the store instance changes; it is later passed to
                    // PlayerPage as onToggleFavoriteAction.
                    favoriteToggle = new RemotePlaybackKt$RemoteDiscover$6$1$3$1(viewModel);
                    composerImpl.updateRememberedValue(favoriteToggle);
                }
                kotlin.Function onToggleFavorite = (kotlin.Function) favoriteToggle;
                FavoriteNotice notice = viewModel.getFavoriteNotice(entryKey);
                // favoriteIdle is false only when mq1.h accepts the pending toggle stored under
                // entryKey together with Boolean.TRUE; an absent entry passes null.
                boolean favoriteIdle = !mq1.h(viewModel.getPendingToggles().get(entryKey), Boolean.TRUE);
                boolean favoriteChanged = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(entry);
                Object favoriteClick = composerImpl.rememberedValue();
                if (favoriteChanged || favoriteClick == empty) {
                    favoriteClick = new FavoriteLambda(viewModel, entry, 1);
                    composerImpl.updateRememberedValue(favoriteClick);
                }
                Function0 onFavoriteClick = (Function0) favoriteClick;
                boolean pageChanged = composerImpl.changedInstance(result) | composerImpl.changedInstance(item);
                Function4 onPageRequest = this.onPageRequest;
                // The page-request callback captures result, item, onPageRequest, entry and the
                // position and duration states, and a change to any of the first four rebuilds it.
                boolean pageRequestChanged = pageChanged | composerImpl.changed(onPageRequest) | composerImpl.changedInstance(entry);
                Object playPage = composerImpl.rememberedValue();
                if (pageRequestChanged || playPage == empty) {
                    playPage = new fd1(result, item, onPageRequest, entry, positionState, durationState, 3);
                    composerImpl.updateRememberedValue(playPage);
                }
                Function0 onPlayPage = (Function0) playPage;
                boolean playClickChanged = composerImpl.changed(onPlayClick);
                Object playRequest = composerImpl.rememberedValue();
                if (playClickChanged || playRequest == empty) {
                    playRequest = new an0(onPlayClick, volumeState, 1);
                    composerImpl.updateRememberedValue(playRequest);
                }
                Function1 onPlayRequest = (Function1) playRequest;
                Function2 sideEffect = this.sideEffect;
                // Rebuilt when the side-effect function, entry, result or item changes, so it
                // never refers to a stale page.
                boolean sideEffectChanged = composerImpl.changed(sideEffect) | composerImpl.changedInstance(entry) | composerImpl.changedInstance(result) | composerImpl.changedInstance(item);
                Object sideEffectAction = composerImpl.rememberedValue();
                if (sideEffectChanged || sideEffectAction == empty) {
                    sideEffectAction = new jb0(sideEffect, entry, result, item, 5);
                    composerImpl.updateRememberedValue(sideEffectAction);
                }
                Function1 onSideEffect = (Function1) sideEffectAction;
                Object remoteToggle = composerImpl.rememberedValue();
                // Remembered without keys, so this toggle is built once per group and keeps the
                // remotePlaybackState it saw on first composition.
                if (remoteToggle == empty) {
                    remoteToggle = new tb(remotePlaybackState, 22);
                    composerImpl.updateRememberedValue(remoteToggle);
                }
                Function0 onToggleRemote = (Function0) remoteToggle;
                Function0 onToggleFavoriteAction = (Function0) onToggleFavorite;
                // The replay callback uses the same inputs as the page-request callback except the
                // position and duration states.
                boolean replayChanged = composerImpl.changedInstance(result) | composerImpl.changedInstance(item) | composerImpl.changedInstance(entry) | composerImpl.changed(onPageRequest);
                Object replayPage = composerImpl.rememberedValue();
                if (replayChanged || replayPage == empty) {
                    d9 replayAction = new d9(result, item, entry, onPageRequest, 6);
                    composerImpl.updateRememberedValue(replayAction);
                    replayPage = replayAction;
                }
                Function0 onReplayPage = (Function0) replayPage;
                // headerContent and footerContent come straight from the constructor, and
                // playActive repeats the remote-enabled-and-current condition.
                ScreenStateHelper.PlayerPage(drama, favorite, false, onFavoriteClick, onPlayPage, headerContent, null, null, episodeNumber, null,
                        onPlayRequest, player, onSideEffect, playActive, category, onToggleRemote, title, hasPendingPlay, pendingPlayId,
                        onReload, active, onToggleFavoriteAction, false, notice, footerContent, favoriteIdle, onReplayPage, composerImpl,
                        384, 196672, 4195008);
                // Groups close in the reverse order they were opened, movable first and then
                // replace, before the early return.
                composerImpl.endMovableGroup();
                composerImpl.endReplaceGroup();
                return unit;
            }
            composerImpl.startReplaceGroup(-726558166);
            // Far pages draw only a black full-size box, so no player or remote state is set up
            // for them.
            BoxKt.Box(BackgroundModifiers.background(SizeModifiers.FILL_MAX_SIZE, UiColor.BLACK, RectangleShapes.rectangle), composerImpl, 6);
            composerImpl.endReplaceGroup();
            return unit;
        }
        // Nothing changed for this page, so the composer keeps its previous output.
        composerImpl.skipToGroupEnd();
        return unit;
    }
}
