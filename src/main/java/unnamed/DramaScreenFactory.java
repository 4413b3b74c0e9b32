/*
 * Builds a graph of provider factories for one screen in its constructor, then reads from that
 * graph in buildState. Inputs come from a parent component, a parameter module, a request context
 * module, a network holder and an analytics config. Many intermediate providers, such as
 * baseValue, favorites, loader, signals, composite and resourceLoader, are created once and shared
 * across several listener groups. Each group pairs an item list with a collection list in a
 * ProviderSetFactory and wraps it in a ListenerSetFactory. Fields must be assigned before the
 * factories that take them are built. The constructor never calls get(); only buildState does.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfyv;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Wires the cached providers and listener sets of one screen and assembles its state in {@link #buildState()}.
 */
public final class DramaScreenFactory extends ComponentBase {
    public final ParentComponent dependencies;
    public final AppOpenRendererModule params;
    public final RequestContextModule context;
    public final TaggedHolder network;
    public final AnalyticsConfig analytics;
    /**
     * Every provider field is assigned exactly once in the constructor. buildState calls get() on
     * userState, progress, favorites, sharing, preferences, episodes, rating, banners and ads.
     */
    public final DoubleCheckProvider userState;
    public final DoubleCheckProvider favorites;
    public final DoubleCheckProvider preferences;
    public final DoubleCheckProvider resources;
    public final DoubleCheckProvider playback;
    public final DoubleCheckProvider episodes;
    public final DoubleCheckProvider rating;
    public final DoubleCheckProvider comments;
    public final DoubleCheckProvider subscription;
    public final DoubleCheckProvider sharing;
    public final DoubleCheckProvider notifications;
    public final DoubleCheckProvider progress;
    public final DoubleCheckProvider coupons;
    public final DoubleCheckProvider promotions;
    public final DoubleCheckProvider chapters;
    public final DoubleCheckProvider banners;
    public final DoubleCheckProvider ads;
    public final DoubleCheckProvider header;
    public final DoubleCheckProvider footer;

