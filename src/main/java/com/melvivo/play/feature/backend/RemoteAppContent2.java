/*
 * Composes the app's content area for one route. It emits a Box layout node and, inside it,
 * chooses a screen by the route's kind string: detail, account, rising, search, premium, all,
 * about, watch or ranking. Each screen receives the shared repository, store, states and
 * navigation callbacks it needs. Every branch builds its back action and other callbacks through
 * the composer's remembered slots and rebuilds them only when the states or objects they capture
 * change. An unknown kind, or a hash match whose equals check fails, produces only an empty group,
 * so the Box stays empty. All nine back actions capture the same selected state and saveable state
 * holder.
 */
package com.melvivo.play.feature.backend;

import android.content.Context;

import com.melvivo.play.R;
import com.melvivo.play.feature.backend.model.SearchPosition;
import com.melvivo.play.feature.main.MainScreensKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AboutScreens;
import unnamed.BoundLambda;
import unnamed.BoxLayouts;
import unnamed.ComposeHelpers;
import unnamed.ComposerDefaults;
import unnamed.ContextLambda;
import unnamed.EpisodeApi;
import unnamed.Failures;
import unnamed.IndexedLambda;
import unnamed.LayoutNodes;
import unnamed.ModifierMaterializer;
import unnamed.Modifiers;
import unnamed.ParamLambda;
import unnamed.StateLambda;
import kotlin.Unit;
import unnamed.Updater;
import unnamed.WatchProgress;

public final class RemoteAppContent2 implements Function2 {
    public final EpisodeApi $repository;
    public final MutableIntState $scrollState;
    public final MutableIntState $scrollStateAlt;
    public final ApiRoute $currentRoute;
    public final RemoteFavoriteStore $viewModel;
    public final MutableState $watchingState;
    public final MutableState $positionState;
    public final MutableState $selectedState;
    public final MutableState $accountState;
    public final MutableState $playbackState;
    public final Context $appContext;
    public final Function0 $onAccount;
    public final ApiRoute $route;
    public final SaveableStateHolder $navigator;
    public final MutableState $episodeState;
    public final Function1 $onOpenDetail;
    public final Function1 $onOpenRanking;
    public final Function2 $onWatch;
    public final Function2 $onSearch;
    public final Function0 $favoriteNotice;
    public final String $dramaKey;

