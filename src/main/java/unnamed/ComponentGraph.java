/*
 * Wires a graph of providers from a parent component, an ad request component, a session holder
 * and a view holder, and uses that graph to build an AdOperation and its RequestHeaders. The
 * constructor creates the providers in dependency order, so each one is handed only providers
 * declared above it; operationHolder is the one link filled in after its users exist. Most groups
 * follow one pattern: single providers and collection providers go into two ArrayLists, are
 * wrapped in FactoryLists, and are handed to a MultiBindingFactory or a similar provider.
 * createAdOperation reads session and view state, calls createRequestHeaders, and pulls values
 * from the stored providers, so both methods depend on the constructor having finished.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzfyv;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * All graph state lives in final fields assigned once in the constructor, so every call to
 * createAdOperation or createRequestHeaders on one instance reads the same provider objects.
 */
public final class ComponentGraph extends BaseComponent {
    /**
     * The four constructor inputs are kept as fields because createAdOperation and
     * createRequestHeaders read them directly, not only through the providers built from them.
     */
    public final ParentComponent parentComponent;
    public final AdRequestComponent adRequestComponent;
    public final ViewHolder viewHolder;
    public final SessionHolder sessionHolder;
    /**
     * Also used locally as aggregate: three AdProvider instances pair it with scopeProvider under
     * different trailing integers (2, 1 and 3), and compositeProvider takes it directly, so a
     * change here reaches the api config, observer and render groups.
     */
    public final DoubleCheckProvider aggregateProvider;
    public final DoubleCheckProvider apiConfigProvider;
    /**
     * Read by createAdOperation and by measurementProvider; eight BindingProviders in the
     * constructor pair it with the parent's executorProvider, differing only in their trailing
     * integer, one for each of the listener, constraint, handler, observer, tracker, gateway,
     * interceptor and finalizer groups.
     */
    public final DoubleCheckProvider paramsSupplierProvider;
    public final DoubleCheckProvider networkStateProvider;
    /**
     * The widest fan-out in the graph: seven ProviderMappers wrap it for the listener, handler,
     * observer, signals, gateway fallback, finalizer and header groups, and createRequestHeaders
     * adds its value under the first entry key.
     */
    public final DoubleCheckProvider screenFactoryProvider;
    public final DoubleCheckProvider listenerSetProvider;
    public final DoubleCheckProvider handlerSetProvider;
    public final DoubleCheckProvider viewAggregateProvider;
    public final DoubleCheckProvider viewStateProvider;
    public final DoubleCheckProvider observerSetProvider;
    public final DoubleCheckProvider signalsProvider;
    public final DoubleCheckProvider clockSourceProvider;
    public final DoubleCheckProvider trackerSetProvider;
    /**
     * Built from the observer set plus two local sets, then reused by the monitor, header and
     * render groups and read directly in createRequestHeaders, so it has to be assigned before any
     * of those groups is built.
     */
    public final DoubleCheckProvider gatewayProvider;
    public final DoubleCheckProvider headerEntryProvider;
    public final DoubleCheckProvider interceptorSetProvider;
    public final DoubleCheckProvider reporterSetProvider;
    public final DoubleCheckProvider monitorSetProvider;
    public final DoubleCheckProvider finalizerProvider;
    /**
     * Starts without a delegate because operationProvider needs it before the object it will
     * delegate to can exist; createAdOperation later hands it out only through
     * DoubleCheckProvider.lazy, after the constructor has set the delegate.
     */
    public final DeferredHolder operationHolder;
    public final DoubleCheckProvider renderProvider;
    public final DoubleCheckProvider compositeProvider;

