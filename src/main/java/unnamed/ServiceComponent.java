/*
 * Builds a large graph of provider and factory objects in one constructor and serves three values
 * through the ComponentContract methods. Its inputs are a parent component's sources, a layout
 * module, the app config and context, a banner source and two parameter objects. Each statement
 * builds a provider from parent sources and from providers made on earlier lines, so the statement
 * order is also the dependency order. Intermediate providers are gathered into sets and into maps
 * keyed by strings or enum constants. These feed a few engines and, at the end, the
 * AdRequestProvider held in rootConfigProvider. getRootConfig reads from that end of the graph,
 * while getDependencies and getPackageInfo read the config and context objects directly.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfgu;

import java.util.LinkedHashMap;

/**
 * Every field is final and is assigned exactly once in the constructor, so the whole graph is
 * fixed when construction returns.
 */
public final class ServiceComponent implements ComponentContract {
    /**
     * Set by the field initializer before the constructor body runs, so it already points at this
     * component during all wiring below. It is the same object that selfFactory wraps later in the
     * constructor.
     */
    public final ServiceComponent selfRef = this;

    /**
     * The parent is the source of most inputs here: its timeProvider, contextSource,
     * dispatcherProvider, flagsProvider and others are passed into the providers built in the
     * constructor. Apart from this field, it is not read after construction.
     */
    public final ParentComponent parentComponent;

    /**
     * Stored for getPackageInfo, which reads its packageInfo on every call. The constructor also
     * hands it to contextHolder, GatewayFactory, SourceFactory and ContextFactory instances.
     */
    public final AppContext appContext;

    /**
     * Read directly by getDependencies. The constructor also builds thirteen ConfigBoundFactory
     * instances from it, each with a different trailing integer, plus adapterRegistry and
     * configSimpleFactory.
     */
    public final AppConfig appConfig;

    /**
     * The one holder of appContext that most context-dependent providers receive. These include
     * the four LazyProvider instances, both RequestProvider instances, the engines and the
     * AdRequestProvider. It must be assigned before any of them is built.
     */
    public final ContextHolder contextHolder;

    /**
     * A LazyProvider over contextHolder with integer 1. lazyCache (0), schedulerProvider (2) and
     * the local lazyContext (4) come from the same class and holder and differ only in that
     * integer. lazyEngine is also the sole member of the one-element set bridged into the
     * signal-source set.
     */
    public final LazyProvider lazyEngine;

    /**
     * Wraps a HelperProvider over the parent's timeProvider. The same wrapper reaches
     * queueProvider, the signal chain, handlerFactory, rendererEngine and networkRenderer, so all
     * of them share one provider object.
     */
    public final DoubleCheckProvider clockProvider;

    /**
     * Assigned before requestProvider and settingsProvider because both take it as an argument.
     * rendererProvider, resourceChainProvider and schedulerFallback also take it.
     */
    public final DoubleCheckProvider schedulerProvider;

    /**
     * Assigned only after requestProvider and the flags providers are built, since its first
     * consumer is combinedProvider.
     */
    public final LazyProvider lazyCache;

    /**
     * A TransformProvider over the parent's webProvider. It is read here through two
     * IndexedFactory instances, 23 for the first signal set and 24 for the adapter set.
     */
    public final DoubleCheckProvider settingsProvider;

    /**
     * A SourceFactory over appContext and the parent's contextSource. It is the most widely shared
     * local in the renderer part: cookies, stage fallback, the notification handler,
     * handlerChainProvider, both bindings, loaderPair, the first-party queue and renderer, and the
     * network loader chain all receive it.
     */
    public final DoubleCheckProvider loaderProvider;

    /**
     * Built from appContext and schedulerProvider. It reaches bannerProvider, recursiveRenderer,
     * rendererEngine and the AdRequestProvider, so those four share the same instance.
     */
    public final DoubleCheckProvider rendererProvider;

    /**
     * Built from appConfig and the adapter set. The adapter set's last member comes from the stage
     * engine, so this field can only be assigned after that engine exists.
     */
    public final DoubleCheckProvider adapterRegistry;

    /**
     * Assigned just before handlerChainProvider, which takes it as its seventh argument.
     */
    public final DoubleCheckProvider defaultProvider;

    /**
     * Combines bannerProvider, flag lookups, loaderProvider, a context gateway and
     * defaultProvider. It is passed to both keyedRenderer and rendererEngine.
     */
    public final DoubleCheckProvider handlerChainProvider;

    /**
     * Assigned mid-constructor rather than with the other fields because firstPartyQueue, built
     * right after it, takes it as its third argument.
     */
    public final DoubleCheckProvider handlerFactory;

    /**
     * The only field read by getRootConfig. It is assigned after every renderer, signal set and
     * engine that it depends on.
     */
    public final DoubleCheckProvider rootConfigProvider;

    /**
     * This field and those declared after it are assigned at the end of the constructor and are
     * not read anywhere in this file, so outside callers are their only consumers.
     */
    public final IndexedFactory eventFactory;

    public final SimpleFactory statusFactory;

    public final ListFactory listStatusFactory;

    public final IndexedFactory eventFilterFactory;

    public final ConfigBoundFactory configFactory;

    public final LookupFactory staticLookupFactory;

    public final ContextFactory contextFactory;

    public final ConfigBoundFactory configValueFactory;

    public final ListFactory listSizeFactory;

    /**
     * One of six IndexedFactory wrappers over pairProvider. Across the constructor the integers 0
     * to 5 are each used once; this one takes 2.
     */
    public final DoubleCheckProvider primaryResultProvider;

    public final IndexedFactory eventListFactory;

    public final ConfigBoundFactory configCacheFactory;

    public final SimpleFactory dispatchFactory;

    public final ListFactory listEntryFactory;

    /**
     * The IndexedFactory over pairProvider with integer 0. baseResultProvider and
     * primaryResultProvider differ only in that integer.
     */
    public final DoubleCheckProvider baseResultProvider;

    public final IndexedFactory eventSetFactory;

    public final ConfigBoundFactory configHostFactory;

    public final SimpleFactory indexFactory;

    public final SimpleFactory jobFactory;

    public final ConfigBoundFactory configKeyFactory;

    /**
     * The only one of the seven ListFactory instances over boundFlagsProvider (integers 14 to 19
     * plus 15 twice) that is wrapped with DoubleCheckProvider.of. It uses 17.
     */
    public final DoubleCheckProvider listProvider;

    /**
     * Built from the same two-letter class and resourceChainProvider as the local
     * adsChainProvider, but with integer 1 where that one uses 2.
     */
    public final DoubleCheckProvider chainProvider;

    public final DoubleCheckProvider extraResultProvider;

    public final DoubleCheckProvider tripleResultProvider;

    public final IndexedFactory layoutEventFactory;

    public final ConfigBoundFactory configQueryFactory;

    public final SimpleFactory configSimpleFactory;

    public final DoubleCheckProvider jobResultProvider;

    public final DoubleCheckProvider rankedProvider;

    /**
     * Built from a set that has no single providers and two collection contributions, an
     * IndexedFactory (18) and a ConfigBoundFactory (12), consumed by SetConsumerFactory with 14.
     */
    public final DoubleCheckProvider collectionProvider;

    public final ConfigBoundFactory configViewFactory;

    public final SimpleFactory watchFactory;

    public final ConfigBoundFactory configExtraFactory;