    /**
     * Each of the 21 arguments is stored unchanged. The route decides which of them a given
     * composition uses; the rest stay idle.
     */
    public RemoteAppContent2(ApiRoute route, EpisodeApi repository, MutableState selectedState, SaveableStateHolder navigator, Function1 onOpenDetail, Function1 onOpenRanking, RemoteFavoriteStore viewModel, Function2 onWatch, MutableIntState scrollState, MutableState episodeState, MutableIntState scrollStateAlt, ApiRoute currentRoute, Function2 onSearch, Function0 favoriteNotice, String dramaKey, Context appContext, Function0 onAccount, MutableState positionState, MutableState watchingState, MutableState playbackState, MutableState accountState) {
        this.$route = route;
        this.$repository = repository;
        this.$selectedState = selectedState;
        this.$navigator = navigator;
        this.$onOpenDetail = onOpenDetail;
        this.$onOpenRanking = onOpenRanking;
        this.$viewModel = viewModel;
        this.$onWatch = onWatch;
        this.$scrollState = scrollState;
        this.$episodeState = episodeState;
        this.$scrollStateAlt = scrollStateAlt;
        this.$currentRoute = currentRoute;
        this.$onSearch = onSearch;
        this.$favoriteNotice = favoriteNotice;
        this.$dramaKey = dramaKey;
        this.$appContext = appContext;
        this.$onAccount = onAccount;
        this.$positionState = positionState;
        this.$watchingState = watchingState;
        this.$playbackState = playbackState;
        this.$accountState = accountState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer arrives as the first argument and the change bits as the second.
        int $changed = (Integer) obj2;
        Composer $this$AppScaffold = (Composer) obj;
        // The low two bits decide skipping. A value of 2 (nothing changed, no force) allows the
        // composer to skip to the group end, while 0, 1 or 3 run the body.
        if ($this$AppScaffold.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // Box container that hosts the screen of the current route
            Modifier modifier = Modifiers.empty;
            MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(LayoutNodes.topStart, false);
            // Long.hashCode folds the 64-bit key into an int by XORing its high and low halves.
            // For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
            int hashCode = Long.hashCode($this$AppScaffold.getCompositeKeyHashCode());
            // The locals are read before the node is started so they can be attached to it below.
            CompositionLocalMap locals = $this$AppScaffold.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize($this$AppScaffold, modifier);
            $this$AppScaffold.startReusableNode();
            // On the first composition (inserting) a fresh layout node is created. Later
            // compositions reuse the existing node, so the setters below update it in place.
            if ($this$AppScaffold.getInserting()) {
                $this$AppScaffold.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                $this$AppScaffold.useNode();
            }
            // The measure policy, the locals with the key hash and the materialized modifier are
            // then set on the node through the updater calls.
            Updater.set($this$AppScaffold, LayoutNodes.setMeasurePolicy, measurePolicy);
            ComposeHelpers.setLocals($this$AppScaffold, locals, LayoutNodes.setCompositeKeyHash, hashCode, $this$AppScaffold);
            Updater.endNode($this$AppScaffold);
            Updater.set($this$AppScaffold, LayoutNodes.setModifier, materialized);
            // Every branch opens and closes its own replace group with a distinct key, so one
            // screen's slots are never read by another after the route kind changes.
            ApiRoute route = this.$route;
            String kind = route.getKind();
            Object empty = ComposerDefaults.empty;
            // The switch checks the hashCode first and then confirms with equals. A different
            // string with a colliding hash falls into the else arm, which, like default, emits the
            // shared empty group keyed 587246517.
            switch (kind.hashCode()) {
                case -1335224239:
                    if (kind.equals("detail")) {
                        $this$AppScaffold.startReplaceGroup(1127298490);
                        String dramaId = route.getDramaId();
                        Integer episodeNumber = route.getNumber();
                        // changed compares by equality and changedInstance by identity. A true
                        // result for either key rebuilds the back callback; otherwise the
                        // remembered one is reused.
                        boolean invalidMask = $this$AppScaffold.changed(this.$selectedState) | $this$AppScaffold.changedInstance(this.$navigator);
                        Object onBack = $this$AppScaffold.rememberedValue();
                        if (invalidMask || onBack == empty) {
                            // Each route kind has its own back action class, but all of them
                            // receive the same selected state and state holder.
                            onBack = new RemoteAppBackAction1(this.$selectedState, this.$navigator);
                            $this$AppScaffold.updateRememberedValue(onBack);
                        }
                        // The episode opener is rebuilt when the selected state, the state holder,
                        // either scroll state or the episode state changes.
                        boolean invalidMask2 = $this$AppScaffold.changed(this.$selectedState) | $this$AppScaffold.changedInstance(this.$navigator) | $this$AppScaffold.changed(this.$scrollState) | $this$AppScaffold.changed(this.$episodeState) | $this$AppScaffold.changed(this.$scrollStateAlt);
                        Object onOpenEpisode = $this$AppScaffold.rememberedValue();
                        if (invalidMask2 || onOpenEpisode == empty) {
                            onOpenEpisode = new RemoteAppOpenFavoritesAction2(this.$selectedState, this.$navigator, this.$positionState, this.$scrollState, this.$episodeState, this.$scrollStateAlt);
                            $this$AppScaffold.updateRememberedValue(onOpenEpisode);
                        }
                        // The drama id and episode number are the route's values at this
                        // composition. onWatch is passed as received, without a remembered
                        // wrapper.
                        RemoteScreens.showRemoteDetail(this.$viewModel, dramaId, episodeNumber, (Function0) onBack, this.$onWatch, (Function0) onOpenEpisode, $this$AppScaffold, 8);
                        $this$AppScaffold.endReplaceGroup();
                        break;
                    } else {
                        $this$AppScaffold.startReplaceGroup(587246517);
                        $this$AppScaffold.endReplaceGroup();
                        break;
                    }
                case -1177318867:
                    if (kind.equals("account")) {
                        $this$AppScaffold.startReplaceGroup(1127319932);
                        boolean invalidMask3 = $this$AppScaffold.changed(this.$selectedState) | $this$AppScaffold.changedInstance(this.$navigator);
                        Object onBack = $this$AppScaffold.rememberedValue();
                        if (invalidMask3 || onBack == empty) {
                            onBack = new RemoteAppBackAction2(this.$selectedState, this.$navigator);
                            $this$AppScaffold.updateRememberedValue(onBack);
                        }
                        // This callback is remembered with no keys, so it is created once for this
                        // group and keeps the accountState object it first captured. That object
                        // must stay the same for the group's lifetime.
                        Object onAccountChange = $this$AppScaffold.rememberedValue();
                        if (onAccountChange == empty) {
                            onAccountChange = new StateLambda(this.$accountState, 11);
                            $this$AppScaffold.updateRememberedValue(onAccountChange);
                        }
                        // onAccount goes to the page unwrapped, next to the remembered back and
                        // account-change callbacks.
                        RemoteScreens.showAccountPage((Function0) onBack, this.$onAccount, (Function1) onAccountChange, $this$AppScaffold, 384);
                        $this$AppScaffold.endReplaceGroup();
                        break;
                    } else {
                        $this$AppScaffold.startReplaceGroup(587246517);
                        $this$AppScaffold.endReplaceGroup();
                        break;
                    }
                case -930743994:
                    // Both rising and ranking show the ranking screen. Rising passes true and
                    // wraps the ranking callback in BoundLambda; ranking passes false and uses a
                    // key-less IndexedLambda.
                    if (kind.equals("rising")) {
                        $this$AppScaffold.startReplaceGroup(1127292288);
                        boolean invalidMask4 = $this$AppScaffold.changed(this.$selectedState) | $this$AppScaffold.changedInstance(this.$navigator);
                        Object onBack = $this$AppScaffold.rememberedValue();
                        if (invalidMask4 || onBack == empty) {
                            onBack = new RemoteAppBackAction3(this.$selectedState, this.$navigator);
                            $this$AppScaffold.updateRememberedValue(onBack);
                        }
                        // The wrapper is keyed on onOpenRanking by equality, so a new function
                        // object that is equal to the old one keeps the existing wrapper.
                        boolean invalidMask5 = $this$AppScaffold.changed(this.$onOpenRanking);
                        Object onOpenRanking = $this$AppScaffold.rememberedValue();
                        if (invalidMask5 || onOpenRanking == empty) {
                            onOpenRanking = new BoundLambda(this.$onOpenRanking, 3);
                            $this$AppScaffold.updateRememberedValue(onOpenRanking);
                        }
                        RemoteScreens.showRanking(this.$repository, true, (Function0) onBack, this.$onOpenDetail, (Function0) onOpenRanking, $this$AppScaffold, 56);
                        $this$AppScaffold.endReplaceGroup();
                        break;
                    } else {
                        $this$AppScaffold.startReplaceGroup(587246517);
                        $this$AppScaffold.endReplaceGroup();
                        break;
                    }
                case -906336856:
                    if (kind.equals("search")) {
                        $this$AppScaffold.startReplaceGroup(1127296022);
                        // The search position from the route is handed to the search screen
                        // unchanged; only the back callback is remembered.
                        SearchPosition entry = route.getEntry();
                        boolean invalidMask6 = $this$AppScaffold.changed(this.$selectedState) | $this$AppScaffold.changedInstance(this.$navigator);
                        Object onBack = $this$AppScaffold.rememberedValue();
                        if (invalidMask6 || onBack == empty) {
                            onBack = new RemoteAppBackAction4(this.$selectedState, this.$navigator);
                            $this$AppScaffold.updateRememberedValue(onBack);
                        }
                        RemoteScreens.showSearch(this.$repository, entry, (Function0) onBack, this.$onOpenDetail, $this$AppScaffold, 8);
                        $this$AppScaffold.endReplaceGroup();
                        break;
                    } else {
                        $this$AppScaffold.startReplaceGroup(587246517);
                        $this$AppScaffold.endReplaceGroup();
                        break;
                    }
                case -318452137:
                    if (kind.equals("premium")) {
                        $this$AppScaffold.startReplaceGroup(1127312370);
                        boolean invalidMask7 = $this$AppScaffold.changed(this.$selectedState) | $this$AppScaffold.changedInstance(this.$navigator);
                        Object onBack = $this$AppScaffold.rememberedValue();
                        if (invalidMask7 || onBack == empty) {
                            onBack = new RemoteAppBackAction5(this.$selectedState, this.$navigator);
                            $this$AppScaffold.updateRememberedValue(onBack);
                        }
                        // The premium screen takes the favorite-notice function and the drama key
                        // straight from the fields; back is its only remembered callback.
                        MainScreensKt.PremiumScreen((Function0) onBack, this.$favoriteNotice, this.$dramaKey, $this$AppScaffold, 0);
                        $this$AppScaffold.endReplaceGroup();
                        break;
                    } else {
                        $this$AppScaffold.startReplaceGroup(587246517);
                        $this$AppScaffold.endReplaceGroup();
                        break;
                    }
                case 96673:
                    if (kind.equals("all")) {
                        $this$AppScaffold.startReplaceGroup(1127285864);
                        ContentQuery query = route.getQuery();
                        // The all route requires a query. Without one, Failures.invalidArgument is
                        // called with the message and the method returns null instead of Unit.
                        if (query != null) {
                            // The title is resolved from the all_series string resource through
                            // the composer.
                            String browseTitle = StringResources_androidKt.stringResource(R.string.all_series, $this$AppScaffold, 0);
                            boolean invalidMask8 = $this$AppScaffold.changed(this.$selectedState) | $this$AppScaffold.changedInstance(this.$navigator);
                            Object onBack = $this$AppScaffold.rememberedValue();
                            if (invalidMask8 || onBack == empty) {
                                onBack = new RemoteAppBackAction6(this.$selectedState, this.$navigator);
                                $this$AppScaffold.updateRememberedValue(onBack);
                            }
                            RemoteScreens.showRemoteList(this.$repository, query, browseTitle, (Function0) onBack, this.$onOpenDetail, $this$AppScaffold, 8 | ContentQuery.$stable << 3);
                            $this$AppScaffold.endReplaceGroup();
                            break;
                        } else {
                            Failures.invalidArgument("Required value was null.");
                            return null;
                        }
                    } else {
                        $this$AppScaffold.startReplaceGroup(587246517);
                        $this$AppScaffold.endReplaceGroup();
                        break;
                    }
                case 92611469:
                    if (kind.equals("about")) {
                        $this$AppScaffold.startReplaceGroup(1127314734);
                        boolean invalidMask9 = $this$AppScaffold.changed(this.$selectedState) | $this$AppScaffold.changedInstance(this.$navigator);
                        Object back = $this$AppScaffold.rememberedValue();
                        if (invalidMask9 || back == empty) {
                            back = new RemoteAppBackAction7(this.$selectedState, this.$navigator);
                            $this$AppScaffold.updateRememberedValue(back);
                        }
                        Context appContext = this.$appContext;
                        // Both about-screen actions capture the same context (the activity, which can start the browser) and are
                        // keyed on its instance, so a new context replaces both. They differ only
                        // in the mode number passed to ContextLambda.
                        boolean invalidMask10 = $this$AppScaffold.changedInstance(appContext);
                        Object firstContextAction = $this$AppScaffold.rememberedValue();
                        if (invalidMask10 || firstContextAction == empty) {
                            firstContextAction = new ContextLambda(appContext, 2);
                            $this$AppScaffold.updateRememberedValue(firstContextAction);
                        }
                        // A second changedInstance call is needed even with the same key: each
                        // changed check takes its own slot, so the two remembers cannot share one
                        // result without shifting later slots.
                        boolean invalidMask11 = $this$AppScaffold.changedInstance(appContext);
                        Object secondContextAction = $this$AppScaffold.rememberedValue();
                        if (invalidMask11 || secondContextAction == empty) {
                            secondContextAction = new ContextLambda(appContext, 3);
                            $this$AppScaffold.updateRememberedValue(secondContextAction);
                        }
                        AboutScreens.AboutScreen((Function0) back, (Function0) firstContextAction, (Function0) secondContextAction, $this$AppScaffold, 0);
                        $this$AppScaffold.endReplaceGroup();
                        break;
                    } else {
                        $this$AppScaffold.startReplaceGroup(587246517);
                        $this$AppScaffold.endReplaceGroup();
                        break;
                    }
                case 112903375:
                    if (kind.equals("watch")) {
                        $this$AppScaffold.startReplaceGroup(1127302253);
                        // The watch route supplies the drama id, episode id and number, all read
                        // as they are at this composition.
                        String dramaId2 = route.getDramaId();
                        String episodeId = route.getEpisodeId();
                        Integer episodeNumber2 = route.getNumber();
                        // The result is true only when this route equals the current route and the
                        // watching flag is true; another watch route gets false even while the
                        // flag is set. Because of the short-circuit, the flag state is read, and
                        // so subscribed to, only when the routes are equal.
                        boolean resumeWatching = route.equals(this.$currentRoute) && (Boolean) this.$watchingState.getValue();
                        boolean invalidMask12 = $this$AppScaffold.changed(this.$selectedState) | $this$AppScaffold.changedInstance(this.$navigator);
                        Object onBack = $this$AppScaffold.rememberedValue();
                        if (invalidMask12 || onBack == empty) {
                            onBack = new RemoteAppBackAction8(this.$selectedState, this.$navigator);
                            $this$AppScaffold.updateRememberedValue(onBack);
                        }
                        boolean invalidMask13 = $this$AppScaffold.changed(this.$onOpenRanking);
                        Object onOpenRanking = $this$AppScaffold.rememberedValue();
                        if (invalidMask13 || onOpenRanking == empty) {
                            onOpenRanking = new BoundLambda(this.$onOpenRanking, 4);
                            $this$AppScaffold.updateRememberedValue(onOpenRanking);
                        }
                        // The start position comes from the route and is passed along unchanged.
                        Long resumePositionMs = route.getPositionMs();
                        boolean invalidMask14 = $this$AppScaffold.changed(this.$selectedState) | $this$AppScaffold.changedInstance(this.$navigator) | $this$AppScaffold.changed(this.$scrollState) | $this$AppScaffold.changed(this.$episodeState) | $this$AppScaffold.changed(this.$scrollStateAlt);
                        Object onOpenEpisode = $this$AppScaffold.rememberedValue();
                        if (invalidMask14 || onOpenEpisode == empty) {
                            onOpenEpisode = new RemoteAppOpenFavoritesAction3(this.$selectedState, this.$navigator, this.$positionState, this.$scrollState, this.$episodeState, this.$scrollStateAlt);
                            $this$AppScaffold.updateRememberedValue(onOpenEpisode);
                        }
                        MutableState playbackState = this.$playbackState;
                        WatchProgress watchProgress = (WatchProgress) playbackState.getValue();
                        // Saved progress is forwarded only when its drama id equals the route's (a
                        // null-safe comparison). Progress for drama "a" on a route for drama "b"
                        // becomes null.
                        WatchProgress matchingProgress = watchProgress != null && Intrinsics.areEqual(watchProgress.dramaId, route.getDramaId()) ? watchProgress : null;
                        Object updatePosition = $this$AppScaffold.rememberedValue();
                        // This callback is created once with no keys and keeps the playbackState
                        // object it captured on first composition.
                        if (updatePosition == empty) {
                            updatePosition = new ParamLambda(playbackState, 17);
                            $this$AppScaffold.updateRememberedValue(updatePosition);
                        }
                        RemoteScreens.showWatch(this.$viewModel, dramaId2, episodeId, episodeNumber2, resumeWatching, (Function0) onBack, (Function0) onOpenRanking, this.$onSearch, resumePositionMs, (Function0) onOpenEpisode, matchingProgress, (Function0) updatePosition, $this$AppScaffold, 8, 0);
                        $this$AppScaffold.endReplaceGroup();
                        break;
                    } else {
                        $this$AppScaffold.startReplaceGroup(587246517);
                        $this$AppScaffold.endReplaceGroup();
                        break;
                    }
                case 978111542:
                    if (kind.equals("ranking")) {
                        $this$AppScaffold.startReplaceGroup(1127289876);
                        boolean invalidMask15 = $this$AppScaffold.changed(this.$selectedState) | $this$AppScaffold.changedInstance(this.$navigator);
                        Object onBack = $this$AppScaffold.rememberedValue();
                        if (invalidMask15 || onBack == empty) {
                            onBack = new RemoteAppBackAction9(this.$selectedState, this.$navigator);
                            $this$AppScaffold.updateRememberedValue(onBack);
                        }
                        Object onOpenRanking = $this$AppScaffold.rememberedValue();
                        if (onOpenRanking == empty) {
                            // IndexedLambda is created once and never rebuilt, since nothing from
                            // this object is passed to it.
                            onOpenRanking = new IndexedLambda(13);
                            $this$AppScaffold.updateRememberedValue(onOpenRanking);
                        }
                        // The ranking route passes false where the rising route passes true.
                        RemoteScreens.showRanking(this.$repository, false, (Function0) onBack, this.$onOpenDetail, (Function0) onOpenRanking, $this$AppScaffold, 24632);
                        $this$AppScaffold.endReplaceGroup();
                        break;
                    } else {
                        $this$AppScaffold.startReplaceGroup(587246517);
                        $this$AppScaffold.endReplaceGroup();
                        break;
                    }
                default:
                    $this$AppScaffold.startReplaceGroup(587246517);
                    $this$AppScaffold.endReplaceGroup();
                    break;
            }
            // This closes the Box node started above. It must run on every branch that does not
            // return, or node and group nesting fall out of step.
            $this$AppScaffold.endNode();
        } else {
            // When skipped, the previous Box and its screen stay as they were.
            $this$AppScaffold.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
