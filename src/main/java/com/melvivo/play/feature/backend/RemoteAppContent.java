package com.melvivo.play.feature.backend;

import com.melvivo.play.feature.main.MainScreens;

import unnamed.Action;
import unnamed.ActionLambda;
import unnamed.AppHelper;
import unnamed.BoxAlignment;
import unnamed.BoxPolicies;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.ComposableFunction2;
import unnamed.Composers;
import unnamed.Condition;
import unnamed.CoroutineLaunch;
import unnamed.DisabledNotice;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.EpisodeApi;
import unnamed.Function1Lambda;
import unnamed.Function3Lambda;
import unnamed.FunctionActionLambda;
import unnamed.FunctionRef;
import unnamed.IntHolder;
import unnamed.IntState;
import unnamed.KeyHashUpdater;
import unnamed.LayoutPolicy;
import unnamed.LocalsMap;
import unnamed.ModifierMaterializer;
import unnamed.Modifiers;
import unnamed.MultiActionCallable;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.Paddings;
import unnamed.ReadableValue;
import unnamed.RouteListenerLambda;
import unnamed.ScreenListener;
import unnamed.ScreenListenerImpl;
import unnamed.SimpleLambda;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiModifier;
import unnamed.Unit;
import unnamed.ValueActionLambda;
import unnamed.ValueLambda;
import unnamed.ValueProvider;
import unnamed.WeightModifier;

/** Content of the selected remote tab (0 to 3), laid out in a box. */
public final class RemoteAppContent implements ComposableFunction2 {
    public final ValueProvider actions;

    public final ComposableFunction2 actionsProvider;

    public final Function1Lambda bodyProvider;

    public final EpisodeApi contentProvider;

    public final ComposableFunction2 footerProvider;

    public final Function1Lambda headerProvider;

    public final IntHolder historyProvider;

    public final ValueProvider itemsProvider;

    public final ScreenListener listener;

    public final Action navigator;

    public final Function1Lambda onRetry;

    public final ValueProvider pageState;

    public final ValueProvider route;

    public final IntHolder selectedTab;

    public final RemoteFavoriteStore state;

    public final ValueProvider subtitleProvider;

    public final ApiRoute apiRoute;

    public final int tabIndex;

    public final ValueProvider titleState;