    /**
     * Like collectionProvider, but its set holds just one collection contribution,
     * ConfigBoundFactory 8, and is consumed with integer 7.
     */
    public final DoubleCheckProvider configCollectionProvider;

    public final SimpleFactory zoneFactory;

    public final SimpleFactory auxFactory;

    /**
     * Wires the whole graph. Locals serve only as intermediate nodes, and anything needed after
     * construction is stored in a field. layoutModule is used once, for layoutEventFactory.
     * bannerSource is used only by bannerProvider. requestParams and extraParams are each wrapped
     * by InstanceFactory.create before use.
     */
    public ServiceComponent(
            final ParentComponent parentComponent,
            final LayoutModule layoutModule,
            final AppConfig appConfig,
            final AppContext appContext,
            final BannerSource bannerSource,
            final RequestParams requestParams,
            final ExtraParams extraParams
    ) {
        // The three inputs kept as fields are stored first. Nothing below reads them through the
        // fields, but the getters do.
        this.parentComponent = parentComponent;
        this.appContext = appContext;
        this.appConfig = appConfig;

        // Must come first among the built objects: the line after passes it to lazyEngine, and its
        // name cannot appear in an argument before this assignment.
        this.contextHolder = new ContextHolder(appContext);
        this.lazyEngine = new LazyProvider(this.contextHolder, 1);
        this.clockProvider = DoubleCheckProvider.of(new HelperProvider(parentComponent.timeProvider, 9));
        this.schedulerProvider = DoubleCheckProvider.of(new LazyProvider(this.contextHolder, 2));
        // Shared by six consumers: tripleProvider, queueProvider, the mediation union,
        // flagsHandler, firstPartyRenderer and rendererEngine. A second RequestProvider further
        // down is built with a different argument list and is a separate object.
        final DoubleCheckProvider requestProvider = DoubleCheckProvider.of(new RequestProvider(
                parentComponent.contextSource,
                parentComponent.idProvider,
                parentComponent.backendSource,
                this.contextHolder,
                this.schedulerProvider,
                this.lazyEngine,
                parentComponent.bootstrapProvider
        ));
        // Builds the flags builder from the parent's flagsProvider, backendSource and
        // contextHolder. Its only consumer is the BoundProvider on the next statement.
        final DoubleCheckProvider flagsBuilderProvider = DoubleCheckProvider.of(new BuilderProvider(
                parentComponent.flagsProvider,
                parentComponent.backendSource,
                this.contextHolder
        ));
        // boundFlagsProvider feeds flagsLookupFactory, flagsHandler and every ListFactory in this
        // constructor. Changing it affects both signal sets and the exposed list fields.
        final DoubleCheckProvider boundFlagsProvider = DoubleCheckProvider.of(new BoundProvider(
                (ValueProvider) parentComponent.flagsProvider,
                flagsBuilderProvider,
                1
        ));
        // Goes into the first signal set as a single provider. flagsResultFactory, built later
        // with 19 on the same input, goes into the flags set instead.
        final ListFactory flagsListFactory = new ListFactory(boundFlagsProvider, 18);
        // Also passed to stageEngine much later, which is why it is a named local rather than
        // built inline.
        final BridgeFactory contextBridgeFactory = new BridgeFactory(parentComponent.contextSource, 15);
        this.lazyCache = new LazyProvider(this.contextHolder, 0);
        // Shared by combinedProvider and stageEngine.
        final DoubleCheckProvider defaultsProvider = DoubleCheckProvider.of(DefaultsFactory.INSTANCE);
        // Reused by pairProvider, by stageSourceFactory in the stage map chain, and by
        // firstPartyQueue. Those three all receive this one wrapped instance.
        final DoubleCheckProvider combinedProvider = DoubleCheckProvider.of(new CombinedProvider(
                parentComponent.contextSource,
                contextBridgeFactory,
                parentComponent.executorSource,
                this.lazyCache,
                defaultsProvider,
                8
        ));
        // Wraps the requestParams argument so it can be passed wherever a provider is expected.
        // requestParamsHelper in the signal sources reuses it.
        final InstanceFactory requestParamsFactory = InstanceFactory.create(requestParams);
        // The six IndexedFactory instances over this provider take integers 5, 1, 3, 2, 0 and 4.
        // The one with 5 goes to the first signal set, 1 to the adapter set, 3 to the flags set,
        // and 2, 0 and 4 to fields.
        final DoubleCheckProvider pairProvider = DoubleCheckProvider.of(new PairFactory(combinedProvider, requestParamsFactory, 1));
        final DoubleCheckProvider pairIndexedProvider = DoubleCheckProvider.of(new IndexedFactory(pairProvider, 5));
        // Unlike requestProvider, its only consumer is requestLookupProvider, which goes into the
        // first signal set.
        final DoubleCheckProvider secondaryRequestProvider = DoubleCheckProvider.of(new RequestProvider(
                parentComponent.contextSource,
                this.contextHolder,
                parentComponent.executorSource,
                parentComponent.registrySource,
                parentComponent.randomProvider,
                parentComponent.timeProvider,
                parentComponent.webProvider
        ));
        final DoubleCheckProvider requestLookupProvider = DoubleCheckProvider.of(new LookupFactory(secondaryRequestProvider, 6));
        final DoubleCheckProvider extrasBridgeProvider = DoubleCheckProvider.of(new BridgeFactory(parentComponent.extrasProvider, 11));
        // Shared by tripleProvider, memoryTransform, notificationHandler, schedulerFallback and
        // stageEngine. The other GatewayFactory objects on appContext use 0, 2 and 3 and are
        // distinct instances.
        final DoubleCheckProvider gatewayProvider = DoubleCheckProvider.of(new GatewayFactory(appContext, 1));
        // Read through IndexedFactory with 6 for the first signal set, 7 for the adapter set and 8
        // for tripleResultProvider.
        final DoubleCheckProvider tripleProvider = DoubleCheckProvider.of(new TripleFactory(
                requestProvider,
                parentComponent.idProvider,
                gatewayProvider,
                1
        ));
        final DoubleCheckProvider tripleIndexedProvider = DoubleCheckProvider.of(new IndexedFactory(tripleProvider, 6));
        // A shared provider that eight IndexedFactory instances read with integers 13, 14, 15, 17,
        // 18, 19, 20 and 21. layoutEventFactory also uses it, through a different constructor.
        final DoubleCheckProvider queryLinkProvider = DoubleCheckProvider.of(new LinkFactory(
                parentComponent.queryProvider,
                parentComponent.adapterFactory,
                4
        ));
        // Added with addCollectionProvider rather than addProvider, so it contributes a collection
        // to the set, not a single element.
        final IndexedFactory queryIndexedFactory = new IndexedFactory(queryLinkProvider, 17);
        // Also a collection contribution to the first signal set. configListFactory (2) plays the
        // same role in the adapter set.
        final ConfigBoundFactory configBoundFactory = new ConfigBoundFactory(appConfig, 11);
        this.settingsProvider = DoubleCheckProvider.of(new TransformProvider(parentComponent.webProvider, this.contextHolder, this.schedulerProvider));
        final IndexedFactory settingsIndexedFactory = new IndexedFactory(this.settingsProvider, 23);
        // Not wrapped itself; its DecoratorFactory with 17 is wrapped, and that wrapper joins the
        // first signal set.
        final LinkFactory storageLinkFactory = new LinkFactory(parentComponent.contextSource, parentComponent.storageProvider, 6);
        final DoubleCheckProvider storageDecoratorProvider = DoubleCheckProvider.of(new DecoratorFactory(storageLinkFactory, 17));
        // Read with IndexedFactory 26 for the first signal set and 25 for jobResultProvider.
        final DoubleCheckProvider jobLinkProvider = DoubleCheckProvider.of(new LinkFactory(
                parentComponent.contextSource,
                parentComponent.jobProvider,
                5
        ));
        final DoubleCheckProvider jobIndexedProvider = DoubleCheckProvider.of(new IndexedFactory(jobLinkProvider, 26));
        // The two arguments match the calls that follow: eight addProvider calls and two
        // addCollectionProvider calls. Adding or removing a member means changing the matching
        // count.
        final SetFactoryBuilder signalSetBuilder = SetFactory.builder(8, 2);
        signalSetBuilder.addProvider(flagsListFactory);
        signalSetBuilder.addProvider(pairIndexedProvider);
        signalSetBuilder.addProvider(requestLookupProvider);
        signalSetBuilder.addProvider(extrasBridgeProvider);
        signalSetBuilder.addProvider(tripleIndexedProvider);
        signalSetBuilder.addCollectionProvider(queryIndexedFactory);
        signalSetBuilder.addCollectionProvider(configBoundFactory);
        signalSetBuilder.addProvider(settingsIndexedFactory);
        signalSetBuilder.addProvider(storageDecoratorProvider);
        signalSetBuilder.addProvider(jobIndexedProvider);
        // SetConsumerFactory with 11 turns this set into signalSetFactory. queueProvider and the
        // Network signal source both consume it.
        final SetFactory signalSet = signalSetBuilder.build();
        final SetConsumerFactory signalSetFactory = new SetConsumerFactory(signalSet, 11);
        // Left unwrapped and passed only to the AdRequestProvider. It combines the shared request
        // and clock providers with the first signal set.
        final QueueProvider queueProvider = new QueueProvider(
                parentComponent.adapterFactory,
                parentComponent.contextSource,
                parentComponent.executorSource,
                this.contextHolder,
                this.lazyEngine,
                this.clockProvider,
                requestProvider,
                parentComponent.dispatcherProvider,
                parentComponent.gestureProvider,
                signalSetFactory
        );
        final DoubleCheckProvider signalsProvider = DoubleCheckProvider.of(SignalsFactory.INSTANCE);
        final DoubleCheckProvider rendererSourceProvider = DoubleCheckProvider.of(RendererFactory.INSTANCE);
        final int mapSizeHint = MapFactory.SIZE_HINT;
        final LinkedHashMap stageMap = MapUtils.newLinkedHashMap(2);
        // The two stage map entries are keyed by zzfgu constants and checked for null before
        // insertion, so a null constant fails at this point instead of entering the map.
        final zzfgu signalsKey = zzfgu.SIGNALS;
        Checks.checkArgumentNotNull("key", signalsKey);
        stageMap.put(signalsKey, signalsProvider);
        final zzfgu rendererKey = zzfgu.RENDERER;
        Checks.checkArgumentNotNull("key", rendererKey);
        // LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER in this map.
        // Putting the same key twice would replace the earlier provider.
        stageMap.put(rendererKey, rendererSourceProvider);
        final MapFactory stageMapFactory = new MapFactory(stageMap);
        // Combines combinedProvider with the stage map. The result is wrapped by DecoratorFactory
        // 16 and then used as a collection contribution to the stage set.
        final SourceFactory stageSourceFactory = new SourceFactory(combinedProvider, stageMapFactory, 20);
        final DoubleCheckProvider stageDecoratorProvider = DoubleCheckProvider.of(new DecoratorFactory(stageSourceFactory, 16));
        // Two single providers and no collections, matching the two addProvider calls.
        final SetFactoryBuilder mediationSetBuilder = SetFactory.builder(2, 0);
        mediationSetBuilder.addProvider(MediationFactory.INSTANCE);
        mediationSetBuilder.addProvider(DefaultUnitFactory.INSTANCE);
        final SetFactory mediationSet = mediationSetBuilder.build();
        // Joins requestProvider, the two-member mediation set and the parent's flagsProvider. It
        // is read through IndexedFactory 10 as one single provider of the stage set.
        final DoubleCheckProvider mediationUnionProvider = DoubleCheckProvider.of(new UnionFactory(
                requestProvider,
                mediationSet,
                parentComponent.flagsProvider,
                10
        ));
        final DoubleCheckProvider mediationIndexedProvider = DoubleCheckProvider.of(new IndexedFactory(mediationUnionProvider, 10));
        // Another view of queryLinkProvider, with 21, added to the stage set as a collection.
        final IndexedFactory queryResultFactory = new IndexedFactory(queryLinkProvider, 21);
        // Shared by optionsSourceFactory, engineCombiner and networkRenderer.
        final DoubleCheckProvider optionsProvider = DoubleCheckProvider.of(OptionsFactory.INSTANCE);
        // Start of a chain in which each SourceFactory wraps the previous one: context bridge plus
        // events (25), then registry (27), then options (28), then DecoratorFactory 18.
        // eventSourceFactory is reused on its own by engineCombiner.
        final BridgeFactory contextResultFactory = new BridgeFactory(parentComponent.contextSource, 19);
        final SourceFactory eventSourceFactory = new SourceFactory(contextResultFactory, parentComponent.eventProvider, 25);
        final SourceFactory registrySourceFactory = new SourceFactory(eventSourceFactory, parentComponent.registrySource, 27);
        final SourceFactory optionsSourceFactory = new SourceFactory(optionsProvider, registrySourceFactory, 28);
        final DoubleCheckProvider optionsDecoratorProvider = DoubleCheckProvider.of(new DecoratorFactory(optionsSourceFactory, 18));
        // Counts match the calls below: two addProvider calls and two addCollectionProvider calls,
        // alternating.
        final SetFactoryBuilder stageSetBuilder = SetFactory.builder(2, 2);
        stageSetBuilder.addCollectionProvider(stageDecoratorProvider);
        stageSetBuilder.addProvider(mediationIndexedProvider);
        stageSetBuilder.addCollectionProvider(queryResultFactory);
        stageSetBuilder.addProvider(optionsDecoratorProvider);
        final SetFactory stageSet = stageSetBuilder.build();
        final SetConsumerFactory stageSetFactory = new SetConsumerFactory(stageSet, 25);
        // The central stage executor. It reaches the fallback provider, stageEngine, the window,
        // exchange and rewarded renderers, rendererEngine and the AdRequestProvider. The
        // dispatcher comes first and the consumed stage set second.
        final DoubleCheckProvider stageExecutorProvider = DoubleCheckProvider.of(new SignalWrapperFactory(
                parentComponent.dispatcherProvider,
                stageSetFactory
        ));
        // The two-entry command map uses plain string keys. These names are the lookup keys, so
        // renaming one changes which command reaches which factory.
        final BridgeFactory measurementFactory = new BridgeFactory(parentComponent.analyticsSource, 7);
        final BridgeFactory inspectorFactory = new BridgeFactory(parentComponent.webProvider, 4);
        final LinkedHashMap commandMap = MapUtils.newLinkedHashMap(2);
        commandMap.put("setAppMeasurementNPA", measurementFactory);
        commandMap.put("setInspectorServerData", inspectorFactory);
        final MapFactory commandMapFactory = new MapFactory(commandMap);
        // Assigned here and not later because cookieFactory, on the next line, is its first
        // consumer.
        this.loaderProvider = DoubleCheckProvider.of(new SourceFactory(appContext, parentComponent.contextSource, 10));
        final ListFactory cookieFactory = new ListFactory(this.loaderProvider, 5);
        final BridgeFactory browserFactory = new BridgeFactory(parentComponent.historyProvider, 6);
        final DoubleCheckProvider urlOptOutProvider = DoubleCheckProvider.of(new BridgeFactory(parentComponent.registrySource, 1));
        final BridgeFactory verticalOptOutFactory = new BridgeFactory(parentComponent.registrySource, 2);
        final BridgeFactory consentConfigFactory = new BridgeFactory(parentComponent.contextSource, 5);
        final BridgeFactory gestureFactory = new BridgeFactory(parentComponent.webProvider, 3);
        final BridgeFactory testModeFactory = new BridgeFactory(parentComponent.webProvider, 8);
        // Unlike the other settings entries, this one is built from a constant through
        // ProviderAdapter.wrap and depends on no parent source.
        final ValueProvider privacyConsentProvider = ProviderAdapter.wrap(ProviderConstants.CONSENT_FACTORY);
        // Kept as a named local because topicsChain reuses it as its fourth argument.
        final BridgeFactory topicsBridgeFactory = new BridgeFactory(parentComponent.contextSource, 21);
        final DecoratorFactory topicsFactory = new DecoratorFactory(topicsBridgeFactory, 1);
        // The builder's capacity of 9 equals the nine put calls that follow.
        final MapFactoryBuilder settingsMapBuilder = new MapFactoryBuilder(9);
        settingsMapBuilder.put("setCookie", cookieFactory);
        settingsMapBuilder.put("setRenderInBrowser", browserFactory);
        settingsMapBuilder.put("contentUrlOptedOutSetting", urlOptOutProvider);
        settingsMapBuilder.put("contentVerticalOptedOutSetting", verticalOptOutFactory);
        settingsMapBuilder.put("setAppMeasurementConsentConfig", consentConfigFactory);
        settingsMapBuilder.put("setInspectorGesture", gestureFactory);
        settingsMapBuilder.put("setTestMode", testModeFactory);
        settingsMapBuilder.put("setPrivacyPreservingApiConsent", privacyConsentProvider);
        settingsMapBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsFactory);
        final MapFactory settingsMapFactory = settingsMapBuilder.build();
        // Merges the two-entry command map and the nine-entry settings map. Its only consumer is
        // the AdRequestProvider.
        final SourceFactory commandSourceFactory = new SourceFactory(commandMapFactory, settingsMapFactory, 2);
        // PlatformProvider with 0. The other PlatformProvider objects use 1 to 5, each once.
        final PlatformProvider platformProvider = new PlatformProvider(
                parentComponent.versionProvider,
                parentComponent.keyProvider,
                parentComponent.jobProvider,
                0
        );
        this.rendererProvider = DoubleCheckProvider.of(new SourceFactory(appContext, this.schedulerProvider, 9));
        // Uses the bannerSource argument, the only place that argument is read. The wrapper is
        // shared by handlerChainProvider, recursiveRenderer, keyedRenderer and rendererEngine.
        final DoubleCheckProvider bannerProvider = DoubleCheckProvider.of(new CombinedProvider(
                bannerSource,
                parentComponent.flagsProvider,
                platformProvider,
                this.rendererProvider,
                parentComponent.gestureProvider,
                14
        ));
        // Read both by ResultFactory 2 for the adapter set and directly by flagsHandler.
        final DoubleCheckProvider backendLinkProvider = DoubleCheckProvider.of(new LinkFactory(
                parentComponent.contextSource,
                parentComponent.backendSource,
                11
        ));
        // The adapter set members are built from here down to settingsListFactory. Each pairs with
        // a first-signal-set member built from the same source with a different integer, e.g.
        // pairProvider 1 here and 5 there.
        final ResultFactory backendResultFactory = new ResultFactory(backendLinkProvider, 2);
        final DoubleCheckProvider pairResultProvider = DoubleCheckProvider.of(new IndexedFactory(pairProvider, 1));
        final DoubleCheckProvider tripleSecondaryProvider = DoubleCheckProvider.of(new IndexedFactory(tripleProvider, 7));
        final IndexedFactory queryListFactory = new IndexedFactory(queryLinkProvider, 14);
        final ConfigBoundFactory configListFactory = new ConfigBoundFactory(appConfig, 2);
        final IndexedFactory settingsListFactory = new IndexedFactory(this.settingsProvider, 24);
        // Combines the stage executor with loaderProvider and is passed only to stageEngine.
        final DoubleCheckProvider stageFallbackProvider = DoubleCheckProvider.of(new FallbackFactory(
                stageExecutorProvider,
                this.loaderProvider,
                8
        ));

