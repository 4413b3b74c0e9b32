/*
 * Builds a per-request object graph of provider factories for ad loading and rendering, by
 * combining the parent component's shared providers with the modules passed to the constructor.
 * All the work happens in the constructor. It reads providers from the parent, wraps and combines
 * them into factories, collects some of them into TypeSet snapshots or string-keyed maps, and
 * feeds those collections into larger aggregate factories. These end in adLoaderProvider. Many
 * sources are shared by several consumers, so a change to one source can reach several graphs.
 * Statement order follows data dependencies, because each local must exist before a later factory
 * receives it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfgu;

import java.util.LinkedHashMap;

/**
 * Holds the providers built once in the constructor; every field is final and public, so other
 * code reads them directly after construction instead of rebuilding the graph.
 */
public final class AdRendererComponent {
  /**
   * Points back to this same instance; as a field initializer it is set before the constructor
   * body starts.
   */
  public final AdRendererComponent self = this;
  /**
   * Source of most shared providers; the constructor copies many of its fields into locals, but
   * reads additionalSignal directly when the signal set is built.
   */
  public final ParentComponent parent;
  /**
   * The appConfig argument; the constructor also passes it to a family of InstanceFactory objects
   * that differ only in their integer index.
   */
  public final AppConfig context;
  /**
   * Wraps contextModule and is shared by many factories, including bridgeSupplier, listsProvider,
   * executionState, requestQueue and adLoaderProvider.
   */
  public final ContextHolder requestBridge;
  /**
   * Fields from here through adLoaderProvider are built in the middle of the constructor and
   * reused there as inputs to other factories before being exposed.
   */
  public final DoubleCheckProvider bridgeSupplier;
  public final DoubleCheckProvider listsProvider;
  public final DoubleCheckProvider contextSupplier;
  public final DoubleCheckProvider queueProvider;
  public final DoubleCheckProvider adSetSupplier;
  public final DoubleCheckProvider moduleSupplier;
  public final DoubleCheckProvider assemblyProvider;
  public final DoubleCheckProvider serviceLocatorProvider;
  public final DoubleCheckProvider adLoaderProvider;
  /**
   * Fields from here down are assigned only in the constructor's closing block, after
   * adLoaderProvider; none of them feed back into the graph built above.
   */
  public final MapFactory readerMap15;
  /**
   * Each LongPool field here is built from a bare integer, except configPool, which is built from
   * appConfig.
   */
  public final LongPool pool18;
  public final ListFactory clientList15;
  public final MapFactory readerMap13;
  public final InstanceFactory configInstance5;
  public final ProviderWrapper requestWrapper;
  public final ServiceFactory serviceFactory;
  public final InstanceFactory configInstance10;
  public final ListFactory clientList16;
  public final DoubleCheckProvider requestMap2;
  public final MapFactory readerMap20;
  public final InstanceFactory configInstance4;
  public final LongPool pool20;
  public final ListFactory clientList14;
  public final DoubleCheckProvider requestMap0;
  public final MapFactory readerMap19;
  public final InstanceFactory configInstance1;
  public final LongPool pool22;
  public final LongPool pool24;
  public final InstanceFactory configInstance13;
  public final DoubleCheckProvider clientList17;
  public final DoubleCheckProvider cacheLoader;
  public final DoubleCheckProvider requestMap4;
  public final DoubleCheckProvider stateLoaderMap8;
  public final MapFactory settingsMap;
  public final InstanceFactory configInstance6;
  public final LongPool configPool;
  public final DoubleCheckProvider mainThreadMap25;
  public final DoubleCheckProvider chainedRender;
  public final DoubleCheckProvider readerArray;
  public final InstanceFactory configInstance0;
  public final LongPool pool25;
  public final InstanceFactory configInstance3;
  public final DoubleCheckProvider configArray;
  public final LongPool pool23;
  public final LongPool pool21;

