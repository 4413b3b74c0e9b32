/*
 * Composable body that draws a box, bottom-padded by 86 except on tab 1, and fills it with the
 * screen for tabIndex inside its own replace group: episodes for tab 0, browse for tab 1,
 * favorites or a signed-out notice for tab 2, and for tab 3 a column whose weighted box holds the
 * profile screen fed by a history page loader. Any other index emits an empty group. Callbacks
 * given to the screens are cached in the composer's remembered slots and rebuilt only when what
 * they capture reports a change.
 */
package com.melvivo.play.feature.backend;

import com.melvivo.play.feature.main.MainScreensKt;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ActionLambda;
import unnamed.AppHelper;
import unnamed.BoxPolicies;
import unnamed.ColumnPolicies;
import unnamed.Composers;
import unnamed.CoroutineLaunch;
import unnamed.DisabledNotice;
import unnamed.EpisodeApi;
import unnamed.FunctionActionLambda;
import unnamed.KeyHashUpdater;
import unnamed.ModifierMaterializer;
import unnamed.Modifiers;
import unnamed.MultiActionCallable;
import unnamed.NodeUpdater;
import unnamed.Paddings;
import unnamed.RouteListenerLambda;
import unnamed.SimpleLambda;
import unnamed.ValueActionLambda;
import unnamed.ValueLambda;

/** Content of the selected remote tab (0 to 3), laid out in a box. */
public final class RemoteAppContent implements Function2 {
    public final State actions;

    public final Function2 actionsProvider;

    public final Function1 bodyProvider;

    public final EpisodeApi contentProvider;

    public final Function2 footerProvider;

    public final Function1 headerProvider;

    public final MutableIntState historyProvider;

    public final State itemsProvider;

    public final SaveableStateHolder listener;

    public final Function0 navigator;

    public final Function1 onRetry;

    public final MutableState pageState;

    public final MutableState route;

    public final MutableIntState selectedTab;

    public final RemoteFavoriteStore state;

    public final MutableState subtitleProvider;

    public final ApiRoute apiRoute;

    public final int tabIndex;

    public final MutableState titleState;

