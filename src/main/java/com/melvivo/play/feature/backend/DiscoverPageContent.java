package com.melvivo.play.feature.backend;

import com.melvivo.play.feature.backend.model.PageName;
import com.melvivo.play.feature.main.ScreenStateHelper;
import com.melvivo.play.framework.player.ShortVideoPlayer;
import com.melvivo.play.ui.design.FavoriteNotice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import unnamed.Drama;
import unnamed.HistoryEntry2;
import unnamed.PageItem;
import unnamed.PlaybackState;
import unnamed.RemoteDiscoverResult;
import unnamed.an0;
import unnamed.d9;
import unnamed.db1;
import unnamed.fd1;
import unnamed.gr3;
import unnamed.gr4;
import unnamed.ja1;
import unnamed.jb0;
import unnamed.k70;
import unnamed.kp1;
import unnamed.kt2;
import unnamed.l70;
import unnamed.li0;
import unnamed.lp1;
import unnamed.ma1;
import unnamed.mp1;
import unnamed.mq1;
import unnamed.o30;
import unnamed.pi2;
import unnamed.qg4;
import unnamed.s24;
import unnamed.s30;
import unnamed.sh4;
import unnamed.sx3;
import unnamed.tb;
import unnamed.v91;
import unnamed.vs1;
import unnamed.xa3;
import unnamed.y91;
import unnamed.yt;

/**
 * Renders one pager page of the discover feed. Only pages near the pager's position get full
 * player content and callbacks; farther pages get a light placeholder.
 */
public final class DiscoverPageContent implements ma1 {
    public final PageLoader pageLoader;
    public final li0 pagerState;
    public final RemoteFavoriteStore viewModel;
    public final boolean remoteEnabled;
    public final y91 onPlayClick;
    public final ma1 onPageRequest;
    public final v91 headerContent;
    public final ja1 sideEffect;
    public final v91 footerContent;
    public final pi2 remotePlaybackState;
    public final pi2 positionState;
    public final pi2 durationState;
    public final pi2 volumeState;

