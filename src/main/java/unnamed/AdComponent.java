/*
 * Builds, in one constructor, the provider graph for a single ad request scope. It reads shared
 * providers from the parent ParentComponent and combines them with the constructor arguments into
 * factories, gates, ordered lists made with ListBuilder builders, and maps keyed by strings or
 * enum constants. Construction order carries the dependencies: every local and field must exist
 * before a later constructor receives it, so cacheProvider, rendererProvider, sessionProvider,
 * sourceProvider, sinkProvider and timerProvider are assigned partway through the body. Signals,
 * request factories and renderer maps converge in loaderProvider, and the component hands itself
 * to renderer bindings through ValueHolder.of(this).
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfgu;

import java.util.LinkedHashMap;

/**
 * Wires the providers of one ad request scope from the providers of its parent component.
 */
public final class AdComponent {
    /**
     * Points at the component itself; the field initializer runs before the constructor body, so
     * it is already set while the body wires the other fields.
     */
    public final AdComponent selfRef = this;
    /**
     * The parent component that supplies most shared providers; each is read into a local or
     * passed straight through, as extraSignalProvider is into the ad signal list.
     */
    public final ParentComponent coreComponent;
    /**
     * Kept as a field and also fed to the SourceProvider and to intentGate, which both native
     * renderers receive.
     */
    public final IntentBundle adConfig;
    /**
     * Wraps the appContext argument and is handed to many factories below under the local name
     * requestContext, so it must be assigned before rendererProvider, which is built from it.
     */
    public final ContextHolder requestFactory;
    /**
     * All of these fields except loaderProvider are also inputs to later steps of the constructor,
     * so each is assigned before its first use rather than at the end.
     */
    public final DoubleCheckProvider signalsProvider;
    public final DoubleCheckProvider rendererProvider;
    public final DoubleCheckProvider cacheProvider;
    public final DoubleCheckProvider sessionProvider;
    public final SourceProvider sourceProvider;
    public final DoubleCheckProvider keyProvider;
    public final DoubleCheckProvider pipelineProvider;
    public final DoubleCheckProvider sinkProvider;
    public final DoubleCheckProvider timerProvider;
    /**
     * Assigned last in the main graph because it takes the registry, stage signals, action
     * bindings, both request factories, the finish and network bindings and sessionProvider.
     */
    public final DoubleCheckProvider loaderProvider;
    /**
     * This field and every field after it are assigned once loaderProvider exists, from locals
     * such as queryPair, bridge, merger, combiner, lookup, packagePair and appConfig that earlier
     * steps also used.
     */
    public final MapFactory bridgeHolder;
    public final LongPool lazyHolder;
    public final ListFactory contextProvider;
    public final MapFactory eventBridge;
    public final InstanceFactory timingScheduler;
    public final ServiceFactory logSink;
    public final InstanceFactory clockHolder;
    public final ListFactory pipeProvider;
    public final DoubleCheckProvider tokenProvider;
    public final MapFactory identityBridge;
    public final InstanceFactory cookieStore;
    public final ListFactory consentProvider;
    public final DoubleCheckProvider renderTokenProvider;
    public final MapFactory topicsBridge;
    public final InstanceFactory hostHolder;
    public final LongPool gateHolder;
    public final LongPool flagHolder;
    public final InstanceFactory pollingHolder;
    public final DoubleCheckProvider renderProvider;
    public final DoubleCheckProvider signalOutputProvider;
    public final DoubleCheckProvider networkProvider;
    public final DoubleCheckProvider cacheKeyProvider;
    public final MapFactory listenerBridge;
    public final InstanceFactory loaderHolder;
    public final LongPool appHolder;
    public final DoubleCheckProvider metricsProvider;
    public final DoubleCheckProvider resultProvider;
    public final DoubleCheckProvider settingsProvider;
    public final InstanceFactory storageHolder;
    public final LongPool resourceHolder;
    public final InstanceFactory executorHolder;
    public final ThreadHolder threadHolder;
    public final InstanceFactory policyHolder;
    public final MapFactory adBridge;
    public final LongPool parserHolder;
    public final DoubleCheckProvider viewProvider;
    public final LongPool dispatchHolder;