    public RemoteAppContent(int tabIndex, EpisodeApi contentProvider, Function1Lambda headerProvider, Function1Lambda bodyProvider, ValueProvider route, RemoteFavoriteStore state, ApiRoute apiRoute, ComposableFunction2 actionsProvider, ScreenListenerImpl listener, ComposableFunction2 footerProvider, IntHolder selectedTab, ValueProvider pageState, IntHolder historyProvider, Function1Lambda onRetry,
            Action navigator, ValueProvider actions, ValueProvider titleState, ValueProvider subtitleProvider, ValueProvider itemsProvider) {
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
        Condition enabled = contentProvider.enabled;
        UiComposer uiComposer = (UiComposer) composerArg;
        int changedFlags = (Integer) changedArg;
        // changed is false only when the low two bits equal 2. Together with forceFlag, it decides
        // whether this body runs or skipToGroupEnd keeps the earlier content.
        boolean changed = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldExecute(forceFlag, changed)) {
            // The unpadded modifier is reused for the tab-3 column, so only the outer box carries
            // the bottom padding.
            EmptyModifier baseModifier = Modifiers.EMPTY;
            int tabIndex = this.tabIndex;
            // Tab 1 gets no bottom padding.
            UiModifier paddedModifier = Paddings.padding(baseModifier, 0.0F, 0.0F, 0.0F, tabIndex == 1 ? 0.0F : 86.0F, 7);
            BoxAlignment topStart = AppHelper.TOP_START;
            LayoutPolicy boxPolicy = BoxPolicies.forAlignment(topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier boxModifier = ModifierMaterializer.materialize(composer, paddedModifier);
            // Each startNode here is closed by an end(true). A new node is created only while
            // inserting; otherwise the existing node is reused.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = androidx.compose.ui.node.b.j0;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The measure policy, locals and modifier are applied in this order, with sync between
            // locals and modifier. The column and the inner box below repeat the same sequence.
            NodeSetter setMeasurePolicy = AppHelper.SET_MEASURE_POLICY;
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setLocals = AppHelper.SET_LOCALS;
            KeyHashUpdater.update(composer, locals, setLocals, keyHash, composer);
            NodeUpdater.sync(composer);
            NodeSetter setModifier = AppHelper.SET_MODIFIER;
            NodeUpdater.set(composer, setModifier, boxModifier);
            Function1Lambda bodyProvider = this.bodyProvider;
            ValueProvider route = this.route;
            // rememberedValue takes no key, so slots are read by position. Within each branch, the
            // number and order of remember calls must stay the same from one pass to the next.
            // Each tab runs inside its own group, so switching tabs does not mix their slots.
            EmptyMarker empty = Composers.EMPTY;
            // Tabs are chosen by nested comparisons: 0 episodes, 1 browse, 2 favorites and 3
            // history. Any other index emits an empty group and leaves the box with no content.
            if (tabIndex != 0) {
                RemoteFavoriteStore state = this.state;
                ApiRoute apiRoute = this.apiRoute;
                IntHolder selectedTab = this.selectedTab;
                IntHolder historyProvider = this.historyProvider;
                ReadableValue actionsFlag = this.actions;
                if (tabIndex != 1) {
                    Action navigator = this.navigator;
                    if (tabIndex != 2) {
                        if (tabIndex != 3) {
                            // The group is still opened and closed so the structure stays balanced
                            // for out-of-range indices.
                            composer.startGroup(-87957263);
                            composer.end(false);
                        } else {
                            // Tab 3: history column with a paged loader while enabled.
                            composer.startGroup(135687872);
                            ColumnPolicy columnPolicy = ColumnPolicies.forArrangement(CoroutineLaunch.topArrangement, AppHelper.START, composer, 0);
                            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalsMap columnLocals = composer.currentLocals();
                            UiModifier columnModifier = ModifierMaterializer.materialize(composer, baseModifier);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                            KeyHashUpdater.update(composer, columnLocals, setLocals, columnKeyHash, composer);
                            NodeUpdater.sync(composer);
                            NodeUpdater.set(composer, setModifier, columnModifier);
                            PageLoader loader;
                            // The loader exists only while enabled. Its remember slots sit in
                            // their own group, so the disabled path, which remembers nothing,
                            // cannot shift them.
                            if ((Boolean) enabled.invoke()) {
                                composer.startGroup(1209490332);
                                Integer pageSizeSetting = state.pageSizeSetting.current();
                                Object keySelectorValue = composer.rememberedValue();
                                // Created once and kept, so the key selector passed to the loader
                                // never changes.
                                if (keySelectorValue == empty) {
                                    keySelectorValue = new SimpleLambda(0);
                                    composer.updateRememberedValue(keySelectorValue);
                                }
                                Function1Lambda keySelector = (Function1Lambda) keySelectorValue;
                                // A new fetch function is remembered whenever a different
                                // contentProvider instance arrives.
                                boolean apiChanged = composer.changedInstance(contentProvider);
                                Object fetchValue = composer.rememberedValue();
                                if (apiChanged || fetchValue == empty) {
                                    fetchValue = new RemoteAppKt$RemoteApp$9$1$1$1$9$history$2$1(contentProvider, null);
                                    composer.updateRememberedValue(fetchValue);
                                }
                                loader = RemoteScreens.rememberPageLoader(pageSizeSetting, keySelector, 0, (ComposableFunction2) fetchValue, composer, 48, 12);
                                composer.end(false);
                            } else {
                                composer.startGroup(-1160355145);
                                composer.end(false);
                                // Without a loader, the total below stays null.
                                loader = null;
                            }
                            WeightModifier weight = new WeightModifier(1.0F, true);
                            LayoutPolicy innerPolicy = BoxPolicies.forAlignment(topStart, false);
                            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalsMap innerLocals = composer.currentLocals();
                            UiModifier innerModifier = ModifierMaterializer.materialize(composer, weight);
                            composer.startNode();
                            if (composer.inserting) {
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
                            // -1 means unknown and maps to null, 3000000000 clamps to 2147483647,
                            // and 42 stays 42.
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
                            // Rebuilt when the contentProvider instance, route or navigator
                            // changes, since the action holds all three.
                            boolean openChanged = composer.changedInstance(contentProvider) | composer.changed(route) | composer.changed(navigator);
                            Object openValue = composer.rememberedValue();
                            if (openChanged || openValue == empty) {
                                openValue = new MultiActionCallable(contentProvider, navigator, route);
                                composer.updateRememberedValue(openValue);
                            }
                            Action openAction = (Action) openValue;
                            // Each of the history actions is rebuilt whenever route changes.
                            boolean routeChanged = composer.changed(route);
                            Object secondValue = composer.rememberedValue();
                            if (routeChanged || secondValue == empty) {
                                secondValue = new ValueActionLambda(route, 16);
                                composer.updateRememberedValue(secondValue);
                            }
                            Action secondAction = (Action) secondValue;
                            boolean isEnabled = (Boolean) enabled.invoke();
                            String items = (String) this.itemsProvider.getValue();
                            boolean routeChangedAgain = composer.changed(route);
                            Object thirdValue = composer.rememberedValue();
                            if (routeChangedAgain || thirdValue == empty) {
                                thirdValue = new ValueActionLambda(route, 13);
                                composer.updateRememberedValue(thirdValue);
                            }
                            // The flag is true only when historyProvider holds 3, apiRoute is null
                            // and actions reads true. historyProvider must be an IntState, or the
                            // cast throws.
                            MainScreens.historyScreen(totalCount, openAction, secondAction, isEnabled, items, (Action) thirdValue,
                                    ((IntState) historyProvider).getIntValue() == 3 && apiRoute == null && (Boolean) actionsFlag.getValue(), composer, 0);
                            // These close the inner box node, then the column node, then the tab-3
                            // group, mirroring the order in which they were opened.
                            composer.end(true);
                            composer.end(true);
                            composer.end(false);
                        }
                    } else {
                        // Tab 2: favorites while enabled, otherwise a notice.
                        composer.startGroup(135678349);
                        // The two sub-branches use distinct group keys, because only the disabled
                        // one remembers a value.
                        if ((Boolean) enabled.invoke()) {
                            composer.startGroup(135678903);
                            int selected = ((IntState) selectedTab).getIntValue();
                            RemoteScreens.favoritesScreen(state, this.onRetry, selected, composer, 8);
                        } else {
                            composer.startGroup(135680457);
                            boolean navigatorChanged = composer.changed(navigator);
                            Object noticeValue = composer.rememberedValue();
                            // The notice action is rebuilt when navigator changes.
                            if (navigatorChanged || noticeValue == empty) {
                                noticeValue = new ActionLambda(navigator, 4);
                                composer.updateRememberedValue(noticeValue);
                            }
                            DisabledNotice.show((Action) noticeValue, composer, 0);
                        }
                        // These close the enabled or disabled inner group, then the tab-2 group.
                        composer.end(false);
                        composer.end(false);
                    }
                } else {
                    // Tab 1.
                    composer.startGroup(135669044);
                    // This is the same condition as tab 3's flag, but with history value 1 instead
                    // of 3.
                    boolean showPrompt = apiRoute == null && ((IntState) historyProvider).getIntValue() == 1 && (Boolean) actionsFlag.getValue();
                    Object titleValue = composer.rememberedValue();
                    ValueProvider titleState = this.titleState;
                    if (titleValue == empty) {
                        titleValue = new ValueLambda(titleState, 10);
                        composer.updateRememberedValue(titleValue);
                    }
                    Function1Lambda titleFunction = (Function1Lambda) titleValue;
                    boolean bodyChanged = composer.changed(bodyProvider);
                    Object bodyValue = composer.rememberedValue();
                    if (bodyChanged || bodyValue == empty) {
                        bodyValue = new FunctionActionLambda(bodyProvider, 2);
                        composer.updateRememberedValue(bodyValue);
                    }
                    Action bodyAction = (Action) bodyValue;
                    boolean routeChanged = composer.changed(route);
                    ScreenListener listener = this.listener;
                    // The listener callback is rebuilt when route changes or a different listener
                    // instance arrives.
                    boolean listenerValueChanged = routeChanged | composer.changedInstance(listener);
                    Object listenerValue = composer.rememberedValue();
                    if (listenerValueChanged || listenerValue == empty) {
                        listenerValue = new RouteListenerLambda(route, this.subtitleProvider, listener);
                        composer.updateRememberedValue(listenerValue);
                    }
                    Function3Lambda listenerCallback = (Function3Lambda) listenerValue;
                    boolean firstChanged = composer.changed(route) | composer.changedInstance(listener) | composer.changed(selectedTab);
                    ValueProvider pageState = this.pageState;
                    // The reference is rebuilt when route, listener, selectedTab, pageState or
                    // historyProvider changes.
                    boolean anyChanged = firstChanged | composer.changed(pageState) | composer.changed(historyProvider);
                    Object refValue = composer.rememberedValue();
                    if (anyChanged || refValue == empty) {
                        refValue = new RemoteAppKt$RemoteApp$9$1$1$1$7$1(route, listener, titleState, selectedTab, pageState, historyProvider);
                        composer.updateRememberedValue(refValue);
                    }
                    Action refAction = (Action) (FunctionRef) refValue;
                    RemoteScreens.browseScreen(state, showPrompt, titleFunction, bodyAction, this.actionsProvider, listenerCallback, this.footerProvider, refAction, composer, 392);
                    composer.end(false);
                }
            } else {
                // Tab 0.
                composer.startGroup(135664072);
                // All three remembered values in tab 0 are keyed on route only.
                boolean routeChanged = composer.changed(route);
                Object functionValue = composer.rememberedValue();
                if (routeChanged || functionValue == empty) {
                    functionValue = new ValueLambda(route, 9);
                    composer.updateRememberedValue(functionValue);
                }
                Function1Lambda routeFunction = (Function1Lambda) functionValue;
                boolean routeChangedAgain = composer.changed(route);
                Object firstValue = composer.rememberedValue();
                if (routeChangedAgain || firstValue == empty) {
                    firstValue = new ValueActionLambda(route, 14);
                    composer.updateRememberedValue(firstValue);
                }
                Action firstAction = (Action) firstValue;
                boolean routeChangedLast = composer.changed(route);
                Object secondValue = composer.rememberedValue();
                if (routeChangedLast || secondValue == empty) {
                    secondValue = new ValueActionLambda(route, 15);
                    composer.updateRememberedValue(secondValue);
                }
                Action secondAction = (Action) secondValue;
                RemoteScreens.episodesScreen(contentProvider, this.headerProvider, bodyProvider, routeFunction, firstAction, secondAction, composer, 8);
                composer.end(false);
            }
            // Closes the outer box node opened at the top.
            composer.end(true);
        } else {
            // Skipping leaves the box and tab content from the earlier pass unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