    public DiscoverPageContent(PageLoader pageLoader, li0 pagerState, RemoteFavoriteStore viewModel, boolean remoteEnabled, y91 onPlayClick, ma1 onPageRequest, v91 headerContent, ja1 sideEffect, v91 footerContent, pi2 remotePlaybackState, pi2 positionState, pi2 durationState, pi2 volumeState) {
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
        l70 composer = (l70) obj3;
        int changed = (Integer) obj4;
        // Bits 0x30 hold the page argument's change state. When the caller left them unset, bit 32
        // is set if d(page) reports true, otherwise bit 16.
        if ((changed & 0x30) == 0) {
            changed |= ((db1) composer).d(page) ? 32 : 16;
        }
        // 0x91 is 145 (bits 128, 16 and 1). The result equals 144 only when bits 128 and 16 are
        // set and bit 1 is clear, and only that case counts as no work.
        boolean shouldCompose = (changed & 0x91) != 144;
        db1 composerImpl = (db1) composer;
        boolean composing = composerImpl.R(changed & 1, shouldCompose);
        qg4 unit = qg4.a;
        if (composing) {
            PageLoader pageLoader = this.pageLoader;
            PageItem item = (PageItem) kotlin.collections.a.d0(page, pageLoader.getItems());
            // When no item comes back for this page index, nothing is emitted for it.
            if (item == null) {
                return unit;
            }
            HistoryEntry2 entry = item.entry;
            androidx.compose.foundation.pager.d pager = (androidx.compose.foundation.pager.d) pagerState;
            // Only pages next to the settled or current page get real content; the rest get a placeholder.
            boolean nearby = !(Math.abs(page - ((kt2) pager.d.f).h()) > 1 && Math.abs(page - pager.o()) > 1);
            String entryKey = entry.key;
            if (nearby) {
                composerImpl.a0(-1074153109);
                composerImpl.Y(-726637072, item.id);
                boolean isCurrent = page == pager.o();
                String dramaTitle = item.title;
                PageName pageName = PageName.PAGE_NAME_DISCOVER;
                boolean remoteEnabled = this.remoteEnabled;
                // Remote playback is only switched on for the current page, and only when the
                // feature flag is on.
                boolean enabledAndCurrent = remoteEnabled && isCurrent;
                pi2 remotePlaybackState = this.remotePlaybackState;
                boolean remotePlaying = (Boolean) remotePlaybackState.getValue();
                List relatedDramaTitles;
                // Non-current pages pass an empty list, so only the current page sends its
                // neighbours' titles.
                if (isCurrent) {
                    // Titles of the next pages followed by the previous page's title.
                    List items = pageLoader.getItems();
                    kp1 offsets = new mp1(1, 5, 1);
                    ArrayList<String> upcomingTitles = new ArrayList<>();
                    Iterator iterator = offsets.iterator();
                    while (true) {
                        lp1 offsetIterator = (lp1) iterator;
                        if (!offsetIterator.f) {
                            break;
                        }
                        // An offset past either end of the list yields no item and adds nothing.
                        // Null titles, and titles for which sx3.k0 is true, are dropped too.
                        PageItem next = (PageItem) kotlin.collections.a.d0(offsetIterator.nextInt() + page, items);
                        String nextTitle;
                        if (next == null || (nextTitle = next.title) == null || sx3.k0(nextTitle)) {
                            nextTitle = null;
                        }
                        if (nextTitle != null) {
                            upcomingTitles.add(nextTitle);
                        }
                    }
                    PageItem previous = (PageItem) kotlin.collections.a.d0(page - 1, items);
                    String previousTitle;
                    if (previous == null || (previousTitle = previous.title) == null || sx3.k0(previousTitle)) {
                        previousTitle = null;
                    }
                    // The previous page's title is appended last, after all upcoming titles.
                    relatedDramaTitles = kotlin.collections.a.j0(upcomingTitles, previousTitle != null ? o30.m(previousTitle) : EmptyList.INSTANCE);
                } else {
                    relatedDramaTitles = EmptyList.INSTANCE;
                }
                boolean autoPlay = isCurrent && remoteEnabled;
                String entryId = entry.key;
                RemoteFavoriteStore viewModel = this.viewModel;
                RemoteDiscoverResult result = RemoteScreens.rememberRemoteDiscover(viewModel, dramaTitle, pageName, enabledAndCurrent, remotePlaying, relatedDramaTitles, null, null, autoPlay, entryId, null, composerImpl, 392, 1216);
                PlaybackState playbackState = result.playbackState;
                y91 onPlayClick = this.onPlayClick;
                pi2 positionState = this.positionState;
                pi2 durationState = this.durationState;
                pi2 volumeState = this.volumeState;
                sh4 empty = k70.a;
                // The playback and pending-play effects are attached only on the current page, so
                // off-screen neighbours never drive the player or fire onPlayClick.
                if (isCurrent) {
                    composerImpl.a0(-1050579438);
                    ShortVideoPlayer player = result.player;
                    boolean resultChanged = composerImpl.h(result);
                    Object playerEffect = composerImpl.O();
                    // Rebuilt only when result reports a change or O() returns the k70.a marker.
                    // Otherwise the earlier effect object is passed on.
                    if (resultChanged || playerEffect == empty) {
                        playerEffect = new RemotePlaybackKt$RemoteDiscover$6$1$1$1(result, positionState, durationState, null);
                        composerImpl.j0(playerEffect);
                    }
                    gr4.s(playbackState, player, (ja1) playerEffect, composerImpl);
                    String pendingPlayId = result.pendingPlayId;
                    boolean playChanged = composerImpl.h(result) | composerImpl.f(onPlayClick);
                    Object playEffect = composerImpl.O();
                    if (playChanged || playEffect == empty) {
                        playEffect = new RemotePlaybackKt$RemoteDiscover$6$1$2$1(result, onPlayClick, volumeState, null);
                        composerImpl.j0(playEffect);
                    }
                    gr4.r(composerImpl, (ja1) playEffect, pendingPlayId);
                    composerImpl.p(false);
                } else {
                    composerImpl.a0(-1050309397);
                    composerImpl.p(false);
                }
                Drama drama = RemoteScreens.toDrama(entry);
                boolean favorite = viewModel.isFavorite(entry);
                int durationMs;
                // Live playback state wins. Without it the item's hint is used, clamped so that 0
                // or -5 becomes 1.
                if (playbackState != null) {
                    durationMs = playbackState.media.durationMs;
                } else {
                    durationMs = item.durationMsHint;
                    if (durationMs < 1) {
                        durationMs = 1;
                    }
                }
                ShortVideoPlayer player = result.player;
                boolean playActive = remoteEnabled && isCurrent;
                String category = item.category;
                String title = item.title;
                String pendingPlayId = result.pendingPlayId;
                boolean hasPendingPlay = pendingPlayId != null;
                v91 onReload = result.onReload;
                boolean active = result.active;
                boolean storeChanged = composerImpl.h(viewModel);
                Object favoriteToggle = composerImpl.O();
                if (storeChanged || favoriteToggle == empty) {
                    favoriteToggle = new RemotePlaybackKt$RemoteDiscover$6$1$3$1(viewModel);
                    composerImpl.j0(favoriteToggle);
                }
                vs1 onToggleFavorite = (vs1) favoriteToggle;
                FavoriteNotice notice = viewModel.favoriteNotice(entryKey);
                // A missing entry in favoriteUpdating counts as idle. Only an explicit
                // Boolean.TRUE for entryKey marks the favourite as busy.
                boolean favoriteIdle = !mq1.h(viewModel.favoriteUpdating.get(entryKey), Boolean.TRUE);
                boolean favoriteChanged = composerImpl.h(viewModel) | composerImpl.h(entry);
                Object favoriteClick = composerImpl.O();
                if (favoriteChanged || favoriteClick == empty) {
                    favoriteClick = new xa3(viewModel, entry, 1);
                    composerImpl.j0(favoriteClick);
                }
                v91 onFavoriteClick = (v91) favoriteClick;
                boolean pageChanged = composerImpl.h(result) | composerImpl.h(item);
                ma1 onPageRequest = this.onPageRequest;
                // onPlayPage captures result, item, onPageRequest and entry. A change to any of
                // them gives a new callback, so it never acts on a stale page.
                boolean pageRequestChanged = pageChanged | composerImpl.f(onPageRequest) | composerImpl.h(entry);
                Object playPage = composerImpl.O();
                if (pageRequestChanged || playPage == empty) {
                    playPage = new fd1(result, item, onPageRequest, entry, positionState, durationState, 3);
                    composerImpl.j0(playPage);
                }
                v91 onPlayPage = (v91) playPage;
                boolean playClickChanged = composerImpl.f(onPlayClick);
                Object playRequest = composerImpl.O();
                if (playClickChanged || playRequest == empty) {
                    playRequest = new an0(onPlayClick, volumeState, 1);
                    composerImpl.j0(playRequest);
                }
                y91 onPlayRequest = (y91) playRequest;
                ja1 sideEffect = this.sideEffect;
                // onSideEffect captures sideEffect, entry, result and item, and is rebuilt when
                // any of them reports a change.
                boolean sideEffectChanged = composerImpl.f(sideEffect) | composerImpl.h(entry) | composerImpl.h(result) | composerImpl.h(item);
                Object sideEffectAction = composerImpl.O();
                if (sideEffectChanged || sideEffectAction == empty) {
                    sideEffectAction = new jb0(sideEffect, entry, result, item, 5);
                    composerImpl.j0(sideEffectAction);
                }
                y91 onSideEffect = (y91) sideEffectAction;
                Object remoteToggle = composerImpl.O();
                // Built with no change check, so it stays bound to the remotePlaybackState seen on
                // its first build.
                if (remoteToggle == empty) {
                    remoteToggle = new tb(remotePlaybackState, 22);
                    composerImpl.j0(remoteToggle);
                }
                v91 onToggleRemote = (v91) remoteToggle;
                v91 onToggleFavoriteAction = (v91) onToggleFavorite;
                // onReplayPage uses the same inputs as onPlayPage apart from positionState and
                // durationState.
                boolean replayChanged = composerImpl.h(result) | composerImpl.h(item) | composerImpl.h(entry) | composerImpl.f(onPageRequest);
                Object replayPage = composerImpl.O();
                if (replayChanged || replayPage == empty) {
                    d9 replayAction = new d9(result, item, entry, onPageRequest, 6);
                    composerImpl.j0(replayAction);
                    replayPage = replayAction;
                }
                v91 onReplayPage = (v91) replayPage;
                ScreenStateHelper.PlayerPage(drama, favorite, false, onFavoriteClick, onPlayPage, headerContent, null, null, durationMs, null,
                        onPlayRequest, player, onSideEffect, playActive, category, onToggleRemote, title, hasPendingPlay, pendingPlayId,
                        onReload, active, onToggleFavoriteAction, false, notice, footerContent, favoriteIdle, onReplayPage, composerImpl,
                        384, 196672, 4195008);
                composerImpl.p(false);
                composerImpl.p(false);
                return unit;
            }
            composerImpl.a0(-726558166);
            // Placeholder for pages more than one away from both positions, so off-screen pages
            // stay cheap.
            yt.a(s24.d(gr3.c, s30.b, mq1.k), composerImpl, 6);
            composerImpl.p(false);
            return unit;
        }
        composerImpl.U();
        return unit;
    }
}