  /**
   * Each of settingsSource, adapterModule, extrasModule and requestModule is used once,
   * customRenderModule twice (indices 0 and 1), while contextModule feeds several holders and
   * sources.
   */
  public AdRendererComponent(ParentComponent parent, SettingsSource settingsSource, AppConfig appConfig,
      Context contextModule, AdapterModule adapterModule, CustomRenderModule customRenderModule,
      RequestModule requestModule, ExtrasModule extrasModule) {
    // parent must be assigned before any alias below reads its fields, and context before it is
    // exposed; both are blank finals, so each is assigned exactly once.
    this.parent = parent;
    this.context = appConfig;
    // These locals alias parent fields, so every factory below that receives appContext or
    // clientInfo shares the parent's instance rather than a copy.
    AppContextProvider appContext = parent.appContext;
    ClientInfoProvider clientInfo = parent.clientInfo;
    // clientInfoReader is shared: chainedClientInfo (index 2) feeds the ad set, and the same
    // reader is passed again to the adAssembly signal.
    DoubleCheckProvider clientInfoReader =
        DoubleCheckProvider.of(new ClientAdReaderProviderFactory(appContext, clientInfo, 11));
    ChainedFactory chainedClientInfo = new ChainedFactory(clientInfoReader, 2);
    SingleSourceFactory contextSource15 = new SingleSourceFactory(appContext, 15);
    // stateProvider is shared by requestState here and by renderAggregate further down.
    DoubleCheckProvider stateProvider = DoubleCheckProvider.of(StateProviders.INSTANCE);
    ExecutorProvider executor = parent.executor;
    LongPool defaultPool = PoolDefaults.INSTANCE;
    // requestState feeds three consumers: requestParams, the staged state built from stageMap, and
    // the firstPartyQueue request queue.
    DoubleCheckProvider requestState = DoubleCheckProvider.of(
        new CompositeFactory(appContext, contextSource15, executor, defaultPool, stateProvider, 8));
    ValueProvider requestModuleValue = ValueProvider.of(requestModule);
    // One requestParams provider backs six MapFactory views, with indices 1, 5, 3, 2, 0 and 4, so
    // all of them read the same paired request state and module value.
    DoubleCheckProvider requestParams =
        DoubleCheckProvider.of(new PairedFactory(requestState, requestModuleValue, 1));
    DoubleCheckProvider requestParamsMap = DoubleCheckProvider.of(new MapFactory(requestParams, 1));
    // This assignment has to come before bridgeSupplier and executionState, because Java rejects
    // reads of this.requestBridge before the blank final is definitely assigned.
    this.requestBridge = new ContextHolder(contextModule);
    // bridgeSupplier uses LazyProvider index 2. The signal set builds a second, unwrapped
    // LazyProvider over the same holder with index 4.
    this.bridgeSupplier = DoubleCheckProvider.of(new LazyProvider(this.requestBridge, 2));
    DoubleCheckProvider scheduler = parent.scheduler;
    LongPool sharedPool = SharedPools.INSTANCE;
    DoubleCheckProvider eventLogger = parent.eventLogger;
    // executionState is reused by stateLoader, executionSet, adAssembly, requestQueue,
    // firstPartyRenderer and adAggregate, so its inputs reach all of these graphs.
    DoubleCheckProvider executionState = DoubleCheckProvider.of(new ClientAdExecutionStateFactory(
        appContext, scheduler, clientInfo, this.requestBridge, this.bridgeSupplier, sharedPool, eventLogger));
    // Index 1 of SourceFactory over contextModule; indices 0, 2 and 3 are separate instances built
    // later for other consumers.
    DoubleCheckProvider contextSource = DoubleCheckProvider.of(new SourceFactory(contextModule, 1));
    // stateLoader backs three maps with indices 7, 6 and 8: one for the ad set, one for the load
    // set and one exposed as stateLoaderMap8.
    DoubleCheckProvider stateLoader =
        DoubleCheckProvider.of(new LoaderFactory(executionState, scheduler, contextSource, 1));
    DoubleCheckProvider stateLoaderMap = DoubleCheckProvider.of(new MapFactory(stateLoader, 7));
    DoubleCheckProvider readerSource = parent.readerSource;
    ValueProvider requestConfig = parent.requestConfig;
    // reader is the most widely mapped source: MapFactory views with indices 14, 21, 17, 15, 13,
    // 20, 19 and 18 all wrap it, and settingsMap pairs it with settingsSource.
    DoubleCheckProvider reader =
        DoubleCheckProvider.of(new ClientAdReaderProviderFactory(readerSource, requestConfig, 4));
    MapFactory readerMap14 = new MapFactory(reader, 14);
    InstanceFactory configInstance2 = new InstanceFactory(appConfig, 2);
    DoubleCheckProvider inspector = parent.inspector;
    // listsProvider gets two MapFactory views, index 24 for the ad set and index 23 for the load
    // set.
    this.listsProvider = DoubleCheckProvider.of(
        new ListsProviderFactory(inspector, this.requestBridge, this.bridgeSupplier));
    MapFactory listsMap24 = new MapFactory(this.listsProvider, 24);
    DoubleCheckProvider signalsProvider = DoubleCheckProvider.of(SignalsProviders.INSTANCE);
    RendererProviderFactory rendererFactory = RendererProviders.INSTANCE;
    DoubleCheckProvider rendererProvider = DoubleCheckProvider.of(rendererFactory);
    int defaultCapacity = ProviderMap.DEFAULT_CAPACITY;

    // Providers keyed by pipeline stage.
    LinkedHashMap stageProviders = CollectionUtils.newLinkedHashMap(2);
    // Each key is checked with NullChecks.requireNonNull before insertion. The LinkedHashMap keeps
    // SIGNALS before RENDERER, and a repeated key would replace the earlier provider instead of
    // adding one.
    zzfgu signalsKey = zzfgu.SIGNALS;
    NullChecks.requireNonNull("key", signalsKey);
    stageProviders.put(signalsKey, signalsProvider);
    zzfgu rendererKey = zzfgu.RENDERER;
    NullChecks.requireNonNull("key", rendererKey);
    stageProviders.put(rendererKey, rendererProvider);
    ProviderMap stageMap = new ProviderMap(stageProviders);
    // The stage map is combined with requestState, so the staged providers read the same request
    // state as requestParams.
    SupplierFactory stagedState = new SupplierFactory(requestState, stageMap, 20);
    DoubleCheckProvider stagedStateWrapper = DoubleCheckProvider.of(new WrappingFactory(stagedState, 16));
    // In every TypeSet builder in this constructor, the first create argument equals the number of
    // addHandler calls and the second equals the number of addCallback calls; here that is two
    // handlers and no callbacks. Keep this match when adding an entry.
    AdWebViewBridge baseSetBuilder = TypeSet.create(2, 0);
    baseSetBuilder.addHandler(BaseSetProviders.INSTANCE);
    baseSetBuilder.addHandler(ExtraSetProviders.INSTANCE);
    // Each builder is snapshotted once, after its last add call, and only the snapshot is passed
    // on.
    TypeSet baseSet = baseSetBuilder.createSnapshot();
    DoubleCheckProvider storage = parent.storage;
    // executionSet combines executionState with the base set and the parent's storage; its map
    // view (index 10) is one of the renderer set's handlers.
    DoubleCheckProvider executionSet =
        DoubleCheckProvider.of(new TripleFactory(executionState, baseSet, storage, 10));
    DoubleCheckProvider executionSetMap = DoubleCheckProvider.of(new MapFactory(executionSet, 10));
    MapFactory readerMap21 = new MapFactory(reader, 21);
    // configDefaults is shared by configuredContext, by the configuredRender composite and by
    // networkRenderer.
    DoubleCheckProvider configDefaults = DoubleCheckProvider.of(ConfigDefaults.INSTANCE);
    SingleSourceFactory contextSource19 = new SingleSourceFactory(appContext, 19);
    DoubleCheckProvider clock = parent.clock;
    // These steps build a chain. contextSource19 plus clock gives clockedContext (25), adding
    // flags gives flaggedContext (27), and configDefaults over that gives configuredContext (28).
    // clockedContext is reused later by configuredRender.
    SupplierFactory clockedContext = new SupplierFactory(contextSource19, clock, 25);
    FlagsProvider flags = parent.flags;
    SupplierFactory flaggedContext = new SupplierFactory(clockedContext, flags, 27);
    SupplierFactory configuredContext = new SupplierFactory(configDefaults, flaggedContext, 28);
    DoubleCheckProvider configuredContextWrapper =
        DoubleCheckProvider.of(new WrappingFactory(configuredContext, 18));
    // create(2, 2) matches the two callbacks (stagedStateWrapper, readerMap21) and the two
    // handlers (executionSetMap, configuredContextWrapper), even though the add calls alternate
    // between the two kinds.
    AdWebViewBridge rendererSetBuilder = TypeSet.create(2, 2);
    rendererSetBuilder.addCallback(stagedStateWrapper);
    rendererSetBuilder.addHandler(executionSetMap);
    rendererSetBuilder.addCallback(readerMap21);
    rendererSetBuilder.addHandler(configuredContextWrapper);
    TypeSet rendererSet = rendererSetBuilder.createSnapshot();
    ArrayFactory rendererArray = new ArrayFactory(rendererSet, 25);
    DoubleCheckProvider backgroundExecutor = parent.backgroundExecutor;
    // rendererTask uses the two-argument ExecutorBoundFactory constructor, with the executor
    // first. It feeds renderAggregate, three ChainFactory renderers, adAggregate and
    // adLoaderProvider.
    DoubleCheckProvider rendererTask =
        DoubleCheckProvider.of(new ExecutorBoundFactory(backgroundExecutor, rendererArray));
    // contextSupplier pairs contextModule with appContext and is shared by many consumers,
    // including the renderers, the request queue, the cookie setter and assemblyProvider.
    this.contextSupplier = DoubleCheckProvider.of(new SupplierFactory(contextModule, appContext, 10));
    DoubleCheckProvider rendererWithContext =
        DoubleCheckProvider.of(new DualSourceFactory(rendererTask, this.contextSupplier, 8));
    DoubleCheckProvider deviceInfo = parent.deviceInfo;
    DoubleCheckProvider versionInfo = parent.versionInfo;

    // Signal sources, most of them bound to the background executor.
    QuadFactory deviceSignal = new QuadFactory(deviceInfo, this.requestBridge, appContext, versionInfo);
    // The thirteen three-argument ExecutorBoundFactory objects in this block take indices 0
    // through 12, each exactly once, and all run on the same backgroundExecutor.
    ExecutorBoundFactory deviceSignalTask = new ExecutorBoundFactory(deviceSignal, backgroundExecutor, 0);
    IndexedFactory contextSignal2 = new IndexedFactory(appContext, 2);
    ExecutorBoundFactory signalTask9 = new ExecutorBoundFactory(contextSignal2, backgroundExecutor, 9);
    DoubleCheckProvider preferences = parent.preferences;
    DoubleCheckProvider networkInfo = parent.networkInfo;
    DoubleCheckProvider carrierInfo = parent.carrierInfo;
    TripleSourceFactory networkSource = new TripleSourceFactory(preferences, networkInfo, carrierInfo, 1);
    ExecutorBoundFactory signalTask1 = new ExecutorBoundFactory(networkSource, backgroundExecutor, 1);
    SingleSourceFactory contextSource28 = new SingleSourceFactory(appContext, 28);
    ExecutorBoundFactory signalTask5 = new ExecutorBoundFactory(contextSource28, backgroundExecutor, 5);
    DeviceSignalSource deviceSignals = parent.deviceSignals;
    DoubleCheckProvider deviceSignalConfig = parent.deviceSignalConfig;
    DoubleCheckProvider signalClock = parent.signalClock;
    // The signal sources built from parent signal sources all share signalClock. The
    // CachedSignalFactory objects also share backgroundExecutor and use indices 0 through 5, each
    // once.
    TripleSourceFactory deviceSignalSource =
        new TripleSourceFactory(deviceSignals, deviceSignalConfig, signalClock, 5);
    NetworkSignalSource networkSignals = parent.networkSignals;
    DoubleCheckProvider networkSignalConfig = parent.networkSignalConfig;
    CachedSignalFactory cachedSignal2 =
        new CachedSignalFactory(networkSignals, networkSignalConfig, signalClock, backgroundExecutor, 2);
    StorageSignalSource storageSignals = parent.storageSignals;
    DoubleCheckProvider storageSignalConfig = parent.storageSignalConfig;
    CachedSignalFactory cachedSignal4 =
        new CachedSignalFactory(storageSignals, storageSignalConfig, signalClock, backgroundExecutor, 4);
    ClientAdReaderProviderFactory deviceInfoReader =
        new ClientAdReaderProviderFactory(deviceInfo, backgroundExecutor, 8);
    DisplaySignalSource displaySignals = parent.displaySignals;
    DoubleCheckProvider displaySignalConfig = parent.displaySignalConfig;
    CachedSignalFactory cachedSignal5 =
        new CachedSignalFactory(displaySignals, displaySignalConfig, signalClock, backgroundExecutor, 5);
    DoubleCheckProvider localeInfo = parent.localeInfo;
    ClientAdReaderProviderFactory localeReader =
        new ClientAdReaderProviderFactory(localeInfo, backgroundExecutor, 7);
    DoubleCheckProvider screenInfo = parent.screenInfo;
    TripleSourceFactory screenSource = new TripleSourceFactory(screenInfo, signalClock, backgroundExecutor, 4);
    DoubleCheckProvider packageInfo = parent.packageInfo;
    ClientAdReaderProviderFactory packageReader = new ClientAdReaderProviderFactory(packageInfo, appContext, 9);
    ExecutorBoundFactory signalTask11 = new ExecutorBoundFactory(packageReader, backgroundExecutor, 11);
    SingleSourceFactory executorSource27 = new SingleSourceFactory(backgroundExecutor, 27);
    DoubleCheckProvider browserSupport = parent.browserSupport;
    IndexedFactory browserSignal = new IndexedFactory(browserSupport, 1);
    ExecutorBoundFactory signalTask8 = new ExecutorBoundFactory(browserSignal, backgroundExecutor, 8);
    AppSetSignalSource appSetSignals = parent.appSetSignals;
    DoubleCheckProvider appSetSignalConfig = parent.appSetSignalConfig;
    CachedSignalFactory cachedSignal0 =
        new CachedSignalFactory(appSetSignals, appSetSignalConfig, signalClock, backgroundExecutor, 0);
    IndexedFactory contextSignal4 = new IndexedFactory(appContext, 4);
    ExecutorBoundFactory signalTask12 = new ExecutorBoundFactory(contextSignal4, backgroundExecutor, 12);
    ValueProvider extrasValue = ValueProvider.of(extrasModule);
    SingleSourceFactory extrasSource = new SingleSourceFactory(extrasValue, 26);
    ExecutorBoundFactory signalTask3 = new ExecutorBoundFactory(extrasSource, backgroundExecutor, 3);
    DoubleCheckProvider appInfo = parent.appInfo;
    ContextBoundFactory appInfoSource = new ContextBoundFactory(appInfo, this.requestBridge, sharedPool, 1);
    ExecutorBoundFactory signalTask4 = new ExecutorBoundFactory(appInfoSource, backgroundExecutor, 4);
    // This instance and contextSignalSet are the only two entries the signal set adds with
    // addCallback.
    com.google.android.gms.internal.ads.u2 executorSignal =
        new com.google.android.gms.internal.ads.u2(backgroundExecutor, 1);
    IndexedFactory inspectorSignal = new IndexedFactory(inspector, 0);
    ExecutorBoundFactory signalTask7 = new ExecutorBoundFactory(inspectorSignal, backgroundExecutor, 7);
    LazyProvider bridgeLazy = new LazyProvider(this.requestBridge, 4);
    ExecutorBoundFactory signalTask6 = new ExecutorBoundFactory(bridgeLazy, backgroundExecutor, 6);
    DoubleCheckProvider memoryInfo = parent.memoryInfo;
    ListsProviderFactory memorySource = new ListsProviderFactory(this.requestBridge, memoryInfo, contextSource);
    SupplierFactory memorySignal = new SupplierFactory(memorySource, backgroundExecutor, 29);
    ConsentSignalSource consentSignals = parent.consentSignals;
    DoubleCheckProvider consentSignalConfig = parent.consentSignalConfig;
    TripleSourceFactory consentSource =
        new TripleSourceFactory(consentSignals, consentSignalConfig, signalClock, 3);
    ContextBoundFactory executorBoundSource =
        new ContextBoundFactory(appContext, this.requestBridge, executor, 3);
    ExecutorBoundFactory signalTask10 = new ExecutorBoundFactory(executorBoundSource, backgroundExecutor, 10);
    BatterySignalSource batterySignals = parent.batterySignals;
    DoubleCheckProvider batterySignalConfig = parent.batterySignalConfig;
    CachedSignalFactory cachedSignal1 =
        new CachedSignalFactory(batterySignals, batterySignalConfig, signalClock, backgroundExecutor, 1);
    SingleSourceFactory contextSource29 = new SingleSourceFactory(appContext, 29);
    // appContext reaches this object twice, once directly and once through contextSource29.
    com.google.android.gms.internal.ads.g3 contextSignalSet =
        new com.google.android.gms.internal.ads.g3(contextSource29, appContext);
    AudioSignalSource audioSignals = parent.audioSignals;
    DoubleCheckProvider audioSignalConfig = parent.audioSignalConfig;
    CachedSignalFactory cachedSignal3 =
        new CachedSignalFactory(audioSignals, audioSignalConfig, signalClock, backgroundExecutor, 3);
    SingleSourceFactory contextSource25 = new SingleSourceFactory(appContext, 25);
    ExecutorBoundFactory signalTask2 = new ExecutorBoundFactory(contextSource25, backgroundExecutor, 2);
    // clientInfoBinding pairs storage, cast to BindingSource to select that constructor, with
    // clientInfoSource. ListFactory views with indices 18, 19, 15, 16, 14 and 17 all read it.
    DoubleCheckProvider clientInfoSource =
        DoubleCheckProvider.of(new ContextBoundFactory(storage, clientInfo, this.requestBridge));
    DoubleCheckProvider clientInfoBinding =
        DoubleCheckProvider.of(new BinaryFactory((BindingSource) storage, clientInfoSource, 1));
    // clientInfoWrapper is shared by the adAssembly signal and by assemblyProvider.
    ProviderWrapper clientInfoWrapper = new ProviderWrapper(clientInfoBinding, 9);
    DoubleCheckProvider adConfig = parent.adConfig;
    DoubleCheckProvider cacheManager = parent.cacheManager;
    DoubleCheckProvider requestCounter = parent.requestCounter;
    // AssemblyFactory is built here, for timingAssembly and for assemblyProvider, each time with
    // different argument types, so each call binds a different constructor overload.
    AssemblyFactory adAssembly = new AssemblyFactory(appContext, clientInfoWrapper, adConfig, clientInfoBinding,
        clientInfoReader, this.requestBridge, executionState, cacheManager, requestCounter);
    BridgeFactory storageBridge = new BridgeFactory(storage, this.requestBridge, 1);
    // The pool set holds sharedPool as its single handler, matching create(1, 0).
    AdWebViewBridge poolSetBuilder = TypeSet.create(1, 0);
    poolSetBuilder.addHandler(sharedPool);
    TypeSet poolSet = poolSetBuilder.createSnapshot();
    SingleSourceFactory poolSetSource = new SingleSourceFactory(poolSet, 24);
    SourceFactory contextSource0 = new SourceFactory(contextModule, 0);
    WrappingFactory contextSourceWrapper = new WrappingFactory(contextSource0, 19);
    IndexedFactory requestModuleSignal = new IndexedFactory(requestModuleValue, 3);
    BridgeFactory clientInfoBridge = new BridgeFactory(this.requestBridge, clientInfo);
    DoubleCheckProvider httpClient = parent.httpClient;
    // httpRequests combines the parent's httpClient with requestCounter; httpClient is also passed
    // on its own to firstPartyQueue and assemblyProvider.
    DoubleCheckProvider httpRequests =
        DoubleCheckProvider.of(new QuadFactory(httpClient, appContext, this.requestBridge, requestCounter));
    BinaryFactory httpBinding = new BinaryFactory(httpRequests, (BindingSource) backgroundExecutor, 12);
    // preferenceSource is wrapped once and shared by timingAssembly and preferenceBinding, while
    // the raw preferences provider is passed alongside it in both places.
    DoubleCheckProvider preferenceSource = DoubleCheckProvider.of(new SingleSourceFactory(preferences, 22));
    DoubleCheckProvider timing = parent.timing;
    DoubleCheckProvider adIdentity = parent.adIdentity;
    AssemblyFactory timingAssembly = new AssemblyFactory(backgroundExecutor, sharedPool, timing,
        this.contextSupplier, this.requestBridge, preferenceSource, preferences, adIdentity, contextSource);
    DualSourceFactory bridgeSource = new DualSourceFactory(this.bridgeSupplier, contextSource, 11);
    TripleSourceFactory versionSource = new TripleSourceFactory(appContext, versionInfo, backgroundExecutor, 2);
    SingleSourceFactory contextSource21 = new SingleSourceFactory(appContext, 21);
    RouterFactory flagsRouter =
        new RouterFactory(flags, appContext, backgroundExecutor, contextSource21, this.requestBridge, executor);
    // create(38, 2) matches the 38 addHandler calls and the 2 addCallback calls below. Adding,
    // removing or switching a signal means adjusting these counts to keep that match.
    AdWebViewBridge signalSetBuilder = TypeSet.create(38, 2);
    signalSetBuilder.addHandler(deviceSignalTask);
    signalSetBuilder.addHandler(signalTask9);
    signalSetBuilder.addHandler(signalTask1);
    signalSetBuilder.addHandler(signalTask5);
    signalSetBuilder.addHandler(deviceSignalSource);
    signalSetBuilder.addHandler(cachedSignal2);
    signalSetBuilder.addHandler(cachedSignal4);
    signalSetBuilder.addHandler(deviceInfoReader);
    signalSetBuilder.addHandler(cachedSignal5);
    signalSetBuilder.addHandler(localeReader);
    signalSetBuilder.addHandler(screenSource);
    signalSetBuilder.addHandler(signalTask11);
    signalSetBuilder.addHandler(executorSource27);
    signalSetBuilder.addHandler(signalTask8);
    signalSetBuilder.addHandler(cachedSignal0);
    signalSetBuilder.addHandler(signalTask12);
    signalSetBuilder.addHandler(signalTask3);
    signalSetBuilder.addHandler(signalTask4);
    signalSetBuilder.addCallback(executorSignal);
    signalSetBuilder.addHandler(signalTask7);
    signalSetBuilder.addHandler(signalTask6);
    signalSetBuilder.addHandler(memorySignal);
    signalSetBuilder.addHandler(consentSource);
    signalSetBuilder.addHandler(signalTask10);
    signalSetBuilder.addHandler(cachedSignal1);
    signalSetBuilder.addCallback(contextSignalSet);
    signalSetBuilder.addHandler(cachedSignal3);
    signalSetBuilder.addHandler(signalTask2);
    signalSetBuilder.addHandler(adAssembly);
    signalSetBuilder.addHandler(storageBridge);
    signalSetBuilder.addHandler(poolSetSource);
    signalSetBuilder.addHandler(contextSourceWrapper);
    signalSetBuilder.addHandler(requestModuleSignal);
    signalSetBuilder.addHandler(clientInfoBridge);
    signalSetBuilder.addHandler(httpBinding);
    // Read directly from the parent, with no local alias; this is the only handler in the set not
    // built in this constructor.
    signalSetBuilder.addHandler(parent.additionalSignal);
    signalSetBuilder.addHandler(timingAssembly);
    signalSetBuilder.addHandler(bridgeSource);
    signalSetBuilder.addHandler(versionSource);
    signalSetBuilder.addHandler(flagsRouter);
    // The finished signal set has one consumer, signalChain, which combines it with queueProvider
    // and mainThread.
    TypeSet signalSet = signalSetBuilder.createSnapshot();
    DoubleCheckProvider uriHandler = parent.uriHandler;
    // queueProvider is shared by signalChain, requestQueue, serviceLocatorProvider, adAggregate
    // and networkRenderer.
    this.queueProvider = DoubleCheckProvider.of(new IndexedFactory(uriHandler, 9));
    DoubleCheckProvider mainThread = parent.mainThread;
    ChainFactory signalChain = new ChainFactory(appContext, signalSet, this.queueProvider, mainThread, 14);
    // cacheChain backs two wrappers built from the same class: cacheTask with index 2, used in the
    // cache set, and the cacheLoader field with index 1.
    DoubleCheckProvider cacheChain =
        DoubleCheckProvider.of(new ChainFactory(storage, cacheManager, this.requestBridge, this.bridgeSupplier));
    DoubleCheckProvider cacheTask =
        DoubleCheckProvider.of(new com.google.android.gms.internal.ads.t2(cacheChain, 2));
    AdWebViewBridge cacheSetBuilder = TypeSet.create(0, 1);
    cacheSetBuilder.addCallback(cacheTask);
    TypeSet cacheSet = cacheSetBuilder.createSnapshot();
    DoubleCheckProvider cacheArray = DoubleCheckProvider.of(new ArrayFactory(cacheSet, 16));
    DoubleCheckProvider adUnitState = parent.adUnitState;
    DoubleCheckProvider renderConfig = parent.renderConfig;
    // renderAggregate takes twelve inputs, including the signal chain and cache array. It is used
    // twice: inside configuredRender and directly by adLoaderProvider.
    AggregateFactory renderAggregate = new AggregateFactory(rendererTask, executor, adUnitState, contextSource15,
        renderConfig, rendererWithContext, flags, stateProvider, signalChain, this.requestBridge, cacheArray,
        contextSource);
    CompositeFactory configuredRender =
        new CompositeFactory(appContext, renderAggregate, configDefaults, clockedContext, flags);
    // flaggedRender adds flags on top of configuredRender. It feeds flaggedRenderMap (index 29)
    // for the ad set and the chainedRender field (index 0).
    DoubleCheckProvider flaggedRender = DoubleCheckProvider.of(new SupplierFactory(configuredRender, flags, 26));
    DoubleCheckProvider flaggedRenderMap = DoubleCheckProvider.of(new MapFactory(flaggedRender, 29));
    // create(5, 2) matches five handlers (chainedClientInfo, requestParamsMap, stateLoaderMap,
    // listsMap24, flaggedRenderMap) and two callbacks (readerMap14, configInstance2).
    AdWebViewBridge adSetBuilder = TypeSet.create(5, 2);
    adSetBuilder.addHandler(chainedClientInfo);
    adSetBuilder.addHandler(requestParamsMap);
    adSetBuilder.addHandler(stateLoaderMap);
    adSetBuilder.addCallback(readerMap14);
    adSetBuilder.addCallback(configInstance2);
    adSetBuilder.addHandler(listsMap24);
    adSetBuilder.addHandler(flaggedRenderMap);
    TypeSet adSet = adSetBuilder.createSnapshot();
    // adSetSupplier pairs appConfig with the ad set snapshot and is one of adAggregate's inputs.
    this.adSetSupplier = DoubleCheckProvider.of(new SupplierFactory(appConfig, adSet, 11));
    ListFactory clientInfoList18 = new ListFactory(clientInfoBinding, 18);
    DoubleCheckProvider requestParamsMap5 = DoubleCheckProvider.of(new MapFactory(requestParams, 5));
    // A separate execution state from executionState, built through a seven-argument overload over
    // different inputs; it is used only by the load set.
    DoubleCheckProvider requestExecutionState = DoubleCheckProvider.of(new ClientAdExecutionStateFactory(
        appContext, this.requestBridge, executor, flags, networkInfo, uriHandler, inspector));
    DoubleCheckProvider requestExecutionWrapper =
        DoubleCheckProvider.of(new ProviderWrapper(requestExecutionState, 6));
    DoubleCheckProvider viewTracker = parent.viewTracker;
    DoubleCheckProvider viewTrackerSource = DoubleCheckProvider.of(new SingleSourceFactory(viewTracker, 11));
    DoubleCheckProvider stateLoaderMap6 = DoubleCheckProvider.of(new MapFactory(stateLoader, 6));
    MapFactory readerMap17 = new MapFactory(reader, 17);
    InstanceFactory configInstance11 = new InstanceFactory(appConfig, 11);
    MapFactory listsMap23 = new MapFactory(this.listsProvider, 23);
    ClientAdReaderProviderFactory packageSource = new ClientAdReaderProviderFactory(appContext, packageInfo, 6);
    DoubleCheckProvider packageSourceWrapper = DoubleCheckProvider.of(new WrappingFactory(packageSource, 17));
    DoubleCheckProvider mainThreadReader =
        DoubleCheckProvider.of(new ClientAdReaderProviderFactory(appContext, mainThread, 5));
    DoubleCheckProvider mainThreadMap26 = DoubleCheckProvider.of(new MapFactory(mainThreadReader, 26));
    // create(8, 2) matches eight handlers and two callbacks (readerMap17, configInstance11) in the
    // load set.
    AdWebViewBridge loadSetBuilder = TypeSet.create(8, 2);
    loadSetBuilder.addHandler(clientInfoList18);
    loadSetBuilder.addHandler(requestParamsMap5);
    loadSetBuilder.addHandler(requestExecutionWrapper);
    loadSetBuilder.addHandler(viewTrackerSource);
    loadSetBuilder.addHandler(stateLoaderMap6);
    loadSetBuilder.addCallback(readerMap17);
    loadSetBuilder.addCallback(configInstance11);
    loadSetBuilder.addHandler(listsMap23);
    loadSetBuilder.addHandler(packageSourceWrapper);
    loadSetBuilder.addHandler(mainThreadMap26);
    TypeSet loadSet = loadSetBuilder.createSnapshot();
    // loadArray is used twice: by requestQueue and by networkLoader.
    ArrayFactory loadArray = new ArrayFactory(loadSet, 11);
    DoubleCheckProvider eventBus = parent.eventBus;
    // Unlike firstPartyQueue below, this queue is not wrapped in DoubleCheckProvider, and its only
    // consumer is adLoaderProvider.
    RequestQueueFactory requestQueue = new RequestQueueFactory(requestConfig, appContext, executor,
        this.requestBridge, sharedPool, this.queueProvider, executionState, backgroundExecutor, eventBus, loadArray);

    // Setters invoked by name on the request configuration.
    MeasurementConfigProvider measurementConfig = parent.measurementConfig;
    SingleSourceFactory measurementSource = new SingleSourceFactory(measurementConfig, 7);
    SingleSourceFactory inspectorServerSource = new SingleSourceFactory(inspector, 4);
    // The setters are split across two maps, a two-entry LinkedHashMap and a nine-entry
    // MapBuilder, which are then merged into one SupplierFactory (index 2). In each case the
    // declared size equals the number of puts.
    LinkedHashMap consentSetters = CollectionUtils.newLinkedHashMap(2);
    consentSetters.put("setAppMeasurementNPA", measurementSource);
    consentSetters.put("setInspectorServerData", inspectorServerSource);
    ProviderMap consentSetterMap = new ProviderMap(consentSetters);
    ListFactory cookieSource = new ListFactory(this.contextSupplier, 5);
    SingleSourceFactory browserSource = new SingleSourceFactory(browserSupport, 6);
    // Both opt-out setters read flags, with indices 1 and 2, but only the URL one is wrapped in
    // DoubleCheckProvider.
    DoubleCheckProvider urlOptOutSource = DoubleCheckProvider.of(new SingleSourceFactory(flags, 1));
    SingleSourceFactory verticalOptOutSource = new SingleSourceFactory(flags, 2);
    SingleSourceFactory measurementConsentSource = new SingleSourceFactory(appContext, 5);
    SingleSourceFactory inspectorGestureSource = new SingleSourceFactory(inspector, 3);
    SingleSourceFactory testModeSource = new SingleSourceFactory(inspector, 8);
    // The only setter here built from a shared factory through LazySingleton.wrap instead of a
    // constructor call.
    BindingSource privacyConsentSource = LazySingleton.wrap(SharedFactories.PRIVACY_CONSENT);
    WrappingFactory topicsSource = new WrappingFactory(contextSource21, 1);
    // The size given to MapBuilder equals the nine puts below; a setter added under an existing
    // name would replace the earlier entry.
    MapBuilder settersBuilder = new MapBuilder(9);
    settersBuilder.put("setCookie", cookieSource);
    settersBuilder.put("setRenderInBrowser", browserSource);
    settersBuilder.put("contentUrlOptedOutSetting", urlOptOutSource);
    settersBuilder.put("contentVerticalOptedOutSetting", verticalOptOutSource);
    settersBuilder.put("setAppMeasurementConsentConfig", measurementConsentSource);
    settersBuilder.put("setInspectorGesture", inspectorGestureSource);
    settersBuilder.put("setTestMode", testModeSource);
    settersBuilder.put("setPrivacyPreservingApiConsent", privacyConsentSource);
    settersBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsSource);
    ProviderMap setterMap = settersBuilder.build();
    SupplierFactory setters = new SupplierFactory(consentSetterMap, setterMap, 2);
    DoubleCheckProvider sessionProvider = parent.sessionProvider;
    DoubleCheckProvider appState = parent.appState;
    // sessionSource (index 0) is used only inside adapterFactory.
    TripleSourceFactory sessionSource = new TripleSourceFactory(sessionProvider, appState, mainThread, 0);
    // moduleSupplier pairs contextModule with bridgeSupplier and is shared by adapterFactory,
    // recursiveRenderer, adAggregate and adLoaderProvider.
    this.moduleSupplier = DoubleCheckProvider.of(new SupplierFactory(contextModule, this.bridgeSupplier, 9));
    CompositeFactory adapterFactory =
        new CompositeFactory(adapterModule, storage, sessionSource, this.moduleSupplier, eventBus, 14);
    // adapters is shared by assemblyProvider, recursiveRenderer, rendererSelector and adAggregate.
    DoubleCheckProvider adapters = DoubleCheckProvider.of(adapterFactory);
    SourceFactory contextSource2 = new SourceFactory(contextModule, 2);
    DoubleCheckProvider defaultFactory = DoubleCheckProvider.of(SharedFactories.DEFAULT);
    this.assemblyProvider = DoubleCheckProvider.of(new AssemblyFactory(adapters, executor, clientInfoWrapper,
        adConfig, this.contextSupplier, contextSource2, defaultFactory, storage, httpClient));