        // Signal sources, most of them bound to the dispatcher
        final GatherProvider uiGatherProvider = new GatherProvider(
                parentComponent.uiProvider,
                this.contextHolder,
                parentComponent.contextSource,
                parentComponent.orientationProvider
        );
        // Thirteen SignalWrapperFactory objects in this block take the dispatcher plus integers 0
        // through 12, each used once. For example, uiSignal uses 0, contextSignal 9 and
        // contextLookupSignal 2.
        final SignalWrapperFactory uiSignal = new SignalWrapperFactory(uiGatherProvider, parentComponent.dispatcherProvider, 0);
        final HelperProvider contextHelper = new HelperProvider(parentComponent.contextSource, 2);
        final SignalWrapperFactory contextSignal = new SignalWrapperFactory(contextHelper, parentComponent.dispatcherProvider, 9);
        final PlatformProvider viewPlatform = new PlatformProvider(
                parentComponent.loggerProvider,
                parentComponent.randomProvider,
                parentComponent.viewProvider,
                1
        );
        final SignalWrapperFactory viewSignal = new SignalWrapperFactory(viewPlatform, parentComponent.dispatcherProvider, 1);
        final BridgeFactory contextBridge = new BridgeFactory(parentComponent.contextSource, 28);
        final SignalWrapperFactory bridgeSignal = new SignalWrapperFactory(contextBridge, parentComponent.dispatcherProvider, 5);
        final PlatformProvider metricsSignal = new PlatformProvider(
                parentComponent.metricsSource,
                parentComponent.metricsProvider,
                parentComponent.signalExecutorProvider,
                5
        );
        // The six CompositeSignalFactory objects all take a source, its provider, the signal
        // executor and the dispatcher, with integers 0 to 5 used once each. Network uses 2, usage
        // 4, feature 5, device 0, location 1 and format 3.
        final CompositeSignalFactory networkSignal = new CompositeSignalFactory(
                parentComponent.networkSource,
                parentComponent.networkProvider,
                parentComponent.signalExecutorProvider,
                parentComponent.dispatcherProvider,
                2
        );
        final CompositeSignalFactory usageSignal = new CompositeSignalFactory(
                parentComponent.usageSource,
                parentComponent.usageProvider,
                parentComponent.signalExecutorProvider,
                parentComponent.dispatcherProvider,
                4
        );
        final LinkFactory uiLinkSignal = new LinkFactory(parentComponent.uiProvider, parentComponent.dispatcherProvider, 8);
        final CompositeSignalFactory featureSignal = new CompositeSignalFactory(
                parentComponent.featureSource,
                parentComponent.featureProvider,
                parentComponent.signalExecutorProvider,
                parentComponent.dispatcherProvider,
                5
        );
        final LinkFactory fontSignal = new LinkFactory(parentComponent.fontProvider, parentComponent.dispatcherProvider, 7);
        final PlatformProvider gpuSignal = new PlatformProvider(
                parentComponent.gpuProvider,
                parentComponent.signalExecutorProvider,
                parentComponent.dispatcherProvider,
                4
        );
        // The storage source and contextSource appear in the reverse order from the earlier
        // storageLinkFactory, which uses integer 6. This one uses 9 and is a separate object.
        final LinkFactory storageLink = new LinkFactory(parentComponent.storageProvider, parentComponent.contextSource, 9);
        final SignalWrapperFactory storageSignal = new SignalWrapperFactory(storageLink, parentComponent.dispatcherProvider, 11);
        final BridgeFactory dispatcherSignal = new BridgeFactory(parentComponent.dispatcherProvider, 27);
        final HelperProvider historyHelper = new HelperProvider(parentComponent.historyProvider, 1);
        final SignalWrapperFactory historySignal = new SignalWrapperFactory(historyHelper, parentComponent.dispatcherProvider, 8);
        final CompositeSignalFactory deviceSignal = new CompositeSignalFactory(
                parentComponent.deviceSource,
                parentComponent.deviceProvider,
                parentComponent.signalExecutorProvider,
                parentComponent.dispatcherProvider,
                0
        );
        final HelperProvider contextInfoHelper = new HelperProvider(parentComponent.contextSource, 4);
        final SignalWrapperFactory contextInfoSignal = new SignalWrapperFactory(contextInfoHelper, parentComponent.dispatcherProvider, 12);
        // Wraps the extraParams argument. This chain, followed by BridgeFactory 26 and
        // SignalWrapperFactory 3, is the only use of that argument.
        final InstanceFactory extraParamsFactory = InstanceFactory.create(extraParams);
        final BridgeFactory extraParamsBridge = new BridgeFactory(extraParamsFactory, 26);
        final SignalWrapperFactory extraParamsSignal = new SignalWrapperFactory(extraParamsBridge, parentComponent.dispatcherProvider, 3);
        // Builds the token source from the parent's tokenProvider with contextHolder and
        // lazyEngine, then wraps it for the dispatcher with 4.
        final BuilderProvider tokenBuilder = new BuilderProvider(parentComponent.tokenProvider, this.contextHolder, this.lazyEngine, 1);
        final SignalWrapperFactory tokenSignal = new SignalWrapperFactory(tokenBuilder, parentComponent.dispatcherProvider, 4);
        // Added later with addCollectionProvider, so whatever it yields enters the set as a
        // collection rather than one element.
        final com.google.android.gms.internal.ads.u2 adsSignal = new com.google.android.gms.internal.ads.u2(parentComponent.dispatcherProvider, 1);
        final HelperProvider webHelper = new HelperProvider(parentComponent.webProvider, 0);
        final SignalWrapperFactory webSignal = new SignalWrapperFactory(webHelper, parentComponent.dispatcherProvider, 7);
        final LazyProvider lazyContext = new LazyProvider(this.contextHolder, 4);
        final SignalWrapperFactory lazyContextSignal = new SignalWrapperFactory(lazyContext, parentComponent.dispatcherProvider, 6);
        // Its result is joined with the dispatcher by SourceFactory 29, not by
        // SignalWrapperFactory.
        final TransformProvider memoryTransform = new TransformProvider(this.contextHolder, parentComponent.memoryProvider, gatewayProvider);
        final SourceFactory memorySignal = new SourceFactory(memoryTransform, parentComponent.dispatcherProvider, 29);
        final PlatformProvider localeSignal = new PlatformProvider(
                parentComponent.localeSource,
                parentComponent.localeProvider,
                parentComponent.signalExecutorProvider,
                3
        );
        final BuilderProvider executorBuilder = new BuilderProvider(
                parentComponent.contextSource,
                this.contextHolder,
                parentComponent.executorSource,
                3
        );
        final SignalWrapperFactory executorSignal = new SignalWrapperFactory(executorBuilder, parentComponent.dispatcherProvider, 10);
        final CompositeSignalFactory locationSignal = new CompositeSignalFactory(
                parentComponent.locationSource,
                parentComponent.locationProvider,
                parentComponent.signalExecutorProvider,
                parentComponent.dispatcherProvider,
                1
        );
        final BridgeFactory adsContextBridge = new BridgeFactory(parentComponent.contextSource, 29);
        // Like the earlier two-letter object, this one is a collection contribution to the
        // signal-source set.
        final com.google.android.gms.internal.ads.g3 adsContextSignal = new com.google.android.gms.internal.ads.g3(adsContextBridge, parentComponent.contextSource);
        final CompositeSignalFactory formatSignal = new CompositeSignalFactory(
                parentComponent.formatSource,
                parentComponent.formatProvider,
                parentComponent.signalExecutorProvider,
                parentComponent.dispatcherProvider,
                3
        );
        final BridgeFactory contextLookupBridge = new BridgeFactory(parentComponent.contextSource, 25);
        final SignalWrapperFactory contextLookupSignal = new SignalWrapperFactory(contextLookupBridge, parentComponent.dispatcherProvider, 2);
        // Kept as a named local because handlerChainProvider reuses it.
        final LookupFactory flagsLookupFactory = new LookupFactory(boundFlagsProvider, 9);
        // Brings together the flag, backend, request, offline, resource and session sources. It is
        // one single member of the signal-source set.
        final HandlerProvider flagsHandler = new HandlerProvider(
                parentComponent.contextSource,
                flagsLookupFactory,
                parentComponent.offlineProvider,
                boundFlagsProvider,
                backendLinkProvider,
                this.contextHolder,
                requestProvider,
                parentComponent.resourceProvider,
                parentComponent.sessionProvider
        );
        final ExtensionFactory flagsExtension = new ExtensionFactory(parentComponent.flagsProvider, this.contextHolder, 1);
        // A one-element set of lazyEngine, bridged with 24 so that it can be added as a single
        // provider.
        final SetFactoryBuilder lazyEngineSetBuilder = SetFactory.builder(1, 0);
        lazyEngineSetBuilder.addProvider(this.lazyEngine);
        final SetFactory lazyEngineSet = lazyEngineSetBuilder.build();
        final BridgeFactory lazyEngineBridge = new BridgeFactory(lazyEngineSet, 24);
        final GatewayFactory appGateway = new GatewayFactory(appContext, 0);
        final DecoratorFactory appGatewaySignal = new DecoratorFactory(appGateway, 19);
        final HelperProvider requestParamsHelper = new HelperProvider(requestParamsFactory, 3);
        final ExtensionFactory backendExtension = new ExtensionFactory(this.contextHolder, parentComponent.backendSource);
        // Wrapped so that the BoundProvider on the next statement receives one shared gather
        // provider. It joins it with the dispatcher using 12.
        final DoubleCheckProvider cacheGatherProvider = DoubleCheckProvider.of(new GatherProvider(
                parentComponent.cacheProvider,
                parentComponent.contextSource,
                this.contextHolder,
                parentComponent.sessionProvider
        ));
        final BoundProvider cacheBoundFactory = new BoundProvider(
                cacheGatherProvider,
                (ValueProvider) parentComponent.dispatcherProvider,
                12
        );
        // Shared by notificationHandler and loggerBound, so both read one logger bridge.
        final DoubleCheckProvider loggerBridgeProvider = DoubleCheckProvider.of(new BridgeFactory(parentComponent.loggerProvider, 22));
        final HandlerProvider notificationHandler = new HandlerProvider(
                parentComponent.dispatcherProvider,
                this.lazyEngine,
                parentComponent.notificationProvider,
                this.loaderProvider,
                this.contextHolder,
                loggerBridgeProvider,
                parentComponent.loggerProvider,
                parentComponent.pingProvider,
                gatewayProvider
        );
        final FallbackFactory schedulerFallback = new FallbackFactory(this.schedulerProvider, gatewayProvider, 11);
        final PlatformProvider orientationPlatform = new PlatformProvider(
                parentComponent.contextSource,
                parentComponent.orientationProvider,
                parentComponent.dispatcherProvider,
                2
        );
        // Reuses topicsBridgeFactory from the settings map, so the topics setting and this signal
        // source share one bridge object.
        final RequestChainFactory topicsChain = new RequestChainFactory(
                parentComponent.registrySource,
                parentComponent.contextSource,
                parentComponent.dispatcherProvider,
                topicsBridgeFactory,
                this.contextHolder,
                parentComponent.executorSource
        );
        // Counts match the calls below: thirty-eight addProvider calls, and addCollectionProvider
        // for the two two-letter objects only. The parent's staticSignalSource is added as is,
        // without a wrapper.
        final SetFactoryBuilder signalSourceSetBuilder = SetFactory.builder(38, 2);
        signalSourceSetBuilder.addProvider(uiSignal);
        signalSourceSetBuilder.addProvider(contextSignal);
        signalSourceSetBuilder.addProvider(viewSignal);
        signalSourceSetBuilder.addProvider(bridgeSignal);
        signalSourceSetBuilder.addProvider(metricsSignal);
        signalSourceSetBuilder.addProvider(networkSignal);
        signalSourceSetBuilder.addProvider(usageSignal);
        signalSourceSetBuilder.addProvider(uiLinkSignal);
        signalSourceSetBuilder.addProvider(featureSignal);
        signalSourceSetBuilder.addProvider(fontSignal);
        signalSourceSetBuilder.addProvider(gpuSignal);
        signalSourceSetBuilder.addProvider(storageSignal);
        signalSourceSetBuilder.addProvider(dispatcherSignal);
        signalSourceSetBuilder.addProvider(historySignal);
        signalSourceSetBuilder.addProvider(deviceSignal);
        signalSourceSetBuilder.addProvider(contextInfoSignal);
        signalSourceSetBuilder.addProvider(extraParamsSignal);
        signalSourceSetBuilder.addProvider(tokenSignal);
        signalSourceSetBuilder.addCollectionProvider(adsSignal);
        signalSourceSetBuilder.addProvider(webSignal);
        signalSourceSetBuilder.addProvider(lazyContextSignal);
        signalSourceSetBuilder.addProvider(memorySignal);
        signalSourceSetBuilder.addProvider(localeSignal);
        signalSourceSetBuilder.addProvider(executorSignal);
        signalSourceSetBuilder.addProvider(locationSignal);
        signalSourceSetBuilder.addCollectionProvider(adsContextSignal);
        signalSourceSetBuilder.addProvider(formatSignal);
        signalSourceSetBuilder.addProvider(contextLookupSignal);
        signalSourceSetBuilder.addProvider(flagsHandler);
        signalSourceSetBuilder.addProvider(flagsExtension);
        signalSourceSetBuilder.addProvider(lazyEngineBridge);
        signalSourceSetBuilder.addProvider(appGatewaySignal);
        signalSourceSetBuilder.addProvider(requestParamsHelper);
        signalSourceSetBuilder.addProvider(backendExtension);
        signalSourceSetBuilder.addProvider(cacheBoundFactory);
        signalSourceSetBuilder.addProvider(parentComponent.staticSignalSource);
        signalSourceSetBuilder.addProvider(notificationHandler);
        signalSourceSetBuilder.addProvider(schedulerFallback);
        signalSourceSetBuilder.addProvider(orientationPlatform);
        signalSourceSetBuilder.addProvider(topicsChain);
        final SetFactory signalSourceSet = signalSourceSetBuilder.build();
        // Joins the signal-source set with the parent's contextSource, clockProvider and the
        // parent's jobProvider. Its only consumer is stageEngine.
        final ChainProvider signalChain = new ChainProvider(
                parentComponent.contextSource,
                signalSourceSet,
                this.clockProvider,
                parentComponent.jobProvider,
                14
        );
        // Read by two wrappers of the same two-letter class: 2 for the one-element ads chain set,
        // and 1 for the chainProvider field.
        final DoubleCheckProvider resourceChainProvider = DoubleCheckProvider.of(new ChainProvider(
                parentComponent.flagsProvider,
                parentComponent.resourceProvider,
                this.contextHolder,
                this.schedulerProvider
        ));
        final DoubleCheckProvider adsChainProvider = DoubleCheckProvider.of(new com.google.android.gms.internal.ads.t2(resourceChainProvider, 2));
        // No single providers and one collection contribution. The result is consumed with 16 and
        // passed to stageEngine.
        final SetFactoryBuilder adsChainSetBuilder = SetFactory.builder(0, 1);
        adsChainSetBuilder.addCollectionProvider(adsChainProvider);
        final SetFactory adsChainSet = adsChainSetBuilder.build();
        final DoubleCheckProvider adsChainSetProvider = DoubleCheckProvider.of(new SetConsumerFactory(adsChainSet, 16));
        // Takes twelve inputs, among them the stage executor, the fallback provider, the signal
        // chain and the ads chain set. Its only consumers are engineCombiner and the
        // AdRequestProvider.
        final EngineProvider stageEngine = new EngineProvider(
                stageExecutorProvider,
                parentComponent.executorSource,
                parentComponent.sdkProvider,
                contextBridgeFactory,
                parentComponent.trackerProvider,
                stageFallbackProvider,
                parentComponent.registrySource,
                defaultsProvider,
                signalChain,
                this.contextHolder,
                adsChainSetProvider,
                gatewayProvider
        );
        // This CombinedProvider has no trailing integer, unlike combinedProvider and
        // bannerProvider.
        final CombinedProvider engineCombiner = new CombinedProvider(
                parentComponent.contextSource,
                stageEngine,
                optionsProvider,
                eventSourceFactory,
                parentComponent.registrySource
        );
        final DoubleCheckProvider engineSourceProvider = DoubleCheckProvider.of(new SourceFactory(
                engineCombiner,
                parentComponent.registrySource,
                26
        ));
        // engineSourceProvider is read here with IndexedFactory 29 for the adapter set and later
        // by ResultFactory 0 for rankedProvider.
        final DoubleCheckProvider engineIndexedProvider = DoubleCheckProvider.of(new IndexedFactory(engineSourceProvider, 29));
        // Counts match the calls below: five addProvider calls and two addCollectionProvider
        // calls.
        final SetFactoryBuilder adapterSetBuilder = SetFactory.builder(5, 2);
        adapterSetBuilder.addProvider(backendResultFactory);
        adapterSetBuilder.addProvider(pairResultProvider);
        adapterSetBuilder.addProvider(tripleSecondaryProvider);
        adapterSetBuilder.addCollectionProvider(queryListFactory);
        adapterSetBuilder.addCollectionProvider(configListFactory);
        adapterSetBuilder.addProvider(settingsListFactory);
        adapterSetBuilder.addProvider(engineIndexedProvider);
        final SetFactory adapterSet = adapterSetBuilder.build();
        this.adapterRegistry = DoubleCheckProvider.of(new SourceFactory(appConfig, adapterSet, 11));
        // Also used by recursiveRenderer, so both consumers get one context gateway object.
        final GatewayFactory contextGateway = new GatewayFactory(appContext, 2);
        this.defaultProvider = DoubleCheckProvider.of(ProviderConstants.DEFAULT_FACTORY);
        this.handlerChainProvider = DoubleCheckProvider.of(new HandlerProvider(
                bannerProvider,
                parentComponent.executorSource,
                flagsLookupFactory,
                parentComponent.offlineProvider,
                this.loaderProvider,
                contextGateway,
                this.defaultProvider,
                parentComponent.flagsProvider,
                parentComponent.cacheProvider
        ));
        // Wraps this component while the constructor is still running. handlerFactory,
        // rootConfigProvider and the fields assigned from eventFactory onward are still null at
        // this point, so anything built from selfFactory must read them only after construction
        // ends.
        final InstanceFactory selfFactory = InstanceFactory.createNullable(this);
        // primaryBinding (5) and secondaryBinding (4) have the same three inputs and differ only
        // in that integer. Each feeds one ChainProvider.
        final BindingFactory primaryBinding = new BindingFactory(this.loaderProvider, parentComponent.componentProvider, selfFactory, 5);
        // The window and exchange chains share the stage executor, the parent's windowProvider and
        // the integer 12. They differ in the mediation or exchange provider and in which binding
        // they take.
        final ChainProvider windowChain = new ChainProvider(
                stageExecutorProvider,
                parentComponent.windowProvider,
                parentComponent.mediationProvider,
                primaryBinding,
                12
        );
        final BindingFactory secondaryBinding = new BindingFactory(this.loaderProvider, parentComponent.componentProvider, selfFactory, 4);
        final ChainProvider exchangeChain = new ChainProvider(
                stageExecutorProvider,
                parentComponent.windowProvider,
                parentComponent.exchangeProvider,
                secondaryBinding,
                12
        );
        // Joins the two chains with contextHolder and becomes the ThirdPartyRenderer entry.
        final UnionFactory thirdPartyRenderer = new UnionFactory(windowChain, exchangeChain, this.contextHolder, 8);
        final PairFactory loaderPair = new PairFactory(this.loaderProvider, selfFactory, 6);
        final BoundProvider loggerBound = new BoundProvider(
                loggerBridgeProvider,
                (ValueProvider) parentComponent.loggerProvider,
                11
        );
        // Pairs loaderProvider with the component itself, and the logger bridge with the parent's
        // logger, on top of the stage executor and windowProvider.
        final ChainProvider rewardedRenderer = new ChainProvider(
                stageExecutorProvider,
                parentComponent.windowProvider,
                loaderPair,
                loggerBound,
                10
        );
        this.handlerFactory = DoubleCheckProvider.of(new BackgroundProvider(
                parentComponent.contextSource,
                parentComponent.dispatcherProvider,
                this.clockProvider
        ));
        final BridgeFactory overlayBridge = new BridgeFactory(parentComponent.overlaySource, 13);
        // Needs handlerFactory, so handlerFactory must stay above it.
        final DoubleCheckProvider firstPartyQueue = DoubleCheckProvider.of(new QueueProvider(
                this.loaderProvider,
                parentComponent.cacheProvider,
                this.handlerFactory,
                parentComponent.executorSource,
                parentComponent.sequenceSource,
                combinedProvider,
                overlayBridge,
                parentComponent.handlerProvider,
                parentComponent.intentProvider,
                parentComponent.jobProvider
        ));
        // Takes selfFactory together with the first-party queue and requestProvider. It becomes
        // the FirstPartyRenderer entry.
        final UnitProvider firstPartyRenderer = new UnitProvider(
                this.loaderProvider,
                parentComponent.executorSource,
                this.contextHolder,
                parentComponent.componentProvider,
                selfFactory,
                firstPartyQueue,
                parentComponent.handlerProvider,
                requestProvider,
                parentComponent.jobProvider,
                2
        );
        final GatewayFactory recursiveGateway = new GatewayFactory(appContext, 3);
        final ConfigBoundFactory recursiveConfig = new ConfigBoundFactory(appConfig, 14);
        // Built only from gateways, config, bannerProvider and rendererProvider, and not from the
        // stage executor.
        final RequestChainFactory recursiveRenderer = new RequestChainFactory(
                parentComponent.adapterFactory,
                recursiveGateway,
                recursiveConfig,
                contextGateway,
                bannerProvider,
                this.rendererProvider,
                5
        );
        // Capacity 4 equals the four renderer entries. The string keys are the names by which
        // renderers are found, and insertion order is kept.
        final LinkedHashMap rendererMap = MapUtils.newLinkedHashMap(4);
        rendererMap.put("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMap.put("RtbRendererRewarded", rewardedRenderer);
        rendererMap.put("FirstPartyRenderer", firstPartyRenderer);
        rendererMap.put("RecursiveRenderer", recursiveRenderer);
        final MapFactory rendererMapFactory = new MapFactory(rendererMap);
        final DoubleCheckProvider rendererDecoratorProvider = DoubleCheckProvider.of(new DecoratorFactory(rendererMapFactory, 7));
        // Joins the dispatcher, the renderer map, bannerProvider and handlerChainProvider. It is
        // used only by rendererEngine.
        final KeyedProvider keyedRenderer = new KeyedProvider(
                parentComponent.dispatcherProvider,
                rendererDecoratorProvider,
                bannerProvider,
                this.handlerChainProvider,
                1
        );
        // A second EngineProvider with a different argument list from stageEngine. Its only
        // consumer is the AdRequestProvider.
        final EngineProvider rendererEngine = new EngineProvider(
                parentComponent.contextSource,
                stageExecutorProvider,
                bannerProvider,
                this.adapterRegistry,
                this.handlerChainProvider,
                parentComponent.gestureProvider,
                rendererDecoratorProvider,
                parentComponent.dispatcherProvider,
                this.rendererProvider,
                this.clockProvider,
                keyedRenderer,
                requestProvider
        );
        // Uses 19 on boundFlagsProvider. Together with pairProvider 3, it makes up the two-member
        // flags set.
        final ListFactory flagsResultFactory = new ListFactory(boundFlagsProvider, 19);
        final DoubleCheckProvider pairSecondaryProvider = DoubleCheckProvider.of(new IndexedFactory(pairProvider, 3));
        final SetFactoryBuilder flagsSetBuilder = SetFactory.builder(2, 0);
        flagsSetBuilder.addProvider(flagsResultFactory);
        flagsSetBuilder.addProvider(pairSecondaryProvider);
        final SetFactory flagsSet = flagsSetBuilder.build();
        final DoubleCheckProvider flagsSetProvider = DoubleCheckProvider.of(new SetConsumerFactory(flagsSet, 15));
        final BridgeFactory networkContextBridge = new BridgeFactory(parentComponent.contextSource, 17);
        final BridgeFactory clientBridge = new BridgeFactory(parentComponent.clientSource, 18);
        // networkCombiner is shared by networkSourceFactory (24) and loaderSourceFactory (22), so
        // both network paths see the same combined inputs.
        final CombinedProvider networkCombiner = new CombinedProvider(
                (ValueProvider) parentComponent.contextSource,
                (ValueProvider) parentComponent.experimentSource,
                (ValueProvider) clientBridge,
                (ValueProvider) parentComponent.auctionProvider,
                (ValueProvider) parentComponent.timeProvider,
                9
        );
        final SourceFactory networkSourceFactory = new SourceFactory(networkContextBridge, networkCombiner, 24);
        final IndexedFactory loaderIndexedFactory = new IndexedFactory(this.loaderProvider, 28);
        final SourceFactory loaderSourceFactory = new SourceFactory(loaderIndexedFactory, networkCombiner, 22);
        // The only value in the one-entry Network map, built on the loader chain above.
        final RequestChainFactory networkRenderer = new RequestChainFactory(
                parentComponent.contextSource,
                this.contextHolder,
                loaderSourceFactory,
                parentComponent.dispatcherProvider,
                optionsProvider,
                this.clockProvider,
                2
        );
        final LinkedHashMap networkMap = MapUtils.newLinkedHashMap(1);
        networkMap.put("Network", networkRenderer);
        // Uses ProviderMapFactory where the stage, command and renderer maps use MapFactory. Its
        // result is joined with signalSetFactory by SourceFactory 23.
        final ProviderMapFactory networkMapFactory = new ProviderMapFactory(networkMap);
        final SourceFactory networkSignalSource = new SourceFactory(networkMapFactory, signalSetFactory, 23);
        // The end of the graph: eleven inputs including the queue, command maps, both engines and
        // both network sources. InstanceFactory.ABSENT fills the seventh position.
        this.rootConfigProvider = DoubleCheckProvider.of(new AdRequestProvider(
                queueProvider,
                this.contextHolder,
                stageExecutorProvider,
                commandSourceFactory,
                rendererEngine,
                flagsSetProvider,
                InstanceFactory.ABSENT,
                networkSourceFactory,
                stageEngine,
                networkSignalSource,
                this.rendererProvider
        ));
        // The remaining fields are built here from providers made earlier. Each differs from the
        // internal instances only in its trailing integer; for example eventFactory is
        // queryLinkProvider with 15.
        this.eventFactory = new IndexedFactory(queryLinkProvider, 15);
        // statusFactory, dispatchFactory, indexFactory, jobFactory, watchFactory, zoneFactory and
        // auxFactory are SimpleFactory objects that take only an integer (18 to 25), so they
        // depend on no other binding here.
        this.statusFactory = new SimpleFactory(18);
        this.listStatusFactory = new ListFactory(boundFlagsProvider, 15);
        this.eventFilterFactory = new IndexedFactory(queryLinkProvider, 13);
        this.configFactory = new ConfigBoundFactory(appConfig, 5);
        final DoubleCheckProvider staticProvider = DoubleCheckProvider.of(StaticFactories.INSTANCE);
        // The StaticFactories wrapper exists only for this lookup with 29.
        this.staticLookupFactory = new LookupFactory(staticProvider, 29);
        this.contextFactory = new ContextFactory(appContext);
        this.configValueFactory = new ConfigBoundFactory(appConfig, 10);
        this.listSizeFactory = new ListFactory(boundFlagsProvider, 16);
        this.primaryResultProvider = DoubleCheckProvider.of(new IndexedFactory(pairProvider, 2));
        this.eventListFactory = new IndexedFactory(queryLinkProvider, 20);
        this.configCacheFactory = new ConfigBoundFactory(appConfig, 4);
        this.dispatchFactory = new SimpleFactory(20);
        this.listEntryFactory = new ListFactory(boundFlagsProvider, 14);
        this.baseResultProvider = DoubleCheckProvider.of(new IndexedFactory(pairProvider, 0));
        this.eventSetFactory = new IndexedFactory(queryLinkProvider, 19);
        this.configHostFactory = new ConfigBoundFactory(appConfig, 1);
        this.indexFactory = new SimpleFactory(22);
        this.jobFactory = new SimpleFactory(24);
        this.configKeyFactory = new ConfigBoundFactory(appConfig, 13);
        this.listProvider = DoubleCheckProvider.of(new ListFactory(boundFlagsProvider, 17));
        this.chainProvider = DoubleCheckProvider.of(new com.google.android.gms.internal.ads.t2(resourceChainProvider, 1));
        this.extraResultProvider = DoubleCheckProvider.of(new IndexedFactory(pairProvider, 4));
        this.tripleResultProvider = DoubleCheckProvider.of(new IndexedFactory(tripleProvider, 8));
        // Uses the two-argument constructor with layoutModule. This is the only place the
        // layoutModule argument is read.
        this.layoutEventFactory = new IndexedFactory(layoutModule, queryLinkProvider);
        this.configQueryFactory = new ConfigBoundFactory(appConfig, 6);
        // Uses the SimpleFactory constructor that takes appConfig, unlike the integer-only
        // SimpleFactory fields.
        this.configSimpleFactory = new SimpleFactory(appConfig);
        this.jobResultProvider = DoubleCheckProvider.of(new IndexedFactory(jobLinkProvider, 25));
        // Reads engineSourceProvider through ResultFactory 0. The adapter set reads it through
        // IndexedFactory 29.
        this.rankedProvider = DoubleCheckProvider.of(new ResultFactory(engineSourceProvider, 0));
        final IndexedFactory eventCollectionFactory = new IndexedFactory(queryLinkProvider, 18);
        final ConfigBoundFactory configCollectionFactory = new ConfigBoundFactory(appConfig, 12);
        final SetFactoryBuilder collectionSetBuilder = SetFactory.builder(0, 2);
        collectionSetBuilder.addCollectionProvider(eventCollectionFactory);
        collectionSetBuilder.addCollectionProvider(configCollectionFactory);
        final SetFactory collectionSet = collectionSetBuilder.build();
        this.collectionProvider = DoubleCheckProvider.of(new SetConsumerFactory(collectionSet, 14));
        this.configViewFactory = new ConfigBoundFactory(appConfig, 0);
        this.watchFactory = new SimpleFactory(25);
        this.configExtraFactory = new ConfigBoundFactory(appConfig, 3);
        // configEntryFactory (8) is the sole collection in its set and is not exposed on its own.
        final ConfigBoundFactory configEntryFactory = new ConfigBoundFactory(appConfig, 8);
        final SetFactoryBuilder configCollectionSetBuilder = SetFactory.builder(0, 1);
        configCollectionSetBuilder.addCollectionProvider(configEntryFactory);
        final SetFactory configCollectionSet = configCollectionSetBuilder.build();
        this.configCollectionProvider = DoubleCheckProvider.of(new SetConsumerFactory(configCollectionSet, 7));
        this.zoneFactory = new SimpleFactory(23);
        this.auxFactory = new SimpleFactory(21);
    }

    /**
     * Returns the dependencies field of the stored appConfig directly. No provider from the
     * constructor is involved, so the value does not depend on the graph.
     */
    @Override
    public final Dependencies getDependencies() {
        return appConfig.dependencies;
    }

    /**
     * Reads appContext.packageInfo on each call, casts it to PackageData and passes it through
     * Checks.checkNotNull before returning. If the stored object is some other type, the cast
     * throws ClassCastException.
     */
    @Override
    public final PackageData getPackageInfo() {
        PackageData packageInfo = (PackageData) appContext.packageInfo;
        Checks.checkNotNull(packageInfo);
        return packageInfo;
    }

    /**
     * Each call goes through rootConfigProvider.get(), which asks the AdRequestProvider wired at
     * the end of the constructor. The result is cast to RootConfig.
     */
    @Override
    public final RootConfig getRootConfig() {
        return (RootConfig) rootConfigProvider.get();
    }
}