    /**
     * Statement order is dependency order: each local or field must be created before the line
     * that passes it on, so moving a use above its creation will not compile. The four arguments
     * are stored first because later lines read them through the fields.
     */
    public ComponentGraph(final ParentComponent parentComponent, final AdRequestComponent adRequestComponent, final SessionHolder sessionHolder, final ViewHolder viewHolder) {
        this.parentComponent = parentComponent;
        this.adRequestComponent = adRequestComponent;
        this.viewHolder = viewHolder;
        this.sessionHolder = sessionHolder;
        // This ContextFactory built with 0 is the most widely shared local; scopeProvider,
        // serviceProvider, screenProvider, gatewayProvider, InspectorProvider, userAggregate,
        // renderProvider and others all take it, so a change to it reaches almost every group.
        final ContextFactory contextFactory = new ContextFactory(sessionHolder, 0);
        // holderProvider is wrapped twice under different trailing integers: once here for the api
        // config group and once at the end as headerEntryProvider, which createRequestHeaders
        // reads directly.
        final DoubleCheckProvider holderProvider = DoubleCheckProvider.of(new HolderProvider(adRequestComponent.contextProvider, contextFactory, 1));
        final DoubleCheckProvider wrappedHolderProvider = DoubleCheckProvider.of(new ProviderWrapper(holderProvider, 4));
        final DoubleCheckProvider configSource = parentComponent.configSourceProvider;
        final DoubleCheckProvider configProvider = DoubleCheckProvider.of(new ConfigProvider(configSource, 9));
        final DoubleCheckProvider scopeProvider = DoubleCheckProvider.of(new ScopeProvider(contextFactory, 0));
        // composeProvider is reached by aggregate along two paths, through resourceBinding and
        // through composedAdProvider, so both of those must be built before aggregate.
        final DoubleCheckProvider composeProvider = DoubleCheckProvider.of(new ComposeProvider(parentComponent.moduleHolder, scopeProvider, PoolHolder.defaultPool));
        final DoubleCheckProvider resourceBinding = DoubleCheckProvider.of(new BindingProvider(parentComponent.resourceHolder, composeProvider, 0));
        final DoubleCheckProvider composedAdProvider = DoubleCheckProvider.of(new AdProvider(composeProvider, configProvider, 0));
        final DoubleCheckProvider executor = parentComponent.executorProvider;
        final DoubleCheckProvider aggregateInput = parentComponent.aggregateInputProvider;
        final DoubleCheckProvider aggregate = DoubleCheckProvider.of(new AggregateProvider(configProvider, resourceBinding, executor, composedAdProvider, aggregateInput));
        this.aggregateProvider = aggregate;
        final DoubleCheckProvider scopedAdProvider = DoubleCheckProvider.of(new AdProvider(aggregate, scopeProvider, 2));
        // viewFactory is wrapped twice in DispatchFactory, with 14 and then 15, to make
        // nestedDispatchFactory for the api config group; the same viewFactory also feeds
        // screenFactoryProvider, the view aggregates and viewConstraint.
        final ViewFactory viewFactory = new ViewFactory(viewHolder, 3);
        final DispatchFactory dispatchFactory = new DispatchFactory(viewFactory, 14);
        final DispatchFactory nestedDispatchFactory = new DispatchFactory(dispatchFactory, 15);
        // Individual providers go into the first list, collection providers into the second.
        final ArrayList apiConfigIndividuals = new ArrayList(2);
        // Every list pair in the constructor is sized to exactly the adds that follow it, here two
        // individuals and three collections. ArrayList grows on its own, so an extra add still
        // works, but the sizes then stop matching the pattern. The adds are interleaved and each
        // goes to its own list.
        final ArrayList apiConfigCollections = new ArrayList(3);
        apiConfigCollections.add(adRequestComponent.apiConfigEntries);
        apiConfigCollections.add(adRequestComponent.extraApiConfigEntries);
        apiConfigIndividuals.add(wrappedHolderProvider);
        apiConfigCollections.add(scopedAdProvider);
        apiConfigIndividuals.add(nestedDispatchFactory);
        final FactoryLists apiConfigLists = new FactoryLists(apiConfigIndividuals, apiConfigCollections);
        this.apiConfigProvider = DoubleCheckProvider.of(new MultiBindingFactory(apiConfigLists, 3));
        // paramsSupplierProvider is assigned to the field before the first BindingProvider reads
        // it through this, which is why it sits above all the binding groups.
        this.paramsSupplierProvider = DoubleCheckProvider.of(CustomTabsHelper.longPool);
        final DoubleCheckProvider paramsExecutor = parentComponent.executorProvider;
        final DoubleCheckProvider paramsBinding = DoubleCheckProvider.of(new BindingProvider(this.paramsSupplierProvider, (Provider) paramsExecutor, 4));
        // Three more ContextFactory instances come from the same sessionHolder with 3, 2 and later
        // 1. networkContextFactory feeds the constraint, screen, event, network state and
        // measurement providers; targetingContextFactory feeds screenProvider and userAggregate.
        final ContextFactory networkContextFactory = new ContextFactory(sessionHolder, 3);
        final ContextFactory targetingContextFactory = new ContextFactory(sessionHolder, 2);
        final ResourceHolder resourceHolder = parentComponent.resourceHolder;
        final DoubleCheckProvider resourceConfig = DoubleCheckProvider.of(new ConfigProvider(resourceHolder, 20));
        final DoubleCheckProvider fallbackProvider = DoubleCheckProvider.of(Defaults.fallback);
        final RpcHolder rpcHolder = parentComponent.rpcHolder;
        final DoubleCheckProvider targetingInput = parentComponent.targetingInputProvider;
        final DoubleCheckProvider sharedState = parentComponent.sharedStateProvider;
        // targetingProvider is used twice: as the fifth input of screenProvider, built with the
        // same TargetingProvider class, and directly in compositeProvider together with
        // fallbackProvider.
        final DoubleCheckProvider targetingProvider = DoubleCheckProvider.of(new TargetingProvider(resourceHolder, rpcHolder, resourceConfig, fallbackProvider, targetingInput, sharedState));
        final DoubleCheckProvider screenSource = parentComponent.screenSourceProvider;
        final DoubleCheckProvider screenMetrics = parentComponent.screenMetricsProvider;
        final DoubleCheckProvider screenInput = adRequestComponent.screenInputProvider;
        final DoubleCheckProvider screenProvider = DoubleCheckProvider.of(new TargetingProvider(screenSource, screenMetrics, contextFactory, targetingContextFactory, targetingProvider, screenInput));
        final ViewFactory primaryViewFactory = new ViewFactory(viewHolder, 0);
        final DoubleCheckProvider constraintBinding = DoubleCheckProvider.of(new BindingProvider(this.paramsSupplierProvider, (Provider) paramsExecutor, 9));
        final ArrayList constraintIndividuals = new ArrayList(1);
        final ArrayList constraintCollections = new ArrayList(1);
        constraintCollections.add(adRequestComponent.constraintEntries);
        constraintIndividuals.add(constraintBinding);
        // constraintProvider merges one binding with the request's constraintEntries and then
        // feeds screenFactoryProvider and two ProviderMappers, 12 for observers and 13 for
        // gateways, so all three depend on it being built here.
        final DoubleCheckProvider constraintProvider = DoubleCheckProvider.of(new ConstraintProvider(new FactoryLists(constraintIndividuals, constraintCollections), contextFactory, networkContextFactory, 4));
        // networkStateProvider has to exist before screenFactoryProvider, which takes it as its
        // last argument; createAdOperation and measurementProvider read it as well.
        this.networkStateProvider = DoubleCheckProvider.of(new DispatchFactory(networkContextFactory, 8));
        this.screenFactoryProvider = DoubleCheckProvider.of(new ScreenFactoryProvider(parentComponent.resourceHolder, parentComponent.executorProvider, parentComponent.sharedStateProvider, networkContextFactory, contextFactory, adRequestComponent.screenParamsProvider, screenProvider, primaryViewFactory, viewFactory, parentComponent.screenCacheProvider, adRequestComponent.screenOptionsProvider, adRequestComponent.screenInputProvider, adRequestComponent.screenSettings, constraintProvider, this.networkStateProvider));
        final ProviderMapper screenListenerMapper = new ProviderMapper(this.screenFactoryProvider, 22);
        final ServiceHolder serviceHolder = parentComponent.serviceHolder;
        final DoubleCheckProvider serviceProvider = DoubleCheckProvider.of(new HolderProvider(contextFactory, serviceHolder, 0));
        final ProviderWrapper serviceWrapper = new ProviderWrapper(serviceProvider, 8);
        final ArrayList listenerIndividuals = new ArrayList(4);
        final ArrayList listenerCollections = new ArrayList(2);
        listenerIndividuals.add(adRequestComponent.listenerEntry);
        listenerCollections.add(adRequestComponent.listenerEntries);
        listenerCollections.add(adRequestComponent.extraListenerEntries);
        listenerIndividuals.add(paramsBinding);
        listenerIndividuals.add(screenListenerMapper);
        listenerIndividuals.add(serviceWrapper);
        final FactoryLists listenerLists = new FactoryLists(listenerIndividuals, listenerCollections);
        // listenerSetProvider is later mapped with 11 and mapped again with 29 into the
        // interceptor group, so the interceptor set depends on the whole listener set as well as
        // on its own binding.
        this.listenerSetProvider = DoubleCheckProvider.of(new MultiBindingFactory(listenerLists, 4));
        // eventProvider is reused under four ProviderWrapper integers, 2 for handlers, 3 for
        // observers, 0 for gateway fallback and 1 for monitors, and under ProviderMapper 28 for
        // finalizer events, so a change here touches five groups.
        final DoubleCheckProvider eventProvider = DoubleCheckProvider.of(new EventProvider(parentComponent.resourceHolder, parentComponent.eventSourceProvider, parentComponent.sharedContextProvider, networkContextFactory, contextFactory, parentComponent.eventSinkProvider, PoolHolder.defaultPool));
        final DoubleCheckProvider wrappedEventProvider = DoubleCheckProvider.of(new ProviderWrapper(eventProvider, 2));
        final DoubleCheckProvider handlerBinding = DoubleCheckProvider.of(new BindingProvider(this.paramsSupplierProvider, (Provider) paramsExecutor, 3));
        final DoubleCheckProvider prefsSource = parentComponent.prefsSourceProvider;
        final ContextHolder contextHolder = adRequestComponent.contextHolder;
        final DoubleCheckProvider prefsProvider = DoubleCheckProvider.of(new PrefsProvider(prefsSource, contextHolder, 1));
        final DoubleCheckProvider wrappedPrefsProvider = DoubleCheckProvider.of(new com.google.android.gms.internal.ads.t2(prefsProvider, 3));
        final ProviderMapper screenHandlerMapper = new ProviderMapper(this.screenFactoryProvider, 21);
        final ArrayList handlerIndividuals = new ArrayList(5);
        final ArrayList handlerCollections = new ArrayList(3);
        handlerIndividuals.add(adRequestComponent.handlerEntry);
        handlerIndividuals.add(adRequestComponent.secondHandlerEntry);
        handlerCollections.add(adRequestComponent.handlerEntries);
        handlerCollections.add(adRequestComponent.extraHandlerEntries);
        handlerIndividuals.add(wrappedEventProvider);
        handlerIndividuals.add(handlerBinding);
        handlerCollections.add(wrappedPrefsProvider);
        handlerIndividuals.add(screenHandlerMapper);
        this.handlerSetProvider = DoubleCheckProvider.of(new MultiBindingFactory(new FactoryLists(handlerIndividuals, handlerCollections), 0));
        final ResourceHolder viewResourceHolder = parentComponent.resourceHolder;
        final ModuleHolder moduleHolder = parentComponent.moduleHolder;
        final DoubleCheckProvider sharedContext = parentComponent.sharedContextProvider;
        // viewAggregateProvider must be built before viewStateProvider, which takes it as its
        // fifth input; viewStateProvider then feeds the observer mapper (7), the header mapper (8)
        // and createRequestHeaders.
        this.viewAggregateProvider = DoubleCheckProvider.of(new AggregateProvider((Provider) viewResourceHolder, (Provider) moduleHolder, (Provider) contextFactory, (Provider) viewFactory, (Provider) sharedContext, 11));
        this.viewStateProvider = DoubleCheckProvider.of(new AggregateProvider(viewResourceHolder, viewFactory, contextFactory, moduleHolder, this.viewAggregateProvider, 2));
        final ProviderMapper viewStateMapper = new ProviderMapper(this.viewStateProvider, 7);
        final ConstraintProvider viewConstraint = new ConstraintProvider(viewFactory, sharedContext, contextFactory, 1);
        final DispatchFactory viewConstraintDispatch = new DispatchFactory(viewConstraint, 4);
        final DoubleCheckProvider observerEventProvider = DoubleCheckProvider.of(new ProviderWrapper(eventProvider, 3));
        final DoubleCheckProvider observerBinding = DoubleCheckProvider.of(new BindingProvider(this.paramsSupplierProvider, (Provider) paramsExecutor, 6));
        final ProviderMapper constraintMapper = new ProviderMapper(constraintProvider, 12);
        final ProviderMapper screenObserverMapper = new ProviderMapper(this.screenFactoryProvider, 24);
        final DoubleCheckProvider scopedObserverProvider = DoubleCheckProvider.of(new AdProvider(aggregate, scopeProvider, 1));
        // The observer group is the largest: eight individual providers, from the request, view
        // state, view constraint, event, binding, constraint and screen sources, plus three
        // collections.
        final ArrayList observerIndividuals = new ArrayList(8);
        final ArrayList observerCollections = new ArrayList(3);
        observerIndividuals.add(adRequestComponent.observerEntry);
        observerIndividuals.add(adRequestComponent.secondObserverEntry);
        observerCollections.add(adRequestComponent.observerEntries);
        observerCollections.add(adRequestComponent.extraObserverEntries);
        observerIndividuals.add(viewStateMapper);
        observerIndividuals.add(viewConstraintDispatch);
        observerIndividuals.add(observerEventProvider);
        observerIndividuals.add(observerBinding);
        observerIndividuals.add(constraintMapper);
        observerIndividuals.add(screenObserverMapper);
        observerCollections.add(scopedObserverProvider);
        // The observer set has to be assigned before gatewayProvider below, which takes it as its
        // second argument.
        this.observerSetProvider = DoubleCheckProvider.of(new MultiBindingFactory(new FactoryLists(observerIndividuals, observerCollections), 2));
        final ProviderMapper screenSignalsMapper = new ProviderMapper(this.screenFactoryProvider, 27);
        final ArrayList signalsIndividuals = new ArrayList(1);
        final ArrayList signalsCollections = new ArrayList(1);
        signalsCollections.add(adRequestComponent.signalsEntries);
        signalsIndividuals.add(screenSignalsMapper);
        // The signals set combines the screen factory's mapper (27) with the request's
        // signalsEntries; createAdOperation reads it for the AdPipeline and measurementProvider
        // takes it too.
        this.signalsProvider = DoubleCheckProvider.of(new MultiBindingFactory(new FactoryLists(signalsIndividuals, signalsCollections), 19));
        final DoubleCheckProvider clockScreenSource = parentComponent.screenSourceProvider;
        final DoubleCheckProvider clockHolderProvider = DoubleCheckProvider.of(new HolderProvider(contextFactory, clockScreenSource, 2));
        final ProviderMapper clockMapper = new ProviderMapper(clockHolderProvider, 20);
        final ArrayList clockIndividuals = new ArrayList(1);
        final ArrayList clockCollections = new ArrayList(1);
        clockCollections.add(adRequestComponent.clockSourceEntries);
        clockIndividuals.add(clockMapper);
        // The clock set maps a HolderProvider over contextFactory and the parent's screen source,
        // plus the request's clockSourceEntries; operationProvider and createAdOperation both read
        // it.
        this.clockSourceProvider = DoubleCheckProvider.of(new MultiBindingFactory(new FactoryLists(clockIndividuals, clockCollections), 21));
        final DoubleCheckProvider trackerBinding = DoubleCheckProvider.of(new BindingProvider(this.paramsSupplierProvider, (Provider) paramsExecutor, 10));
        final ArrayList trackerIndividuals = new ArrayList(1);
        final ArrayList trackerCollections = new ArrayList(1);
        trackerCollections.add(adRequestComponent.trackerEntries);
        trackerIndividuals.add(trackerBinding);
        this.trackerSetProvider = DoubleCheckProvider.of(new MultiBindingFactory(new FactoryLists(trackerIndividuals, trackerCollections), 20));
        final DoubleCheckProvider gatewayBinding = DoubleCheckProvider.of(new BindingProvider(this.paramsSupplierProvider, (Provider) paramsExecutor, 7));
        final ProviderMapper gatewayConstraintMapper = new ProviderMapper(constraintProvider, 13);
        final ArrayList gatewayIndividuals = new ArrayList(2);
        final ArrayList gatewayCollections = new ArrayList(1);
        gatewayCollections.add(adRequestComponent.gatewayEntries);
        gatewayIndividuals.add(gatewayBinding);
        gatewayIndividuals.add(gatewayConstraintMapper);
        // gatewaySetProvider and gatewayFallbackProvider stay local; gatewayProvider is their only
        // consumer.
        final DoubleCheckProvider gatewaySetProvider = DoubleCheckProvider.of(new MultiBindingFactory(new FactoryLists(gatewayIndividuals, gatewayCollections), 8));
        final DoubleCheckProvider fallbackEventProvider = DoubleCheckProvider.of(new ProviderWrapper(eventProvider, 0));
        final ProviderMapper screenFallbackMapper = new ProviderMapper(this.screenFactoryProvider, 26);
        final ArrayList fallbackIndividuals = new ArrayList(2);
        final ArrayList fallbackCollections = new ArrayList(1);
        fallbackCollections.add(adRequestComponent.gatewayFallbackEntries);
        fallbackIndividuals.add(fallbackEventProvider);
        fallbackIndividuals.add(screenFallbackMapper);
        final DoubleCheckProvider gatewayFallbackProvider = DoubleCheckProvider.of(new MultiBindingFactory(new FactoryLists(fallbackIndividuals, fallbackCollections), 10));
        // gatewayProvider combines contextFactory with the observer, gateway and gateway fallback
        // sets, so all three must be built first.
        this.gatewayProvider = DoubleCheckProvider.of(new GatewayProvider(contextFactory, this.observerSetProvider, gatewaySetProvider, gatewayFallbackProvider));
        this.headerEntryProvider = DoubleCheckProvider.of(new ProviderWrapper(holderProvider, 5));
        final DoubleCheckProvider listenerSetMapper = DoubleCheckProvider.of(new ProviderMapper(this.listenerSetProvider, 11));
        final ProviderMapper interceptorMapper = new ProviderMapper(listenerSetMapper, 29);
        final DoubleCheckProvider interceptorBinding = DoubleCheckProvider.of(new BindingProvider(this.paramsSupplierProvider, (Provider) paramsExecutor, 8));
        final ArrayList interceptorIndividuals = new ArrayList(2);
        final ArrayList interceptorCollections = new ArrayList(1);
        interceptorCollections.add(adRequestComponent.interceptorEntries);
        interceptorIndividuals.add(interceptorMapper);
        interceptorIndividuals.add(interceptorBinding);
        this.interceptorSetProvider = DoubleCheckProvider.of(new MultiBindingFactory(new FactoryLists(interceptorIndividuals, interceptorCollections), 9));
        // With an empty individual list, the reporter set is made up only of the request's
        // reporterEntries collection.
        final List reporterIndividuals = Collections.EMPTY_LIST;
        final ArrayList reporterCollections = new ArrayList(1);
        reporterCollections.add(adRequestComponent.reporterEntries);
        this.reporterSetProvider = DoubleCheckProvider.of(new MultiBindingFactory(new FactoryLists(reporterIndividuals, reporterCollections), 24));
        // gatewayEntrySource wraps gatewayProvider as the monitor group's only collection, which
        // is another reason gatewayProvider must be assigned before this line.
        final com.google.android.gms.internal.ads.t2 gatewayEntrySource = new com.google.android.gms.internal.ads.t2(this.gatewayProvider, 0);
        final DoubleCheckProvider monitorEventProvider = DoubleCheckProvider.of(new ProviderWrapper(eventProvider, 1));
        final ArrayList monitorIndividuals = new ArrayList(1);
        final ArrayList monitorCollections = new ArrayList(1);
        monitorCollections.add(gatewayEntrySource);
        monitorIndividuals.add(monitorEventProvider);
        this.monitorSetProvider = DoubleCheckProvider.of(new MultiBindingFactory(new FactoryLists(monitorIndividuals, monitorCollections), 13));
        final DoubleCheckProvider finalizerBinding = DoubleCheckProvider.of(new BindingProvider(this.paramsSupplierProvider, (Provider) paramsExecutor, 5));
        final ProviderMapper screenFinalizerMapper = new ProviderMapper(this.screenFactoryProvider, 23);
        final ArrayList finalizerIndividuals = new ArrayList(2);
        final ArrayList finalizerCollections = new ArrayList(1);
        finalizerCollections.add(adRequestComponent.finalizerEntries);
        finalizerIndividuals.add(finalizerBinding);
        finalizerIndividuals.add(screenFinalizerMapper);
        // finalizerSetFactory is not passed through DoubleCheckProvider.of itself; it goes
        // straight into the ConstraintProvider below, which that call wraps, together with an
        // event FactoryLists whose collection list is empty.
        final MultiBindingFactory finalizerSetFactory = new MultiBindingFactory(new FactoryLists(finalizerIndividuals, finalizerCollections), 1);
        final DoubleCheckProvider eventMapper = DoubleCheckProvider.of(new ProviderMapper(eventProvider, 28));
        final ArrayList eventIndividuals = new ArrayList(1);
        final List eventCollections = Collections.EMPTY_LIST;
        eventIndividuals.add(eventMapper);
        this.finalizerProvider = DoubleCheckProvider.of(new ConstraintProvider(finalizerSetFactory, new FactoryLists(eventIndividuals, eventCollections), parentComponent.sharedStateProvider, 3));
        // These two mappers take viewHolder as an extra first argument, unlike the two-argument
        // ProviderMappers used elsewhere, and join the header group.
        final ProviderMapper gatewayViewMapper = new ProviderMapper(viewHolder, this.gatewayProvider, 6);
        final ProviderMapper viewStateViewMapper = new ProviderMapper(viewHolder, this.viewStateProvider, 8);
        final InspectorProvider inspectorProvider = new InspectorProvider(viewHolder, adRequestComponent.contextProvider, parentComponent.moduleHolder, contextFactory, adRequestComponent.contextHolder);
        final ProviderMapper screenHeaderMapper = new ProviderMapper(this.screenFactoryProvider, 25);
        final ArrayList headerIndividuals = new ArrayList(9);
        final ArrayList headerCollections = new ArrayList(5);
        headerIndividuals.add(adRequestComponent.firstHeaderEntry);
        headerCollections.add(adRequestComponent.headerEntryList);
        headerIndividuals.add(adRequestComponent.secondHeaderEntry);
        headerIndividuals.add(adRequestComponent.thirdHeaderEntry);
        headerCollections.add(adRequestComponent.headerEntrySet);
        headerCollections.add(adRequestComponent.extraHeaderEntrySet);
        headerCollections.add(adRequestComponent.additionalHeaderEntrySet);
        headerIndividuals.add(adRequestComponent.fourthHeaderEntry);
        headerIndividuals.add(adRequestComponent.fifthHeaderEntry);
        headerCollections.add(gatewayViewMapper);
        headerIndividuals.add(viewStateViewMapper);
        headerIndividuals.add(inspectorProvider);
        headerIndividuals.add(this.headerEntryProvider);
        headerIndividuals.add(screenHeaderMapper);
        // The header group has nine individuals and five collections; createRequestHeaders
        // assembles the same nine single entries and five sets by hand, in nearly the same order.
        final ListenerProvider listenerProvider = new ListenerProvider(viewHolder, new FactoryLists(headerIndividuals, headerCollections), 3);
        final ContextFactory measurementContextFactory = new ContextFactory(sessionHolder, 1);
        final DoubleCheckProvider userState = adRequestComponent.userStateProvider;
        final DoubleCheckProvider requestString = adRequestComponent.requestStringProvider;
        // userAggregate takes the same userStateProvider and requestStringProvider that
        // createAdOperation reads for RequestParams, plus three of the session ContextFactory
        // instances.
        final AggregateProvider userAggregate = new AggregateProvider(contextFactory, measurementContextFactory, userState, targetingContextFactory, requestString, 4);
        final ArrayList measurementIndividuals = new ArrayList(1);
        final ArrayList measurementCollections = new ArrayList(1);
        measurementCollections.add(adRequestComponent.measurementEntries);
        measurementIndividuals.add(adRequestComponent.measurementEntry);
        final MultiBindingFactory measurementSetFactory = new MultiBindingFactory(new FactoryLists(measurementIndividuals, measurementCollections), 6);
        // measurementProvider takes the ingredients that createAdOperation passes to AdPipeline:
        // api config, headers (through listenerProvider), user data, params supplier, the
        // measurement set, signals and network state.
        final MeasurementProvider measurementProvider = new MeasurementProvider(networkContextFactory, contextFactory, this.apiConfigProvider, listenerProvider, adRequestComponent.measurementConfig, userAggregate, this.paramsSupplierProvider, measurementSetFactory, this.signalsProvider, this.networkStateProvider);
        final ViewFactory secondaryViewFactory = new ViewFactory(viewHolder, 1);
        final ViewFactory tertiaryViewFactory = new ViewFactory(viewHolder, 2);
        this.operationHolder = new DeferredHolder();
        final DoubleCheckProvider requestContext = adRequestComponent.contextProvider;
        // operationProvider takes the same kinds of inputs that createAdOperation passes to
        // AdOperation: view factories, request context, clock set, operationHolder and executor.
        // Here operationHolder still has no delegate.
        final MeasurementProvider operationProvider = new MeasurementProvider(measurementProvider, requestContext, secondaryViewFactory, primaryViewFactory, viewFactory, tertiaryViewFactory, adRequestComponent.measurementOptions, this.clockSourceProvider, this.operationHolder, parentComponent.executorProvider);
        final DispatchFactory operationDispatch = new DispatchFactory(operationProvider, 3);
        final UiSettings uiSettings = adRequestComponent.uiSettings;
        final ContextHolder operationContextHolder = adRequestComponent.contextHolder;
        final DoubleCheckProvider operationContext = parentComponent.sharedContextProvider;
        // The operation provider refers back to itself, so its delegate is set after creation.
        DeferredHolder.setDelegate(this.operationHolder, new AggregateProvider((Provider) requestContext, (Provider) uiSettings, (Provider) operationContextHolder, (Provider) operationDispatch, (Provider) operationContext, 16));
        final ProviderMapper gatewayRenderMapper = new ProviderMapper(this.gatewayProvider, 9);
        final PrefsProvider contextPrefsProvider = new PrefsProvider(resourceHolder, contextHolder, 0);
        final DoubleCheckProvider prefsDispatch = DoubleCheckProvider.of(new DispatchFactory(contextPrefsProvider, 6));
        final ProviderMapper prefsMapper = new ProviderMapper(prefsDispatch, 10);
        final ListenerProvider viewListenerProvider = new ListenerProvider(viewFactory, paramsExecutor, 8);
        final com.google.android.gms.internal.ads.u2 viewListeners = new com.google.android.gms.internal.ads.u2(viewListenerProvider, 0);
        // scopedRenderProvider is the third AdProvider over aggregate and scopeProvider, using 3,
        // and joins the render group's four collections next to the gateway, view listener and
        // request entries.
        final DoubleCheckProvider scopedRenderProvider = DoubleCheckProvider.of(new AdProvider(aggregate, scopeProvider, 3));
        final ArrayList renderIndividuals = new ArrayList(1);
        final ArrayList renderCollections = new ArrayList(4);
        renderCollections.add(adRequestComponent.renderEntries);
        renderCollections.add(gatewayRenderMapper);
        renderIndividuals.add(prefsMapper);
        renderCollections.add(viewListeners);
        renderCollections.add(scopedRenderProvider);
        final DoubleCheckProvider renderContext = adRequestComponent.contextProvider;
        this.renderProvider = DoubleCheckProvider.of(new ConstraintProvider(renderContext, new FactoryLists(renderIndividuals, renderCollections), contextFactory, 5));
        // moduleConstraint reaches compositeProvider twice, directly and through moduleBinding,
        // which pairs it with renderContext.
        final DoubleCheckProvider moduleConstraint = DoubleCheckProvider.of(new ConstraintProvider(renderContext, parentComponent.moduleHolder, contextFactory, 2));
        final DoubleCheckProvider moduleBinding = DoubleCheckProvider.of(new BindingProvider((Provider) renderContext, moduleConstraint, 2));
        final InspectorSource inspectorSource = adRequestComponent.inspectorSource;
        final ConfigProvider inspectorConfig = new ConfigProvider(inspectorSource, 10);
        final ArrayList inspectorIndividuals = new ArrayList(1);
        final ArrayList inspectorCollections = new ArrayList(1);
        inspectorCollections.add(adRequestComponent.inspectorEntries);
        inspectorIndividuals.add(inspectorConfig);
        final DoubleCheckProvider inspectorSetProvider = DoubleCheckProvider.of(new MultiBindingFactory(new FactoryLists(inspectorIndividuals, inspectorCollections), 12));
        final DoubleCheckProvider compositeInput = adRequestComponent.compositeInputProvider;
        final DoubleCheckProvider compositeOptions = adRequestComponent.compositeOptionsProvider;
        final DoubleCheckProvider compositeExecutor = parentComponent.executorProvider;
        final DoubleCheckProvider screenCache = parentComponent.screenCacheProvider;
        final DoubleCheckProvider eventSink = parentComponent.eventSinkProvider;
        final DoubleCheckProvider compositeScreenSource = parentComponent.screenSourceProvider;
        final DoubleCheckProvider compositeContext = parentComponent.sharedContextProvider;
        // compositeProvider is built last because its eighteen inputs include the handler,
        // listener, interceptor, render and tracker sets, aggregate, targetingProvider and
        // fallbackProvider, all created above.
        this.compositeProvider = DoubleCheckProvider.of(new CompositeProvider(this.handlerSetProvider, this.listenerSetProvider, compositeInput, this.interceptorSetProvider, compositeOptions, compositeExecutor, this.renderProvider, aggregate, moduleBinding, moduleConstraint, screenCache, inspectorSetProvider, eventSink, compositeScreenSource, compositeContext, this.trackerSetProvider, targetingProvider, fallbackProvider));
    }

