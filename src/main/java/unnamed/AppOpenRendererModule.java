/*
 * Builds, entirely in the constructor, the provider graph that produces an app-open ad loader from
 * the parent component's shared providers, the passed modules, the config and the app context.
 * Small factories are nested into larger ones: request listeners feed a request handler, many
 * signal sources feed a signal renderer and rendering pipeline, four named renderers feed a
 * renderer selector and loading pipeline, and all of these meet in adLoaderProvider. Each local or
 * field must be created before any factory that takes it, so the statement order is the dependency
 * order. The three accessors read config, context and adLoaderProvider; the remaining public
 * fields expose intermediate providers built from the same shared locals.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfgu;

import java.util.LinkedHashMap;

/**
 * Wires the providers used to load and render app-open ads.
 */
public final class AppOpenRendererModule implements ComponentContract {
    public final AppOpenRendererModule self = this;
    /**
     * Parent component supplying most executors, settings, registries and signal sources; nearly
     * every factory below takes at least one of its fields.
     */
    public final ParentComponent component;
    public final AppContext context;
    public final AppConfig config;
    public final ContextHolder contextHolder;
    /**
     * Shared by the request handler, signal renderer, progress tracker, loading pipeline and
     * network adapter, so they all draw on this one wrapper rather than separate ones.
     */
    public final DoubleCheckProvider executorSetting;
    /**
     * Built from contextHolder and passed to the request pipeline, inspector tracker,
     * adapterContext, adapter rendering and one signal source, which ties them to the same holder.
     */
    public final DoubleCheckProvider contextInfo;
    public final DoubleCheckProvider inspectorTracker;
    /**
     * Reused widely: the setCookie setting, cookie signals, a signal source, the ad loader helper,
     * the request tracker, all four renderers except the recursive one, and the network adapter.
     */
    public final DoubleCheckProvider cookieSource;
    public final DoubleCheckProvider adapterContext;
    public final DoubleCheckProvider eventListeners;
    public final DoubleCheckProvider adLoaderHelper;
    public final DoubleCheckProvider progressTracker;
    /**
     * The one provider that adLoader() reads; it is assigned near the end of the constructor
     * because it needs almost every other piece.
     */
    public final DoubleCheckProvider adLoaderProvider;
    public final MapFactory cacheReader;
    public final LongPool impressionPool;
    public final ListFactory uiTaskList;
    public final MapFactory cacheWriter;
    public final InstanceFactory configFlags;
    public final ServiceFactory serviceFactory;
    public final InstanceFactory configTimeouts;
    public final ListFactory uiListenerList;
    public final DoubleCheckProvider signalListener;
    public final MapFactory cacheEvictor;
    public final InstanceFactory configLimits;
    public final LongPool clickPool;
    public final ListFactory uiCallbackList;
    public final DoubleCheckProvider signalObserver;
    public final MapFactory cacheLoader;
    public final InstanceFactory configRules;
    public final LongPool closePool;
    public final LongPool errorPool;
    public final InstanceFactory configMetrics;
    public final DoubleCheckProvider uiRenderList;
    public final DoubleCheckProvider adapterMonitor;
    public final DoubleCheckProvider signalReporter;
    public final DoubleCheckProvider timingReporter;
    public final MapFactory viewCache;
    public final InstanceFactory configExtras;
    public final LongPool configPool;
    public final DoubleCheckProvider lightweightCache;
    public final DoubleCheckProvider rendererMonitor;
    public final DoubleCheckProvider cacheAggregate;
    public final InstanceFactory configDefaults;
    public final LongPool loadPool;
    public final InstanceFactory configOverrides;
    public final DoubleCheckProvider configAggregate;
    public final LongPool visibilityPool;
    public final LongPool adEventPool;