    // Renderers, looked up by name.
    ValueProvider componentValue = ValueProvider.ofNonNull(this);
    PairedFactory componentContext = new PairedFactory(this.contextSupplier, componentValue, 5);
    BinaryFactory preferenceBinding = new BinaryFactory(preferenceSource, (BindingSource) preferences, 11);
    DoubleCheckProvider mediationAdapters = parent.mediationAdapters;
    // The RTB interstitial renderer uses ChainFactory index 5 and combines rendererTask and
    // mediationAdapters with the component-backed context and the preference binding.
    ChainFactory rtbInterstitialRenderer =
        new ChainFactory(rendererTask, mediationAdapters, componentContext, preferenceBinding, 5);
    ThirdPartyAdapterFactory thirdPartyAdapter =
        new ThirdPartyAdapterFactory(this.contextSupplier, executor, componentValue, 1);
    DoubleCheckProvider thirdPartyConfig = parent.thirdPartyConfig;
    // The third-party renderer shares rendererTask and mediationAdapters with the other
    // ChainFactory renderers but uses index 12 and its own adapter factory.
    ChainFactory thirdPartyRenderer =
        new ChainFactory(rendererTask, mediationAdapters, thirdPartyConfig, thirdPartyAdapter, 12);
    this.serviceLocatorProvider =
        DoubleCheckProvider.of(new ServiceLocatorFactory(appContext, backgroundExecutor, this.queueProvider));
    AdapterInfoProvider adapterInfo = parent.adapterInfo;
    SingleSourceFactory adapterInfoSource = new SingleSourceFactory(adapterInfo, 13);
    SdkInfoProvider sdkInfo = parent.sdkInfo;
    DoubleCheckProvider loadTracker = parent.loadTracker;
    DoubleCheckProvider impressionTracker = parent.impressionTracker;
    // This queue is built from a different RequestQueueFactory constructor than requestQueue. Its
    // inputs include serviceLocatorProvider, requestState and the load and impression trackers.
    DoubleCheckProvider firstPartyQueue = DoubleCheckProvider.of(new RequestQueueFactory(this.contextSupplier,
        httpClient, this.serviceLocatorProvider, executor, sdkInfo, requestState, adapterInfoSource, loadTracker,
        impressionTracker, mainThread));
    DoubleCheckProvider activityTracker = parent.activityTracker;
    FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(this.contextSupplier, executor,
        this.requestBridge, activityTracker, componentValue, firstPartyQueue, loadTracker, executionState,
        mainThread, 1);
    // customRenderModule is wrapped twice, index 0 for the custom renderer and index 1 for the
    // recursive renderer.
    CustomModuleFactory customModule = new CustomModuleFactory(customRenderModule, 0);
    ComponentRefFactory componentRef = new ComponentRefFactory(componentValue, 1);
    ChainFactory customRenderer = new ChainFactory(rendererTask, mediationAdapters, customModule, componentRef, 13);
    // The explicit casts select a particular CompositeFactory constructor for the custom-tabs
    // renderer.
    CompositeFactory customTabsRenderer = new CompositeFactory(this.contextSupplier, (Object) activityTracker,
        (Object) componentValue, (BindingSource) browserSupport, (BindingSource) mainThread, 12);
    SourceFactory contextSource3 = new SourceFactory(contextModule, 3);
    CustomModuleFactory recursiveModule = new CustomModuleFactory(customRenderModule, 1);
    InstanceFactory configInstance14 = new InstanceFactory(appConfig, 14);
    RouterFactory recursiveRenderer = new RouterFactory(requestConfig, contextSource3, recursiveModule,
        configInstance14, adapters, this.moduleSupplier, 4);
    // Six renderers are stored under fixed string names in insertion order. A repeated name would
    // overwrite an earlier renderer before ProviderMap receives the map.
    LinkedHashMap renderers = CollectionUtils.newLinkedHashMap(6);
    renderers.put("RtbRendererInterstitial", rtbInterstitialRenderer);
    renderers.put("ThirdPartyRenderer", thirdPartyRenderer);
    renderers.put("FirstPartyRenderer", firstPartyRenderer);
    renderers.put("CustomRenderer", customRenderer);
    renderers.put("CustomTabsRenderer", customTabsRenderer);
    renderers.put("RecursiveRenderer", recursiveRenderer);
    ProviderMap rendererMap = new ProviderMap(renderers);
    // rendererRegistry is shared by rendererSelector and adAggregate, so both see the same six
    // named renderers.
    DoubleCheckProvider rendererRegistry = DoubleCheckProvider.of(new WrappingFactory(rendererMap, 7));
    RendererSelector rendererSelector =
        new RendererSelector(backgroundExecutor, rendererRegistry, adapters, this.assemblyProvider, 1);
    // adAggregate takes twelve inputs, including the renderer registry and selector. Its only
    // consumer is adLoaderProvider.
    AggregateFactory adAggregate = new AggregateFactory(appContext, rendererTask, adapters, this.adSetSupplier,
        this.assemblyProvider, eventBus, rendererRegistry, backgroundExecutor, this.moduleSupplier,
        this.queueProvider, rendererSelector, executionState);
    ListFactory clientInfoList19 = new ListFactory(clientInfoBinding, 19);
    DoubleCheckProvider requestParamsMap3 = DoubleCheckProvider.of(new MapFactory(requestParams, 3));
    // create(2, 0) matches the two handlers added below.
    AdWebViewBridge requestSetBuilder = TypeSet.create(2, 0);
    requestSetBuilder.addHandler(clientInfoList19);
    requestSetBuilder.addHandler(requestParamsMap3);
    TypeSet requestSet = requestSetBuilder.createSnapshot();
    DoubleCheckProvider requestArray = DoubleCheckProvider.of(new ArrayFactory(requestSet, 15));
    // emptyValue carries a literal null, whereas the component itself is wrapped with ofNonNull;
    // it is passed to adLoaderProvider in a fixed position.
    ValueProvider emptyValue = ValueProvider.of(null);
    SingleSourceFactory contextSource17 = new SingleSourceFactory(appContext, 17);
    NetworkStateProvider networkState = parent.networkState;
    SingleSourceFactory networkStateSource = new SingleSourceFactory(networkState, 18);
    HttpStackProvider httpStack = parent.httpStack;
    DoubleCheckProvider cookieStore = parent.cookieStore;
    // Every argument is cast to BindingSource to select one CompositeFactory overload.
    // networkStack is then used twice, by networkContext (24) and networkContextMap (22).
    CompositeFactory networkStack = new CompositeFactory((BindingSource) appContext, (BindingSource) httpStack,
        (BindingSource) networkStateSource, (BindingSource) cookieStore, (BindingSource) uriHandler, 9);
    SupplierFactory networkContext = new SupplierFactory(contextSource17, networkStack, 24);
    MapFactory contextMap28 = new MapFactory(this.contextSupplier, 28);
    SupplierFactory networkContextMap = new SupplierFactory(contextMap28, networkStack, 22);
    RouterFactory networkRenderer = new RouterFactory(appContext, this.requestBridge, networkContextMap,
        backgroundExecutor, configDefaults, this.queueProvider, 2);
    LinkedHashMap networkRenderers = CollectionUtils.newLinkedHashMap(1);
    networkRenderers.put("Network", networkRenderer);
    // The single network renderer is wrapped in a ValueMap rather than a ProviderMap, and then
    // paired with loadArray in networkLoader.
    ValueMap networkRendererMap = new ValueMap(networkRenderers);
    SupplierFactory networkLoader = new SupplierFactory(networkRendererMap, loadArray, 23);
    // The final join point: eleven graphs built above, from requestQueue through moduleSupplier,
    // meet in this one factory.
    this.adLoaderProvider = DoubleCheckProvider.of(new AdLoaderFactory(requestQueue, this.requestBridge,
        rendererTask, setters, adAggregate, requestArray, emptyValue, networkContext, renderAggregate,
        networkLoader, this.moduleSupplier));
    this.readerMap15 = new MapFactory(reader, 15);
    this.pool18 = new LongPool(18);
    this.clientList15 = new ListFactory(clientInfoBinding, 15);
    this.readerMap13 = new MapFactory(reader, 13);
    this.configInstance5 = new InstanceFactory(appConfig, 5);
    // A separate wrapped provider built from a shared instance; requestWrapper puts
    // ProviderWrapper index 21 over it.
    DoubleCheckProvider requestProviders = DoubleCheckProvider.of(RequestProviders.INSTANCE);
    this.requestWrapper = new ProviderWrapper(requestProviders, 21);
    this.serviceFactory = new ServiceFactory(contextModule);
    this.configInstance10 = new InstanceFactory(appConfig, 10);
    this.clientList16 = new ListFactory(clientInfoBinding, 16);
    this.requestMap2 = DoubleCheckProvider.of(new MapFactory(requestParams, 2));
    this.readerMap20 = new MapFactory(reader, 20);
    this.configInstance4 = new InstanceFactory(appConfig, 4);
    this.pool20 = new LongPool(20);
    this.clientList14 = new ListFactory(clientInfoBinding, 14);
    this.requestMap0 = DoubleCheckProvider.of(new MapFactory(requestParams, 0));
    this.readerMap19 = new MapFactory(reader, 19);
    this.configInstance1 = new InstanceFactory(appConfig, 1);
    this.pool22 = new LongPool(22);
    this.pool24 = new LongPool(24);
    this.configInstance13 = new InstanceFactory(appConfig, 13);
    // Unlike clientList14, clientList15 and clientList16, this ListFactory view over the same
    // binding is wrapped in DoubleCheckProvider.
    this.clientList17 = DoubleCheckProvider.of(new ListFactory(clientInfoBinding, 17));
    // Shares cacheChain with cacheTask but uses index 1 instead of 2.
    this.cacheLoader = DoubleCheckProvider.of(new com.google.android.gms.internal.ads.t2(cacheChain, 1));
    this.requestMap4 = DoubleCheckProvider.of(new MapFactory(requestParams, 4));
    this.stateLoaderMap8 = DoubleCheckProvider.of(new MapFactory(stateLoader, 8));
    // The only use of settingsSource, paired with reader through the two-argument MapFactory
    // constructor.
    this.settingsMap = new MapFactory(settingsSource, reader);
    this.configInstance6 = new InstanceFactory(appConfig, 6);
    this.configPool = new LongPool(appConfig);
    this.mainThreadMap25 = DoubleCheckProvider.of(new MapFactory(mainThreadReader, 25));
    // Wraps the same flaggedRender used by flaggedRenderMap, with ChainedFactory index 0, whereas
    // chainedClientInfo uses index 2.
    this.chainedRender = DoubleCheckProvider.of(new ChainedFactory(flaggedRender, 0));
    MapFactory readerMap18 = new MapFactory(reader, 18);
    InstanceFactory configInstance12 = new InstanceFactory(appConfig, 12);
    // create(0, 2) matches the two callbacks added below.
    AdWebViewBridge readerSetBuilder = TypeSet.create(0, 2);
    readerSetBuilder.addCallback(readerMap18);
    readerSetBuilder.addCallback(configInstance12);
    TypeSet readerSet = readerSetBuilder.createSnapshot();
    this.readerArray = DoubleCheckProvider.of(new ArrayFactory(readerSet, 14));
    this.configInstance0 = new InstanceFactory(appConfig, 0);
    this.pool25 = new LongPool(25);
    this.configInstance3 = new InstanceFactory(appConfig, 3);
    InstanceFactory configInstance8 = new InstanceFactory(appConfig, 8);
    // create(0, 1) matches the single callback, configInstance8.
    AdWebViewBridge configSetBuilder = TypeSet.create(0, 1);
    configSetBuilder.addCallback(configInstance8);
    TypeSet configSet = configSetBuilder.createSnapshot();
    this.configArray = DoubleCheckProvider.of(new ArrayFactory(configSet, 7));
    this.pool23 = new LongPool(23);
    // After this final assignment, every final field has been set and the component is fully
    // built.
    this.pool21 = new LongPool(21);
  }
}
