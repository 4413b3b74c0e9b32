/*
 * Builds, in one constructor, the graph of factory and provider objects that an ad request needs,
 * and exposes its key entry points as public final fields. The inputs are a parent component,
 * which supplies shared modules and providers, and ten per-request sources or configs. Most
 * intermediate objects stay local. Each one is built from earlier locals and then passed into
 * later factories, so the statements must run in dependency order. Several shared providers are
 * fed into many factories. Among them are appContextSignalsProvider, signalSourceProvider,
 * executorProvider and the settings-derived factories. Signal sources are gathered into sets and
 * maps that end at requestManagerProvider.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfgu;

import java.util.LinkedHashMap;

/**
 * Has no methods beyond its constructor: the constructor does all the wiring, and callers read the
 * finished providers and factories from the public fields. Because every field is final, each must
 * be assigned exactly once before the constructor returns.
 */
public final class AdRequestComponent
{
    /**
     * Field initializers run before the constructor body, so this reference already exists when
     * the wiring below starts. The same object is later wrapped through
     * StaticProvider.create(this) and handed to renderer factories.
     */
    public final AdRequestComponent self = this;
    /**
     * Source of nearly every shared dependency below, such as contextModule, schedulerModule,
     * requestModule, executorProvider, scheduledExecutorProvider and the many device-state
     * providers; the constructor only reads from it.
     */
    public final ParentComponent appDeps;
    /**
     * Feeds every InstanceFactory built here, each paired with a different integer. It is also the
     * first element of the PairFactory behind configSignalsProvider, the input to configPool, and
     * the value held by settingsHolder.
     */
    public final AppConfig settings;
    /**
     * Used through several channels: ContextHolder (contextInfo), the AppContextFactory instances
     * with integers 0 to 3, ContextInfoFactory, and the PairFactory instances behind
     * appContextSignalsProvider and appContextConfigProvider.
     */
    public final AppContext contextHolder;
    /**
     * Used by SingleFactory(clock, 9) inside the recursive renderer, and by adConfigFactory and
     * adConfigReader.
     */
    public final AdConfig clock;
    /**
     * Must be assigned before contextSignalsProvider, because that provider's ContextFactory reads
     * this field; many later factories also take it directly.
     */
    public final ContextHolder contextInfo;
    /**
     * Built from contextInfo with integer 2; it feeds ReportingFactory, the inspector
     * TripleFactory, thread-pool signals, contextFilterFactory and appContextConfigProvider.
     */
    public final DoubleCheckProvider contextSignalsProvider;
    /**
     * Built from the parent's configStoreProvider and applicationInstance. Many SignalFactory
     * instances, told apart only by their integer (13 to 21 and 14), read from this provider.
     */
    public final DoubleCheckProvider settingsStoreProvider;
    /**
     * Combines the parent's inspectorProvider with contextInfo and contextSignalsProvider;
     * SignalFactory instances with integers 22, 23 and 24 read from it.
     */
    public final DoubleCheckProvider inspectorSignalsProvider;
    /**
     * The most widely shared provider in this graph. It is a PairFactory of contextHolder and
     * contextModule, and the filtered signals, cookie setting, ad loader, renderers, network
     * signals and reporting all consume it.
     */
    public final DoubleCheckProvider appContextSignalsProvider;
    /**
     * Built as SourceFactory(randomProvider, 9); it is passed to the signal collector, request
     * handler, request composite, request assembly and network request factory, so one instance is
     * shared among them.
     */
    public final DoubleCheckProvider randomSourceProvider;
    /**
     * Ends the main signal chain. Its PairFactory joins settings with a set of seven entries, one
     * of which is requestSignalProvider, the output of the full signal-source assembly.
     */
    public final DoubleCheckProvider configSignalsProvider;
    /**
     * A PairFactory of contextHolder and contextSignalsProvider, with integer 9; the input,
     * recursive renderer, request assembly and request manager all take it.
     */
    public final DoubleCheckProvider appContextConfigProvider;
    /**
     * Built from inputProvider and loaderFactory plus shared services, then passed into both the
     * renderer selector and the request assembly.
     */
    public final DoubleCheckProvider adLoaderProvider;
    /**
     * Built from contextModule, executorProvider and randomSourceProvider; it must be assigned
     * before firstPartyProvider reads it.
     */
    public final DoubleCheckProvider requestHandlerProvider;
    /**
     * Holds timerSource; it must be assigned before firstPartyProvider and
     * recursiveRendererFactory take it.
     */
    public final TimerHolder timerHolder;
    /**
     * Wraps the six-entry renderer map keyed by renderer name; both rendererSelectorFactory and
     * requestAssemblyFactory read this one instance.
     */
    public final DoubleCheckProvider rendererMapProvider;
    /**
     * Root of the request graph: its factory takes eleven inputs, including the request composite,
     * request assembly, loader set, network maps and signal assembly.
     */
    public final DoubleCheckProvider requestManagerProvider;
    /**
     * This field and those that follow it are assigned only at the end of the constructor, after
     * requestManagerProvider. Each is a further variant over a provider already built above.
     */
    public final SignalFactory settingsSignalFactory;
    /**
     * Each LongPool field is built from a bare integer, except configPool, which is built from
     * settings.
     */
    public final LongPool basePool;
    public final LoaderSignalFactory loaderSignalFactory;
    public final SignalFactory settingsStoreFactory;
    public final InstanceFactory configFactory;
    public final ContextInfoFactory contextInfoFactory;
    public final InstanceFactory configDetailFactory;
    public final LoaderSignalFactory loaderStateFactory;
    /**
     * handlerSignalsProvider, handlerStateProvider and handlerEventProvider share handlerProvider,
     * using integers 0, 2 and 4; handlerProvider is also read with 1, 3 and 5 elsewhere.
     */
    public final DoubleCheckProvider handlerSignalsProvider;
    public final SignalFactory settingsSnapshotFactory;
    public final InstanceFactory configValueFactory;
    public final LoaderSignalFactory loaderEventFactory;
    public final DoubleCheckProvider handlerStateProvider;
    public final SignalFactory settingsValueFactory;
    public final InstanceFactory configFlagFactory;
    public final LongPool extraPool;
    public final LongPool fallbackPool;
    public final InstanceFactory configEntryFactory;
    public final DoubleCheckProvider loaderConfigProvider;
    /**
     * Shares threadPoolSignalsProvider with the local threadStateProvider; the two differ only in
     * the integer, 1 here and 2 there.
     */
    public final DoubleCheckProvider threadInfoProvider;
    public final DoubleCheckProvider handlerEventProvider;
    public final DoubleCheckProvider reportingSignalsProvider;
    public final DoubleCheckProvider handlerLooperProvider;
    /**
     * Reads the same requestSignalsProvider that feeds requestSignalProvider in
     * configSignalsProvider, so both observe one request-signal assembly.
     */
    public final DoubleCheckProvider requestRouteProvider;
    public final InstanceFactory configOptionFactory;
    public final LongPool auxPool;
    /**
     * Wraps a set that holds only collection providers: SignalFactory(settingsStoreProvider, 18)
     * and InstanceFactory(settings, 12).
     */
    public final DoubleCheckProvider settingsSetProvider;
    public final InstanceFactory configRootFactory;
    public final LongPool sparePool;
    public final InstanceFactory configKeyFactory;
    public final AdConfigFactory adConfigFactory;
    /**
     * The only SignalFactory here built from a source plus a provider rather than a provider plus
     * an integer; it combines configSource with settingsStoreProvider.
     */
    public final SignalFactory configSourceFactory;
    public final InstanceFactory configStateFactory;
    public final LongPool configPool;
    public final SettingsHolder settingsHolder;
    public final InstanceFactory configModeFactory;
    public final SignalFactory inspectorSignalFactory;
    public final AdConfigReader adConfigReader;
    public final DoubleCheckProvider configSetProvider;
    public final LongPool overflowPool;
    public final LongPool reservePool;
    