    public DramaScreenFactory(final ParentComponent dependencies, final AppOpenRendererModule params, final RequestContextModule context, final TaggedHolder network, final AnalyticsConfig analytics) {
        this.dependencies = dependencies;
        this.params = params;
        this.context = context;
        this.network = network;
        this.analytics = analytics;
        // baseValue feeds most of the graph. loaderValue, secondaryValue and episodeValue are
        // built later over the same context with the ints 3, 2 and 1.
        final ModuleValueProvider baseValue = new ModuleValueProvider(context, 0);
        final DoubleCheckProvider contextProvider = params.contextProvider;
        final LongPool sharedPool = dependencies.sharedPool;
        // contextJoin is shared: SwitchFactory with 4 feeds userState and with 5 feeds progress.
        final DoubleCheckProvider contextJoin = DoubleCheckProvider.provider(new JoinFactory(contextProvider, baseValue, 1));
        final DoubleCheckProvider userStateSwitch = DoubleCheckProvider.provider(new SwitchFactory(contextJoin, 4));
        final DoubleCheckProvider timeSource = dependencies.timeSource;
        final DoubleCheckProvider timeBranch = DoubleCheckProvider.provider(new BranchFactory(timeSource, 9));
        final DoubleCheckProvider baseValueCache = DoubleCheckProvider.provider(new ValueFactory(baseValue, 0));
        final HostProvider host = dependencies.host;
        final LongPool defaultPool = CollectionUtilsKt.DEFAULT_POOL;
        final DoubleCheckProvider hostValues = DoubleCheckProvider.provider(new TripleFactory(host, baseValueCache, defaultPool));
        final AppContextProvider appContext = dependencies.appContext;
        final DoubleCheckProvider boundHostValues = DoubleCheckProvider.provider(new BindFactory(appContext, hostValues, 0));
        final DoubleCheckProvider hostTimeMerge = DoubleCheckProvider.provider(new MergeFactory(hostValues, timeBranch, 0));
        final DoubleCheckProvider executor = dependencies.executor;
        final DoubleCheckProvider scheduler = dependencies.scheduler;
        // composite is reused three times: merged with baseValueCache using 2 for userState, 1 for
        // playback and 3 for header, and passed directly into the header aggregate.
        final DoubleCheckProvider composite = DoubleCheckProvider.provider(new CompositeFactory(timeBranch, boundHostValues, executor, hostTimeMerge, scheduler));
        final DoubleCheckProvider userStateMerge = DoubleCheckProvider.provider(new MergeFactory(composite, baseValueCache, 2));
        final int sizeHint = ProviderSetFactory.SIZE_HINT;
        // Each group fills two lists. Single providers go into the items list and set-style
        // providers go into the collections list. Each capacity equals the final count, here 1
        // item and 3 collections.
        final List userStateItems = new ArrayList<>(1);
        final List userStateCollections = new ArrayList<>(3);
        userStateCollections.add((Object)params.userStateListenerSet);
        userStateCollections.add((Object)params.userStateExtraListenerSet);
        userStateItems.add(userStateSwitch);
        // userStateMerge is added to the collections list, not the items list, so its position in
        // ProviderSetFactory differs from userStateSwitch.
        userStateCollections.add((Object)userStateMerge);
        final ProviderSetFactory userStateSet = new ProviderSetFactory(userStateItems, userStateCollections);
        this.userState = DoubleCheckProvider.provider(new ListenerSetFactory(userStateSet, 3));
        // favorites is assigned before any BindFactory uses it. Each group binds favorites to the
        // executor with its own int: 4 comments, 9 pending, 6 playback, 3 subscription, 10
        // notifications, 8 coupons, 5 ads.
        this.favorites = DoubleCheckProvider.provider(CustomTabsHelper.FACTORY);
        final DoubleCheckProvider sharedExecutor = dependencies.executor;
        final DoubleCheckProvider commentFavorites = DoubleCheckProvider.provider(new BindFactory(this.favorites, (ValueSource)sharedExecutor, 4));
        final ModuleValueProvider loaderValue = new ModuleValueProvider(context, 3);
        final ModuleValueProvider secondaryValue = new ModuleValueProvider(context, 2);
        final AppContextProvider stateContext = dependencies.appContext;
        final DoubleCheckProvider stateBranch = DoubleCheckProvider.provider(new BranchFactory(stateContext, 20));
        final DoubleCheckProvider defaults = DoubleCheckProvider.provider(DefaultsFactory.INSTANCE);
        final RegistryProvider registry = dependencies.registry;
        final DoubleCheckProvider clock = dependencies.clock;
        final DoubleCheckProvider dispatcher = dependencies.dispatcher;
        // appState and defaults are used both here, by eventState, and later by the header
        // aggregate, so each group shares one wrapped instance.
        final DoubleCheckProvider appState = DoubleCheckProvider.provider(new SixInputFactory(stateContext, registry, stateBranch, defaults, clock, dispatcher));
        final DoubleCheckProvider eventBus = dependencies.eventBus;
        final DoubleCheckProvider eventSink = dependencies.eventSink;
        final DoubleCheckProvider settings = params.settings;
        final DoubleCheckProvider favorites = this.favorites;
        final DoubleCheckProvider userState = this.userState;
        final DoubleCheckProvider eventState = DoubleCheckProvider.provider(new SixInputFactory(eventBus, eventSink, baseValue, secondaryValue, appState, settings));
        final HolderValueProvider networkStatus = new HolderValueProvider(network, 1);
        final HolderValueProvider networkOptions = new HolderValueProvider(network, 2);
        final DoubleCheckProvider pendingFavorites = DoubleCheckProvider.provider(new BindFactory(favorites, (ValueSource)sharedExecutor, 9));
        final List pendingItems = new ArrayList<>(1);
        final List pendingCollections = new ArrayList<>(1);
        pendingCollections.add((Object)params.pendingListenerSet);
        pendingItems.add(pendingFavorites);
        final ProviderSetFactory pendingSet = new ProviderSetFactory(pendingItems, pendingCollections);
        // pendingListeners goes into the loader and is also routed to playback with 12.
        final DoubleCheckProvider pendingListeners = DoubleCheckProvider.provider(new IndexedTripleFactory(pendingSet, baseValue, loaderValue, 4));
        // preferences must exist before the loader, which takes it as its last input, and
        // buildState also reads it.
        this.preferences = DoubleCheckProvider.provider(new DispatchFactory(loaderValue, 8));
        final AppContextProvider loaderContext = dependencies.appContext;
        final DoubleCheckProvider loaderExecutor = dependencies.executor;
        final DoubleCheckProvider loaderDispatcher = dependencies.dispatcher;
        final DoubleCheckProvider loaderInput = params.loaderInput;
        final DoubleCheckProvider configStore = dependencies.configStore;
        final DoubleCheckProvider loaderOptions = params.loaderOptions;
        final DoubleCheckProvider loaderSettings = params.settings;
        final ServiceFactory serviceFactory = params.serviceFactory;
        // The loader takes fifteen inputs. Each group reaches it through its own RouteFactory int:
        // 22 comments, 24 playback, 26 episodes, 21 subscription, 27 sharing, 25 progress, 23 ads.
        final DoubleCheckProvider loader = DoubleCheckProvider.provider(new LoaderFactory(loaderContext, loaderExecutor, loaderDispatcher, loaderValue, baseValue, loaderInput, eventState, networkStatus, networkOptions, configStore, loaderOptions, loaderSettings, serviceFactory, pendingListeners, this.preferences));
        final RouteFactory commentLoaderRoute = new RouteFactory(loader, 22);
        final PolicyProvider policy = dependencies.policy;
        final DoubleCheckProvider policyJoin = DoubleCheckProvider.provider(new JoinFactory(baseValue, policy, 0));
        // policySwitch is not wrapped with DoubleCheckProvider.provider and goes only into the
        // comment items.
        final SwitchFactory policySwitch = new SwitchFactory(policyJoin, 8);
        final DoubleCheckProvider signalStore = dependencies.signalStore;
        final DoubleCheckProvider parentService = dependencies.parentService;
        final DoubleCheckProvider logger = dependencies.logger;
        // signals fans out through SwitchFactory with 3 for playback, 0 for episodes, 2 for
        // subscription and 1 for chapters, and through RouteFactory with 28 for ads.
        final DoubleCheckProvider signals = DoubleCheckProvider.provider(new SevenInputFactory(loaderContext, signalStore, parentService, loaderValue, baseValue, logger, defaultPool));
        final DoubleCheckProvider playbackSignals = DoubleCheckProvider.provider(new SwitchFactory(signals, 3));
        final DoubleCheckProvider playbackFavorites = DoubleCheckProvider.provider(new BindFactory(favorites, (ValueSource)loaderExecutor, 6));
        final RouteFactory playbackPendingRoute = new RouteFactory(pendingListeners, 12);
        final RouteFactory playbackLoaderRoute = new RouteFactory(loader, 24);
        final DoubleCheckProvider playbackMerge = DoubleCheckProvider.provider(new MergeFactory(composite, baseValueCache, 1));
        final HostProvider resourceHost = dependencies.host;
        // resources must be assigned before resourceLoader, which reads this.resources.
        // resourceLoader then feeds playback with 14, progress with 15 and coupons with 16.
        this.resources = DoubleCheckProvider.provider(new CompositeFactory((ValueSource)loaderContext, (ValueSource)resourceHost, (ValueSource)baseValue, (ValueSource)networkOptions, (ValueSource)parentService, 11));
        final DoubleCheckProvider resourceLoader = DoubleCheckProvider.provider(new CompositeFactory(loaderContext, networkOptions, baseValue, resourceHost, this.resources, 5));
        final SwitchFactory playbackResources = new SwitchFactory(resourceLoader, 14);
        // The capacities match the adds. Items are the two params listeners, signals, favorites,
        // pending route, loader route and resources, which makes 7. Collections are the two params
        // sets and playbackMerge, which makes 3.
        final List playbackItems = new ArrayList<>(7);
        final List playbackCollections = new ArrayList<>(3);
        playbackItems.add((Object)params.playbackListener);
        playbackItems.add((Object)params.playbackExtraListener);
        playbackCollections.add((Object)params.playbackListenerSet);
        playbackCollections.add((Object)params.playbackExtraListenerSet);
        playbackItems.add((Object)playbackSignals);
        playbackItems.add((Object)playbackFavorites);
        playbackItems.add((Object)playbackPendingRoute);
        playbackItems.add((Object)playbackLoaderRoute);
        playbackCollections.add((Object)playbackMerge);
        playbackItems.add((Object)playbackResources);
        final ProviderSetFactory playbackSet = new ProviderSetFactory(playbackItems, playbackCollections);
        this.playback = DoubleCheckProvider.provider(new ListenerSetFactory(playbackSet, 2));
        final ModuleValueProvider episodeValue = new ModuleValueProvider(context, 1);
        final DoubleCheckProvider episodeSignals = DoubleCheckProvider.provider(new SwitchFactory(signals, 0));
        final RouteFactory episodeLoaderRoute = new RouteFactory(loader, 26);
        final List episodeItems = new ArrayList<>(2);
        final List episodeCollections = new ArrayList<>(1);
        episodeCollections.add((Object)params.episodeListenerSet);
        episodeItems.add((Object)episodeSignals);
        episodeItems.add((Object)episodeLoaderRoute);
        final ProviderSetFactory episodeSet = new ProviderSetFactory(episodeItems, episodeCollections);
        final DoubleCheckProvider episodeListeners = DoubleCheckProvider.provider(new ListenerSetFactory(episodeSet, 10));
        final DoubleCheckProvider episodeDispatcher = dependencies.dispatcher;
        // episodes is shared by the comment collections through HolderLinkFactory 12, by chapters
        // (13), ads (10) and header (18), and by buildState through network.listenersFor.
        this.episodes = DoubleCheckProvider.provider(new CompositeFactory(this.playback, baseValue, episodeDispatcher, episodeValue, episodeListeners));
        final HolderLinkFactory commentEpisodes = new HolderLinkFactory(network, this.episodes, 12);
        final AppContextProvider ratingContext = dependencies.appContext;
        final ContextHolder contextHolder = params.contextHolder;
        final ZipFactory ratingZip = new ZipFactory(ratingContext, contextHolder, 2);
        final HolderValueProvider networkBase = new HolderValueProvider(network, 0);
        final DoubleCheckProvider storage = dependencies.storage;
        final LongPool sharedDefaultPool = PoolDefaults.SHARED_POOL;
        // rating is assigned before commentRating wraps it and before buildState binds its
        // listeners.
        this.rating = DoubleCheckProvider.provider(new CompositeFactory(ratingZip, ratingContext, storage, networkBase, sharedDefaultPool, 6));
        final SwitchFactory commentRating = new SwitchFactory(this.rating, 19);
        // Comment items are commentListener, favorites, loader route, policySwitch and rating,
        // which makes 5. Collections are two params sets plus commentEpisodes, which makes 3.
        final List commentItems = new ArrayList<>(5);
        final List commentCollections = new ArrayList<>(3);
        commentItems.add((Object)params.commentListener);
        commentCollections.add((Object)params.commentListenerSet);
        commentCollections.add((Object)params.commentExtraListenerSet);
        commentItems.add((Object)commentFavorites);
        commentItems.add((Object)commentLoaderRoute);
        commentItems.add((Object)policySwitch);
        commentCollections.add((Object)commentEpisodes);
        commentItems.add((Object)commentRating);
        final ProviderSetFactory commentSet = new ProviderSetFactory(commentItems, commentCollections);
        this.comments = DoubleCheckProvider.provider(new ListenerSetFactory(commentSet, 4));
        final DoubleCheckProvider subscriptionSignals = DoubleCheckProvider.provider(new SwitchFactory(signals, 2));
        final DoubleCheckProvider subscriptionFavorites = DoubleCheckProvider.provider(new BindFactory(favorites, (ValueSource)sharedExecutor, 3));
        final DoubleCheckProvider reporter = dependencies.reporter;
        final DoubleCheckProvider episodes = this.episodes;
        final DoubleCheckProvider reporterZip = DoubleCheckProvider.provider(new ZipFactory(reporter, contextHolder, 1));
        // The reporter is zipped with contextHolder and adapted, and the result goes into the
        // subscription collections list.
        final DoubleCheckProvider reporterAdapter = DoubleCheckProvider.provider(new com.google.android.gms.internal.ads.t2(reporterZip, 3));
        final RouteFactory subscriptionLoaderRoute = new RouteFactory(loader, 21);
        final List subscriptionItems = new ArrayList<>(5);
        final DoubleCheckProvider comments = this.comments;
        final List subscriptionCollections = new ArrayList<>(3);
        subscriptionItems.add((Object)params.subscriptionListener);
        subscriptionItems.add((Object)params.subscriptionExtraListener);
        subscriptionCollections.add((Object)params.subscriptionListenerSet);
        subscriptionCollections.add((Object)params.subscriptionExtraListenerSet);
        subscriptionItems.add((Object)subscriptionSignals);
        subscriptionItems.add((Object)subscriptionFavorites);
        subscriptionCollections.add((Object)reporterAdapter);
        subscriptionItems.add((Object)subscriptionLoaderRoute);
        final ProviderSetFactory subscriptionSet = new ProviderSetFactory(subscriptionItems, subscriptionCollections);
        this.subscription = DoubleCheckProvider.provider(new ListenerSetFactory(subscriptionSet, 0));
        final RouteFactory sharingLoaderRoute = new RouteFactory(loader, 27);
        final List sharingItems = new ArrayList<>(1);
        final List sharingCollections = new ArrayList<>(1);
        sharingCollections.add((Object)params.sharingListenerSet);
        sharingItems.add((Object)sharingLoaderRoute);
        final ProviderSetFactory sharingSet = new ProviderSetFactory(sharingItems, sharingCollections);
        // The sharing group holds only the loader route and params.sharingListenerSet. buildState
        // passes it into RequestBundle.
        this.sharing = DoubleCheckProvider.provider(new ListenerSetFactory(sharingSet, 19));
        final DoubleCheckProvider detachedEventBus = dependencies.eventBus;
        final DoubleCheckProvider detachedJoin = DoubleCheckProvider.provider(new JoinFactory(baseValue, detachedEventBus, 2));
        final RouteFactory detachedRoute = new RouteFactory(detachedJoin, 20);
        final List detachedItems = new ArrayList<>(1);
        new ArrayList<>(1).add((Object)params.detachedListenerSet);
        detachedItems.add((Object)detachedRoute);
        final int detachedSizeHint = ProviderSetFactory.SIZE_HINT;
        final DoubleCheckProvider notificationFavorites = DoubleCheckProvider.provider(new BindFactory(favorites, (ValueSource)sharedExecutor, 10));
        final List notificationItems = new ArrayList<>(1);
        final List notificationCollections = new ArrayList<>(1);
        notificationCollections.add((Object)params.notificationListenerSet);
        notificationItems.add((Object)notificationFavorites);
        final ProviderSetFactory notificationSet = new ProviderSetFactory(notificationItems, notificationCollections);
        this.notifications = DoubleCheckProvider.provider(new ListenerSetFactory(notificationSet, 20));
        final DoubleCheckProvider progressContext = DoubleCheckProvider.provider(new SwitchFactory(contextJoin, 5));
        final RouteFactory progressLoaderRoute = new RouteFactory(loader, 25);
        final SwitchFactory progressResources = new SwitchFactory(resourceLoader, 15);
        final DoubleCheckProvider progressContextProvider = params.contextProvider;
        final DoubleCheckProvider subscription = this.subscription;
        // progressQuad is passed without DoubleCheckProvider.provider. progressContextProvider,
        // which is the same params.contextProvider, also feeds the header factories.
        final QuadFactory progressQuad = new QuadFactory(progressContextProvider, host, baseValue, contextHolder);
        final DoubleCheckProvider notifications = this.notifications;
        // Progress items are five params listeners plus context, loader route, resources and quad,
        // which makes 9. Collections are four params sets, which makes 4.
        final List progressItems = new ArrayList<>(9);
        final List progressCollections = new ArrayList<>(4);
        progressItems.add((Object)params.progressListener);
        progressCollections.add((Object)params.progressListenerSet);
        progressItems.add((Object)params.progressListener2);
        progressItems.add((Object)params.progressListener3);
        progressCollections.add((Object)params.progressListenerSet2);
        progressCollections.add((Object)params.progressListenerSet3);
        progressCollections.add((Object)params.progressListenerSet4);
        progressItems.add((Object)params.progressListener4);
        progressItems.add((Object)params.progressListener5);
        progressItems.add((Object)progressContext);
        progressItems.add((Object)progressLoaderRoute);
        progressItems.add((Object)progressResources);
        progressItems.add((Object)progressQuad);
        final ProviderSetFactory progressSet = new ProviderSetFactory(progressItems, progressCollections);
        this.progress = DoubleCheckProvider.provider(new ListenerSetFactory(progressSet, 5));
        final DoubleCheckProvider commentRoute = DoubleCheckProvider.provider(new RouteFactory(comments, 11));
        // Coupons reach comments through two routes: a wrapped RouteFactory with 11, then an
        // unwrapped one with 29.
        final RouteFactory couponCommentRoute = new RouteFactory(commentRoute, 29);
        final DoubleCheckProvider couponFavorites = DoubleCheckProvider.provider(new BindFactory(favorites, (ValueSource)sharedExecutor, 8));
        final SwitchFactory couponResources = new SwitchFactory(resourceLoader, 16);
        final List couponItems = new ArrayList<>(3);
        final List couponCollections = new ArrayList<>(1);
        couponCollections.add((Object)params.couponListenerSet);
        couponItems.add((Object)couponCommentRoute);
        couponItems.add((Object)couponFavorites);
        couponItems.add((Object)couponResources);
        final ProviderSetFactory couponSet = new ProviderSetFactory(couponItems, couponCollections);
        this.coupons = DoubleCheckProvider.provider(new ListenerSetFactory(couponSet, 9));
        // Promotions have no single providers. The immutable empty list works here because nothing
        // is added to it.
        final List promotionItems = Collections.EMPTY_LIST;
        final List promotionCollections = new ArrayList<>(1);
        promotionCollections.add((Object)params.promotionListenerSet);
        final ProviderSetFactory promotionSet = new ProviderSetFactory(promotionItems, promotionCollections);
        this.promotions = DoubleCheckProvider.provider(new ListenerSetFactory(promotionSet, 24));
        final DoubleCheckProvider chapterSignals = DoubleCheckProvider.provider(new SwitchFactory(signals, 1));
        final SwitchFactory chapterEpisodes = new SwitchFactory(episodes, 13);
        final List chapterItems = new ArrayList<>(1);
        final DoubleCheckProvider coupons = this.coupons;
        final List chapterCollections = new ArrayList<>(1);
        chapterItems.add((Object)chapterSignals);
        chapterCollections.add((Object)chapterEpisodes);
        final ProviderSetFactory chapterSet = new ProviderSetFactory(chapterItems, chapterCollections);
        // Chapters hold one signals switch as an item and an episodes switch as a collection.
        this.chapters = DoubleCheckProvider.provider(new ListenerSetFactory(chapterSet, 13));
        final DoubleCheckProvider adFavorites = DoubleCheckProvider.provider(new BindFactory(favorites, (ValueSource)sharedExecutor, 5));
        final RouteFactory adLoaderRoute = new RouteFactory(loader, 23);
        final SwitchFactory adEpisodes = new SwitchFactory(episodes, 10);
        final DoubleCheckProvider bannerSettings = params.settings;
        // banners is assigned before adBanners (11) and footerBanners (12) wrap it. buildState
        // also binds its listeners.
        this.banners = DoubleCheckProvider.provider(new ZipFactory(appContext, bannerSettings, 12));
        final SwitchFactory adBanners = new SwitchFactory(this.banners, 11);
        final List adItems = new ArrayList<>(3);
        final List adCollections = new ArrayList<>(2);
        adCollections.add((Object)params.adListenerSet);
        adItems.add((Object)adFavorites);
        adItems.add((Object)adLoaderRoute);
        adCollections.add((Object)adEpisodes);
        adItems.add((Object)adBanners);
        final ProviderSetFactory adSet = new ProviderSetFactory(adItems, adCollections);
        // The ad listener set stays unwrapped and is combined with adSignalSet and the dispatcher
        // in IndexedTripleFactory with 3.
        final ListenerSetFactory adListeners = new ListenerSetFactory(adSet, 1);
        final DoubleCheckProvider adSignalRoute = DoubleCheckProvider.provider(new RouteFactory(signals, 28));
        final List adSignalItems = new ArrayList<>(1);
        // adSignalSet has one item and no collections, the reverse of the promotion and header
        // sets.
        final List adSignalCollections = Collections.EMPTY_LIST;
        adSignalItems.add((Object)adSignalRoute);
        final ProviderSetFactory adSignalSet = new ProviderSetFactory(adSignalItems, adSignalCollections);
        final DoubleCheckProvider adDispatcher = dependencies.dispatcher;
        this.ads = DoubleCheckProvider.provider(new IndexedTripleFactory(adListeners, adSignalSet, adDispatcher, 3));
        final DoubleCheckProvider headerMerge = DoubleCheckProvider.provider(new MergeFactory(composite, baseValueCache, 3));
        final SwitchFactory headerEpisodes = new SwitchFactory(episodes, 18);
        // Header listeners use no items and three collections: the params set, headerMerge and
        // headerEpisodes.
        final List headerItems = Collections.EMPTY_LIST;
        final List headerCollections = new ArrayList<>(3);
        headerCollections.add((Object)params.headerListenerSet);
        headerCollections.add((Object)headerMerge);
        headerCollections.add((Object)headerEpisodes);
        final ProviderSetFactory headerSet = new ProviderSetFactory(headerItems, headerCollections);
        final DoubleCheckProvider headerListeners = DoubleCheckProvider.provider(new IndexedTripleFactory(progressContextProvider, headerSet, baseValue, 5));
        // headerHost is passed to the aggregate directly and also through headerBinding, so both
        // paths share one wrapped instance.
        final DoubleCheckProvider headerHost = DoubleCheckProvider.provider(new IndexedTripleFactory(progressContextProvider, host, baseValue, 2));
        final DoubleCheckProvider headerBinding = DoubleCheckProvider.provider(new BindFactory((ValueSource)progressContextProvider, headerHost, 2));
        final HolderLinkFactory headerExecutorLink = new HolderLinkFactory(network, sharedExecutor, 13);
        final List headerExtraItems = new ArrayList<>(1);
        final List headerExtraCollections = new ArrayList<>(1);
        headerExtraCollections.add((Object)params.headerExtraListenerSet);
        headerExtraItems.add((Object)headerExecutorLink);
        final ProviderSetFactory headerExtraSet = new ProviderSetFactory(headerExtraItems, headerExtraCollections);
        final DoubleCheckProvider headerExtraListeners = DoubleCheckProvider.provider(new ListenerSetFactory(headerExtraSet, 12));
        final DoubleCheckProvider headerInput = params.headerInput;
        final DoubleCheckProvider headerExtraInput = params.headerExtraInput;
        final DoubleCheckProvider headerExecutor = dependencies.executor;
        final DoubleCheckProvider headerConfigStore = dependencies.configStore;
        final DoubleCheckProvider headerLogger = dependencies.logger;
        final DoubleCheckProvider headerEventBus = dependencies.eventBus;
        final DoubleCheckProvider headerParentService = dependencies.parentService;
        // The aggregate takes eighteen inputs. Every field it reads through locals (subscription,
        // comments, coupons, notifications) was assigned above, which is why this line must stay
        // near the end.
        this.header = DoubleCheckProvider.provider(new AggregateFactory(subscription, comments, headerInput, coupons, headerExtraInput, headerExecutor, headerListeners, composite, headerBinding, headerHost, headerConfigStore, headerExtraListeners, headerLogger, headerEventBus, headerParentService, notifications, appState, defaults));
        // userState is switched twice, with 22 and then 20, and the result goes into the footer
        // collections.
        final DoubleCheckProvider userStateRoute = DoubleCheckProvider.provider(new SwitchFactory(userState, 22));
        final SwitchFactory footerUserState = new SwitchFactory(userStateRoute, 20);
        final SwitchFactory footerBanners = new SwitchFactory(this.banners, 12);
        final List footerItems = new ArrayList<>(1);
        final List footerCollections = new ArrayList<>(1);
        footerCollections.add((Object)footerUserState);
        footerItems.add((Object)footerBanners);
        final ProviderSetFactory footerSet = new ProviderSetFactory(footerItems, footerCollections);
        final DoubleCheckProvider footerListeners = DoubleCheckProvider.provider(new ListenerSetFactory(footerSet, 18));
        // footer is built last because it needs both coupons and footerListeners.
        this.footer = DoubleCheckProvider.provider(new MergeFactory(coupons, footerListeners, 5));
    }