    /**
     * Builds a new AdOperation on each call. Session data, ad config, gate, view and
     * providerHolder each pass Preconditions.checkNotNull before use, and the casts on holder
     * fields throw ClassCastException if a holder holds another type.
     */
    public final AdOperation createAdOperation() {
        final SessionHolder sessionHolder = this.sessionHolder;
        final SessionData sessionData = (SessionData) sessionHolder.sessionData;
        Preconditions.checkNotNull(sessionData);
        final com.google.android.gms.internal.ads.l3 adConfig = (com.google.android.gms.internal.ads.l3) sessionHolder.adConfig;
        Preconditions.checkNotNull(adConfig);
        // apiConfigProvider and createRequestHeaders are called on every invocation, so each
        // AdOperation gets header entries freshly read from the providers.
        final ApiConfig apiConfig = (ApiConfig) this.apiConfigProvider.get();
        final RequestHeaders requestHeaders = this.createRequestHeaders();
        final AdRequestComponent adRequestComponent = this.adRequestComponent;
        final AdSettings adSettings = adRequestComponent.adSettings;
        final LocaleSettings locale = adSettings.locale;
        final String requestTag = (String) sessionHolder.requestTag;
        // RequestParams reads the same user state and request string providers that userAggregate
        // uses in the constructor, together with the session's request tag and snapshot.
        final RequestParams requestParams = new RequestParams(adConfig, requestTag, (UserState) adRequestComponent.userStateProvider.get(), sessionHolder.snapshot(), (String) adRequestComponent.requestStringProvider.get());
        final ParamsSupplier paramsSupplier = (ParamsSupplier) this.paramsSupplierProvider.get();
        // The argument to zzfyv.zzj equals the number of builder calls that follow: one g for
        // adSettings.requestEntries and one f for the signal source entry.
        final com.google.android.gms.internal.ads.t4 entriesBuilder = zzfyv.zzj(2);
        entriesBuilder.g(adSettings.requestEntries);
        final SignalSource signalSource = (SignalSource) adRequestComponent.signalSourceProvider.get();
        final EntryKey entryKey = com.google.android.gms.internal.ads.m2.a;
        Preconditions.checkNotNull(entryKey);
        // The signal source is keyed with m2.a, the same key createRequestHeaders uses for the
        // header source set and the screen factory entry.
        entriesBuilder.f(new KeyedEntry(signalSource, entryKey));
        final ResultHolder resultHolder = new ResultHolder(entriesBuilder.h());
        final Signals signals = (Signals) this.signalsProvider.get();
        final NetworkState networkState = (NetworkState) this.networkStateProvider.get();
        final AdPipeline adPipeline = new AdPipeline(sessionData, adConfig, apiConfig, requestHeaders, locale, requestParams, paramsSupplier, resultHolder, signals, networkState);
        final Context context = (Context) adRequestComponent.contextProvider.get();
        final ViewHolder viewHolder = this.viewHolder;
        final Gate gate = (Gate) viewHolder.gate;
        Preconditions.checkNotNull(gate);
        final View view = (View) viewHolder.view;
        Preconditions.checkNotNull(view);
        final ListenerHolder listenerHolder = (ListenerHolder) viewHolder.listenerHolder;
        final ParamsHolder paramsHolder = (ParamsHolder) viewHolder.paramsHolder;
        final ProviderHolder providerHolder = (ProviderHolder) adRequestComponent.coreModule.providerHolder;
        Preconditions.checkNotNull(providerHolder);
        // The operation holder is passed through DoubleCheckProvider.lazy, not read directly, so
        // its delegate is only used when the AdOperation asks for it.
        return new AdOperation(adPipeline, context, gate, view, listenerHolder, paramsHolder, providerHolder, (ClockSource) this.clockSourceProvider.get(), DoubleCheckProvider.lazy(this.operationHolder), (Executor) this.parentComponent.executorProvider.get());
    }