    public RemoteAppContent(int tabIndex, EpisodeApi contentProvider, Function1 headerProvider, Function1 bodyProvider, MutableState route, RemoteFavoriteStore state, ApiRoute apiRoute, Function2 actionsProvider, SaveableStateHolder listener, Function2 footerProvider, MutableIntState selectedTab, MutableState pageState, MutableIntState historyProvider, Function1 onRetry,
            Function0 navigator, State actions, MutableState titleState, MutableState subtitleProvider, State itemsProvider) {
        super();
        this.tabIndex = tabIndex;
        this.contentProvider = contentProvider;
        this.headerProvider = headerProvider;
        this.bodyProvider = bodyProvider;
        this.route = route;
        this.state = state;
        this.apiRoute = apiRoute;
        this.actionsProvider = actionsProvider;
        this.listener = listener;
        this.footerProvider = footerProvider;
        this.selectedTab = selectedTab;
        this.pageState = pageState;
        this.historyProvider = historyProvider;
        this.onRetry = onRetry;
        this.navigator = navigator;
        this.actions = actions;
        this.titleState = titleState;
        this.subtitleProvider = subtitleProvider;
        this.itemsProvider = itemsProvider;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        EpisodeApi contentProvider = this.contentProvider;
        // Wrapped in a lambda so each use asks the provider again; tab 3 asks twice in one pass,
        // once for the loader and once for the profile screen's flag.
        Function0 enabled = () -> contentProvider.isSignedIn();
        Composer uiComposer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // Low two bits equal to 2 mean the caller reports no change; then, unless the force bit is
        // set, the composer may skip the body and keep its previous output.
        boolean changed = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        Composer composer = uiComposer;
        if (composer.shouldExecute(changed, forceFlag)) {
            Modifier baseModifier = Modifiers.EMPTY;
            int tabIndex = this.tabIndex;
            // Tab 1 gets no bottom padding.
            Modifier paddedModifier = Paddings.padding(baseModifier, 0.0F, 0.0F, 0.0F, tabIndex == 1 ? 0.0F : 86.0F, 7);
            Alignment topStart = AppHelper.TOP_START;
            MeasurePolicy boxPolicy = BoxPolicies.forAlignment(topStart, false);
            // Node setup keeps a fixed order: start the node, create or reuse it, then set measure
            // policy, composition locals, sync and modifier; the endNode at the end of the body
            // closes it.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, paddedModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Inserting is true the first time this spot is composed, so the node is created once
            // and reused on later recompositions.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = AppHelper.SET_MEASURE_POLICY;
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocals = AppHelper.SET_LOCALS;
            KeyHashUpdater.update(composer, locals, setLocals, keyHash, composer);
            NodeUpdater.sync(composer);
            Function2 setModifier = AppHelper.SET_MODIFIER;
            NodeUpdater.set(composer, setModifier, boxModifier);
            Function1 bodyProvider = this.bodyProvider;
            MutableState route = this.route;
            // Marks a remembered slot that is still unfilled; each cached callback below is built
            // when its slot holds this value.
            Object empty = Composers.EMPTY;
            // Nested index checks choose the screen, and each branch opens and closes exactly one
            // outer replace group with its own key, so switching tabs replaces the previous
            // screen's slots instead of reading them.
            if (tabIndex != 0) {
                RemoteFavoriteStore state = this.state;
                ApiRoute apiRoute = this.apiRoute;
                MutableIntState selectedTab = this.selectedTab;
                MutableIntState historyProvider = this.historyProvider;
                State actionsFlag = this.actions;
                if (tabIndex != 1) {
                    Function0 navigator = this.navigator;
                    if (tabIndex != 2) {
                        if (tabIndex != 3) {
                            // Indices outside 0 to 3, such as -1 or 4, get an empty group and so
                            // an empty box.
                            composer.startReplaceGroup(-87957263);
                            composer.endReplaceGroup();
                        } else {
                            // Tab 3: history column with a paged loader while enabled.
                            composer.startReplaceGroup(135687872);
                            // Column stacked from the top and aligned to the horizontal start.
                            MeasurePolicy columnPolicy = ColumnPolicies.forArrangement(CoroutineLaunch.topArrangement, AppHelper.HORIZONTAL_START, composer, 0);
                            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                            Modifier columnModifier = ModifierMaterializer.materialize(composer, baseModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                            KeyHashUpdater.update(composer, columnLocals, setLocals, columnKeyHash, composer);
                            NodeUpdater.sync(composer);
                            NodeUpdater.set(composer, setModifier, columnModifier);
                            // Null when signed out, which also makes the total passed to the
                            // profile screen null.
                            PageLoader loader;
                            if ((Boolean) enabled.invoke()) {
                                // Signed-in and signed-out branches use different group keys, so
                                // signing out drops the remembered loader and signing in builds a
                                // new one.
                                composer.startReplaceGroup(1209490332);
                                Integer pageSizeSetting = state.pageSizeSetting.current();
                                Object keySelectorValue = composer.rememberedValue();
                                // Built once with no change check, so the same key selector
                                // instance stays in this slot.
                                if (keySelectorValue == empty) {
                                    keySelectorValue = new SimpleLambda(0);
                                    composer.updateRememberedValue(keySelectorValue);
                                }
                                Function1 keySelector = (Function1) keySelectorValue;
                                boolean apiChanged = composer.changedInstance(contentProvider);
                                Object fetchValue = composer.rememberedValue();
                                // Rebuilt when contentProvider is a different instance, so the
                                // fetch function captures the current provider.
                                if (apiChanged || fetchValue == empty) {
                                    fetchValue = new RemoteAppHistoryLambda(contentProvider);
                                    composer.updateRememberedValue(fetchValue);
                                }
                                loader = RemoteScreens.rememberPageLoader(pageSizeSetting, keySelector, 0, (Function2) fetchValue, composer, 48, 12);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1160355145);
                                composer.endReplaceGroup();
                                loader = null;
                            }
                            // Weight 1 with fill true gives the inner box all the height the
                            // column has left.
                            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                            MeasurePolicy innerPolicy = BoxPolicies.forAlignment(topStart, false);
                            int innerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
                            Modifier innerModifier = ModifierMaterializer.materialize(composer, weight);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, innerPolicy);
                            KeyHashUpdater.update(composer, innerLocals, setLocals, innerKeyHash, composer);
                            NodeUpdater.sync(composer);
                            NodeUpdater.set(composer, setModifier, innerModifier);
                            // Known total, clamped to the int range; null while unknown.
                            Integer totalCount;
                            // Example: a total of 5,000,000,000 becomes 2,147,483,647, a total of
                            // 42 stays 42, and -1 gives null.
                            if (loader != null) {
                                long total = loader.totalCount.getLongValue();
                                Long knownTotal = total;
                                if (total < 0L) {
                                    knownTotal = null;
                                }
                                if (knownTotal != null) {
                                    long longValue = knownTotal;
                                    totalCount = (int) (longValue > 2147483647L ? 2147483647L : longValue);
                                } else {
                                    totalCount = null;
                                }
                            } else {
                                totalCount = null;
                            }
                            // The non-short-circuit | makes every changed call run, so each input
                            // is recorded in its slot on every pass; with || a true first result
                            // would skip the later checks and shift the slots they read.
                            boolean openChanged = composer.changedInstance(contentProvider) | composer.changed(route) | composer.changed(navigator);
                            Object openValue = composer.rememberedValue();
                            if (openChanged || openValue == empty) {
                                openValue = new MultiActionCallable(contentProvider, navigator, route);
                                composer.updateRememberedValue(openValue);
                            }
                            Function0 openAction = (Function0) openValue;
                            // Each changed and rememberedValue call takes the next slot, so these
                            // calls must keep this order across compositions or cached objects
                            // would reach the wrong callers.
                            boolean routeChanged = composer.changed(route);
                            Object secondValue = composer.rememberedValue();
                            if (routeChanged || secondValue == empty) {
                                secondValue = new ValueActionLambda(route, 16);
                                composer.updateRememberedValue(secondValue);
                            }
                            Function0 secondAction = (Function0) secondValue;
                            boolean isEnabled = (Boolean) enabled.invoke();
                            // The provider's value is cast to String, so it must hold a String or
                            // null.
                            String items = (String) this.itemsProvider.getValue();
                            boolean routeChangedAgain = composer.changed(route);
                            Object thirdValue = composer.rememberedValue();
                            if (routeChangedAgain || thirdValue == empty) {
                                thirdValue = new ValueActionLambda(route, 13);
                                composer.updateRememberedValue(thirdValue);
                            }
                            // The flag is true only when historyProvider holds 3, apiRoute is null
                            // and actions reads true. historyProvider must be a MutableIntState, or the
                            // cast throws.
                            MainScreensKt.ProfileScreen(totalCount, openAction, secondAction, isEnabled, items, (Function0) thirdValue,
                                    ((MutableIntState) historyProvider).getIntValue() == 3 && apiRoute == null && (Boolean) actionsFlag.getValue(), composer, 0);
                            // Closes the weighted inner box, then the column.
                            composer.endNode();
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                    } else {
                        // Tab 2: favorites while enabled, otherwise a notice.
                        composer.startReplaceGroup(135678349);
                        // Both sub-branches open an inner group with a distinct key; it is closed
                        // together with the outer group below.
                        if ((Boolean) enabled.invoke()) {
                            composer.startReplaceGroup(135678903);
                            // The cast requires selectedTab to be a MutableIntState; its current
                            // int is passed to favoritesScreen.
                            int selected = ((MutableIntState) selectedTab).getIntValue();
                            RemoteScreens.favoritesScreen(state, this.onRetry, selected, composer, 8);
                        } else {
                            composer.startReplaceGroup(135680457);
                            boolean navigatorChanged = composer.changed(navigator);
                            Object noticeValue = composer.rememberedValue();
                            // Recreated whenever navigator changes, so the notice's action
                            // captures the current navigator.
                            if (navigatorChanged || noticeValue == empty) {
                                noticeValue = new ActionLambda(navigator, 4);
                                composer.updateRememberedValue(noticeValue);
                            }
                            DisabledNotice.show((Function0) noticeValue, composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    }
                } else {
                    // Tab 1.
                    composer.startReplaceGroup(135669044);
                    // Unlike tab 3's flag, which needs historyProvider at 3, this prompt needs it
                    // at 1; both need apiRoute null and actions true.
                    boolean showPrompt = apiRoute == null && ((MutableIntState) historyProvider).getIntValue() == 1 && (Boolean) actionsFlag.getValue();
                    Object titleValue = composer.rememberedValue();
                    MutableState titleState = this.titleState;
                    // Cached without a change check: built with the titleState of the first
                    // composition and kept even if a later one differs.
                    if (titleValue == empty) {
                        titleValue = new ValueLambda(titleState, 10);
                        composer.updateRememberedValue(titleValue);
                    }
                    Function1 titleFunction = (Function1) titleValue;
                    boolean bodyChanged = composer.changed(bodyProvider);
                    Object bodyValue = composer.rememberedValue();
                    if (bodyChanged || bodyValue == empty) {
                        bodyValue = new FunctionActionLambda(bodyProvider, 2);
                        composer.updateRememberedValue(bodyValue);
                    }
                    Function0 bodyAction = (Function0) bodyValue;
                    boolean routeChanged = composer.changed(route);
                    SaveableStateHolder listener = this.listener;
                    // Rebuilt when route or listener changes; subtitleProvider is captured but not
                    // checked, so a new subtitle holder alone does not rebuild it.
                    boolean listenerValueChanged = routeChanged | composer.changedInstance(listener);
                    Object listenerValue = composer.rememberedValue();
                    if (listenerValueChanged || listenerValue == empty) {
                        listenerValue = new RouteListenerLambda(route, this.subtitleProvider, listener);
                        composer.updateRememberedValue(listenerValue);
                    }
                    Function3 listenerCallback = (Function3) listenerValue;
                    boolean firstChanged = composer.changed(route) | composer.changedInstance(listener) | composer.changed(selectedTab);
                    MutableState pageState = this.pageState;
                    // Rebuilt when route, listener, selectedTab, pageState or historyProvider
                    // changes; titleState is captured without a check.
                    boolean anyChanged = firstChanged | composer.changed(pageState) | composer.changed(historyProvider);
                    Object refValue = composer.rememberedValue();
                    if (anyChanged || refValue == empty) {
                        refValue = new RemoteAppOpenFavoritesAction1(route, listener, titleState, selectedTab, pageState, historyProvider);
                        composer.updateRememberedValue(refValue);
                    }
                    Function0 refAction = (Function0) refValue;
                    RemoteScreens.browseScreen(state, showPrompt, titleFunction, bodyAction, this.actionsProvider, listenerCallback, this.footerProvider, refAction, composer, 392);
                    composer.endReplaceGroup();
                }
            } else {
                // Tab 0.
                composer.startReplaceGroup(135664072);
                // changed(route) is called once per cached callback because each call compares
                // against and stores its own slot, so all three callbacks rebuild together when
                // route changes.
                boolean routeChanged = composer.changed(route);
                Object functionValue = composer.rememberedValue();
                if (routeChanged || functionValue == empty) {
                    functionValue = new ValueLambda(route, 9);
                    composer.updateRememberedValue(functionValue);
                }
                Function1 routeFunction = (Function1) functionValue;
                boolean routeChangedAgain = composer.changed(route);
                Object firstValue = composer.rememberedValue();
                if (routeChangedAgain || firstValue == empty) {
                    firstValue = new ValueActionLambda(route, 14);
                    composer.updateRememberedValue(firstValue);
                }
                Function0 firstAction = (Function0) firstValue;
                boolean routeChangedLast = composer.changed(route);
                Object secondValue = composer.rememberedValue();
                if (routeChangedLast || secondValue == empty) {
                    secondValue = new ValueActionLambda(route, 15);
                    composer.updateRememberedValue(secondValue);
                }
                Function0 secondAction = (Function0) secondValue;
                RemoteScreens.episodesScreen(contentProvider, this.headerProvider, bodyProvider, routeFunction, firstAction, secondAction, composer, 8);
                composer.endReplaceGroup();
            }
            // Closes the outer box opened at the top of the body.
            composer.endNode();
        } else {
            // Skipped pass: the composer keeps this group's previous content unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