    /**
     * Reads request data from context and params and calls get() on the provider fields, then
     * packs the results into a RequestBundle and a ScreenState. Each call builds new bundle,
     * holder and listener group objects.
     */
    public final ScreenState buildState() {
        final RequestContextModule context = this.context;
        // requestState and config are cast from context and passed through
        // ObjectChecks.checkNotNull before use.
        final RequestState requestState = (RequestState)context.requestState;
        ObjectChecks.checkNotNull((Object)requestState);
        final com.google.android.gms.internal.ads.l3 config = (com.google.android.gms.internal.ads.l3)context.config;
        ObjectChecks.checkNotNull((Object)config);
        final UserStateListeners userStateListeners = (UserStateListeners)this.userState.get();
        final ProgressListeners progressListeners = (ProgressListeners)this.progress.get();
        final AppOpenRendererModule params = this.params;
        // requestInfo and the base listener set both come from params.base, not from the context
        // module.
        final RequestInfo requestInfo = params.base.requestInfo;
        final String region = (String)context.region;
        final SessionInfo sessionInfo = (SessionInfo)params.sessionInfoProvider.get();
        final ModuleSettings moduleSettings = context.moduleSettings();
        final String userAgent = (String)params.userAgentProvider.get();
        // The environment combines config, region, session info, module settings and user agent,
        // in that argument order.
        final RequestEnvironment environment = new RequestEnvironment(config, region, sessionInfo, moduleSettings, userAgent);
        final FavoritesStore favoritesStore = (FavoritesStore)this.favorites.get();
        // The base group is made from params.base.listenerSet plus one ListenerBinding that pairs
        // the signal source with baseExecutor.
        final com.google.android.gms.internal.ads.t4 baseBuilder = zzfyv.zzj(2);
        baseBuilder.g(params.base.listenerSet);
        final SignalSource signalSource = (SignalSource)params.signalSourceProvider.get();
        final ExecutorHandle baseExecutor = com.google.android.gms.internal.ads.m2.a;
        ObjectChecks.checkNotNull((Object)baseExecutor);
        baseBuilder.f(new ListenerBinding(signalSource, baseExecutor));
        final BaseListenerGroup baseListeners = new BaseListenerGroup(baseBuilder.h());
        final SharingListeners sharingListeners = (SharingListeners)this.sharing.get();
        final PreferenceStore preferenceStore = (PreferenceStore)this.preferences.get();
        // The ten arguments must stay in this order to match the RequestBundle constructor.
        final RequestBundle requestBundle = new RequestBundle(requestState, config, userStateListeners, progressListeners, requestInfo, environment, favoritesStore, baseListeners, sharingListeners, preferenceStore);
        final Context ctx = (Context)params.contextProvider.get();
        final TaggedHolder network = this.network;
        final NetworkConfig networkConfig = (NetworkConfig)network.networkConfig;
        final int version = this.analytics.version;
        final ParentComponent dependencies = this.dependencies;
        final ParentService parentService = (ParentService)dependencies.parentService.get();
        ObjectChecks.checkNotNull((Object)requestState);
        // The holder wraps the parent service and requestState with the values 10 and false.
        final TaggedHolder taggedHolder = new TaggedHolder(parentService, 10, requestState, false);
        final ResponseParser parser = (ResponseParser)network.parser;
        final com.google.android.gms.internal.ads.t4 listenerBuilder = zzfyv.zzj(3);
        // The second group starts from the set that network.listenersFor derives from the episodes
        // listeners. Rating and banner listeners are then bound to the same listenerExecutor.
        final Set listeners = network.listenersFor((EpisodeListeners)this.episodes.get());
        ObjectChecks.checkNotNull((Object)listeners);
        listenerBuilder.g((Set)listeners);
        final RatingListeners ratingListeners = (RatingListeners)this.rating.get();
        final ExecutorHandle listenerExecutor = com.google.android.gms.internal.ads.m2.g;
        listenerBuilder.f(new ListenerBinding(ratingListeners, listenerExecutor));
        final BannerListeners bannerListeners = (BannerListeners)this.banners.get();
        listenerBuilder.f(new ListenerBinding(bannerListeners, listenerExecutor));
        final ListenerGroup listenerGroup = new ListenerGroup(listenerBuilder.h());
        final AdListeners adListeners = (AdListeners)this.ads.get();
        // Only the flags field of the feature-flag holder is passed on.
        final FeatureFlags flags = ((FeatureFlagsScreenHolder)dependencies.featureFlags.get()).flags;
        return new ScreenState(requestBundle, ctx, networkConfig, version, taggedHolder, parser, listenerGroup, adListeners, flags);
    }
}