    /**
     * Assembles the header entries directly, mirroring the nine-single, five-set header group the
     * constructor gives listenerProvider, then converts the result through viewHolder.
     */
    public final RequestHeaders createRequestHeaders() {
        // The argument equals the fourteen f and g calls made on this builder below: nine single
        // entries added with f and five collections added with g.
        final com.google.android.gms.internal.ads.t4 entriesBuilder = zzfyv.zzj(14);
        final AdRequestComponent adRequestComponent = this.adRequestComponent;
        entriesBuilder.f((KeyedEntry) adRequestComponent.firstHeaderEntry.get());
        entriesBuilder.g((Iterable) adRequestComponent.headerEntryList.get());
        entriesBuilder.f((KeyedEntry) adRequestComponent.secondHeaderEntry.get());
        entriesBuilder.f((KeyedEntry) adRequestComponent.thirdHeaderEntry.get());
        final HeaderSource headerSource = (HeaderSource) adRequestComponent.headerSourceProvider.get();
        final EntryKey entryKey = com.google.android.gms.internal.ads.m2.a;
        Preconditions.checkNotNull(entryKey);
        final Set headerSet = SetFactory.create(headerSource, entryKey);
        Preconditions.checkNotNull(headerSet);
        entriesBuilder.g((Set) headerSet);
        entriesBuilder.g(adRequestComponent.adSettings.headerEntries);
        final Set emptySet = Collections.EMPTY_SET;
        Preconditions.checkNotNull(emptySet);
        entriesBuilder.g((Set) emptySet);
        entriesBuilder.f((KeyedEntry) adRequestComponent.fourthHeaderEntry.get());
        entriesBuilder.f((KeyedEntry) adRequestComponent.fifthHeaderEntry.get());
        final GatewayOutput gatewayOutput = (GatewayOutput) this.gatewayProvider.get();
        // gatewayKey (m2.g) is reused below for the ContextSupplier entry, so two entries share
        // it; the view state entry uses m2.f instead.
        final EntryKey gatewayKey = com.google.android.gms.internal.ads.m2.g;
        final Set gatewaySet = Collections.singleton(new KeyedEntry(gatewayOutput, gatewayKey));
        Preconditions.checkNotNull(gatewaySet);
        entriesBuilder.g((Set) gatewaySet);
        final ViewState viewState = (ViewState) this.viewStateProvider.get();
        entriesBuilder.f(new KeyedEntry(viewState, com.google.android.gms.internal.ads.m2.f));
        final Context context = (Context) adRequestComponent.contextProvider.get();
        final AppInfoSource appInfoSource = (AppInfoSource) this.parentComponent.appModule.appInfoSource;
        Preconditions.checkNotNull(appInfoSource);
        final com.google.android.gms.internal.ads.l3 adConfig = (com.google.android.gms.internal.ads.l3) this.sessionHolder.adConfig;
        // The ad config is checked again here because this public method can also be called on its
        // own, without createAdOperation's earlier check.
        Preconditions.checkNotNull(adConfig);
        final DispatchHolder dispatchHolder = (DispatchHolder) adRequestComponent.dispatchModule.dispatchHolder;
        Preconditions.checkNotNull(dispatchHolder);
        entriesBuilder.f(new KeyedEntry(new ContextSupplier(context, appInfoSource, adConfig, dispatchHolder, 0), gatewayKey));
        entriesBuilder.f((KeyedEntry) this.headerEntryProvider.get());
        final com.google.android.gms.internal.ads.s2 screenFactory = (com.google.android.gms.internal.ads.s2) this.screenFactoryProvider.get();
        entriesBuilder.f(new KeyedEntry(screenFactory, entryKey));
        // viewHolder turns the finished builder output into the RequestHeaders that
        // createAdOperation passes into the AdPipeline.
        return this.viewHolder.toRequestHeaders(entriesBuilder.h());
    }
}