    /**
     * settingsHolder and clockSource go through ValueHolder.ofNullable, whereas the component
     * itself goes through ValueHolder.of; the other arguments are handed to factories or gates as
     * they are.
     */
    public AdComponent(ParentComponent coreComponent, EventSource eventSource, IntentBundle adConfig, ContextBridge contextBridge, AppConfig appConfig, AppContext appContext, ViewHolder viewHolder, SettingsHolder settingsHolder, ClockSource clockSource) {
        this.coreComponent = coreComponent;
        this.adConfig = adConfig;
        this.requestFactory = new ContextHolder(appContext);
        // The parent's clock provider feeds signalsProvider here and networkComposer near the end.
        DoubleCheckProvider clock = coreComponent.clockProvider;
        // Built first because registry, signalLoader, sinkProvider, renderRequestFactory and
        // networkRenderer all take it as an input.
        this.signalsProvider = DoubleCheckProvider.of(new HashHolder(clock, 9));
        // Reads requestFactory, so it must follow that assignment; signalFactory, lookup,
        // sessionProvider, rendererClock and rendererSettingsLoader reuse this same provider
        // object.
        this.rendererProvider = DoubleCheckProvider.of(new RequestContextFactory(this.requestFactory, 2));
        ScopeProvider scope = coreComponent.scopeProvider;
        ContextHolder requestContext = this.requestFactory;
        DoubleCheckProvider signalStore = coreComponent.signalStoreProvider;
        ThreadPolicy threadPolicy = coreComponent.threadPolicy;
        // timeValue goes to signalFactory, registry, locationFactory and storageLoader, and is
        // also added directly to the source list.
        TimeValueProvider timeValue = TimeSource.DEFAULT;
        DoubleCheckProvider sdk = coreComponent.sdkProvider;
        // Widely reused: registry, combiner, moduleComposed, adLoaderFactory, timerLoader, the
        // render pipeline, firstPartyRenderer and renderRequestFactory all receive this one
        // wrapper object.
        DoubleCheckProvider signalFactory = DoubleCheckProvider.of(new SignalFactory(scope, signalStore, threadPolicy, requestContext, this.rendererProvider, timeValue, sdk));
        DoubleCheckProvider appContextProvider = coreComponent.appContextProvider;
        DoubleCheckProvider contextAdProvider = DoubleCheckProvider.of(new AdFactory(appContextProvider, threadPolicy, requestContext));
        // The cast sets the static argument type that the compiler uses to choose the Bridge
        // constructor; bridge then feeds six ListFactory wrappers tagged 14 to 19, bridgeWrapper
        // and adLoaderFactory.
        DoubleCheckProvider bridge = DoubleCheckProvider.of(new Bridge((Source) appContextProvider, contextAdProvider, 1));
        ListFactory bridgeList = new ListFactory(bridge, 18);
        ValueFactory scopeValue = new ValueFactory(scope, 15);
        // Wrapped once and shared by composer and adRequestFactory.
        DoubleCheckProvider pool = DoubleCheckProvider.of(Pool.INSTANCE);
        HandlerProvider handler = coreComponent.handlerProvider;
        LongPool clockPool = Clock.DEFAULT;
        // composer is read again by merger, stageBinding, timerProvider and renderPipeline, so all
        // of them share this instance.
        DoubleCheckProvider composer = DoubleCheckProvider.of(new Composer(scope, scopeValue, handler, clockPool, pool, 8));
        // The same ofNullable factory later wraps clockSource and the explicit null in emptyValue;
        // settingsHash later hashes this holder.
        ValueHolder settingsValue = ValueHolder.ofNullable(settingsHolder);
        DoubleCheckProvider merger = DoubleCheckProvider.of(new Merger(composer, settingsValue, 1));
        // One merger backs six MapFactory wrappers, tagged 5 here and 1, 3, 0, 2 and 4 later; each
        // tag yields a separate provider that goes to a different list or field.
        DoubleCheckProvider mergerMap = DoubleCheckProvider.of(new MapFactory(merger, 5));
        ConfigSource configSource = coreComponent.configSource;
        DoubleCheckProvider flags = coreComponent.flagsProvider;
        DoubleCheckProvider inspector = coreComponent.inspectorProvider;
        // A second SignalFactory overload, built from configuration, flags and inspector providers
        // instead of the signal store; configWrapper wraps it before it joins the signal set.
        DoubleCheckProvider configSignals = DoubleCheckProvider.of(new SignalFactory(scope, requestContext, handler, configSource, flags, clock, inspector));
        DoubleCheckProvider configWrapper = DoubleCheckProvider.of(new ProviderWrapper(configSignals, 6));
        DoubleCheckProvider config = coreComponent.configProvider;
        DoubleCheckProvider configValue = DoubleCheckProvider.of(new ValueFactory(config, 11));
        DoubleCheckProvider clockFactory = DoubleCheckProvider.of(new ClockFactory(appContext, 1));
        DoubleCheckProvider combiner = DoubleCheckProvider.of(new Combiner(signalFactory, signalStore, clockFactory, 1));
        // combiner backs three MapFactory wrappers, tagged 6 here and 7 and 8 later, for the
        // signal set, the key set and cacheKeyProvider.
        DoubleCheckProvider combinerMap = DoubleCheckProvider.of(new MapFactory(combiner, 6));
        DoubleCheckProvider query = coreComponent.queryProvider;
        ValueHolder appId = coreComponent.appIdHolder;
        // queryPair feeds eight integer-tagged MapFactory wrappers across the constructor plus the
        // two-provider MapFactory overload used for listenerBridge.
        DoubleCheckProvider queryPair = DoubleCheckProvider.of(new PairFactory(query, appId, 4));
        MapFactory queryMap = new MapFactory(queryPair, 17);
        InstanceFactory configInstance = new InstanceFactory(appConfig, 11);
        // lookup is wrapped by MapFactory three times, tagged 23, 24 and 22, for the signal set,
        // the key set and adBridge.
        DoubleCheckProvider lookup = DoubleCheckProvider.of(new Lookup(inspector, requestContext, this.rendererProvider));
        MapFactory lookupMap = new MapFactory(lookup, 23);
        DoubleCheckProvider deviceInfo = coreComponent.deviceInfoProvider;
        PairFactory devicePair = new PairFactory(scope, deviceInfo, 6);
        // devicePair stays unwrapped and reaches the signal set only through this gate.
        DoubleCheckProvider deviceGate = DoubleCheckProvider.of(new Gate(devicePair, 17));
        DoubleCheckProvider packageInfo = coreComponent.packageInfoProvider;
        DoubleCheckProvider packagePair = DoubleCheckProvider.of(new PairFactory(scope, packageInfo, 5));
        DoubleCheckProvider packageMap = DoubleCheckProvider.of(new MapFactory(packagePair, 26));
        // In every ListBuilder.builder call in this constructor, the two arguments equal the
        // number of add and addAll calls that follow on that builder: here 8 adds and 2 addAll
        // calls. Changing the entries leaves the counts out of step unless they are updated too.
        AdWebViewBridge signalSetBuilder = ListBuilder.builder(8, 2);
        signalSetBuilder.add(bridgeList);
        signalSetBuilder.add(mergerMap);
        signalSetBuilder.add(configWrapper);
        signalSetBuilder.add(configValue);
        signalSetBuilder.add(combinerMap);
        signalSetBuilder.addAll(queryMap);
        signalSetBuilder.addAll(configInstance);
        signalSetBuilder.add(lookupMap);
        signalSetBuilder.add(deviceGate);
        signalSetBuilder.add(packageMap);
        // signalSet goes into signalCollection, which both registry and networkSignals receive, so
        // an entry added here reaches the registry path and the network path together.
        ListBuilder signalSet = signalSetBuilder.build();
        CollectionFactory signalCollection = new CollectionFactory(signalSet, 11);
        DoubleCheckProvider executor = coreComponent.executorProvider;
        DoubleCheckProvider uiExecutor = coreComponent.uiExecutorProvider;
        // Left unwrapped and used only as the first argument of loaderProvider.
        Registry registry = new Registry(appId, scope, handler, requestContext, timeValue, this.signalsProvider, signalFactory, executor, uiExecutor, signalCollection);
        DoubleCheckProvider signalsModule = DoubleCheckProvider.of(SignalsModule.INSTANCE);
        DoubleCheckProvider rendererModule = DoubleCheckProvider.of(RendererModule.INSTANCE);
        int defaultCapacity = ResponseMap.initialCapacity;
        // A LinkedHashMap keeps insertion order, so iteration yields SIGNALS before RENDERER; the
        // size argument matches the two puts.
        LinkedHashMap stageMap = CollectionUtil.newLinkedHashMap(2);
        zzfgu signalsStage = zzfgu.SIGNALS;
        // Each enum key is checked for null immediately before its put.
        Objects2.checkNotNull("key", signalsStage);
        stageMap.put(signalsStage, signalsModule);
        zzfgu rendererStage = zzfgu.RENDERER;
        Objects2.checkNotNull("key", rendererStage);
        stageMap.put(rendererStage, rendererModule);
        ResponseMap stageProviders = new ResponseMap(stageMap);
        // Combines composer with the stage map; stageGate wraps it before it is added with addAll
        // to the stage set.
        BindingFactory stageBinding = new BindingFactory(composer, stageProviders, 20);
        DoubleCheckProvider stageGate = DoubleCheckProvider.of(new Gate(stageBinding, 16));
        // Two adds and no addAll: the two singleton modules feed moduleComposed together with
        // signalFactory and appContextProvider.
        AdWebViewBridge moduleSetBuilder = ListBuilder.builder(2, 0);
        moduleSetBuilder.add(PrimaryModule.INSTANCE);
        moduleSetBuilder.add(SecondaryModule.INSTANCE);
        ListBuilder moduleSet = moduleSetBuilder.build();
        DoubleCheckProvider moduleComposed = DoubleCheckProvider.of(new ComposedFactory(signalFactory, moduleSet, appContextProvider, 10));
        DoubleCheckProvider moduleMap = DoubleCheckProvider.of(new MapFactory(moduleComposed, 10));
        MapFactory queryAltMap = new MapFactory(queryPair, 21);
        // defaults is shared by defaultsBinding, requestComposer and networkRenderer.
        DoubleCheckProvider defaults = DoubleCheckProvider.of(DefaultsModule.INSTANCE);
        ValueFactory scopeTimeoutValue = new ValueFactory(scope, 19);
        DoubleCheckProvider timeout = coreComponent.timeoutProvider;
        // The bindings nest: scopeTimeoutValue with the parent's timeout, configSource on top of
        // that, then defaults on the outside; requestComposer reuses timeoutBinding on its own.
        BindingFactory timeoutBinding = new BindingFactory(scopeTimeoutValue, timeout, 25);
        BindingFactory configBinding = new BindingFactory(timeoutBinding, configSource, 27);
        BindingFactory defaultsBinding = new BindingFactory(defaults, configBinding, 28);
        DoubleCheckProvider defaultsGate = DoubleCheckProvider.of(new Gate(defaultsBinding, 18));
        // Two addAll and two add calls, matching the builder's 2 and 2.
        AdWebViewBridge stageSetBuilder = ListBuilder.builder(2, 2);
        stageSetBuilder.addAll(stageGate);
        stageSetBuilder.add(moduleMap);
        stageSetBuilder.addAll(queryAltMap);
        stageSetBuilder.add(defaultsGate);
        ListBuilder stageSet = stageSetBuilder.build();
        CollectionFactory stageCollection = new CollectionFactory(stageSet, 25);
        // The two-argument SignalBinding overload over the executor and the stage collection;
        // stageCache, adRequestFactory, thirdPartyLoader, rtbLoader, renderRequestFactory and
        // loaderProvider all read it.
        DoubleCheckProvider stageSignals = DoubleCheckProvider.of(new SignalBinding(executor, stageCollection));
        MeasurementProvider measurement = coreComponent.measurementSettings;
        ValueFactory measurementValue = new ValueFactory(measurement, 7);
        ValueFactory inspectorData = new ValueFactory(inspector, 4);
        // Holds 2 string-keyed actions, and the TwoKeyMap below holds 9 more; actionBinding pairs
        // the two maps, and loaderProvider receives the pair.
        LinkedHashMap actionMap = CollectionUtil.newLinkedHashMap(2);
        actionMap.put("setAppMeasurementNPA", measurementValue);
        actionMap.put("setInspectorServerData", inspectorData);
        ResponseMap actionProviders = new ResponseMap(actionMap);
        // Assigned here because cookieList, stageCache, sourceComposed, storageLoader,
        // pipelineProvider, both renderer bindings, timerProvider, timerLoader, renderPipeline,
        // firstPartyRenderer and cacheMap take it.
        this.cacheProvider = DoubleCheckProvider.of(new BindingFactory(appContext, scope, 10));
        ListFactory cookieList = new ListFactory(this.cacheProvider, 5);
        DoubleCheckProvider browser = coreComponent.browserProvider;
        ValueFactory browserValue = new ValueFactory(browser, 6);
        DoubleCheckProvider contentUrl = DoubleCheckProvider.of(new ValueFactory(configSource, 1));
        ValueFactory contentVertical = new ValueFactory(configSource, 2);
        ValueFactory consentConfig = new ValueFactory(scope, 5);
        ValueFactory inspectorGesture = new ValueFactory(inspector, 3);
        ValueFactory testMode = new ValueFactory(inspector, 8);
        // Built with SingleCheckProvider.of rather than the DoubleCheckProvider.of wrapper used
        // for most shared providers here.
        Source privacyConsent = SingleCheckProvider.of(StaticProviders.CONSENT);
        ValueFactory topicsValue = new ValueFactory(scope, 21);
        // topicsValue is gated for the action map but is also passed ungated to topicsRenderer in
        // the ad signal list.
        Gate topicsGate = new Gate(topicsValue, 1);
        // Sized for the nine puts that follow.
        TwoKeyMap actionBuilder = new TwoKeyMap(9);
        actionBuilder.put("setCookie", cookieList);
        actionBuilder.put("setRenderInBrowser", browserValue);
        actionBuilder.put("contentUrlOptedOutSetting", contentUrl);
        actionBuilder.put("contentVerticalOptedOutSetting", contentVertical);
        actionBuilder.put("setAppMeasurementConsentConfig", consentConfig);
        actionBuilder.put("setInspectorGesture", inspectorGesture);
        actionBuilder.put("setTestMode", testMode);
        actionBuilder.put("setPrivacyPreservingApiConsent", privacyConsent);
        actionBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsGate);
        ResponseMap moreActions = actionBuilder.build();
        BindingFactory actionBinding = new BindingFactory(actionProviders, moreActions, 2);
        DoubleCheckProvider topics = coreComponent.topicsProvider;
        DoubleCheckProvider version = coreComponent.versionProvider;
        TripleProvider topicsTriple = new TripleProvider(topics, version, packageInfo, 0);
        // Must precede viewComposer, which takes it; renderRequestFactory, recursiveRenderer and
        // loaderProvider read it too.
        this.sessionProvider = DoubleCheckProvider.of(new BindingFactory(appContext, this.rendererProvider, 9));
        // viewComposer is shared by pipelineProvider, recursiveRenderer, nativeRenderer,
        // renderTask and renderRequestFactory.
        DoubleCheckProvider viewComposer = DoubleCheckProvider.of(new Composer(viewHolder, appContextProvider, topicsTriple, this.sessionProvider, uiExecutor, 14));
        // threadPair feeds threadPolicyProvider in the key set and adLoaderFactory in the ad
        // signal list.
        DoubleCheckProvider threadPair = DoubleCheckProvider.of(new PairFactory(scope, threadPolicy, 11));
        PolicyProvider threadPolicyProvider = new PolicyProvider(threadPair, 2);
        DoubleCheckProvider mergerAltMap = DoubleCheckProvider.of(new MapFactory(merger, 1));
        DoubleCheckProvider combinerAltMap = DoubleCheckProvider.of(new MapFactory(combiner, 7));
        MapFactory queryKeyMap = new MapFactory(queryPair, 14);
        InstanceFactory configKeyInstance = new InstanceFactory(appConfig, 2);
        MapFactory lookupKeyMap = new MapFactory(lookup, 24);
        // Pairs stageSignals with cacheProvider and is handed to adRequestFactory.
        DoubleCheckProvider stageCache = DoubleCheckProvider.of(new PairBinding(stageSignals, this.cacheProvider, 8));
        DoubleCheckProvider userAgent = coreComponent.userAgentProvider;
        DoubleCheckProvider orientation = coreComponent.orientationProvider;
        QuadProvider userAgentQuad = new QuadProvider(userAgent, requestContext, scope, orientation);
        // The three-argument SignalBinding calls in this block each pair one source with the
        // parent's executor, and their integers run from 0 to 12 with every value used once.
        SignalBinding userAgentSignal = new SignalBinding(userAgentQuad, executor, 0);
        HashHolder scopeHash = new HashHolder(scope, 2);
        SignalBinding scopeHashSignal = new SignalBinding(scopeHash, executor, 9);
        DoubleCheckProvider storage = coreComponent.storageProvider;
        DoubleCheckProvider viewport = coreComponent.viewportProvider;
        TripleProvider storageTriple = new TripleProvider(storage, flags, viewport, 1);
        SignalBinding storageSignal = new SignalBinding(storageTriple, executor, 1);
        ValueFactory scopeExtraValue = new ValueFactory(scope, 28);
        SignalBinding scopeExtraSignal = new SignalBinding(scopeExtraValue, executor, 5);
        MetricsHolder metrics = coreComponent.metricsHolder;
        DoubleCheckProvider metricsCount = coreComponent.metricsCountProvider;
        // signalTimeout is shared by all six QuadBinding signals and by metricsTriple,
        // densityTriple and indexTriple; the QuadBinding integers run from 0 to 5, each used once.
        DoubleCheckProvider signalTimeout = coreComponent.signalTimeoutProvider;
        TripleProvider metricsTriple = new TripleProvider(metrics, metricsCount, signalTimeout, 5);
        NamedHolder named = coreComponent.namedHolder;
        DoubleCheckProvider nameSource = coreComponent.nameSourceProvider;
        QuadBinding nameSignal = new QuadBinding(named, nameSource, signalTimeout, executor, 2);
        ProviderHolder providerHolder = coreComponent.providerHolder;
        DoubleCheckProvider providerSource = coreComponent.providerSourceProvider;
        QuadBinding providerSignal = new QuadBinding(providerHolder, providerSource, signalTimeout, executor, 4);
        PairFactory userAgentExecutor = new PairFactory(userAgent, executor, 8);
        FeatureHolder feature = coreComponent.featureHolder;
        DoubleCheckProvider featureSource = coreComponent.featureSourceProvider;
        QuadBinding featureSignal = new QuadBinding(feature, featureSource, signalTimeout, executor, 5);
        DoubleCheckProvider display = coreComponent.displayProvider;
        PairFactory displayExecutor = new PairFactory(display, executor, 7);
        DoubleCheckProvider density = coreComponent.densityProvider;
        TripleProvider densityTriple = new TripleProvider(density, signalTimeout, executor, 4);
        PairFactory deviceScopePair = new PairFactory(deviceInfo, scope, 9);
        SignalBinding deviceSignal = new SignalBinding(deviceScopePair, executor, 11);
        ValueFactory executorValue = new ValueFactory(executor, 27);
        HashHolder browserHash = new HashHolder(browser, 1);
        SignalBinding browserSignal = new SignalBinding(browserHash, executor, 8);
        CounterHolder counter = coreComponent.counterHolder;
        DoubleCheckProvider counterSource = coreComponent.counterSourceProvider;
        QuadBinding counterSignal = new QuadBinding(counter, counterSource, signalTimeout, executor, 0);
        HashHolder scopeAltHash = new HashHolder(scope, 4);
        SignalBinding scopeAltHashSignal = new SignalBinding(scopeAltHash, executor, 12);
        // clockSource is wrapped like settingsHolder, then turned into a value factory and a
        // signal.
        ValueHolder clockValue = ValueHolder.ofNullable(clockSource);
        ValueFactory clockValueFactory = new ValueFactory(clockValue, 26);
        SignalBinding clockSignal = new SignalBinding(clockValueFactory, executor, 3);
        DoubleCheckProvider location = coreComponent.locationProvider;
        AdFactory locationFactory = new AdFactory(location, requestContext, timeValue, 1);
        SignalBinding locationSignal = new SignalBinding(locationFactory, executor, 4);
        com.google.android.gms.internal.ads.u2 executorBinding = new com.google.android.gms.internal.ads.u2(executor, 1);
        HashHolder inspectorHash = new HashHolder(inspector, 0);
        SignalBinding inspectorSignal = new SignalBinding(inspectorHash, executor, 7);
        RequestContextFactory requestContextFactory = new RequestContextFactory(requestContext, 4);
        SignalBinding requestContextSignal = new SignalBinding(requestContextFactory, executor, 6);
        DoubleCheckProvider memory = coreComponent.memoryProvider;
        Lookup memoryLookup = new Lookup(requestContext, memory, clockFactory);
        BindingFactory memoryBinding = new BindingFactory(memoryLookup, executor, 29);
        IndexHolder index = coreComponent.indexHolder;
        DoubleCheckProvider indexSource = coreComponent.indexSourceProvider;
        TripleProvider indexTriple = new TripleProvider(index, indexSource, signalTimeout, 3);
        AdFactory handlerFactory = new AdFactory(scope, requestContext, handler, 3);
        SignalBinding handlerSignal = new SignalBinding(handlerFactory, executor, 10);
        LabelHolder label = coreComponent.labelHolder;
        DoubleCheckProvider labelSource = coreComponent.labelSourceProvider;
        QuadBinding labelSignal = new QuadBinding(label, labelSource, signalTimeout, executor, 1);
        ValueFactory scopeLastValue = new ValueFactory(scope, 29);
        com.google.android.gms.internal.ads.g3 scopeBinding = new com.google.android.gms.internal.ads.g3(scopeLastValue, scope);
        SwitchHolder switchHolder = coreComponent.switchHolder;
        DoubleCheckProvider switchSource = coreComponent.switchSourceProvider;
        QuadBinding switchSignal = new QuadBinding(switchHolder, switchSource, signalTimeout, executor, 3);
        ValueFactory scopeSignalValue = new ValueFactory(scope, 25);
        SignalBinding scopeValueSignal = new SignalBinding(scopeSignalValue, executor, 2);
        DoubleCheckProvider task = coreComponent.taskProvider;
        AdFactory taskFactory = new AdFactory(requestContext, task, configSource);
        // Wraps the eventSource argument, which sourceComposed combines with cacheProvider and the
        // source list.
        Gate eventGate = new Gate(eventSource, 2);
        // Assigned here because sourceGate needs it now and rendererComposer needs it later.
        this.sourceProvider = new SourceProvider(adConfig);
        Gate sourceGate = new Gate(this.sourceProvider, 10);
        // One add and one addAll: the gated source provider and timeValue.
        AdWebViewBridge sourceSetBuilder = ListBuilder.builder(1, 1);
        sourceSetBuilder.addAll(sourceGate);
        sourceSetBuilder.add(timeValue);
        ListBuilder sourceSet = sourceSetBuilder.build();
        ComposedFactory sourceComposed = new ComposedFactory(eventGate, this.cacheProvider, sourceSet, 26);
        ProviderWrapper bridgeWrapper = new ProviderWrapper(bridge, 9);
        DoubleCheckProvider adapter = coreComponent.adapterProvider;
        DoubleCheckProvider rendererSettings = coreComponent.rendererSettingsProvider;
        DoubleCheckProvider resource = coreComponent.resourceProvider;
        // Nine inputs, including threadPair, bridgeWrapper and bridge itself, so the loader sees
        // both the wrapped and the unwrapped bridge.
        AdLoaderFactory adLoaderFactory = new AdLoaderFactory(scope, bridgeWrapper, adapter, bridge, threadPair, requestContext, signalFactory, rendererSettings, resource);
        ContextBinding rendererContext = new ContextBinding(appContextProvider, requestContext, 1);
        ValueFactory sourceSetValue = new ValueFactory(sourceSet, 24);
        // ClockFactory over appContext appears with tags 0, 1, 2 and 3; each tag is a separate
        // factory used by a different consumer.
        ClockFactory baseClockFactory = new ClockFactory(appContext, 0);
        Gate clockGate = new Gate(baseClockFactory, 19);
        HashHolder settingsHash = new HashHolder(settingsValue, 3);
        ContextBinding policyContext = new ContextBinding(requestContext, threadPolicy);
        DoubleCheckProvider thread = coreComponent.threadProvider;
        // threadQuad is wrapped once and reaches the ad signal list through threadBridge.
        DoubleCheckProvider threadQuad = DoubleCheckProvider.of(new QuadProvider(thread, scope, requestContext, resource));
        Bridge threadBridge = new Bridge(threadQuad, (Source) executor, 12);
        // storageValue is shared by storageLoader and storageBridge.
        DoubleCheckProvider storageValue = DoubleCheckProvider.of(new ValueFactory(storage, 22));
        DoubleCheckProvider networkState = coreComponent.networkStateProvider;
        DoubleCheckProvider preferences = coreComponent.preferencesProvider;
        AdLoaderFactory storageLoader = new AdLoaderFactory(executor, timeValue, networkState, this.cacheProvider, requestContext, storageValue, storage, preferences, clockFactory);
        PairBinding rendererClock = new PairBinding(this.rendererProvider, clockFactory, 11);
        TripleProvider orientationTriple = new TripleProvider(scope, orientation, executor, 2);
        RendererFactory topicsRenderer = new RendererFactory(configSource, scope, executor, topicsValue, requestContext, handler);
        // 40 adds and 2 addAll calls, matching the builder's counts; the order of entries here is
        // the order in which signalLoader receives them.
        AdWebViewBridge adSignalSetBuilder = ListBuilder.builder(40, 2);
        adSignalSetBuilder.add(userAgentSignal);
        adSignalSetBuilder.add(scopeHashSignal);
        adSignalSetBuilder.add(storageSignal);
        adSignalSetBuilder.add(scopeExtraSignal);
        adSignalSetBuilder.add(metricsTriple);
        adSignalSetBuilder.add(nameSignal);
        adSignalSetBuilder.add(providerSignal);
        adSignalSetBuilder.add(userAgentExecutor);
        adSignalSetBuilder.add(featureSignal);
        adSignalSetBuilder.add(displayExecutor);
        adSignalSetBuilder.add(densityTriple);
        adSignalSetBuilder.add(deviceSignal);
        adSignalSetBuilder.add(executorValue);
        adSignalSetBuilder.add(browserSignal);
        adSignalSetBuilder.add(counterSignal);
        adSignalSetBuilder.add(scopeAltHashSignal);
        adSignalSetBuilder.add(clockSignal);
        adSignalSetBuilder.add(locationSignal);
        adSignalSetBuilder.addAll(executorBinding);
        adSignalSetBuilder.add(inspectorSignal);
        adSignalSetBuilder.add(requestContextSignal);
        adSignalSetBuilder.add(memoryBinding);
        adSignalSetBuilder.add(indexTriple);
        adSignalSetBuilder.add(handlerSignal);
        adSignalSetBuilder.add(labelSignal);
        adSignalSetBuilder.addAll(scopeBinding);
        adSignalSetBuilder.add(switchSignal);
        adSignalSetBuilder.add(scopeValueSignal);
        adSignalSetBuilder.add(taskFactory);
        adSignalSetBuilder.add(sourceComposed);
        adSignalSetBuilder.add(adLoaderFactory);
        adSignalSetBuilder.add(rendererContext);
        adSignalSetBuilder.add(sourceSetValue);
        adSignalSetBuilder.add(clockGate);
        adSignalSetBuilder.add(settingsHash);
        adSignalSetBuilder.add(policyContext);
        adSignalSetBuilder.add(threadBridge);
        // Taken directly from the parent component, with no local wrapper.
        adSignalSetBuilder.add(coreComponent.extraSignalProvider);
        adSignalSetBuilder.add(storageLoader);
        adSignalSetBuilder.add(rendererClock);
        adSignalSetBuilder.add(orientationTriple);
        adSignalSetBuilder.add(topicsRenderer);
        ListBuilder adSignalSet = adSignalSetBuilder.build();
        // signalLoader combines the ad signal list with signalsProvider and packageInfo and is
        // consumed only by adRequestFactory.
        SignalLoaderFactory signalLoader = new SignalLoaderFactory(scope, adSignalSet, this.signalsProvider, packageInfo, 14);
        // rendererSettingsLoader is shared by settingsBinding here and signalOutputProvider at the
        // end, each through its own wrapper with a different integer.
        DoubleCheckProvider rendererSettingsLoader = DoubleCheckProvider.of(new SignalLoaderFactory(appContextProvider, rendererSettings, requestContext, this.rendererProvider));
        DoubleCheckProvider settingsBinding = DoubleCheckProvider.of(new com.google.android.gms.internal.ads.t2(rendererSettingsLoader, 2));
        AdWebViewBridge settingsSetBuilder = ListBuilder.builder(0, 1);
        settingsSetBuilder.addAll(settingsBinding);
        ListBuilder settingsSet = settingsSetBuilder.build();
        DoubleCheckProvider settingsCollection = DoubleCheckProvider.of(new CollectionFactory(settingsSet, 16));
        DoubleCheckProvider scheduler = coreComponent.schedulerProvider;
        // Twelve inputs; both requestComposer and loaderProvider take this factory.
        AdRequestFactory adRequestFactory = new AdRequestFactory(stageSignals, handler, scheduler, scopeValue, task, stageCache, configSource, pool, signalLoader, requestContext, settingsCollection, clockFactory);
        Composer requestComposer = new Composer(scope, adRequestFactory, defaults, timeoutBinding, configSource);
        // requestBinding backs both requestMap in the key set and the resultProvider field.
        DoubleCheckProvider requestBinding = DoubleCheckProvider.of(new BindingFactory(requestComposer, configSource, 26));
        DoubleCheckProvider requestMap = DoubleCheckProvider.of(new MapFactory(requestBinding, 29));
        // Five adds and two addAll calls, matching the builder.
        AdWebViewBridge keySetBuilder = ListBuilder.builder(5, 2);
        keySetBuilder.add(threadPolicyProvider);
        keySetBuilder.add(mergerAltMap);
        keySetBuilder.add(combinerAltMap);
        keySetBuilder.addAll(queryKeyMap);
        keySetBuilder.addAll(configKeyInstance);
        keySetBuilder.add(lookupKeyMap);
        keySetBuilder.add(requestMap);
        ListBuilder keySet = keySetBuilder.build();
        // Assigned before renderRequestFactory, which takes it.
        this.keyProvider = DoubleCheckProvider.of(new BindingFactory(appConfig, keySet, 11));
        ClockFactory pipelineClockFactory = new ClockFactory(appContext, 2);
        DoubleCheckProvider loaderDefaults = DoubleCheckProvider.of(StaticProviders.LOADER);
        // Must exist before renderTask and renderRequestFactory, which both take it.
        this.pipelineProvider = DoubleCheckProvider.of(new AdLoaderFactory(viewComposer, handler, bridgeWrapper, adapter, this.cacheProvider, pipelineClockFactory, loaderDefaults, appContextProvider, thread));
        // intentGate is shared by recursiveRenderer and nativeRenderer.
        Gate intentGate = new Gate(adConfig, 9);
        ClockFactory rendererClockFactory = new ClockFactory(appContext, 3);
        InstanceFactory rendererInstance = new InstanceFactory(appConfig, 14);
        RendererFactory recursiveRenderer = new RendererFactory(appId, intentGate, rendererClockFactory, rendererInstance, viewComposer, this.sessionProvider, 3);
        // A one-entry map keyed "RecursiveRendererNative", passed to rendererComposer.
        TwoKeyMap recursiveBuilder = ResponseMap.builder(1);
        recursiveBuilder.put("RecursiveRendererNative", recursiveRenderer);
        ResponseMap recursiveRenderers = recursiveBuilder.build();
        // selfValue is created before sinkProvider, timerProvider, loaderProvider and every field
        // from bridgeHolder onward are assigned, so reads of those fields through it return null
        // until the constructor returns.
        ValueHolder selfValue = ValueHolder.of(this);
        DoubleCheckProvider root = coreComponent.rootProvider;
        // thirdPartyBinding and rtbBinding differ only in their third input, root or handler, and
        // in their integers, 2 and 3.
        RendererBinding thirdPartyBinding = new RendererBinding(this.cacheProvider, selfValue, root, 2);
        DoubleCheckProvider thirdParty = coreComponent.thirdPartyProvider;
        DoubleCheckProvider thirdPartyConfig = coreComponent.thirdPartyConfigProvider;
        SignalLoaderFactory thirdPartyLoader = new SignalLoaderFactory(stageSignals, thirdParty, thirdPartyConfig, thirdPartyBinding, 12);
        // The cast again fixes the Bridge overload the compiler picks; storageBridge takes the
        // place that thirdPartyConfig holds in thirdPartyLoader.
        Bridge storageBridge = new Bridge(storageValue, (Source) storage, 11);
        RendererBinding rtbBinding = new RendererBinding(this.cacheProvider, selfValue, handler, 3);
        SignalLoaderFactory rtbLoader = new SignalLoaderFactory(stageSignals, thirdParty, storageBridge, rtbBinding, 12);
        // Sized for the two putValue entries that follow; rendererComposer receives the resulting
        // map.
        TwoKeyMap thirdPartyBuilder = ResponseMap.builder(2);
        thirdPartyBuilder.putValue("ThirdPartyRenderer", thirdPartyLoader);
        thirdPartyBuilder.putValue("RtbRendererNative", rtbLoader);
        ResponseMap thirdPartyRenderers = thirdPartyBuilder.build();
        // scopeSource feeds scopeContextSource, which only renderPipeline uses.
        Source scopeSource = SingleCheckProvider.of(new ValueFactory(scope, 0));
        Source scopeContextSource = SingleCheckProvider.of(new PairFactory(scopeSource, appContextProvider, 3));
        // Must precede timerProvider, which takes it.
        this.sinkProvider = DoubleCheckProvider.of(new SessionFactory(scope, executor, this.signalsProvider));
        AppContextHolder appContextHolder = coreComponent.appContextHolder;
        ValueFactory appContextValue = new ValueFactory(appContextHolder, 13);
        SequenceProvider sequence = coreComponent.sequenceProvider;
        DoubleCheckProvider logger = coreComponent.loggerProvider;
        DoubleCheckProvider tracer = coreComponent.tracerProvider;
        // A ten-argument Registry overload, separate from the earlier registry instance;
        // timerLoader and renderPipeline both read it.
        this.timerProvider = DoubleCheckProvider.of(new Registry(this.cacheProvider, thread, this.sinkProvider, handler, sequence, composer, appContextValue, logger, tracer, packageInfo));
        DoubleCheckProvider shared = DoubleCheckProvider.of(SharedModule.INSTANCE);
        DoubleCheckProvider event = coreComponent.eventProvider;
        DoubleCheckProvider timerLoader = DoubleCheckProvider.of(new AdLoaderFactory(requestContext, root, this.timerProvider, this.cacheProvider, packageInfo, uiExecutor, event, shared, signalFactory));
        // Seventeen inputs; renderPipeline feeds both pipelineBinding and pipelineComposed, and
        // both also take signalFactory.
        RenderPipelineFactory renderPipeline = new RenderPipelineFactory(this.cacheProvider, scopeContextSource, thread, handler, sequence, composer, requestContext, timerLoader, this.timerProvider, executor, packageInfo, uiExecutor, event, shared, logger, tracer,
                signalFactory);
        BindingFactory pipelineBinding = new BindingFactory(renderPipeline, signalFactory, 16);
        ComposedFactory pipelineComposed = new ComposedFactory(renderPipeline, pipelineBinding, signalFactory, 7);
        DoubleCheckProvider requestId = coreComponent.requestIdProvider;
        // Receives selfValue, so this renderer reaches the component itself alongside the composed
        // pipeline.
        SignalFactory firstPartyRenderer = new SignalFactory(selfValue, pipelineComposed, requestId, shared, signalFactory, handler, this.cacheProvider);
        TwoKeyMap firstPartyBuilder = ResponseMap.builder(1);
        firstPartyBuilder.putValue("FirstPartyRenderer", firstPartyRenderer);
        ResponseMap firstPartyRenderers = firstPartyBuilder.build();
        DoubleCheckProvider nativeRenderer = DoubleCheckProvider.of(new RendererFactory(appId, rendererClockFactory, rendererInstance, intentGate, appContextHolder, viewComposer));
        // The casts set the static argument types that choose this Composer constructor; it joins
        // the recursive, third-party and first-party maps with nativeRenderer and sourceProvider.
        DoubleCheckProvider rendererComposer = DoubleCheckProvider.of(new Composer((Object) recursiveRenderers, (Source) thirdPartyRenderers, (DeferredSource) firstPartyRenderers, nativeRenderer, (Source) this.sourceProvider, 7));
        // renderTask reaches loaderProvider only through renderRequestFactory.
        RenderTaskFactory renderTask = new RenderTaskFactory(executor, rendererComposer, viewComposer, this.pipelineProvider, 1);
        // Twelve inputs, combining stage signals, keyProvider, pipelineProvider, rendererComposer
        // and renderTask into the render request path that loaderProvider takes.
        AdRequestFactory renderRequestFactory = new AdRequestFactory(scope, stageSignals, viewComposer, this.keyProvider, this.pipelineProvider, uiExecutor, rendererComposer, executor, this.sessionProvider, this.signalsProvider, renderTask, signalFactory);
        ListFactory finishBridgeList = new ListFactory(bridge, 19);
        DoubleCheckProvider finishMergerMap = DoubleCheckProvider.of(new MapFactory(merger, 3));
        // Two adds: one bridge list and one merger map, collected into finishCollection.
        AdWebViewBridge finishSetBuilder = ListBuilder.builder(2, 0);
        finishSetBuilder.add(finishBridgeList);
        finishSetBuilder.add(finishMergerMap);
        ListBuilder finishSet = finishSetBuilder.build();
        DoubleCheckProvider finishCollection = DoubleCheckProvider.of(new CollectionFactory(finishSet, 15));
        // An explicit null wrapped with ofNullable and passed as one of loaderProvider's inputs.
        ValueHolder emptyValue = ValueHolder.ofNullable(null);
        ValueFactory networkScopeValue = new ValueFactory(scope, 17);
        CacheHolder cacheHolder = coreComponent.cacheHolder;
        ValueFactory cacheValue = new ValueFactory(cacheHolder, 18);
        ConfigHolder configHolder = coreComponent.configHolder;
        DoubleCheckProvider networkConfig = coreComponent.networkConfigProvider;
        // The casts choose this Composer overload; networkComposer is shared by networkBinding and
        // cacheNetworkBinding.
        Composer networkComposer = new Composer((Source) scope, (Source) configHolder, (Source) cacheValue, (Source) networkConfig, (Source) clock, 9);
        BindingFactory networkBinding = new BindingFactory(networkScopeValue, networkComposer, 24);
        MapFactory cacheMap = new MapFactory(this.cacheProvider, 28);
        // Pairs the cache map with networkComposer for networkRenderer.
        BindingFactory cacheNetworkBinding = new BindingFactory(cacheMap, networkComposer, 22);
        RendererFactory networkRenderer = new RendererFactory(scope, requestContext, cacheNetworkBinding, executor, defaults, this.signalsProvider, 2);
        // A one-entry map keyed "Network", wrapped with ProviderMap rather than ResponseMap.
        LinkedHashMap networkMap = CollectionUtil.newLinkedHashMap(1);
        networkMap.put("Network", networkRenderer);
        ProviderMap networkProviders = new ProviderMap(networkMap);
        // Pairs the network map with signalCollection, the same collection that registry received.
        BindingFactory networkSignals = new BindingFactory(networkProviders, signalCollection, 23);
        // Eleven inputs; nothing later in the constructor reads loaderProvider.
        this.loaderProvider = DoubleCheckProvider.of(new RequestComponentFactory(registry, requestContext, stageSignals, actionBinding, renderRequestFactory, finishCollection, emptyValue, networkBinding, adRequestFactory, networkSignals, this.sessionProvider));
        this.bridgeHolder = new MapFactory(queryPair, 15);
        this.lazyHolder = new LongPool(18);
        this.contextProvider = new ListFactory(bridge, 15);
        this.eventBridge = new MapFactory(queryPair, 13);
        this.timingScheduler = new InstanceFactory(appConfig, 5);
        this.logSink = new ServiceFactory(appContext);
        this.clockHolder = new InstanceFactory(appConfig, 10);
        this.pipeProvider = new ListFactory(bridge, 14);
        // Two more merger wrappers, tagged 0 here and 2 below.
        this.tokenProvider = DoubleCheckProvider.of(new MapFactory(merger, 0));
        this.identityBridge = new MapFactory(queryPair, 19);
        this.cookieStore = new InstanceFactory(appConfig, 1);
        this.consentProvider = new ListFactory(bridge, 16);
        this.renderTokenProvider = DoubleCheckProvider.of(new MapFactory(merger, 2));
        this.topicsBridge = new MapFactory(queryPair, 20);
        this.hostHolder = new InstanceFactory(appConfig, 4);
        this.gateHolder = new LongPool(22);
        this.flagHolder = new LongPool(24);
        this.pollingHolder = new InstanceFactory(appConfig, 13);
        this.renderProvider = DoubleCheckProvider.of(new ListFactory(bridge, 17));
        // Shares rendererSettingsLoader with settingsBinding and differs from it only in its
        // integer, 1 versus 2.
        this.signalOutputProvider = DoubleCheckProvider.of(new com.google.android.gms.internal.ads.t2(rendererSettingsLoader, 1));
        this.networkProvider = DoubleCheckProvider.of(new MapFactory(merger, 4));
        this.cacheKeyProvider = DoubleCheckProvider.of(new MapFactory(combiner, 8));
        // The two-provider MapFactory overload, taking the contextBridge argument together with
        // queryPair.
        this.listenerBridge = new MapFactory(contextBridge, queryPair);
        this.loaderHolder = new InstanceFactory(appConfig, 6);
        // The LongPool overload that takes appConfig; the other LongPool fields take integers.
        this.appHolder = new LongPool(appConfig);
        this.metricsProvider = DoubleCheckProvider.of(new MapFactory(packagePair, 25));
        // Reuses requestBinding, the binding behind requestMap in the key set.
        this.resultProvider = DoubleCheckProvider.of(new PolicyProvider(requestBinding, 0));
        MapFactory optionsMap = new MapFactory(queryPair, 18);
        InstanceFactory optionsInstance = new InstanceFactory(appConfig, 12);
        // Zero adds and two addAll calls, matching the builder's counts.
        AdWebViewBridge optionsSetBuilder = ListBuilder.builder(0, 2);
        optionsSetBuilder.addAll(optionsMap);
        optionsSetBuilder.addAll(optionsInstance);
        ListBuilder optionsSet = optionsSetBuilder.build();
        this.settingsProvider = DoubleCheckProvider.of(new CollectionFactory(optionsSet, 14));
        this.storageHolder = new InstanceFactory(appConfig, 0);
        this.resourceHolder = new LongPool(25);
        this.executorHolder = new InstanceFactory(appConfig, 3);
        // Built directly from the appConfig argument.
        this.threadHolder = new ThreadHolder(appConfig);
        this.policyHolder = new InstanceFactory(appConfig, 7);
        this.adBridge = new MapFactory(lookup, 22);
        this.parserHolder = new LongPool(23);
        InstanceFactory viewInstance = new InstanceFactory(appConfig, 8);
        // Zero adds and one addAll call for the single appConfig instance factory.
        AdWebViewBridge viewSetBuilder = ListBuilder.builder(0, 1);
        viewSetBuilder.addAll(viewInstance);
        ListBuilder viewSet = viewSetBuilder.build();
        this.viewProvider = DoubleCheckProvider.of(new CollectionFactory(viewSet, 7));
        // The final assignment, and the last step of the constructor.
        this.dispatchHolder = new LongPool(20);
    }
}