    /**
     * Of the extra modules, viewModule is only used for viewCache, adapterModule only for
     * adapterLoader, eventModule only for one signal source, and signalsModule only through
     * signalsModuleInstance.
     */
    public AppOpenRendererModule(ParentComponent component, ViewModule viewModule, AppConfig config, AppContext context, AdapterModule adapterModule, SignalsModule signalsModule, EventModule eventModule) {
        this.component = component;
        this.context = context;
        this.config = config;
        // Holder over the app context; created first because the request pipeline, composers,
        // trackers, signal sources and renderers all take it.
        this.contextHolder = new ContextHolder(context);
        this.executorSetting = DoubleCheckProvider.of(new SourceBoundFactory(component.taskExecutor, 9));
        this.contextInfo = DoubleCheckProvider.of(new HolderBoundFactory(this.contextHolder, 2));
        ContextSource contextSource = component.contextSource;
        DoubleCheckProvider signalExecutor = component.signalExecutor;
        DoubleCheckProvider signalTimeout = component.signalTimeout;
        // One pool instance passed to the request pipeline, request handler, the pools set and two
        // signal sources, so all of them share the same object.
        LongPool sharedPool = LongPools.SHARED;
        // Main request pipeline; reused by request timing, the request handler, the reporter task,
        // a loader signal source, the first-party renderer and the loading pipeline.
        DoubleCheckProvider requestPipeline = DoubleCheckProvider.of(new RequestPipelineFactory(contextSource, component.clock, component.versionInfo, contextHolder, contextInfo, sharedPool, component.trackerProvider));
        DoubleCheckProvider uiComposer = DoubleCheckProvider.of(new RequestComposerFactory(component.uiExecutor, component.versionInfo, contextHolder));
        // Pairs the UI executor with the composer; the result uiTasks backs several listener
        // lists, the UI task logger and a loader signal source.
        DoubleCheckProvider uiTasks = DoubleCheckProvider.of(new PairedSourceFactory((Provider) component.uiExecutor, uiComposer, 1));
        SettingFactory contextSetting = new SettingFactory(contextSource, 15);
        DoubleCheckProvider settingsDefaults = DoubleCheckProvider.of(SettingsDefaults.INSTANCE);
        // Renderer assembly shared by the signal listener source, the signal task runner and the
        // ad request tracker; it takes settingsDefaults, so that must exist before this line.
        DoubleCheckProvider rendererAssembly = DoubleCheckProvider.of(new RendererAssemblyFactory(contextSource, contextSetting, component.sdkSettings, PoolDefaults.INSTANCE, settingsDefaults, 8));
        InstanceProvider signalsModuleInstance = InstanceProvider.of(signalsModule);
        // Source for six separate MapFactory views created below with different integer arguments;
        // each view is a new object over this same wrapped source.
        DoubleCheckProvider signalListenerSource = DoubleCheckProvider.of(new ListenerFactory(rendererAssembly, signalsModuleInstance, 1));
        DoubleCheckProvider contextDetails = DoubleCheckProvider.of(new AppContextFactory(context, 1));
        DoubleCheckProvider requestTiming = DoubleCheckProvider.of(new TimingFactory(requestPipeline, component.clock, contextDetails, 1));
        DoubleCheckProvider cacheSource = DoubleCheckProvider.of(new CacheFactory(component.cacheProvider, component.componentInstance, 4));
        this.inspectorTracker = DoubleCheckProvider.of(new TrackerFactory(component.inspectorProvider, contextHolder, contextInfo));
        DoubleCheckProvider lightweightStore = DoubleCheckProvider.of(new CacheFactory(contextSource, component.lightweightExecutor, 5));
        // The two builder arguments, 8 and 2, match the eight addProvider and two
        // addCollectionProvider calls that follow; change them together when adding or removing a
        // listener.
        SetProviderBuilder requestListenersBuilder = SetProviderFactory.builder(8, 2);
        requestListenersBuilder.addProvider(new ListFactory(uiTasks, 18));
        requestListenersBuilder.addProvider(DoubleCheckProvider.of(new MapFactory(signalListenerSource, 5)));
        // A second RequestPipelineFactory with a different argument list, built inline and wrapped
        // on its own, so it does not share state with requestPipeline.
        requestListenersBuilder.addProvider(DoubleCheckProvider.of(new LoggerFactory(DoubleCheckProvider.of(new RequestPipelineFactory(contextSource, contextHolder, component.sdkSettings, component.flagsProvider, component.scheduledExecutor, component.taskExecutor, component.inspectorProvider)), 6)));
        requestListenersBuilder.addProvider(DoubleCheckProvider.of(new SettingFactory(component.eventLogger, 11)));
        requestListenersBuilder.addProvider(DoubleCheckProvider.of(new MapFactory(requestTiming, 6)));
        // Collection entries, unlike single providers, each contribute a collection of elements to
        // the combined set instead of one element.
        requestListenersBuilder.addCollectionProvider(new MapFactory(cacheSource, 17));
        requestListenersBuilder.addCollectionProvider(new InstanceFactory(config, 11));
        requestListenersBuilder.addProvider(new MapFactory(this.inspectorTracker, 23));
        requestListenersBuilder.addProvider(DoubleCheckProvider.of(new WrapperFactory(new CacheFactory(contextSource, component.storageProvider, 6), 17)));
        requestListenersBuilder.addProvider(DoubleCheckProvider.of(new MapFactory(lightweightStore, 26)));
        SetProviderFactory requestListeners = requestListenersBuilder.build();
        // Aggregate over the whole request listener set; reused by the request handler and later
        // by networkHandler, so both see the same listeners.
        AggregateFactory listenerAggregate = new AggregateFactory(requestListeners, 11);
        // Request handler for the final loader; it combines the shared pipeline, pool and executor
        // setting with the listener aggregate built just above.
        AdRequestFactory requestHandler = new AdRequestFactory(component.componentInstance, contextSource, component.sdkSettings, contextHolder, sharedPool, executorSetting, requestPipeline, signalExecutor, component.eventTracker, listenerAggregate);
        DoubleCheckProvider signalsTask = DoubleCheckProvider.of(SignalsTasks.INSTANCE);
        DoubleCheckProvider rendererTask = DoubleCheckProvider.of(RendererTasks.INSTANCE);
        int mapCapacity = MapProviderFactory.DEFAULT_CAPACITY;
        // Capacity of 2 matches the two enum-keyed task entries put below.
        LinkedHashMap taskMap = CollectionSizing.newLinkedHashMap(2);
        zzfgu signalsKey = zzfgu.SIGNALS;
        // Each key is checked before it is put, so a missing enum constant fails here instead of
        // leaving a null key in the task map.
        Checks.requireNonNullArgument("key", signalsKey);
        taskMap.put(signalsKey, signalsTask);
        zzfgu rendererKey = zzfgu.RENDERER;
        Checks.requireNonNullArgument("key", rendererKey);
        taskMap.put(rendererKey, rendererTask);
        MapProviderFactory taskFactories = new MapProviderFactory(taskMap);
        // Combines the renderer assembly with the SIGNALS and RENDERER task map; it becomes one of
        // the two collection entries of the signal task set.
        DoubleCheckProvider signalTaskRunner = DoubleCheckProvider.of(new WrapperFactory(new CompositeFactory(rendererAssembly, taskFactories, 20), 16));
        // Sized for the two fixed default entries added next, with no collection entries.
        SetProviderBuilder reportersBuilder = SetProviderFactory.builder(2, 0);
        reportersBuilder.addProvider(ListenerDefaults.INSTANCE);
        reportersBuilder.addProvider(ReporterDefaults.INSTANCE);
        SetProviderFactory reporters = reportersBuilder.build();
        DoubleCheckProvider reporterTask = DoubleCheckProvider.of(new MapFactory(DoubleCheckProvider.of(new ReporterFactory(requestPipeline, reporters, component.uiExecutor, 10)), 10));
        DoubleCheckProvider clockDefaults = DoubleCheckProvider.of(ClockDefaults.INSTANCE);
        CompositeFactory packageSetting = new CompositeFactory(new SettingFactory(contextSource, 19), component.packageInfo, 25);
        DoubleCheckProvider versionTask = DoubleCheckProvider.of(new WrapperFactory(new CompositeFactory(clockDefaults, new CompositeFactory(packageSetting, component.flagsProvider, 27), 28), 18));
        // Arguments 2 and 2 match the two collection entries and two single entries added in
        // alternation below.
        SetProviderBuilder signalTasksBuilder = SetProviderFactory.builder(2, 2);
        signalTasksBuilder.addCollectionProvider(signalTaskRunner);
        signalTasksBuilder.addProvider(reporterTask);
        signalTasksBuilder.addCollectionProvider(new MapFactory(cacheSource, 21));
        signalTasksBuilder.addProvider(versionTask);
        SetProviderFactory signalTasks = signalTasksBuilder.build();
        // Signal aggregator run on the signal executor over all signal tasks; it is shared by
        // cookie signals, the rendering pipeline, three renderers, the loading pipeline and the
        // final loader.
        DoubleCheckProvider signalAggregator = DoubleCheckProvider.of(new SignalTaskFactory(signalExecutor, new AggregateFactory(signalTasks, 25)));
        LinkedHashMap consentHandlers = CollectionSizing.newLinkedHashMap(2);
        consentHandlers.put("setAppMeasurementNPA", new SettingFactory(component.measurementConsent, 7));
        consentHandlers.put("setInspectorServerData", new SettingFactory(component.inspectorProvider, 4));
        MapProviderFactory consentSettings = new MapProviderFactory(consentHandlers);
        // Assigned here because the setCookie entry two lines below and cookieSignals already read
        // this field.
        this.cookieSource = DoubleCheckProvider.of(new CompositeFactory(context, contextSource, 10));
        SettingFactory topicsSetting = new SettingFactory(contextSource, 21);
        // Capacity 9 matches the nine string-keyed setting handlers put below; a handler is found
        // by the exact string key.
        MapProviderBuilder settingsMap = new MapProviderBuilder(9);
        settingsMap.put("setCookie", new ListFactory(this.cookieSource, 5));
        settingsMap.put("setRenderInBrowser", new SettingFactory(component.renderInBrowserSetting, 6));
        // The only entry in this map wrapped in DoubleCheckProvider; the others are passed as
        // plain factories.
        settingsMap.put("contentUrlOptedOutSetting", DoubleCheckProvider.of(new SettingFactory(component.flagsProvider, 1)));
        settingsMap.put("contentVerticalOptedOutSetting", new SettingFactory(component.flagsProvider, 2));
        settingsMap.put("setAppMeasurementConsentConfig", new SettingFactory(contextSource, 5));
        settingsMap.put("setInspectorGesture", new SettingFactory(component.inspectorProvider, 3));
        settingsMap.put("setTestMode", new SettingFactory(component.inspectorProvider, 8));
        // The only entry built from a fixed instance rather than a factory over a component
        // provider.
        settingsMap.put("setPrivacyPreservingApiConsent", ProviderAdapters.fromInstance(ConsentDefaults.PRIVACY_PRESERVING));
        settingsMap.put("invokeGetTopicsApiWithRecordObservation", new WrapperFactory(topicsSetting, 1));
        MapProviderFactory settingsFactories = settingsMap.build();
        // Merges the two consent handlers with the settings map into the settingHandlers argument
        // of the final loader.
        CompositeFactory settingHandlers = new CompositeFactory(consentSettings, settingsFactories, 2);
        // Assigned before adapterLoader and later users need it; it is built from the raw context
        // and contextInfo.
        this.adapterContext = DoubleCheckProvider.of(new CompositeFactory(context, contextInfo, 9));
        // Adapter loader over the adapter module; shared by the ad loader helper, the recursive
        // renderer, the renderer chooser and the loading pipeline.
        DoubleCheckProvider adapterLoader = DoubleCheckProvider.of(new RendererAssemblyFactory(adapterModule, component.uiExecutor, new SignalCollectorFactory(component.topicsClient, component.webViewFactory, component.lightweightExecutor, 0), this.adapterContext, component.eventTracker, 14));
        DoubleCheckProvider versionCache = DoubleCheckProvider.of(new CacheFactory(contextSource, component.versionInfo, 11));
        DoubleCheckProvider cookieSignals = DoubleCheckProvider.of(new BinderFactory(signalAggregator, this.cookieSource, 8));
        LoggerFactory uiTaskLogger = new LoggerFactory(uiTasks, 9);
        // Single-entry set holding only the shared pool, later exposed to signal collection
        // through SettingFactory(pools, 24).
        SetProviderBuilder poolsBuilder = SetProviderFactory.builder(1, 0);
        poolsBuilder.addProvider(sharedPool);
        SetProviderFactory pools = poolsBuilder.build();
        DoubleCheckProvider appStateSetting = DoubleCheckProvider.of(new SettingFactory(component.appStateProvider, 22));
        // Arguments 38 and 2 match the thirty-eight addProvider calls and the two
        // addCollectionProvider calls that follow; recount both when editing this list.
        SetProviderBuilder signalSourcesBuilder = SetProviderFactory.builder(38, 2);
        // Many entries are wrapped in SignalTaskFactory with signalExecutor, while the cached ones
        // also take signalTimeout, so a source's wrapper decides which executor and timeout it
        // gets.
        signalSourcesBuilder.addProvider(new SignalTaskFactory(new IdentifierFactory(component.appSetIdProvider, contextHolder, contextSource, component.adIdProvider), signalExecutor, 0));
        signalSourcesBuilder.addProvider(new SignalTaskFactory(new SourceBoundFactory(contextSource, 2), signalExecutor, 9));
        signalSourcesBuilder.addProvider(new SignalTaskFactory(new SignalCollectorFactory(component.appStateProvider, component.scheduledExecutor, component.deviceInfoProvider, 1), signalExecutor, 1));
        signalSourcesBuilder.addProvider(new SignalTaskFactory(new SettingFactory(contextSource, 28), signalExecutor, 5));
        signalSourcesBuilder.addProvider(new SignalCollectorFactory(component.attestationSource, component.attestationCache, signalTimeout, 5));
        signalSourcesBuilder.addProvider(new CachedSignalFactory(component.networkSignalSource, component.networkSignalCache, signalTimeout, signalExecutor, 2));
        signalSourcesBuilder.addProvider(new CachedSignalFactory(component.locationSignalSource, component.locationSignalCache, signalTimeout, signalExecutor, 4));
        signalSourcesBuilder.addProvider(new CacheFactory(component.appSetIdProvider, signalExecutor, 8));
        signalSourcesBuilder.addProvider(new CachedSignalFactory(component.batterySignalSource, component.batterySignalCache, signalTimeout, signalExecutor, 5));
        signalSourcesBuilder.addProvider(new CacheFactory(component.installInfoProvider, signalExecutor, 7));
        signalSourcesBuilder.addProvider(new SignalCollectorFactory(component.memoryInfoProvider, signalTimeout, signalExecutor, 4));
        signalSourcesBuilder.addProvider(new SignalTaskFactory(new CacheFactory(component.storageProvider, contextSource, 9), signalExecutor, 11));
        signalSourcesBuilder.addProvider(new SettingFactory(signalExecutor, 27));
        signalSourcesBuilder.addProvider(new SignalTaskFactory(new SourceBoundFactory(component.renderInBrowserSetting, 1), signalExecutor, 8));
        signalSourcesBuilder.addProvider(new CachedSignalFactory(component.audioSignalSource, component.audioSignalCache, signalTimeout, signalExecutor, 0));
        signalSourcesBuilder.addProvider(new SignalTaskFactory(new SourceBoundFactory(contextSource, 4), signalExecutor, 12));
        signalSourcesBuilder.addProvider(new SignalTaskFactory(new SettingFactory(InstanceProvider.of(eventModule), 26), signalExecutor, 3));
        signalSourcesBuilder.addProvider(new SignalTaskFactory(new RequestComposerFactory(component.screenInfoProvider, contextHolder, sharedPool, 1), signalExecutor, 4));
        signalSourcesBuilder.addCollectionProvider(new com.google.android.gms.internal.ads.u2(signalExecutor, 1));
        signalSourcesBuilder.addProvider(new SignalTaskFactory(new SourceBoundFactory(component.inspectorProvider, 0), signalExecutor, 7));
        signalSourcesBuilder.addProvider(new SignalTaskFactory(new HolderBoundFactory(contextHolder, 4), signalExecutor, 6));
        signalSourcesBuilder.addProvider(new CompositeFactory(new TrackerFactory(contextHolder, component.sessionProvider, contextDetails), signalExecutor, 29));
        signalSourcesBuilder.addProvider(new SignalCollectorFactory(component.displaySignalSource, component.displaySignalCache, signalTimeout, 3));
        signalSourcesBuilder.addProvider(new SignalTaskFactory(new RequestComposerFactory(contextSource, contextHolder, component.sdkSettings, 3), signalExecutor, 10));
        signalSourcesBuilder.addProvider(new CachedSignalFactory(component.telephonySignalSource, component.telephonySignalCache, signalTimeout, signalExecutor, 1));
        signalSourcesBuilder.addCollectionProvider(new com.google.android.gms.internal.ads.g3(new SettingFactory(contextSource, 29), contextSource));
        signalSourcesBuilder.addProvider(new CachedSignalFactory(component.adapterSignalSource, component.adapterSignalCache, signalTimeout, signalExecutor, 3));
        signalSourcesBuilder.addProvider(new SignalTaskFactory(new SettingFactory(contextSource, 25), signalExecutor, 2));
        signalSourcesBuilder.addProvider(new LoaderFactory(contextSource, uiTaskLogger, component.omidProvider, uiTasks, versionCache, contextHolder, requestPipeline, component.mediationRegistry, component.rendererRegistry));
        signalSourcesBuilder.addProvider(new RequestFilterFactory(component.uiExecutor, contextHolder, 1));
        signalSourcesBuilder.addProvider(new SettingFactory(pools, 24));
        signalSourcesBuilder.addProvider(new WrapperFactory(new AppContextFactory(context, 0), 19));
        signalSourcesBuilder.addProvider(new SourceBoundFactory(signalsModuleInstance, 3));
        signalSourcesBuilder.addProvider(new RequestFilterFactory(contextHolder, component.versionInfo));
        signalSourcesBuilder.addProvider(new PairedSourceFactory(DoubleCheckProvider.of(new IdentifierFactory(component.requestTracker, contextSource, contextHolder, component.rendererRegistry)), (Provider) signalExecutor, 12));
        // A parent-supplied source added as is, without any wrapping factory.
        signalSourcesBuilder.addProvider(component.extraSignalSource);
        signalSourcesBuilder.addProvider(new LoaderFactory(signalExecutor, sharedPool, component.userAgentProvider, this.cookieSource, contextHolder, appStateSetting, component.appStateProvider, component.cookieManagerProvider, contextDetails));
        signalSourcesBuilder.addProvider(new BinderFactory(contextInfo, contextDetails, 11));
        signalSourcesBuilder.addProvider(new SignalCollectorFactory(contextSource, component.adIdProvider, signalExecutor, 2));
        signalSourcesBuilder.addProvider(new NetworkAdapterFactory(component.flagsProvider, contextSource, signalExecutor, topicsSetting, contextHolder, component.sdkSettings));
        // The finished signal source set is consumed only by signalRenderer on the next line.
        SetProviderFactory signalSources = signalSourcesBuilder.build();
        RendererFactory signalRenderer = new RendererFactory(contextSource, signalSources, executorSetting, component.lightweightExecutor, 14);
        DoubleCheckProvider adapterRendering = DoubleCheckProvider.of(new RendererFactory(component.uiExecutor, component.mediationRegistry, contextHolder, contextInfo));
        // Sized for no single entries and one collection entry, matching the single
        // addCollectionProvider call.
        SetProviderBuilder adapterMonitorsBuilder = SetProviderFactory.builder(0, 1);
        adapterMonitorsBuilder.addCollectionProvider(DoubleCheckProvider.of(new com.google.android.gms.internal.ads.t2(adapterRendering, 2)));
        SetProviderFactory adapterMonitors = adapterMonitorsBuilder.build();
        DoubleCheckProvider adapterMonitorAggregate = DoubleCheckProvider.of(new AggregateFactory(adapterMonitors, 16));
        // Rendering pipeline built from the signal aggregator, signal renderer, cookie signals and
        // adapter monitor aggregate; it feeds both rendererEvents and the final loader.
        RenderingPipelineFactory renderingPipeline = new RenderingPipelineFactory(signalAggregator, component.sdkSettings, component.adapterCache, contextSetting, component.adapterInitializer, cookieSignals, component.flagsProvider, settingsDefaults, signalRenderer, contextHolder, adapterMonitorAggregate, contextDetails);
        // Wrapped renderer events source, read by the event listener set and exposed again through
        // rendererMonitor.
        DoubleCheckProvider rendererEvents = DoubleCheckProvider.of(new CompositeFactory(new RendererAssemblyFactory(contextSource, renderingPipeline, clockDefaults, packageSetting, component.flagsProvider), component.flagsProvider, 26));
        // Arguments 5 and 2 match the five single entries and two collection entries added below.
        SetProviderBuilder eventListenersBuilder = SetProviderFactory.builder(5, 2);
        eventListenersBuilder.addProvider(new MonitorFactory(versionCache, 2));
        eventListenersBuilder.addProvider(DoubleCheckProvider.of(new MapFactory(signalListenerSource, 1)));
        eventListenersBuilder.addProvider(DoubleCheckProvider.of(new MapFactory(requestTiming, 7)));
        eventListenersBuilder.addCollectionProvider(new MapFactory(cacheSource, 14));
        eventListenersBuilder.addCollectionProvider(new InstanceFactory(config, 2));
        eventListenersBuilder.addProvider(new MapFactory(this.inspectorTracker, 24));
        eventListenersBuilder.addProvider(DoubleCheckProvider.of(new MapFactory(rendererEvents, 29)));
        SetProviderFactory eventListenerSet = eventListenersBuilder.build();
        this.eventListeners = DoubleCheckProvider.of(new CompositeFactory(config, eventListenerSet, 11));
        // Assigned before rendererChooser and the loading pipeline, which both take it.
        this.adLoaderHelper = DoubleCheckProvider.of(new LoaderFactory(adapterLoader, component.sdkSettings, uiTaskLogger, component.omidProvider, this.cookieSource, new AppContextFactory(context, 2), DoubleCheckProvider.of(ConsentDefaults.FALLBACK), component.uiExecutor, component.requestTracker));
        // Wraps this before the constructor has finished; fields from adLoaderProvider downward
        // are still null at this point, so nothing that receives selfInstance may read them during
        // construction.
        InstanceProvider selfInstance = InstanceProvider.wrap(this);
        // The RTB and third-party renderers both take the signal aggregator, the event emitter and
        // a ListenerFactory over cookieSource and selfInstance, differing in the third and fourth
        // sources and the final integer.
        RendererFactory rtbRenderer = new RendererFactory(signalAggregator, component.eventEmitter, new ListenerFactory(this.cookieSource, selfInstance, 3), new PairedSourceFactory(appStateSetting, (Provider) component.appStateProvider, 11), 1);
        this.progressTracker = DoubleCheckProvider.of(new ProgressFactory(contextSource, signalExecutor, executorSetting));
        DoubleCheckProvider adRequestTracker = DoubleCheckProvider.of(new AdRequestFactory(this.cookieSource, component.requestTracker, this.progressTracker, component.sdkSettings, component.sdkEnvironment, rendererAssembly, new SettingFactory(component.consentSource, 13), component.activityTracker, component.foregroundTracker, component.lightweightExecutor));
        // First-party renderer; the only one that uses the ad request tracker and the application
        // provider.
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(selfInstance, this.cookieSource, component.applicationProvider, adRequestTracker, contextHolder, component.sdkSettings, component.activityTracker, requestPipeline, component.lightweightExecutor);
        // Recursive renderer reusing adapterLoader and adapterContext, with its own
        // InstanceFactory view of config.
        RendererAssemblyFactory recursiveRenderer = new RendererAssemblyFactory(component.componentInstance, new AppContextFactory(context, 3), new InstanceFactory(config, 14), adapterLoader, this.adapterContext, 13);
        RendererFactory thirdPartyRenderer = new RendererFactory(signalAggregator, component.eventEmitter, component.mediationListener, new ListenerFactory(this.cookieSource, selfInstance, 2), 12);
        // Renderers keyed by the renderer name of the ad response
        LinkedHashMap rendererMap = CollectionSizing.newLinkedHashMap(4);
        rendererMap.put("RtbRendererAppOpenInterstitial", rtbRenderer);
        rendererMap.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        rendererMap.put("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        rendererMap.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        // Keys must match a renderer name exactly; any other name has no entry in this map.
        MapProviderFactory rendererFactories = new MapProviderFactory(rendererMap);
        // One wrapped selector shared by rendererChooser and the loading pipeline, so both resolve
        // through the same map.
        DoubleCheckProvider rendererSelector = DoubleCheckProvider.of(new WrapperFactory(rendererFactories, 7));
        RendererSelectorFactory rendererChooser = new RendererSelectorFactory(signalExecutor, rendererSelector, adapterLoader, this.adLoaderHelper, 1);
        // Loading pipeline for the final loader; it takes both the raw selector and the chooser
        // built on top of it.
        RenderingPipelineFactory loadingPipeline = new RenderingPipelineFactory(contextSource, signalAggregator, adapterLoader, this.eventListeners, this.adLoaderHelper, component.eventTracker, rendererSelector, signalExecutor, this.adapterContext, executorSetting, rendererChooser, requestPipeline);
        SetProviderBuilder uiListenersBuilder = SetProviderFactory.builder(2, 0);
        uiListenersBuilder.addProvider(new ListFactory(uiTasks, 19));
        uiListenersBuilder.addProvider(DoubleCheckProvider.of(new MapFactory(signalListenerSource, 3)));
        SetProviderFactory uiListeners = uiListenersBuilder.build();
        // Aggregate over the two UI listeners, passed to the final loader as a separate argument
        // from the request listener aggregate.
        DoubleCheckProvider uiListenerAggregate = DoubleCheckProvider.of(new AggregateFactory(uiListeners, 15));
        // Network monitor shared by networkSignals and networkAdapter; the explicit casts pass
        // each source as a Provider to this constructor.
        RendererAssemblyFactory networkMonitor = new RendererAssemblyFactory((Provider) contextSource, (Provider) component.connectivitySource, (Provider) new SettingFactory(component.networkStateSource, 18), (Provider) component.networkCallbackRegistry, (Provider) component.taskExecutor, 9);
        CompositeFactory networkSignals = new CompositeFactory(new SettingFactory(contextSource, 17), networkMonitor, 24);
        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(contextSource, contextHolder, new CompositeFactory(new MapFactory(this.cookieSource, 28), networkMonitor, 22), signalExecutor, clockDefaults, executorSetting, 2);
        // Capacity 1 for the single "Network" entry.
        LinkedHashMap networkAdapters = CollectionSizing.newLinkedHashMap(1);
        networkAdapters.put("Network", networkAdapter);
        MapValueFactory networkAdapterMap = new MapValueFactory(networkAdapters);
        // Pairs the network adapter map with the same listener aggregate the request handler uses.
        CompositeFactory networkHandler = new CompositeFactory(networkAdapterMap, listenerAggregate, 23);
        // Final assembly: request handler, signal aggregator, setting handlers, loading and
        // rendering pipelines, UI listeners, network signals and handler, and adapter context;
        // InstanceProvider.EMPTY fills the seventh argument.
        this.adLoaderProvider = DoubleCheckProvider.of(new AppOpenAdLoaderFactory(requestHandler, contextHolder, signalAggregator, settingHandlers, loadingPipeline, uiListenerAggregate, InstanceProvider.EMPTY, networkSignals, renderingPipeline, networkHandler, this.adapterContext));
        // The fields from here on are views over locals built above, such as cacheSource, uiTasks,
        // signalListenerSource and config, each told apart only by its integer argument.
        this.cacheReader = new MapFactory(cacheSource, 15);
        // Pools are built from plain integers, except configPool, which is built from config.
        this.impressionPool = new LongPool(18);
        this.uiTaskList = new ListFactory(uiTasks, 15);
        this.cacheWriter = new MapFactory(cacheSource, 13);
        this.configFlags = new InstanceFactory(config, 5);
        this.serviceFactory = new ServiceFactory(context);
        this.configTimeouts = new InstanceFactory(config, 10);
        this.uiListenerList = new ListFactory(uiTasks, 16);
        this.signalListener = DoubleCheckProvider.of(new MapFactory(signalListenerSource, 2));
        this.cacheEvictor = new MapFactory(cacheSource, 20);
        this.configLimits = new InstanceFactory(config, 4);
        this.clickPool = new LongPool(20);
        this.uiCallbackList = new ListFactory(uiTasks, 14);
        this.signalObserver = DoubleCheckProvider.of(new MapFactory(signalListenerSource, 0));
        this.cacheLoader = new MapFactory(cacheSource, 19);
        this.configRules = new InstanceFactory(config, 1);
        this.closePool = new LongPool(22);
        this.errorPool = new LongPool(24);
        this.configMetrics = new InstanceFactory(config, 13);
        this.uiRenderList = DoubleCheckProvider.of(new ListFactory(uiTasks, 17));
        this.adapterMonitor = DoubleCheckProvider.of(new com.google.android.gms.internal.ads.t2(adapterRendering, 1));
        this.signalReporter = DoubleCheckProvider.of(new MapFactory(signalListenerSource, 4));
        this.timingReporter = DoubleCheckProvider.of(new MapFactory(requestTiming, 8));
        // The only use of viewModule, paired with the shared cacheSource.
        this.viewCache = new MapFactory(viewModule, cacheSource);
        this.configExtras = new InstanceFactory(config, 6);
        this.configPool = new LongPool(config);
        this.lightweightCache = DoubleCheckProvider.of(new MapFactory(lightweightStore, 25));
        this.rendererMonitor = DoubleCheckProvider.of(new MonitorFactory(rendererEvents, 0));
        // Sized for two collection entries and no single ones, matching the two calls below.
        SetProviderBuilder cacheListenersBuilder = SetProviderFactory.builder(0, 2);
        cacheListenersBuilder.addCollectionProvider(new MapFactory(cacheSource, 18));
        cacheListenersBuilder.addCollectionProvider(new InstanceFactory(config, 12));
        SetProviderFactory cacheListeners = cacheListenersBuilder.build();
        this.cacheAggregate = DoubleCheckProvider.of(new AggregateFactory(cacheListeners, 14));
        this.configDefaults = new InstanceFactory(config, 0);
        this.loadPool = new LongPool(25);
        this.configOverrides = new InstanceFactory(config, 3);
        // One collection entry, a config view, matching the single call below.
        SetProviderBuilder configListenersBuilder = SetProviderFactory.builder(0, 1);
        configListenersBuilder.addCollectionProvider(new InstanceFactory(config, 8));
        SetProviderFactory configListeners = configListenersBuilder.build();
        this.configAggregate = DoubleCheckProvider.of(new AggregateFactory(configListeners, 7));
        this.visibilityPool = new LongPool(23);
        this.adEventPool = new LongPool(21);
    }

    @Override
    public final AdConfiguration configuration() {
        // Read straight from config on each call; no provider is involved.
        return config.configuration;
    }

    @Override
    public final AdRequestInfo requestInfo() {
        // A null requestInfo passes the cast unchanged, so the check on the next line is what
        // deals with it.
        AdRequestInfo requestInfo = (AdRequestInfo) context.requestInfo;
        Checks.requireNonNullBinding(requestInfo);
        return requestInfo;
    }

    @Override
    public final AppOpenAdLoader adLoader() {
        // Each call goes through the same adLoaderProvider, so callers share whatever that
        // provider hands out; the cast assumes the factory yields an AppOpenAdLoader.
        return (AppOpenAdLoader) adLoaderProvider.get();
    }
}