    /**
     * Assigns appDeps, settings, contextHolder and clock first, then builds locals and fields in
     * dependency order. A this.field read before its own assignment would yield null, so moving
     * any field assignment below its first use breaks the graph. stateSource, configSource,
     * inputSource, actionSource, timerSource, handlerSource and yieldSource each reach only the
     * factories that take them.
     */
    public AdRequestComponent(final ParentComponent appDeps, final StateSource stateSource, final AdConfig clock, final ConfigSource configSource, final AppConfig settings, final AppContext contextHolder, final InputSource inputSource, final ActionSource actionSource, final TimerSource timerSource, final HandlerSource handlerSource, final YieldSource yieldSource) {
        this.appDeps = appDeps;
        this.settings = settings;
        this.contextHolder = contextHolder;
        this.clock = clock;
        // contextModule and clientInfoModule are read once and reused; contextModule alone reaches
        // dozens of factories below.
        final ContextModule contextModule = appDeps.contextModule;
        final ClientInfoModule clientInfoModule = appDeps.clientInfoModule;
        // Wrapped with DoubleCheckProvider.of; the wrapper, not the raw ProviderFactory, goes to
        // clientRouteFactory and to the context loader's AdLoaderFactory.
        final DoubleCheckProvider clientSignalsProvider = DoubleCheckProvider.of(new ProviderFactory(contextModule, clientInfoModule, 11));
        final RouteFactory clientRouteFactory = new RouteFactory(clientSignalsProvider, 2);
        final ComponentFactory contextComponentFactory = new ComponentFactory(contextModule, 15);
        // The wrapped defaults provider feeds both deferredProvider and the later
        // signalAssemblyFactory, so both share this one wrapper.
        final DoubleCheckProvider defaultsProvider = DoubleCheckProvider.of(ProviderDefaults.DEFAULT_FACTORY);
        final SchedulerModule schedulerModule = appDeps.schedulerModule;
        final LongPool colorPool = ColorFactory.DEFAULT_POOL;
        // deferredProvider later feeds handlerProvider, the signals pair and firstPartyProvider.
        final DoubleCheckProvider deferredProvider = DoubleCheckProvider.of(new DeferredFactory(contextModule, contextComponentFactory, schedulerModule, colorPool, defaultsProvider, 8));
        // handlerSource is wrapped through StaticProvider.of, and that wrapper goes to both
        // VirtualFactory and handlerSourceFactory.
        final StaticProvider handlerInstance = StaticProvider.of(handlerSource);
        final DoubleCheckProvider handlerProvider = DoubleCheckProvider.of(new VirtualFactory(deferredProvider, handlerInstance, 1));
        // One of six SignalFactory readers of handlerProvider; its output becomes the second entry
        // of configSignalSet.
        final DoubleCheckProvider handlerOutputProvider = DoubleCheckProvider.of(new SignalFactory(handlerProvider, 1));
        // Assigned here because the ContextFactory on the next line and ReportingFactory below
        // both read this.contextInfo.
        this.contextInfo = new ContextHolder(contextHolder);
        this.contextSignalsProvider = DoubleCheckProvider.of(new ContextFactory(this.contextInfo, 2));
        final DoubleCheckProvider clockProvider = appDeps.clockProvider;
        final LongPool versionPool = MapHelper.VERSION_POOL;
        final DoubleCheckProvider eventBusProvider = appDeps.eventBusProvider;
        // reportingProvider is passed on to combinedProvider, listenerProvider, the context
        // loader, the request composite, first-party reporting and the request assembly, so all of
        // them share it.
        final DoubleCheckProvider reportingProvider = DoubleCheckProvider.of(new ReportingFactory(contextModule, clockProvider, clientInfoModule, this.contextInfo, this.contextSignalsProvider, versionPool, eventBusProvider));
        final DoubleCheckProvider appContextProvider = DoubleCheckProvider.of(new AppContextFactory(contextHolder, 1));
        final DoubleCheckProvider combinedProvider = DoubleCheckProvider.of(new CombinedFactory(reportingProvider, clockProvider, appContextProvider, 1));
        final DoubleCheckProvider combinedSignalProvider = DoubleCheckProvider.of(new SignalFactory(combinedProvider, 7));
        final DoubleCheckProvider configStoreProvider = appDeps.configStoreProvider;
        final StaticProvider applicationInstance = appDeps.applicationInstance;
        // Must come before settingsStoreSignalFactory and every other SignalFactory over
        // this.settingsStoreProvider.
        this.settingsStoreProvider = DoubleCheckProvider.of(new ProviderFactory(configStoreProvider, applicationInstance, 4));
        // This instance goes into configSignalSet as a collection provider, not as a single
        // provider.
        final SignalFactory settingsStoreSignalFactory = new SignalFactory(this.settingsStoreProvider, 14);
        final InstanceFactory configInstanceFactory = new InstanceFactory(settings, 2);
        final DoubleCheckProvider inspectorProvider = appDeps.inspectorProvider;
        // Assigned before inspectorStateFactory reads it on the next line.
        this.inspectorSignalsProvider = DoubleCheckProvider.of(new TripleFactory(inspectorProvider, this.contextInfo, this.contextSignalsProvider));
        final SignalFactory inspectorStateFactory = new SignalFactory(this.inspectorSignalsProvider, 24);
        final DoubleCheckProvider signalsProvider = DoubleCheckProvider.of(SignalDefaults.SIGNALS_FACTORY);
        final RendererFactory rendererFactory = RendererDefaults.RENDERER_FACTORY;
        final DoubleCheckProvider rendererProvider = DoubleCheckProvider.of(rendererFactory);
        final int sizeHint = ProviderMap.SIZE_HINT;
        // A LinkedHashMap keeps insertion order, so iteration yields SIGNALS before RENDERER.
        final LinkedHashMap signalMap = MapHelper.newLinkedMap(2);
        final zzfgu signalsKey = zzfgu.SIGNALS;
        // Each key passes ArgChecks.requireKey before it is inserted into signalMap.
        ArgChecks.requireKey("key", signalsKey);
        signalMap.put(signalsKey, signalsProvider);
        final zzfgu rendererKey = zzfgu.RENDERER;
        ArgChecks.requireKey("key", rendererKey);
        signalMap.put(rendererKey, rendererProvider);
        // The two-entry map becomes the second input of signalPairFactory, next to
        // deferredProvider.
        final ProviderMap signalProviderMap = new ProviderMap(signalMap);
        final PairFactory signalPairFactory = new PairFactory(deferredProvider, signalProviderMap, 20);
        final DoubleCheckProvider signalPairProvider = DoubleCheckProvider.of(new SingleFactory(signalPairFactory, 16));
        // ProviderSet.builder takes the number of single providers and then the number of
        // collection providers. Here the arguments (2, 0) match the two addProvider calls that
        // follow. Each builder below follows the same pattern, so adding or removing an entry
        // means changing the matching count.
        final ProviderSetBuilder listenerSetBuilder = ProviderSet.builder(2, 0);
        listenerSetBuilder.addProvider(AdapterDefaults.ADAPTER_FACTORY);
        listenerSetBuilder.addProvider(ListenerDefaults.LISTENER_FACTORY);
        final ProviderSet listenerSet = listenerSetBuilder.build();
        final DoubleCheckProvider scheduledExecutorProvider = appDeps.scheduledExecutorProvider;
        // Joins reportingProvider, the two-entry listener set and scheduledExecutorProvider.
        final DoubleCheckProvider listenerProvider = DoubleCheckProvider.of(new TripletFactory(reportingProvider, listenerSet, scheduledExecutorProvider, 10));
        final DoubleCheckProvider listenerSignalProvider = DoubleCheckProvider.of(new SignalFactory(listenerProvider, 10));
        // Added below as a collection provider, next to signalPairProvider.
        final SignalFactory settingsEventFactory = new SignalFactory(this.settingsStoreProvider, 21);
        final DoubleCheckProvider storageDefaultsProvider = DoubleCheckProvider.of(StorageDefaults.STORAGE_FACTORY);
        final ComponentFactory storageComponentFactory = new ComponentFactory(contextModule, 19);
        final DoubleCheckProvider storageProvider = appDeps.storageProvider;
        final PairFactory storagePairFactory = new PairFactory(storageComponentFactory, storageProvider, 25);
        final RequestModule requestModule = appDeps.requestModule;
        final PairFactory requestPairFactory = new PairFactory(storagePairFactory, requestModule, 27);
        final PairFactory storageRequestPairFactory = new PairFactory(storageDefaultsProvider, requestPairFactory, 28);
        // Chain: storageComponentFactory and the parent's storageProvider form storagePairFactory.
        // That pair is joined with requestModule, then with storageDefaultsProvider. The result is
        // wrapped as a SingleFactory and then with DoubleCheckProvider.of.
        final DoubleCheckProvider storageSignalProvider = DoubleCheckProvider.of(new SingleFactory(storageRequestPairFactory, 18));
        // The arguments (2, 2) match the two addProvider calls and the two addCollectionProvider
        // calls that follow.
        final ProviderSetBuilder signalSetBuilder = ProviderSet.builder(2, 2);
        signalSetBuilder.addCollectionProvider(signalPairProvider);
        signalSetBuilder.addProvider(listenerSignalProvider);
        signalSetBuilder.addCollectionProvider(settingsEventFactory);
        signalSetBuilder.addProvider(storageSignalProvider);
        final ProviderSet signalSet = signalSetBuilder.build();
        // The built signalSet reaches the signal source only through this SetConsumerFactory.
        final SetConsumerFactory signalSetFactory = new SetConsumerFactory(signalSet, 25);
        final DoubleCheckProvider executorProvider = appDeps.executorProvider;
        // Hub of this graph: filteredSignalsProvider, signalAssemblyFactory, every banner
        // renderer, the request assembly and the request manager all take this provider.
        final DoubleCheckProvider signalSourceProvider = DoubleCheckProvider.of(new SignalSourceFactory(executorProvider, signalSetFactory));
        // Assigned here because filteredSignalsProvider on the next line, and many factories
        // below, read this field.
        this.appContextSignalsProvider = DoubleCheckProvider.of(new PairFactory(contextHolder, contextModule, 10));
        final DoubleCheckProvider filteredSignalsProvider = DoubleCheckProvider.of(new FilterFactory(signalSourceProvider, this.appContextSignalsProvider, 8));
        // stateSource enters the graph only through stateFactory, which is shared by
        // contextStateTripletFactory, stateVersionFactory and recursiveRendererFactory.
        final SingleFactory stateFactory = new SingleFactory(stateSource, 2);
        final TripletFactory contextStateTripletFactory = new TripletFactory(contextModule, this.contextInfo, stateFactory, 14);
        final PairFactory contextStatePairFactory = new PairFactory(contextStateTripletFactory, executorProvider, 4);
        final ContextFactory contextDetailFactory = new ContextFactory(this.contextInfo, 3);
        final PairFactory contextDetailPairFactory = new PairFactory(contextDetailFactory, executorProvider, 5);
        // The arguments (1, 0) match its one addProvider call, which adds versionPool.
        final ProviderSetBuilder versionSetBuilder = ProviderSet.builder(1, 0);
        versionSetBuilder.addProvider(versionPool);
        final ProviderSet versionSet = versionSetBuilder.build();
        // Joins stateFactory, appContextSignalsProvider and the one-element version set.
        final TripletFactory stateVersionFactory = new TripletFactory(stateFactory, this.appContextSignalsProvider, versionSet, 26);
        final PairFactory stateVersionPairFactory = new PairFactory(stateVersionFactory, executorProvider, 6);
        final DoubleCheckProvider flagsProvider = appDeps.flagsProvider;
        final DoubleCheckProvider deviceInfoProvider = appDeps.deviceInfoProvider;
        final QuadFactory flagsFactory = new QuadFactory(flagsProvider, this.contextInfo, contextModule, deviceInfoProvider);
        // Most signal sources below follow this shape: a source factory is paired with
        // executorProvider and an integer, through SignalSourceFactory or PairFactory.
        final SignalSourceFactory flagsSignalFactory = new SignalSourceFactory(flagsFactory, executorProvider, 0);
        final SourceFactory contextSourceFactory = new SourceFactory(contextModule, 2);
        final SignalSourceFactory contextSignalFactory = new SignalSourceFactory(contextSourceFactory, executorProvider, 9);
        final DoubleCheckProvider preferencesProvider = appDeps.preferencesProvider;
        final DoubleCheckProvider sharedPreferencesProvider = appDeps.sharedPreferencesProvider;
        final DoubleCheckProvider userAgentProvider = appDeps.userAgentProvider;
        final SignalTaskFactory preferencesTaskFactory = new SignalTaskFactory(preferencesProvider, sharedPreferencesProvider, userAgentProvider, 1);
        final SignalSourceFactory preferencesSignalFactory = new SignalSourceFactory(preferencesTaskFactory, executorProvider, 1);
        final ComponentFactory moduleComponentFactory = new ComponentFactory(contextModule, 28);
        final SignalSourceFactory moduleSignalFactory = new SignalSourceFactory(moduleComponentFactory, executorProvider, 5);
        final DoubleCheckProvider appSetIdProvider = appDeps.appSetIdProvider;
        final DoubleCheckProvider advertisingIdProvider = appDeps.advertisingIdProvider;
        final IdentifierFactory identifierFactory = new IdentifierFactory(appSetIdProvider, advertisingIdProvider, contextModule);
        final DoubleCheckProvider timeoutProvider = appDeps.timeoutProvider;
        final DoubleCheckProvider signalTimeoutProvider = appDeps.signalTimeoutProvider;
        final SignalTaskFactory identifierTaskFactory = new SignalTaskFactory(identifierFactory, timeoutProvider, signalTimeoutProvider, 5);
        final ContextSignalFactory locationSignalFactory = new ContextSignalFactory(contextModule);
        final DoubleCheckProvider locationProvider = appDeps.locationProvider;
        // Timed sources also take signalTimeoutProvider as well as executorProvider; the other
        // TimedSignalFactory instances below share this pattern, with integers 0 to 5.
        final TimedSignalFactory locationTimedFactory = new TimedSignalFactory(locationSignalFactory, locationProvider, signalTimeoutProvider, executorProvider, 2);
        final VersionModule versionModule = appDeps.versionModule;
        final ScheduledSignalFactory scheduledSignalFactory = new ScheduledSignalFactory(contextModule, schedulerModule, versionModule);
        final DoubleCheckProvider networkStateProvider = appDeps.networkStateProvider;
        final TimedSignalFactory networkTimedFactory = new TimedSignalFactory(scheduledSignalFactory, networkStateProvider, signalTimeoutProvider, executorProvider, 4);
        // Unlike the SignalSourceFactory entries, flagsProvider and executorProvider are joined
        // here directly through ProviderFactory.
        final ProviderFactory flagsExecutorFactory = new ProviderFactory(flagsProvider, executorProvider, 8);
        final AudioSignalFactory audioSignalFactory = new AudioSignalFactory(contextModule);
        final DoubleCheckProvider audioStateProvider = appDeps.audioStateProvider;
        final TimedSignalFactory audioTimedFactory = new TimedSignalFactory(audioSignalFactory, audioStateProvider, signalTimeoutProvider, executorProvider, 5);
        final DoubleCheckProvider batteryStateProvider = appDeps.batteryStateProvider;
        final ProviderFactory batteryExecutorFactory = new ProviderFactory(batteryStateProvider, executorProvider, 7);
        final DoubleCheckProvider screenStateProvider = appDeps.screenStateProvider;
        // screenTaskFactory, identifierTaskFactory and telephonyTaskFactory each include
        // signalTimeoutProvider among their SignalTaskFactory inputs, with integers 4, 5 and 3.
        final SignalTaskFactory screenTaskFactory = new SignalTaskFactory(screenStateProvider, signalTimeoutProvider, executorProvider, 4);
        final DoubleCheckProvider packageManagerProvider = appDeps.packageManagerProvider;
        final ProviderFactory packageManagerFactory = new ProviderFactory(packageManagerProvider, contextModule, 9);
        final SignalSourceFactory packageManagerSignalFactory = new SignalSourceFactory(packageManagerFactory, executorProvider, 11);
        final ComponentFactory executorComponentFactory = new ComponentFactory(executorProvider, 27);
        final DoubleCheckProvider browserSettingsProvider = appDeps.browserSettingsProvider;
        final SourceFactory browserSourceFactory = new SourceFactory(browserSettingsProvider, 1);
        final SignalSourceFactory browserSignalFactory = new SignalSourceFactory(browserSourceFactory, executorProvider, 8);
        final DeviceSignalFactory deviceSignalFactory = new DeviceSignalFactory(deviceInfoProvider);
        final DoubleCheckProvider memoryInfoProvider = appDeps.memoryInfoProvider;
        final TimedSignalFactory memoryTimedFactory = new TimedSignalFactory(deviceSignalFactory, memoryInfoProvider, signalTimeoutProvider, executorProvider, 0);
        final SourceFactory resourceSourceFactory = new SourceFactory(contextModule, 4);
        final SignalSourceFactory resourceSignalFactory = new SignalSourceFactory(resourceSourceFactory, executorProvider, 12);
        // yieldSource enters only here, wrapped through StaticProvider.of and passed through
        // yieldComponentFactory into yieldSignalFactory.
        final StaticProvider yieldInstance = StaticProvider.of(yieldSource);
        final ComponentFactory yieldComponentFactory = new ComponentFactory(yieldInstance, 26);
        final SignalSourceFactory yieldSignalFactory = new SignalSourceFactory(yieldComponentFactory, executorProvider, 3);
        final DoubleCheckProvider appStateProvider = appDeps.appStateProvider;
        final ConfiguredFactory appStateFactory = new ConfiguredFactory(appStateProvider, this.contextInfo, versionPool, 1);
        final SignalSourceFactory appStateSignalFactory = new SignalSourceFactory(appStateFactory, executorProvider, 4);
        // Added to the signal-source set as a collection provider rather than a single provider;
        // contextSignals is the other collection provider in that set.
        final com.google.android.gms.internal.ads.u2 executorSignals = new com.google.android.gms.internal.ads.u2(executorProvider, 1);
        final SourceFactory inspectorSourceFactory = new SourceFactory(inspectorProvider, 0);
        final SignalSourceFactory inspectorSourceSignalFactory = new SignalSourceFactory(inspectorSourceFactory, executorProvider, 7);
        final ContextFactory contextValueFactory = new ContextFactory(this.contextInfo, 4);
        final SignalSourceFactory contextValueSignalFactory = new SignalSourceFactory(contextValueFactory, executorProvider, 6);
        final DoubleCheckProvider cacheProvider = appDeps.cacheProvider;
        final TripleFactory cacheFactory = new TripleFactory(this.contextInfo, cacheProvider, appContextProvider);
        final PairFactory cachePairFactory = new PairFactory(cacheFactory, executorProvider, 29);
        final TelephonySignalFactory telephonySignalFactory = new TelephonySignalFactory(contextModule);
        final DoubleCheckProvider telephonyProvider = appDeps.telephonyProvider;
        final SignalTaskFactory telephonyTaskFactory = new SignalTaskFactory(telephonySignalFactory, telephonyProvider, signalTimeoutProvider, 3);
        final ConfiguredFactory schedulerConfigFactory = new ConfiguredFactory(contextModule, this.contextInfo, schedulerModule, 3);
        final SignalSourceFactory schedulerSignalFactory = new SignalSourceFactory(schedulerConfigFactory, executorProvider, 10);
        final DisplaySignalFactory displaySignalFactory = new DisplaySignalFactory(schedulerModule);
        final DoubleCheckProvider displayInfoProvider = appDeps.displayInfoProvider;
        final TimedSignalFactory displayTimedFactory = new TimedSignalFactory(displaySignalFactory, displayInfoProvider, signalTimeoutProvider, executorProvider, 1);
        final ComponentFactory contextSignalsComponentFactory = new ComponentFactory(contextModule, 29);
        // Built from a ComponentFactory and contextModule; like executorSignals it is added with
        // addCollectionProvider.
        final com.google.android.gms.internal.ads.g3 contextSignals = new com.google.android.gms.internal.ads.g3(contextSignalsComponentFactory, contextModule);
        final DoubleCheckProvider accessibilityProvider = appDeps.accessibilityProvider;
        final AccessibilitySignalFactory accessibilitySignalFactory = new AccessibilitySignalFactory(contextModule, accessibilityProvider);
        final DoubleCheckProvider sensorProvider = appDeps.sensorProvider;
        final TimedSignalFactory sensorTimedFactory = new TimedSignalFactory(accessibilitySignalFactory, sensorProvider, signalTimeoutProvider, executorProvider, 3);
        final ComponentFactory deviceComponentFactory = new ComponentFactory(contextModule, 25);
        final SignalSourceFactory deviceComponentSignalFactory = new SignalSourceFactory(deviceComponentFactory, executorProvider, 2);
        // executorConfigProvider feeds loaderProvider on the next line, and both reach the loader
        // factories below.
        final DoubleCheckProvider executorConfigProvider = DoubleCheckProvider.of(new ConfiguredFactory(scheduledExecutorProvider, clientInfoModule, this.contextInfo));
        // The casts fix the static argument types, which decides which constructor overload Java
        // picks; the same holds for the other ValueProvider casts in this constructor.
        final DoubleCheckProvider loaderProvider = DoubleCheckProvider.of(new BinaryFactory((ValueProvider) scheduledExecutorProvider, executorConfigProvider, 1));
        // loaderFactory is reused later as an input to adLoaderProvider, so the same LoaderFactory
        // instance serves both the signal set and the ad loader.
        final LoaderFactory loaderFactory = new LoaderFactory(loaderProvider, 9);
        final DoubleCheckProvider loggerProvider = appDeps.loggerProvider;
        final DoubleCheckProvider threadPoolProvider = appDeps.threadPoolProvider;
        final DoubleCheckProvider uiThreadProvider = appDeps.uiThreadProvider;
        // Joins nine dependencies, including loaderFactory, loaderProvider, clientSignalsProvider,
        // reportingProvider and the thread-pool and UI-thread providers.
        final AdLoaderFactory loaderAdFactory = new AdLoaderFactory(contextModule, loaderFactory, loggerProvider, loaderProvider, clientSignalsProvider, this.contextInfo, reportingProvider, threadPoolProvider, uiThreadProvider);
        final ConfigFactory executorConfigFactory = new ConfigFactory(scheduledExecutorProvider, this.contextInfo, 1);
        final ComponentFactory versionComponentFactory = new ComponentFactory(versionSet, 24);
        final AppContextFactory appContextFactory = new AppContextFactory(contextHolder, 0);
        final SingleFactory appContextSingleFactory = new SingleFactory(appContextFactory, 19);
        final SourceFactory handlerSourceFactory = new SourceFactory(handlerInstance, 3);
        final ConfigFactory clientConfigFactory = new ConfigFactory(this.contextInfo, clientInfoModule);
        final DoubleCheckProvider requestQueueProvider = appDeps.requestQueueProvider;
        // requestQueueSignalsProvider feeds requestQueueBinaryFactory; the parent's raw
        // requestQueueProvider also goes to adLoaderProvider and firstPartyProvider.
        final DoubleCheckProvider requestQueueSignalsProvider = DoubleCheckProvider.of(new QuadFactory(requestQueueProvider, contextModule, this.contextInfo, uiThreadProvider));
        final BinaryFactory requestQueueBinaryFactory = new BinaryFactory(requestQueueSignalsProvider, (ValueProvider) executorProvider, 12);
        // preferencesComponentProvider is shared by versionLoaderFactory and
        // preferencesBinaryFactory.
        final DoubleCheckProvider preferencesComponentProvider = DoubleCheckProvider.of(new ComponentFactory(preferencesProvider, 22));
        final DoubleCheckProvider cookieManagerProvider = appDeps.cookieManagerProvider;
        final DoubleCheckProvider permissionsProvider = appDeps.permissionsProvider;
        final AdLoaderFactory versionLoaderFactory = new AdLoaderFactory(executorProvider, versionPool, cookieManagerProvider, this.appContextSignalsProvider, this.contextInfo, preferencesComponentProvider, preferencesProvider, permissionsProvider, appContextProvider);
        final FilterFactory contextFilterFactory = new FilterFactory(this.contextSignalsProvider, appContextProvider, 11);
        final SignalTaskFactory deviceTaskFactory = new SignalTaskFactory(contextModule, deviceInfoProvider, executorProvider, 2);
        final ComponentFactory topicsComponentFactory = new ComponentFactory(contextModule, 21);
        // topicsComponentFactory is shared here and with topicsFactory, the entry behind the
        // "invokeGetTopicsApiWithRecordObservation" key.
        final RequestFactory requestSignalFactory = new RequestFactory(requestModule, contextModule, executorProvider, topicsComponentFactory, this.contextInfo, schedulerModule);
        // All signal sources gathered into a single set.
        final ProviderSetBuilder signalSourceSetBuilder = ProviderSet.builder(41, 2);
        // The arguments (41, 2) match what follows: 41 addProvider calls and 2
        // addCollectionProvider calls, 43 entries in all.
        signalSourceSetBuilder.addProvider(contextStatePairFactory);
        signalSourceSetBuilder.addProvider(contextDetailPairFactory);
        signalSourceSetBuilder.addProvider(stateVersionPairFactory);
        signalSourceSetBuilder.addProvider(flagsSignalFactory);
        signalSourceSetBuilder.addProvider(contextSignalFactory);
        signalSourceSetBuilder.addProvider(preferencesSignalFactory);
        signalSourceSetBuilder.addProvider(moduleSignalFactory);
        signalSourceSetBuilder.addProvider(identifierTaskFactory);
        signalSourceSetBuilder.addProvider(locationTimedFactory);
        signalSourceSetBuilder.addProvider(networkTimedFactory);
        signalSourceSetBuilder.addProvider(flagsExecutorFactory);
        signalSourceSetBuilder.addProvider(audioTimedFactory);
        signalSourceSetBuilder.addProvider(batteryExecutorFactory);
        signalSourceSetBuilder.addProvider(screenTaskFactory);
        signalSourceSetBuilder.addProvider(packageManagerSignalFactory);
        signalSourceSetBuilder.addProvider(executorComponentFactory);
        signalSourceSetBuilder.addProvider(browserSignalFactory);
        signalSourceSetBuilder.addProvider(memoryTimedFactory);
        signalSourceSetBuilder.addProvider(resourceSignalFactory);
        signalSourceSetBuilder.addProvider(yieldSignalFactory);
        signalSourceSetBuilder.addProvider(appStateSignalFactory);
        signalSourceSetBuilder.addCollectionProvider(executorSignals);
        signalSourceSetBuilder.addProvider(inspectorSourceSignalFactory);
        signalSourceSetBuilder.addProvider(contextValueSignalFactory);
        signalSourceSetBuilder.addProvider(cachePairFactory);
        signalSourceSetBuilder.addProvider(telephonyTaskFactory);
        signalSourceSetBuilder.addProvider(schedulerSignalFactory);
        signalSourceSetBuilder.addProvider(displayTimedFactory);
        signalSourceSetBuilder.addCollectionProvider(contextSignals);
        signalSourceSetBuilder.addProvider(sensorTimedFactory);
        signalSourceSetBuilder.addProvider(deviceComponentSignalFactory);
        signalSourceSetBuilder.addProvider(loaderAdFactory);
        signalSourceSetBuilder.addProvider(executorConfigFactory);
        signalSourceSetBuilder.addProvider(versionComponentFactory);
        signalSourceSetBuilder.addProvider(appContextSingleFactory);
        signalSourceSetBuilder.addProvider(handlerSourceFactory);
        signalSourceSetBuilder.addProvider(clientConfigFactory);
        signalSourceSetBuilder.addProvider(requestQueueBinaryFactory);
        // The one entry taken straight from the parent component rather than built locally.
        signalSourceSetBuilder.addProvider(appDeps.extraSignalsProvider);
        signalSourceSetBuilder.addProvider(versionLoaderFactory);
        signalSourceSetBuilder.addProvider(contextFilterFactory);
        signalSourceSetBuilder.addProvider(deviceTaskFactory);
        signalSourceSetBuilder.addProvider(requestSignalFactory);
        // allSignalSet is consumed by signalCollectorFactory alone, which hands it on to
        // signalAssemblyFactory.
        final ProviderSet allSignalSet = signalSourceSetBuilder.build();
        final DoubleCheckProvider randomProvider = appDeps.randomProvider;
        // Assigned before signalCollectorFactory reads it on the next line.
        this.randomSourceProvider = DoubleCheckProvider.of(new SourceFactory(randomProvider, 9));
        final DoubleCheckProvider mainHandlerProvider = appDeps.mainHandlerProvider;
        // Joins contextModule, the 43-entry signal set, randomSourceProvider and
        // mainHandlerProvider.
        final MultiFactory signalCollectorFactory = new MultiFactory(contextModule, allSignalSet, this.randomSourceProvider, mainHandlerProvider, 14);
        // threadPoolSignalsProvider is read twice: by threadStateProvider here with integer 2, and
        // by the threadInfoProvider field at the end with integer 1.
        final DoubleCheckProvider threadPoolSignalsProvider = DoubleCheckProvider.of(new MultiFactory(scheduledExecutorProvider, threadPoolProvider, this.contextInfo, this.contextSignalsProvider));
        final DoubleCheckProvider threadStateProvider = DoubleCheckProvider.of(new com.google.android.gms.internal.ads.t2(threadPoolSignalsProvider, 2));
        // The arguments (0, 1) match the one collection provider that follows.
        final ProviderSetBuilder threadSetBuilder = ProviderSet.builder(0, 1);
        threadSetBuilder.addCollectionProvider(threadStateProvider);
        final ProviderSet threadSet = threadSetBuilder.build();
        final DoubleCheckProvider threadSetProvider = DoubleCheckProvider.of(new SetConsumerFactory(threadSet, 16));
        // Gathers the signal source, the filtered signals, the identifier providers, the collected
        // signal set, the thread set and more. Its output flows into storageDeferredFactory and
        // from there into requestSignalsProvider and the request manager.
        final AssemblyFactory signalAssemblyFactory = new AssemblyFactory(signalSourceProvider, schedulerModule, appSetIdProvider, contextComponentFactory, advertisingIdProvider, filteredSignalsProvider, requestModule, defaultsProvider, signalCollectorFactory, this.contextInfo, threadSetProvider, appContextProvider);
        // Reuses storageDefaultsProvider and storagePairFactory, both also used by the storage
        // chain above, so the two paths share those instances.
        final DeferredFactory storageDeferredFactory = new DeferredFactory(contextModule, signalAssemblyFactory, storageDefaultsProvider, storagePairFactory, requestModule);
        // Chain: requestSignalsProvider feeds requestSignalProvider, which feeds configSignalSet,
        // which feeds configSignalsProvider. The requestRouteProvider field also reads
        // requestSignalsProvider.
        final DoubleCheckProvider requestSignalsProvider = DoubleCheckProvider.of(new PairFactory(storageDeferredFactory, requestModule, 26));
        final DoubleCheckProvider requestSignalProvider = DoubleCheckProvider.of(new SignalFactory(requestSignalsProvider, 29));
        // The arguments (5, 2) match the five addProvider calls and the two addCollectionProvider
        // calls that follow.
        final ProviderSetBuilder configSignalSetBuilder = ProviderSet.builder(5, 2);
        configSignalSetBuilder.addProvider(clientRouteFactory);
        configSignalSetBuilder.addProvider(handlerOutputProvider);
        configSignalSetBuilder.addProvider(combinedSignalProvider);
        configSignalSetBuilder.addCollectionProvider(settingsStoreSignalFactory);
        configSignalSetBuilder.addCollectionProvider(configInstanceFactory);
        configSignalSetBuilder.addProvider(inspectorStateFactory);
        configSignalSetBuilder.addProvider(requestSignalProvider);
        final ProviderSet configSignalSet = configSignalSetBuilder.build();
        // settings goes first and the built set second in this PairFactory; the field is assigned
        // before requestAssemblyFactory reads it.
        this.configSignalsProvider = DoubleCheckProvider.of(new PairFactory(settings, configSignalSet, 11));
        final LoaderSignalFactory loaderConsentFactory = new LoaderSignalFactory(loaderProvider, 18);
        final DoubleCheckProvider handlerUpdateProvider = DoubleCheckProvider.of(new SignalFactory(handlerProvider, 5));
        final DoubleCheckProvider requestReportingProvider = DoubleCheckProvider.of(new ReportingFactory(contextModule, this.contextInfo, schedulerModule, requestModule, sharedPreferencesProvider, randomProvider, inspectorProvider));
        final DoubleCheckProvider reportingLoaderProvider = DoubleCheckProvider.of(new LoaderFactory(requestReportingProvider, 6));
        final DoubleCheckProvider idlingProvider = appDeps.idlingProvider;
        final DoubleCheckProvider idlingComponentProvider = DoubleCheckProvider.of(new ComponentFactory(idlingProvider, 11));
        final DoubleCheckProvider combinedStateProvider = DoubleCheckProvider.of(new SignalFactory(combinedProvider, 6));
        final SignalFactory settingsUpdateFactory = new SignalFactory(this.settingsStoreProvider, 17);
        final InstanceFactory configSignalFactory = new InstanceFactory(settings, 11);
        final SignalFactory inspectorEventFactory = new SignalFactory(this.inspectorSignalsProvider, 23);
        final ProviderFactory packageManagerContextFactory = new ProviderFactory(contextModule, packageManagerProvider, 6);
        final DoubleCheckProvider packageManagerSignalProvider = DoubleCheckProvider.of(new SingleFactory(packageManagerContextFactory, 17));
        final DoubleCheckProvider mainHandlerSignalsProvider = DoubleCheckProvider.of(new ProviderFactory(contextModule, mainHandlerProvider, 5));
        final DoubleCheckProvider mainHandlerSignalProvider = DoubleCheckProvider.of(new SignalFactory(mainHandlerSignalsProvider, 26));
        // timerSource is read three times: by TimerFactory here with integer 0, by
        // rendererTimerProvider with 1, and by TimerHolder.
        final DoubleCheckProvider timerSignalProvider = DoubleCheckProvider.of(new TimerFactory(timerSource, 0));
        // The arguments (9, 2) match the nine addProvider calls and the two addCollectionProvider
        // calls that follow.
        final ProviderSetBuilder requestSignalSetBuilder = ProviderSet.builder(9, 2);
        requestSignalSetBuilder.addProvider(loaderConsentFactory);
        requestSignalSetBuilder.addProvider(handlerUpdateProvider);
        requestSignalSetBuilder.addProvider(reportingLoaderProvider);
        requestSignalSetBuilder.addProvider(idlingComponentProvider);
        requestSignalSetBuilder.addProvider(combinedStateProvider);
        requestSignalSetBuilder.addCollectionProvider(settingsUpdateFactory);
        requestSignalSetBuilder.addCollectionProvider(configSignalFactory);
        requestSignalSetBuilder.addProvider(inspectorEventFactory);
        requestSignalSetBuilder.addProvider(packageManagerSignalProvider);
        requestSignalSetBuilder.addProvider(mainHandlerSignalProvider);
        requestSignalSetBuilder.addProvider(timerSignalProvider);
        final ProviderSet requestSignalSet = requestSignalSetBuilder.build();
        // requestSignalSetFactory is used twice, by requestCompositeFactory and by
        // networkMapPairFactory.
        final SetConsumerFactory requestSignalSetFactory = new SetConsumerFactory(requestSignalSet, 11);
        final DoubleCheckProvider tracerProvider = appDeps.tracerProvider;
        // Joins ten inputs, ending with requestSignalSetFactory, and becomes the first argument of
        // RequestManagerFactory.
        final CompositeFactory requestCompositeFactory = new CompositeFactory(applicationInstance, contextModule, schedulerModule, this.contextInfo, versionPool, this.randomSourceProvider, reportingProvider, executorProvider, tracerProvider, requestSignalSetFactory);
        final MeasurementModule measurementModule = appDeps.measurementModule;
        final ComponentFactory measurementComponentFactory = new ComponentFactory(measurementModule, 7);
        final ComponentFactory inspectorComponentFactory = new ComponentFactory(inspectorProvider, 4);
        // builder(2) matches the two keys that follow. The first uses put and the second uses
        // putProvider.
        final ProviderMapBuilder measurementMapBuilder = ProviderMap.builder(2);
        measurementMapBuilder.put("setAppMeasurementNPA", measurementComponentFactory);
        measurementMapBuilder.putProvider("setInspectorServerData", inspectorComponentFactory);
        final ProviderMap measurementMap = measurementMapBuilder.build();
        final LoaderSignalFactory cookieFactory = new LoaderSignalFactory(this.appContextSignalsProvider, 5);
        final ComponentFactory browserComponentFactory = new ComponentFactory(browserSettingsProvider, 6);
        final DoubleCheckProvider contentUrlProvider = DoubleCheckProvider.of(new ComponentFactory(requestModule, 1));
        final ComponentFactory contentVerticalFactory = new ComponentFactory(requestModule, 2);
        final ComponentFactory measurementConsentFactory = new ComponentFactory(contextModule, 5);
        final ComponentFactory inspectorGestureFactory = new ComponentFactory(inspectorProvider, 3);
        final ComponentFactory testModeFactory = new ComponentFactory(inspectorProvider, 8);
        // The privacy consent entry is the only settings-map value wrapped through
        // ProviderWrappers.wrap rather than built as a factory.
        final ValueProvider privacyApiProvider = ProviderWrappers.wrap(PrivacyDefaults.PRIVACY_API_FACTORY);
        final SingleFactory topicsFactory = new SingleFactory(topicsComponentFactory, 1);
        // builder(9) matches the nine string keys that follow; each key maps to one provider.
        final ProviderMapBuilder settingsMapBuilder = ProviderMap.builder(9);
        settingsMapBuilder.putProvider("setCookie", cookieFactory);
        settingsMapBuilder.putProvider("setRenderInBrowser", browserComponentFactory);
        settingsMapBuilder.putProvider("contentUrlOptedOutSetting", contentUrlProvider);
        settingsMapBuilder.putProvider("contentVerticalOptedOutSetting", contentVerticalFactory);
        settingsMapBuilder.putProvider("setAppMeasurementConsentConfig", measurementConsentFactory);
        settingsMapBuilder.putProvider("setInspectorGesture", inspectorGestureFactory);
        settingsMapBuilder.putProvider("setTestMode", testModeFactory);
        settingsMapBuilder.putProvider("setPrivacyPreservingApiConsent", privacyApiProvider);
        settingsMapBuilder.putProvider("invokeGetTopicsApiWithRecordObservation", topicsFactory);
        final ProviderMap settingsMap = settingsMapBuilder.build();
        // Pairs the two-key measurement map with the nine-key settings map; this pair becomes the
        // request manager's fourth argument.
        final PairFactory settingsPairFactory = new PairFactory(measurementMap, settingsMap, 2);
        final DoubleCheckProvider topicsProvider = appDeps.topicsProvider;
        final DoubleCheckProvider sdkVersionProvider = appDeps.sdkVersionProvider;
        final SignalTaskFactory topicsTaskFactory = new SignalTaskFactory(topicsProvider, sdkVersionProvider, mainHandlerProvider, 0);
        // Assigned before inputProvider on the next line reads it.
        this.appContextConfigProvider = DoubleCheckProvider.of(new PairFactory(contextHolder, this.contextSignalsProvider, 9));
        // inputSource enters only here; the resulting inputProvider is shared by adLoaderProvider,
        // recursiveRendererFactory, rendererSelectorFactory and requestAssemblyFactory.
        final DoubleCheckProvider inputProvider = DoubleCheckProvider.of(new DeferredFactory(inputSource, scheduledExecutorProvider, topicsTaskFactory, this.appContextConfigProvider, tracerProvider, 14));
        final AppContextFactory appContextLoaderFactory = new AppContextFactory(contextHolder, 2);
        final DoubleCheckProvider privacyLoaderProvider = DoubleCheckProvider.of(PrivacyDefaults.LOADER_FACTORY);
        // Assigned before rendererSelectorFactory and requestAssemblyFactory read it.
        this.adLoaderProvider = DoubleCheckProvider.of(new AdLoaderFactory(inputProvider, schedulerModule, loaderFactory, loggerProvider, this.appContextSignalsProvider, appContextLoaderFactory, privacyLoaderProvider, scheduledExecutorProvider, requestQueueProvider));
        // Captures the component before the constructor ends. Fields assigned below this line,
        // such as requestHandlerProvider, timerHolder, rendererMapProvider and
        // requestManagerProvider, are still unset at this point, so a factory must not read them
        // during construction.
        final StaticProvider selfInstance = StaticProvider.create(this);
        // selfInstance also reaches firstPartyFactory, thirdPartyConfigFactory and
        // customRendererFactory.
        final VirtualFactory selfFactory = new VirtualFactory(this.appContextSignalsProvider, selfInstance, 4);
        final BinaryFactory preferencesBinaryFactory = new BinaryFactory(preferencesComponentProvider, (ValueProvider) preferencesProvider, 11);
        final DoubleCheckProvider webViewProvider = appDeps.webViewProvider;
        final MultiFactory rtbRendererFactory = new MultiFactory(signalSourceProvider, webViewProvider, selfFactory, preferencesBinaryFactory, 2);
        // Assigned before firstPartyProvider reads it a few lines down.
        this.requestHandlerProvider = DoubleCheckProvider.of(new RequestHandlerFactory(contextModule, executorProvider, this.randomSourceProvider));
        this.timerHolder = new TimerHolder(timerSource);
        final SessionModule sessionModule = appDeps.sessionModule;
        final DoubleCheckProvider exceptionReporterProvider = appDeps.exceptionReporterProvider;
        final DoubleCheckProvider crashReporterProvider = appDeps.crashReporterProvider;
        // Joins ten inputs, among them requestHandlerProvider and timerHolder, which is why both
        // fields are assigned just before it.
        final DoubleCheckProvider firstPartyProvider = DoubleCheckProvider.of(new CompositeFactory(this.appContextSignalsProvider, requestQueueProvider, this.requestHandlerProvider, schedulerModule, sessionModule, deferredProvider, this.timerHolder, exceptionReporterProvider, crashReporterProvider, mainHandlerProvider));
        final DoubleCheckProvider firstPartySignalsProvider = DoubleCheckProvider.of(new TripleFactory(this.appContextSignalsProvider, schedulerModule, this.contextInfo));
        final DoubleCheckProvider applicationProvider = appDeps.applicationProvider;
        final ReportingFactory firstPartyFactory = new ReportingFactory(selfInstance, this.appContextSignalsProvider, applicationProvider, firstPartyProvider, this.contextInfo, firstPartySignalsProvider, reportingProvider);
        final SingleFactory firstPartyRendererFactory = new SingleFactory(firstPartyFactory, 5);
        final AppContextFactory appContextRendererFactory = new AppContextFactory(contextHolder, 3);
        final ActionFactory actionFactory = new ActionFactory(actionSource, 1);
        final InstanceFactory configRendererFactory = new InstanceFactory(settings, 14);
        final SingleFactory adConfigSingleFactory = new SingleFactory(clock, 9);
        final DoubleCheckProvider rendererTimerProvider = DoubleCheckProvider.of(new TimerFactory(timerSource, 1));
        // This one instance is registered under "RecursiveRendererBanner" and is also the first
        // half of rendererSwitcherFactory.
        final CompositeFactory recursiveRendererFactory = new CompositeFactory(applicationInstance, appContextRendererFactory, actionFactory, configRendererFactory, adConfigSingleFactory, this.timerHolder, stateFactory, rendererTimerProvider, inputProvider, this.appContextConfigProvider);
        final RendererConfigFactory thirdPartyConfigFactory = new RendererConfigFactory(this.appContextSignalsProvider, selfInstance, applicationProvider, 0);
        final DoubleCheckProvider mediationProvider = appDeps.mediationProvider;
        final MultiFactory thirdPartyRendererFactory = new MultiFactory(signalSourceProvider, webViewProvider, mediationProvider, thirdPartyConfigFactory, 12);
        // thirdPartyRendererFactory is also mapped under "ThirdPartyRendererBanner", so the
        // switcher and the map entry share the same instance.
        final PairFactory rendererSwitcherFactory = new PairFactory(recursiveRendererFactory, thirdPartyRendererFactory, 7);
        final ActionFactory customActionFactory = new ActionFactory(actionSource, 0);
        // The explicit Object and ValueProvider casts pick which DeferredFactory constructor is
        // called.
        final DeferredFactory customRendererFactory = new DeferredFactory(this.appContextSignalsProvider, (Object) selfInstance, (Object) signalSourceProvider, (ValueProvider) webViewProvider, (ValueProvider) customActionFactory, 15);
        // builder(6) matches the six renderer names that follow; each name maps to one renderer
        // factory.
        final ProviderMapBuilder rendererMapBuilder = ProviderMap.builder(6);
        rendererMapBuilder.putProvider("RtbRendererBanner", rtbRendererFactory);
        rendererMapBuilder.putProvider("FirstPartyRendererBanner", firstPartyRendererFactory);
        rendererMapBuilder.putProvider("RecursiveRendererSwitcher", rendererSwitcherFactory);
        rendererMapBuilder.putProvider("ThirdPartyRendererBanner", thirdPartyRendererFactory);
        rendererMapBuilder.putProvider("CustomRenderer", customRendererFactory);
        rendererMapBuilder.putProvider("RecursiveRendererBanner", recursiveRendererFactory);
        final ProviderMap rendererMap = rendererMapBuilder.build();
        // Assigned before rendererSelectorFactory reads it on the next line.
        this.rendererMapProvider = DoubleCheckProvider.of(new SingleFactory(rendererMap, 7));
        final RendererSelectorFactory rendererSelectorFactory = new RendererSelectorFactory(executorProvider, this.rendererMapProvider, inputProvider, this.adLoaderProvider, 1);
        // Joins twelve inputs: signal source, input, config signals, ad loader, renderer map,
        // selector, reporting and others. It becomes the request manager's fifth argument.
        final AssemblyFactory requestAssemblyFactory = new AssemblyFactory(contextModule, signalSourceProvider, inputProvider, this.configSignalsProvider, this.adLoaderProvider, tracerProvider, this.rendererMapProvider, executorProvider, this.appContextConfigProvider, this.randomSourceProvider, rendererSelectorFactory, reportingProvider);
        final LoaderSignalFactory loaderRequestFactory = new LoaderSignalFactory(loaderProvider, 19);
        final DoubleCheckProvider handlerRequestProvider = DoubleCheckProvider.of(new SignalFactory(handlerProvider, 3));
        // The arguments (2, 0) match the two single providers that follow.
        final ProviderSetBuilder loaderSetBuilder = ProviderSet.builder(2, 0);
        loaderSetBuilder.addProvider(loaderRequestFactory);
        loaderSetBuilder.addProvider(handlerRequestProvider);
        final ProviderSet loaderSet = loaderSetBuilder.build();
        final DoubleCheckProvider loaderSetProvider = DoubleCheckProvider.of(new SetConsumerFactory(loaderSet, 15));
        // Supplies null in the seventh argument slot of RequestManagerFactory.
        final StaticProvider emptyInstance = StaticProvider.of(null);
        final ComponentFactory networkComponentFactory = new ComponentFactory(contextModule, 17);
        final ConsentModule consentModule = appDeps.consentModule;
        final ComponentFactory consentComponentFactory = new ComponentFactory(consentModule, 18);
        final NetworkModule networkModule = appDeps.networkModule;
        final DoubleCheckProvider connectivityProvider = appDeps.connectivityProvider;
        // The ValueProvider casts select this DeferredFactory overload; the result is shared by
        // networkPairFactory and networkSignalPairFactory.
        final DeferredFactory networkDeferredFactory = new DeferredFactory((ValueProvider) contextModule, (ValueProvider) networkModule, (ValueProvider) consentComponentFactory, (ValueProvider) connectivityProvider, (ValueProvider) randomProvider, 9);
        final PairFactory networkPairFactory = new PairFactory(networkComponentFactory, networkDeferredFactory, 24);
        final SignalFactory appContextSignalFactory = new SignalFactory(this.appContextSignalsProvider, 28);
        final PairFactory networkSignalPairFactory = new PairFactory(appContextSignalFactory, networkDeferredFactory, 22);
        // Joins the network signal pair with storageDefaultsProvider and randomSourceProvider; it
        // becomes the only entry of the "Network" map.
        final RequestFactory networkRequestFactory = new RequestFactory(contextModule, this.contextInfo, networkSignalPairFactory, executorProvider, storageDefaultsProvider, this.randomSourceProvider, 2);
        // newLinkedMap(1) matches its single "Network" entry.
        final LinkedHashMap networkMap = MapHelper.newLinkedMap(1);
        networkMap.put("Network", networkRequestFactory);
        final MapProviderFactory networkProviderMap = new MapProviderFactory(networkMap);
        // Pairs the network map with requestSignalSetFactory, the same set factory
        // requestCompositeFactory uses.
        final PairFactory networkMapPairFactory = new PairFactory(networkProviderMap, requestSignalSetFactory, 23);
        // Built last among the main chain because its factory needs nearly every earlier piece.
        this.requestManagerProvider = DoubleCheckProvider.of(new RequestManagerFactory(requestCompositeFactory, this.contextInfo, signalSourceProvider, settingsPairFactory, requestAssemblyFactory, loaderSetProvider, emptyInstance, networkPairFactory, signalAssemblyFactory, networkMapPairFactory, this.appContextConfigProvider));
        // The field assignments from here to the end each add a further variant over providers
        // built above, or wrap a constructor input; nothing earlier reads them.
        this.settingsSignalFactory = new SignalFactory(this.settingsStoreProvider, 15);
        this.basePool = new LongPool(18);
        this.loaderSignalFactory = new LoaderSignalFactory(loaderProvider, 15);
        this.settingsStoreFactory = new SignalFactory(this.settingsStoreProvider, 13);
        this.configFactory = new InstanceFactory(settings, 5);
        this.contextInfoFactory = new ContextInfoFactory(contextHolder);
        this.configDetailFactory = new InstanceFactory(settings, 10);
        this.loaderStateFactory = new LoaderSignalFactory(loaderProvider, 14);
        this.handlerSignalsProvider = DoubleCheckProvider.of(new SignalFactory(handlerProvider, 0));
        this.settingsSnapshotFactory = new SignalFactory(this.settingsStoreProvider, 19);
        this.configValueFactory = new InstanceFactory(settings, 1);
        this.loaderEventFactory = new LoaderSignalFactory(loaderProvider, 16);
        this.handlerStateProvider = DoubleCheckProvider.of(new SignalFactory(handlerProvider, 2));
        this.settingsValueFactory = new SignalFactory(this.settingsStoreProvider, 20);
        this.configFlagFactory = new InstanceFactory(settings, 4);
        this.extraPool = new LongPool(22);
        this.fallbackPool = new LongPool(24);
        this.configEntryFactory = new InstanceFactory(settings, 13);
        this.loaderConfigProvider = DoubleCheckProvider.of(new LoaderSignalFactory(loaderProvider, 17));
        this.threadInfoProvider = DoubleCheckProvider.of(new com.google.android.gms.internal.ads.t2(threadPoolSignalsProvider, 1));
        this.handlerEventProvider = DoubleCheckProvider.of(new SignalFactory(handlerProvider, 4));
        this.reportingSignalsProvider = DoubleCheckProvider.of(new SignalFactory(combinedProvider, 8));
        this.handlerLooperProvider = DoubleCheckProvider.of(new SignalFactory(mainHandlerSignalsProvider, 25));
        this.requestRouteProvider = DoubleCheckProvider.of(new RouteFactory(requestSignalsProvider, 0));
        this.configOptionFactory = new InstanceFactory(settings, 9);
        this.auxPool = new LongPool(20);
        // settingsListFactory and configListFactory exist only to fill the collection-only set
        // behind settingsSetProvider.
        final SignalFactory settingsListFactory = new SignalFactory(this.settingsStoreProvider, 18);
        final InstanceFactory configListFactory = new InstanceFactory(settings, 12);
        // The arguments (0, 2) match the two addCollectionProvider calls that follow.
        final ProviderSetBuilder settingsSetBuilder = ProviderSet.builder(0, 2);
        settingsSetBuilder.addCollectionProvider(settingsListFactory);
        settingsSetBuilder.addCollectionProvider(configListFactory);
        final ProviderSet settingsSet = settingsSetBuilder.build();
        this.settingsSetProvider = DoubleCheckProvider.of(new SetConsumerFactory(settingsSet, 14));
        this.configRootFactory = new InstanceFactory(settings, 0);
        this.sparePool = new LongPool(25);
        this.configKeyFactory = new InstanceFactory(settings, 3);
        // adConfigFactory and adConfigReader both take clock directly, with no provider between.
        this.adConfigFactory = new AdConfigFactory(clock);
        // Unlike other settings readers, this one takes configSource as its first argument.
        this.configSourceFactory = new SignalFactory(configSource, this.settingsStoreProvider);
        this.configStateFactory = new InstanceFactory(settings, 6);
        // The one LongPool built from settings rather than from an integer.
        this.configPool = new LongPool(settings);
        this.settingsHolder = new SettingsHolder(settings);
        this.configModeFactory = new InstanceFactory(settings, 7);
        this.inspectorSignalFactory = new SignalFactory(this.inspectorSignalsProvider, 22);
        this.adConfigReader = new AdConfigReader(clock);
        // configSetFactory exists only to fill the one-entry set behind configSetProvider.
        final InstanceFactory configSetFactory = new InstanceFactory(settings, 8);
        // The arguments (0, 1) match the one collection provider that follows.
        final ProviderSetBuilder configSetBuilder = ProviderSet.builder(0, 1);
        configSetBuilder.addCollectionProvider(configSetFactory);
        final ProviderSet configSet = configSetBuilder.build();
        this.configSetProvider = DoubleCheckProvider.of(new SetConsumerFactory(configSet, 7));
        // overflowPool and reservePool are the last final fields assigned; once they are set,
        // every public field holds a value.
        this.overflowPool = new LongPool(23);
        this.reservePool = new LongPool(21);
    }
}
