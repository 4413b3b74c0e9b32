/*
 * Loads and assembles ads from a bid response for three ad kinds, fixed by which constructor built
 * the instance: banner, an RtbComponentFactory component, and native. requestAd starts the
 * matching remote load with the bid JSON and request config, handing back nothing. createAd builds
 * the ad for the same kind, hands its ten event sources to the holder's AdLoadListener and returns
 * the ad. The type field selects the branch in both methods, and componentFactory, auxiliary and
 * boundObject hold different kinds of object per type. Remote and executor failures surface as
 * zzfdd with code 0, native template mismatches as zzehf.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.zzehf;
import com.google.android.gms.internal.ads.zzfdd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class RtbSignalAdapter implements AdRenderer {
    // 0 = banner, 1 = component built from RtbComponentFactory, 2 = native
    public final int type;
    /**
     * Wrapped in a new DynamicWrapper for every load call in requestAd; createAd never reads it.
     */
    public final Context context;
    /**
     * Held as Object and cast per type in createAd: BannerComponentFactory for banner,
     * RtbComponentFactory for type 1, NativeComponentFactory for native. Each constructor sets
     * type together with the matching factory, which keeps those casts consistent.
     */
    public final Object componentFactory;
    /**
     * Its meaning depends on type: the ListenerScheduler that type 1 registers the adapter
     * callback on, the VersionInfo whose version native requestAd compares with a flag, and for
     * banner an InterscrollerAdapter that createAd queries. The banner constructor does not set
     * it, so it must be assigned before the interscroller path of banner createAd runs.
     */
    public Object auxiliary;
    /**
     * Also type-dependent: banner createAd reads it as the View to show when the interscroller
     * test fails, native createAd reads it as the NativeAdapterConfig behind NativeAdMapper, and
     * the type 1 constructor stores a VersionInfo here. Only the type 1 constructor assigns it, so
     * the banner and native paths depend on it being set before createAd.
     */
    public Object boundObject;

    /**
     * Builds the type 1 adapter. Unlike the native constructor it keeps VersionInfo in boundObject
     * and puts the ListenerScheduler in auxiliary, where type 1 createAd passes it to
     * ListenerRegistry.register.
     */
    public RtbSignalAdapter(Context context, VersionInfo versionInfo, RtbComponentFactory componentFactory,
            ListenerScheduler scheduler) {
        type = 1;
        this.context = context;
        this.boundObject = versionInfo;
        this.componentFactory = componentFactory;
        this.auxiliary = scheduler;
    }

    /**
     * Starts the remote load for the current type and returns nothing; every branch wraps context
     * in a new DynamicWrapper, passes response.v as a string and hands holder.listener on as a
     * MediationAdapterListener. The banner and native branches also pass a load callback built
     * from this and holder. A holder whose adapter has the wrong class fails with
     * ClassCastException rather than zzfdd.
     */
    @Override
    public final void requestAd(ServerTransaction transaction, com.google.android.gms.internal.ads.l3 response,
            AdapterHolder holder) throws zzfdd {
        switch (type) {
            case 0:
                try {
                    Object adapterObject = holder.adapter;
                    AdapterListenerBase listener = holder.listener;
                    RtbAdapter adapter = (RtbAdapter) adapterObject;
                    String requestInfo = response.Z;
                    JSONObject bidResponse = response.v;
                    // Runs before the flag test, so the value from response.Z reaches the adapter
                    // on both the interscroller and the standard banner path.
                    adapter.setRequestInfo(requestInfo);
                    Flag interscrollerFlag = Flags.bannerInterscrollerEnabled;
                    // Interscroller loading needs both the flag and response.g0; because of &&,
                    // the response field is not consulted when the flag is off. For example, flag
                    // true and g0 false falls through to loadBannerAd. createAd repeats this same
                    // test to decide where the banner view comes from.
                    if ((Boolean) FlagConfig.instance.values.read(interscrollerFlag) && response.g0) {
                        String serverParams = response.U;
                        String bid = bidResponse.toString();
                        // The request config supplies both the ad request and the ad size that
                        // either load call passes on.
                        AdRequestConfig config = (AdRequestConfig) transaction.request.config;
                        adapter.loadInterscrollerAd(serverParams, bid, config.adRequest, new DynamicWrapper(context),
                                new BannerLoadCallback(this, holder), (MediationAdapterListener) listener, config.adSize);
                    } else {
                        String serverParams = response.U;
                        String bid = bidResponse.toString();
                        AdRequestConfig config = (AdRequestConfig) transaction.request.config;
                        adapter.loadBannerAd(serverParams, bid, config.adRequest, new DynamicWrapper(context),
                                new BannerLoadCallback(this, holder), (MediationAdapterListener) listener, config.adSize);
                    }
                    // Returning here keeps the switch from falling through into the type 1 branch
                    // after a banner load has been started.
                    return;
                } catch (RemoteException e) {
                    // Only RemoteException is converted, into zzfdd with code 0; a
                    // ClassCastException from the casts above or any other runtime exception
                    // leaves requestAd unchanged.
                    throw new zzfdd(e, 0);
                }
            case 1:
                {
                    // Type 1 talks to an AdapterClient rather than an RtbAdapter, so no
                    // setRequestInfo call is made and no load callback object is passed; loadAd
                    // receives only the wrapper, request, bid, extras and listener.
                    AdapterClient client = (AdapterClient) holder.adapter;
                    AdRequestConfig config = (AdRequestConfig) transaction.request.config;
                    String bid = response.v.toString();
                    // response.s is serialized through JsonHelper and passed as the extras string
                    // next to the bid.
                    String extras = JsonHelper.stringify(response.s);
                    MediationAdapterListener listener = (MediationAdapterListener) holder.listener;
                    AdRequestParcel adRequest = config.adRequest;
                    try {
                        client.remote.loadAd(new DynamicWrapper(context), adRequest, bid, extras, listener);
                        return;
                    } catch (Throwable e) {
                        throw new zzfdd(e, 0);
                    }
                }
            default:
                {
                    try {
                        Object adapterObject = holder.adapter;
                        AdapterListenerBase listener = holder.listener;
                        RtbAdapter adapter = (RtbAdapter) adapterObject;
                        String requestInfo = response.Z;
                        JSONObject bidResponse = response.v;
                        adapter.setRequestInfo(requestInfo);
                        // auxiliary holds a VersionInfo only when the native constructor was used.
                        // This default branch would also run for any type other than 0 and 1,
                        // though the three constructors only produce 0, 1 and 2.
                        int version = ((VersionInfo) this.auxiliary).version;
                        Flag minVersionFlag = Flags.nativeAdOptionsMinVersion;
                        int minVersion = (Integer) FlagConfig.instance.values.read(minVersionFlag);
                        String serverParams = response.U;
                        // older versions do not take native ad options
                        if (version < minVersion) {
                            // Example: version 3 with a flag minimum of 5 takes this path; version
                            // 5 or above goes to loadNativeAdWithOptions, since equality fails the
                            // less-than test.
                            adapter.loadNativeAd(serverParams, bidResponse.toString(),
                                    ((AdRequestConfig) transaction.request.config).adRequest, new DynamicWrapper(context),
                                    new NativeLoadCallback(this, holder), (MediationAdapterListener) listener);
                        } else {
                            String bid = bidResponse.toString();
                            AdRequestConfig config = (AdRequestConfig) transaction.request.config;
                            // config.nativeAdOptions is the only extra argument compared with
                            // loadNativeAd; both calls share server parameters, bid, request,
                            // wrapper, callback and listener.
                            adapter.loadNativeAdWithOptions(serverParams, bid, config.adRequest, new DynamicWrapper(context),
                                    new NativeLoadCallback(this, holder), (MediationAdapterListener) listener,
                                    config.nativeAdOptions);
                        }
                        return;
                    } catch (RemoteException e) {
                        throw new zzfdd(e, 0);
                    }
                }
        }
    }

    /**
     * Builds the ad object for the current type, registers the event sources with holder.listener
     * as an AdLoadListener, and returns the ad. Banner and type 1 take a component class from
     * their factories, while native wires its whole binding graph inline. Template mismatches
     * throw zzehf, and view lookup or wrapping failures throw zzfdd with code 0.
     */
    @Override
    public final Object createAd(ServerTransaction transaction, com.google.android.gms.internal.ads.l3 response,
            AdapterHolder holder) throws zzehf, zzfdd {
        switch (type) {
            case 0:
                {
                    // Same flag and response.g0 test as in requestAd, so the view comes from the
                    // interscroller adapter when requestAd chose loadInterscrollerAd and from
                    // boundObject otherwise, provided the flag reads the same both times.
                    Flag interscrollerFlag = Flags.bannerInterscrollerEnabled;
                    View view;
                    if ((Boolean) FlagConfig.instance.values.read(interscrollerFlag) && response.g0) {
                        boolean wrapView;
                        try {
                            // getView returns a wrapped object that DynamicWrapper.unwrap turns
                            // back into a View; this call and needsViewWrapping can both throw
                            // RemoteException, which becomes zzfdd code 0.
                            view = (View) DynamicWrapper.unwrap(((InterscrollerAdapter) this.auxiliary).getView());
                            wrapView = ((InterscrollerAdapter) this.auxiliary).needsViewWrapping();
                        } catch (RemoteException e) {
                            throw new zzfdd(e, 0);
                        }
                        // The null check covers only the interscroller path; the boundObject view
                        // on the other path is used as is.
                        if (view == null) {
                            Exception e = new Exception("BannerRtbAdapterWrapper interscrollerView should not be null");
                            throw new zzfdd(e, 0);
                        }
                        // When the adapter asks for wrapping, an IndexedCallable built from this,
                        // selector 7, the view and response is handed to m.H together with
                        // AdExecutors.background, and the value obtained from the returned future
                        // replaces view.
                        if (wrapView) {
                            com.google.android.gms.internal.ads.x4 future = com.google.android.gms.internal.ads.m.H(
                                    AdExecutors.background, new IndexedCallable(this, 7, view, response),
                                    com.google.android.gms.internal.ads.m2.f);
                            try {
                                // InterruptedException or ExecutionException from get becomes
                                // zzfdd code 0, so a failed wrap ends createAd instead of falling
                                // back to the unwrapped view.
                                view = (View) future.get();
                            } catch (InterruptedException | ExecutionException e) {
                                throw new zzfdd(e, 0);
                            }
                        }
                    } else {
                        view = (View) this.boundObject;
                    }
                    BannerComponentFactory factory = (BannerComponentFactory) componentFactory;
                    String adapterName = holder.adapterName;
                    AdModule module = new AdModule(transaction, response, adapterName);
                    AdapterBinding adapterBinding = new AdapterBinding(holder, 8);
                    // Takes the first entry of response.u as the banner size; the view module
                    // combines the view, a null second argument, the adapter binding with selector
                    // 8 and this size.
                    ResponseSize size = (ResponseSize) response.u.get(0);
                    BannerViewModule viewModule = new BannerViewModule(view, null, adapterBinding, size);
                    AppComponent root = factory.root;
                    BannerComponentFactory owner = factory.owner;
                    BannerAdComponent component = new BannerAdComponent(root, owner, module, viewModule);
                    ((ViewBinder) component.viewBinder.get()).bind(view);
                    AdLoadListener loadListener = (AdLoadListener) holder.listener;
                    ClickEventSource clickSource = (ClickEventSource) component.clickEvents.get();
                    ImpressionEventSource impressionSource = (ImpressionEventSource) component.impressionEvents.get();
                    LoadEventSource loadSource = (LoadEventSource) component.loadEvents.get();
                    ExposureEventSource exposureSource = (ExposureEventSource) component.exposureEvents.get();
                    // Banner calls lifecycleEvents() as a method here, while the other two
                    // branches read a lifecycleEvents provider through get.
                    LifecycleEventSource lifecycleSource = component.lifecycleEvents();
                    // In all three branches the app event source comes from the factory owner, not
                    // from the component.
                    AppEventSource appEventSource = (AppEventSource) owner.appEventSource.get();
                    RewardEventSource rewardSource = (RewardEventSource) component.rewardEvents.get();
                    VideoEventSource videoSource = (VideoEventSource) component.videoEvents.get();
                    PaidEventSource paidSource = (PaidEventSource) component.paidEvents.get();
                    DisplayEventSource displaySource = (DisplayEventSource) component.displayEvents.get();
                    // The ten sources go in a fixed positional order that the other branches
                    // repeat exactly, and they are set on the listener before getAd hands the ad
                    // back.
                    loadListener.setEventListeners(new AdEventListeners(clickSource, impressionSource, loadSource,
                            exposureSource, lifecycleSource, appEventSource, rewardSource, videoSource, paidSource,
                            displaySource));
                    return component.getAd();
                }
            case 1:
                {
                    String adapterName = holder.adapterName;
                    AdModule module = new AdModule(transaction, response, adapterName);
                    // Type 1 uses two modules: one from transaction, response and adapter name, as
                    // in the other branches, and one carrying this, holder and response with
                    // selector 20, which CallbackRunner receives with selector 12.
                    AdModule adapterModule = new AdModule(this, holder, response, 20, (byte) 0);
                    CallbackRunner runner = new CallbackRunner(adapterModule, 12, null, false);
                    RtbComponentFactory factory = (RtbComponentFactory) componentFactory;
                    AppComponent root = factory.root;
                    RtbComponentFactory owner = factory.owner;
                    RtbAdComponent component = new RtbAdComponent(root, owner, module, runner);
                    ListenerRegistry registry = (ListenerRegistry) component.listenerRegistry.get();
                    AdapterClient client = (AdapterClient) holder.adapter;
                    // Registers an AdapterCallback for the holder's AdapterClient on the
                    // ListenerScheduler stored in auxiliary by the type 1 constructor, before the
                    // event sources are collected.
                    registry.register(new AdapterCallback(client, 0), (ListenerScheduler) this.auxiliary);
                    AdLoadListener loadListener = (AdLoadListener) holder.listener;
                    ClickEventSource clickSource = (ClickEventSource) component.clickEvents.get();
                    ImpressionEventSource impressionSource = (ImpressionEventSource) component.impressionEvents.get();
                    LoadEventSource loadSource = (LoadEventSource) component.loadEvents.get();
                    ExposureEventSource exposureSource = (ExposureEventSource) component.exposureEvents.get();
                    LifecycleEventSource lifecycleSource = (LifecycleEventSource) component.lifecycleEvents.get();
                    AppEventSource appEventSource = (AppEventSource) owner.appEventSource.get();
                    RewardEventSource rewardSource = (RewardEventSource) component.rewardEvents.get();
                    VideoEventSource videoSource = (VideoEventSource) component.videoEvents.get();
                    PaidEventSource paidSource = (PaidEventSource) component.paidEvents.get();
                    DisplayEventSource displaySource = (DisplayEventSource) component.displayEvents.get();
                    // Same ten sources in the same order as the other branches, but wrapped in
                    // RtbEventListeners instead of AdEventListeners.
                    loadListener.setEventListeners(new RtbEventListeners(clickSource, impressionSource, loadSource,
                            exposureSource, lifecycleSource, appEventSource, rewardSource, videoSource, paidSource,
                            displaySource));
                    return component.getAd();
                }
            default:
                {
                    // The native templates are stored as strings, so template ids are compared
                    // through Integer.toString.
                    ArrayList templates = ((AdRequestConfig) transaction.request.config).nativeTemplates;
                    // Two checks run before any binding is built: the string "6" must be present
                    // or zzehf code 2 is thrown, and the mapper's own template id must be present
                    // or zzehf code 1 is thrown. Example: templates {"6"} with a mapper id of 6
                    // passes both; templates {"6"} with a mapper id of 3 fails the second.
                    if (!templates.contains(Integer.toString(6))) {
                        throw new zzehf(2, "Unified must be used for RTB.", 0);
                    }
                    // boundObject must hold a NativeAdapterConfig here; it feeds both this mapper
                    // and, through adapterModule below, the renderer's adapter bindings.
                    NativeAdMapper mapper = NativeAdMapper.from((NativeAdapterConfig) this.boundObject);
                    if (!templates.contains(Integer.toString(mapper.getTemplateId()))) {
                        throw new zzehf(1, "No corresponding native ad listener", 0);
                    }
                    NativeComponentFactory factory = (NativeComponentFactory) componentFactory;
                    String adapterName = holder.adapterName;
                    // From here the native graph is built inline rather than through a component
                    // class as in the other branches: each binding is a factory object holding the
                    // ones passed to it, so every binding must be created after its inputs.
                    AdModule module = new AdModule(transaction, response, adapterName);
                    MapperValueFactory mapperValue = new MapperValueFactory(mapper, 1);
                    NativeAdapterConfig adapterConfig = (NativeAdapterConfig) this.boundObject;
                    // adapterModule wraps the NativeAdapterConfig; ModuleBinding selectors 0, 1
                    // and 2 on it later give the renderer its adapter instance, listener and
                    // options.
                    AdModule adapterModule = new AdModule(18, null, null, adapterConfig, false);
                    AppComponent root = factory.root;
                    NativeComponentFactory owner = factory.owner;
                    // requestValue, transactionValue, configValue and responseValue are selectors
                    // 0, 1, 2 and 3 on the same AdModule, so every binding below reads one
                    // transaction and response.
                    ModuleValueFactory requestValue = new ModuleValueFactory(module, 0);
                    CachedProvider adConfiguration = owner.adConfiguration;
                    SdkToolsBinding sdkTools = root.sdkTools;
                    // requestBinding pairs the owner's ad configuration with the request; derived
                    // selector 4 feeds the adapter listener set, and selector 5 later feeds the
                    // lifecycle set.
                    CachedProvider requestBinding = CachedProvider.of(new PairBindingFactory(adConfiguration, requestValue, 1));
                    CachedProvider adapterListenerBinding = CachedProvider.of(new DerivedBindingFactory(requestBinding, 4));
                    int emptySize = SetBinding.EMPTY_SIZE;
                    // Each event type follows one pattern: a SetBinding of single bindings in the
                    // first list and owner set providers in the second, wrapped in a
                    // ListenerSetFactory with a selector. Each ArrayList capacity equals the
                    // number of entries added to it.
                    List adapterListeners = new ArrayList<>(1);
                    List adapterListenerSets = new ArrayList<>(2);
                    adapterListenerSets.add(owner.adapterListenerSet);
                    adapterListenerSets.add(owner.extraAdapterListenerSet);
                    adapterListeners.add(adapterListenerBinding);
                    SetBinding adapterSet = new SetBinding(adapterListeners, adapterListenerSets);
                    CachedProvider adapterListenerSource = CachedProvider.of(new ListenerSetFactory(adapterSet, 3));
                    // One SharedExecutorFactory provider serves the seven ExecutorBoundFactory
                    // bindings of this call (selectors 3, 4, 5, 6, 8, 9, 10 for click, exposure,
                    // display, load, reward, measurement and impression) as well as
                    // NativeAdFactory.
                    CachedProvider sharedExecutor = CachedProvider.of(SharedExecutorFactory.INSTANCE);
                    CachedProvider backgroundExecutor = root.backgroundExecutor;
                    CachedProvider exposureBinding = CachedProvider.of(
                            new ExecutorBoundFactory(sharedExecutor, (ValueProvider) backgroundExecutor, 4));
                    ModuleValueFactory responseValue = new ModuleValueFactory(module, 3);
                    ModuleValueFactory configValue = new ModuleValueFactory(module, 2);
                    ContextBinding appContext = root.appContext;
                    CachedProvider contextBinding = CachedProvider.of(new ContextBindingFactory(appContext, 20));
                    CachedProvider stateMap = CachedProvider.of(StateMapFactory.INSTANCE);
                    ClockBinding clock = root.clock;
                    CachedProvider deviceInfo = root.deviceInfo;
                    CachedProvider uiExecutor = root.uiExecutor;
                    // mediationConfig combines app context, clock, a context binding with selector
                    // 20, a state map, device info and the UI executor; only requestConfig
                    // consumes it, adding ad config, signal store, request, config and request
                    // environment.
                    CachedProvider mediationConfig = CachedProvider.of(
                            new CompositeBindingFactory(appContext, clock, contextBinding, stateMap, deviceInfo, uiExecutor));
                    CachedProvider adConfig = root.adConfig;
                    CachedProvider signalStore = root.signalStore;
                    CachedProvider requestEnvironment = owner.requestEnvironment;
                    CachedProvider requestConfig = CachedProvider.of(new CompositeBindingFactory(adConfig, signalStore,
                            requestValue, configValue, mediationConfig, requestEnvironment));
                    ConstantBinding firstConstant = new ConstantBinding(3);
                    ConstantBinding secondConstant = new ConstantBinding(1);
                    CachedProvider measurementBinding = CachedProvider.of(
                            new ExecutorBoundFactory(sharedExecutor, (ValueProvider) backgroundExecutor, 9));
                    CachedProvider timeSource = CachedProvider.of(TimeSourceFactory.INSTANCE);
                    DerivedBindingFactory timeBinding = new DerivedBindingFactory(timeSource, 26);
                    List measurementListeners = new ArrayList<>(2);
                    List measurementListenerSets = new ArrayList<>(1);
                    measurementListenerSets.add(owner.measurementListenerSet);
                    measurementListeners.add(measurementBinding);
                    measurementListeners.add(timeBinding);
                    // Measurement listeners pair an executor-bound binding with a time-derived
                    // one; measurementSource merges this set with request and response and is read
                    // both by the assembler and, through selector 12, by the load set, so it is
                    // built before both.
                    SetBinding measurementSet = new SetBinding(measurementListeners, measurementListenerSets);
                    CachedProvider measurementSource = CachedProvider.of(
                            new CombinedBindingFactory(measurementSet, requestValue, responseValue, 4));
                    CachedProvider responseBinding = CachedProvider.of(new WrappedBindingFactory(responseValue, 8));
                    ContextBinding assemblerContext = root.appContext;
                    CachedProvider assemblerExecutor = root.backgroundExecutor;
                    CachedProvider assemblerUiExecutor = root.uiExecutor;
                    CachedProvider adViewHolder = owner.adViewHolder;
                    CachedProvider videoSettings = root.videoSettings;
                    CachedProvider adapterExecutor = owner.adapterExecutor;
                    CachedProvider assemblerEnvironment = owner.requestEnvironment;
                    TimeoutBinding timeouts = owner.timeouts;
                    // The native assembler takes fifteen inputs, among them request config and
                    // measurement source, and is the most shared binding: ListenerBindingFactory
                    // selectors 21 to 27 on it place it in the click, exposure, display, load,
                    // lifecycle, media and close sets in that order.
                    CachedProvider assembler = CachedProvider.of(new NativeAssemblerFactory(assemblerContext,
                            assemblerExecutor, assemblerUiExecutor, responseValue, requestValue, adViewHolder,
                            requestConfig, firstConstant, secondConstant, videoSettings, adapterExecutor,
                            assemblerEnvironment, timeouts, measurementSource, responseBinding));
                    ListenerBindingFactory assemblerExposure = new ListenerBindingFactory(assembler, 22);
                    VersionBinding versionInfo = root.versionInfo;
                    // versionBinding pairs the request with the root's version info; its derived
                    // selector 8 is the last single exposure listener.
                    CachedProvider versionBinding = CachedProvider.of(new PairBindingFactory(requestValue, versionInfo, 0));
                    DerivedBindingFactory versionListener = new DerivedBindingFactory(versionBinding, 8);
                    List exposureListeners = new ArrayList<>(4);
                    List exposureListenerSets = new ArrayList<>(2);
                    exposureListeners.add(owner.exposureListener);
                    exposureListenerSets.add(owner.exposureListenerSet);
                    exposureListenerSets.add(owner.extraExposureListenerSet);
                    exposureListeners.add(exposureBinding);
                    exposureListeners.add(assemblerExposure);
                    exposureListeners.add(versionListener);
                    SetBinding exposureSet = new SetBinding(exposureListeners, exposureListenerSets);
                    // exposureEvents is built before the reward set because reward reads it
                    // through ListenerBindingFactory selectors 11 and then 29.
                    CachedProvider exposureEvents = CachedProvider.of(new ListenerSetFactory(exposureSet, 4));
                    ContextBinding loaderContext = root.appContext;
                    CachedProvider webViewFactory = root.webViewFactory;
                    CachedProvider scheduler = root.scheduler;
                    CachedProvider omidFactory = root.omidFactory;
                    ConstantBinding noBinding = EmptyBindings.NONE;
                    // The view loader is another shared binding: derived selectors 0, 1, 2 and 3
                    // put it into the media, paid, click and load sets, and ListenerBindingFactory
                    // selector 28 puts it into the display extras; EmptyBindings.NONE fills its
                    // last input.
                    CachedProvider viewLoader = CachedProvider.of(new ViewLoaderFactory(loaderContext, webViewFactory,
                            scheduler, responseValue, requestValue, omidFactory, noBinding));
                    CachedProvider viewLoaderClick = CachedProvider.of(new DerivedBindingFactory(viewLoader, 2));
                    CachedProvider clickBinding = CachedProvider.of(
                            new ExecutorBoundFactory(sharedExecutor, (ValueProvider) backgroundExecutor, 3));
                    CachedProvider adapterRegistry = root.adapterRegistry;
                    SdkConfigBinding sdkConfig = owner.sdkConfig;
                    // adapterLookup reads the root adapter registry with the owner SDK config;
                    // wrapped by t2 with selector 3 it is added to the click sets list rather than
                    // to the single listeners.
                    CachedProvider adapterLookup = CachedProvider.of(new AdapterLookupFactory(adapterRegistry, sdkConfig, 1));
                    CachedProvider adapterClickListeners = CachedProvider.of(
                            new com.google.android.gms.internal.ads.t2(adapterLookup, 3));
                    ListenerBindingFactory assemblerClick = new ListenerBindingFactory(assembler, 21);
                    List clickListeners = new ArrayList<>(5);
                    List clickListenerSets = new ArrayList<>(3);
                    clickListeners.add(owner.clickListener);
                    clickListeners.add(owner.secondaryClickListener);
                    clickListenerSets.add(owner.clickListenerSet);
                    clickListenerSets.add(owner.extraClickListenerSet);
                    clickListeners.add(viewLoaderClick);
                    clickListeners.add(clickBinding);
                    clickListenerSets.add(adapterClickListeners);
                    clickListeners.add(assemblerClick);
                    SetBinding clickSet = new SetBinding(clickListeners, clickListenerSets);
                    CachedProvider clickEvents = CachedProvider.of(new ListenerSetFactory(clickSet, 0));
                    CachedProvider viewLoaderLoad = CachedProvider.of(new DerivedBindingFactory(viewLoader, 3));
                    CachedProvider loadBinding = CachedProvider.of(
                            new ExecutorBoundFactory(sharedExecutor, (ValueProvider) backgroundExecutor, 6));
                    ListenerBindingFactory measurementLoad = new ListenerBindingFactory(measurementSource, 12);
                    ListenerBindingFactory assemblerLoad = new ListenerBindingFactory(assembler, 24);
                    List loadListeners = new ArrayList<>(6);
                    List loadListenerSets = new ArrayList<>(2);
                    loadListeners.add(owner.loadListener);
                    loadListeners.add(owner.secondaryLoadListener);
                    loadListenerSets.add(owner.loadListenerSet);
                    loadListenerSets.add(owner.extraLoadListenerSet);
                    loadListeners.add(viewLoaderLoad);
                    loadListeners.add(loadBinding);
                    loadListeners.add(measurementLoad);
                    loadListeners.add(assemblerLoad);
                    SetBinding loadSet = new SetBinding(loadListeners, loadListenerSets);
                    // loadEvents is read both by the renderer below and by loadListener at the
                    // end; it is one of four event providers that must exist before the renderer
                    // is built.
                    CachedProvider loadEvents = CachedProvider.of(new ListenerSetFactory(loadSet, 2));
                    ListenerBindingFactory assemblerClose = new ListenerBindingFactory(assembler, 27);
                    List closeListeners = new ArrayList<>(1);
                    List closeListenerSets = new ArrayList<>(1);
                    closeListenerSets.add(owner.closeListenerSet);
                    closeListeners.add(assemblerClose);
                    SetBinding closeSet = new SetBinding(closeListeners, closeListenerSets);
                    // The close set holds just the assembler entry and the owner's close set, and
                    // closeEvents is consumed by NativeAdFactory rather than handed to the load
                    // listener.
                    CachedProvider closeEvents = CachedProvider.of(new ListenerSetFactory(closeSet, 19));
                    CachedProvider configSource = root.adConfig;
                    CachedProvider fullScreenBinding = CachedProvider.of(new PairBindingFactory(requestValue, configSource, 2));
                    ListenerBindingFactory fullScreenListener = new ListenerBindingFactory(fullScreenBinding, 20);
                    List fullScreenListeners = new ArrayList<>(1);
                    new ArrayList<>(1).add(owner.fullScreenListenerSet);
                    fullScreenListeners.add(fullScreenListener);
                    int unusedSize = SetBinding.EMPTY_SIZE;
                    CachedProvider impressionBinding = CachedProvider.of(
                            new ExecutorBoundFactory(sharedExecutor, (ValueProvider) backgroundExecutor, 10));
                    List impressionListeners = new ArrayList<>(1);
                    List impressionListenerSets = new ArrayList<>(1);
                    impressionListenerSets.add(owner.impressionListenerSet);
                    impressionListeners.add(impressionBinding);
                    SetBinding impressionSet = new SetBinding(impressionListeners, impressionListenerSets);
                    // impressionEvents feeds both the renderer and the final listener object.
                    CachedProvider impressionEvents = CachedProvider.of(new ListenerSetFactory(impressionSet, 20));
                    CachedProvider requestLifecycle = CachedProvider.of(new DerivedBindingFactory(requestBinding, 5));
                    ListenerBindingFactory assemblerLifecycle = new ListenerBindingFactory(assembler, 25);
                    List lifecycleListeners = new ArrayList<>(7);
                    List lifecycleListenerSets = new ArrayList<>(4);
                    lifecycleListeners.add(owner.lifecycleListener);
                    lifecycleListenerSets.add(owner.lifecycleListenerSet);
                    lifecycleListeners.add(owner.adapterLifecycleListener);
                    lifecycleListeners.add(owner.rendererLifecycleListener);
                    lifecycleListenerSets.add(owner.adapterLifecycleListenerSet);
                    lifecycleListenerSets.add(owner.rendererLifecycleListenerSet);
                    lifecycleListenerSets.add(owner.extraLifecycleListenerSet);
                    lifecycleListeners.add(owner.omidLifecycleListener);
                    lifecycleListeners.add(owner.videoLifecycleListener);
                    lifecycleListeners.add(requestLifecycle);
                    lifecycleListeners.add(assemblerLifecycle);
                    // The lifecycle set is the largest, seven single bindings and four owner sets;
                    // lifecycleEvents goes to NativeAdFactory as well as to the load listener.
                    SetBinding lifecycleSet = new SetBinding(lifecycleListeners, lifecycleListenerSets);
                    CachedProvider lifecycleEvents = CachedProvider.of(new ListenerSetFactory(lifecycleSet, 5));
                    CachedProvider exposureDerived = CachedProvider.of(new ListenerBindingFactory(exposureEvents, 11));
                    ListenerBindingFactory exposureReward = new ListenerBindingFactory(exposureDerived, 29);
                    CachedProvider rewardBinding = CachedProvider.of(
                            new ExecutorBoundFactory(sharedExecutor, (ValueProvider) backgroundExecutor, 8));
                    List rewardListeners = new ArrayList<>(2);
                    List rewardListenerSets = new ArrayList<>(1);
                    rewardListenerSets.add(owner.rewardListenerSet);
                    rewardListeners.add(exposureReward);
                    rewardListeners.add(rewardBinding);
                    SetBinding rewardSet = new SetBinding(rewardListeners, rewardListenerSets);
                    CachedProvider rewardEvents = CachedProvider.of(new ListenerSetFactory(rewardSet, 9));
                    // mapperBinding wraps the mapper value with selector 13 and is reused by
                    // video, the view factory, image, icon, asset, delegate and view asset
                    // bindings and the native assembly; MapperDerivedFactory selector 1 feeds
                    // video on the background executor, selector 0 feeds mapperCache.
                    WrappedBindingFactory mapperBinding = new WrappedBindingFactory(mapperValue, 13);
                    MapperDerivedFactory videoMapper = new MapperDerivedFactory(mapperBinding, 1);
                    ScheduledBindingFactory videoBinding = new ScheduledBindingFactory(videoMapper, backgroundExecutor, 15);
                    List videoListeners = new ArrayList<>(1);
                    List videoListenerSets = new ArrayList<>(1);
                    videoListenerSets.add(owner.videoListenerSet);
                    videoListeners.add(videoBinding);
                    SetBinding videoSet = new SetBinding(videoListeners, videoListenerSets);
                    CachedProvider videoEvents = CachedProvider.of(new ListenerSetFactory(videoSet, 24));
                    CachedProvider viewLoaderPaid = CachedProvider.of(new DerivedBindingFactory(viewLoader, 1));
                    ModuleBinding adapterInstance = new ModuleBinding(adapterModule, 0);
                    ModuleBinding adapterListener = new ModuleBinding(adapterModule, 1);
                    ModuleBinding adapterOptions = new ModuleBinding(adapterModule, 2);
                    CachedProvider viewLoaderMedia = CachedProvider.of(new DerivedBindingFactory(viewLoader, 0));
                    ListenerBindingFactory assemblerMedia = new ListenerBindingFactory(assembler, 26);
                    List mediaListeners = new ArrayList<>(2);
                    List mediaListenerSets = new ArrayList<>(1);
                    mediaListenerSets.add(owner.mediaListenerSet);
                    mediaListeners.add(viewLoaderMedia);
                    mediaListeners.add(assemblerMedia);
                    SetBinding mediaSet = new SetBinding(mediaListeners, mediaListenerSets);
                    CachedProvider mediaEvents = CachedProvider.of(new ListenerSetFactory(mediaSet, 10));
                    CachedProvider rendererConfiguration = owner.adConfiguration;
                    SettingsBinding settings = root.settings;
                    // The renderer needs adapter instance, listener and options from adapterModule
                    // plus the load, media, click and impression providers, so all four are built
                    // above it; in turn the paid set reads it through t2 selector 4, and derived
                    // selector 28 feeds the native ad assembly.
                    CachedProvider renderer = CachedProvider.of(new NativeRendererFactory(adapterInstance, adapterListener,
                            adapterOptions, loadEvents, mediaEvents, clickEvents, impressionEvents, rendererConfiguration,
                            requestValue, settings, sdkConfig));
                    com.google.android.gms.internal.ads.t2 rendererPaid = new com.google.android.gms.internal.ads.t2(renderer, 4);
                    List paidListeners = new ArrayList<>(1);
                    List paidListenerSets = new ArrayList<>(1);
                    paidListeners.add(viewLoaderPaid);
                    // rendererPaid goes into the sets list, not the single-listener list, beside
                    // the view loader's paid entry.
                    paidListenerSets.add(rendererPaid);
                    SetBinding paidSet = new SetBinding(paidListeners, paidListenerSets);
                    CachedProvider paidEvents = CachedProvider.of(new ListenerSetFactory(paidSet, 13));
                    CachedProvider displayBinding = CachedProvider.of(
                            new ExecutorBoundFactory(sharedExecutor, (ValueProvider) backgroundExecutor, 5));
                    ListenerBindingFactory assemblerDisplay = new ListenerBindingFactory(assembler, 23);
                    List displayListeners = new ArrayList<>(2);
                    List displayListenerSets = new ArrayList<>(1);
                    displayListenerSets.add(owner.displayListenerSet);
                    displayListeners.add(displayBinding);
                    displayListeners.add(assemblerDisplay);
                    SetBinding displaySet = new SetBinding(displayListeners, displayListenerSets);
                    ListenerSetFactory displayListenerSource = new ListenerSetFactory(displaySet, 1);
                    CachedProvider viewLoaderDisplay = CachedProvider.of(new ListenerBindingFactory(viewLoader, 28));
                    List displayExtras = new ArrayList<>(1);
                    List noSets = Collections.EMPTY_LIST;
                    displayExtras.add(viewLoaderDisplay);
                    SetBinding displayExtraSet = new SetBinding(displayExtras, noSets);
                    CachedProvider displayExecutor = root.uiExecutor;
                    CachedProvider displayEvents = CachedProvider.of(
                            new CombinedBindingFactory(displayListenerSource, displayExtraSet, displayExecutor, 3));
                    ModuleValueFactory transactionValue = new ModuleValueFactory(module, 1);
                    CachedProvider nativeMediaView = owner.nativeMediaView;
                    CachedProvider adTracker = owner.adTracker;
                    // adLifecycle reads request, transaction, config, the owner's media view and
                    // ad tracker with selector 4, and only NativeAdFactory uses it.
                    AdLifecycleFactory adLifecycle = new AdLifecycleFactory(requestValue, transactionValue, nativeMediaView,
                            configValue, adTracker, 4);
                    List firstPartyListeners = new ArrayList<>(1);
                    List firstPartyListenerSets = new ArrayList<>(1);
                    firstPartyListenerSets.add(owner.firstPartyListenerSet);
                    firstPartyListeners.add(owner.firstPartyListener);
                    SetBinding firstPartySet = new SetBinding(firstPartyListeners, firstPartyListenerSets);
                    ListenerSetFactory firstPartySource = new ListenerSetFactory(firstPartySet, 6);
                    TrackingBinding tracking = owner.tracking;
                    // NativeAdFactory gathers response, request, the adapter listener source,
                    // lifecycle and close events, tracking, ad lifecycle, first-party listeners
                    // and the response binding; it is not wrapped in CachedProvider.of and becomes
                    // the first input of NativeAdAssemblyFactory.
                    NativeAdFactory nativeAdFactory = new NativeAdFactory(responseValue, requestValue,
                            adapterListenerSource, lifecycleEvents, tracking, adLifecycle, sharedExecutor, firstPartySource,
                            closeEvents, responseBinding);
                    DerivedBindingFactory rendererBinding = new DerivedBindingFactory(renderer, 28);
                    CachedProvider requestTracker = CachedProvider.of(new RequestBindingFactory(requestValue, 1));
                    ConstantBinding thirdConstant = new ConstantBinding(4);
                    ConstantBinding fourthConstant = new ConstantBinding(5);
                    MapperDerivedFactory mapperDefault = new MapperDerivedFactory(mapperBinding, 0);
                    CachedProvider mapperCache = CachedProvider.of(new WrappedBindingFactory(mapperDefault, 12));
                    ClockBinding viewClock = root.clock;
                    CachedProvider viewExecutor = root.backgroundExecutor;
                    // NativeViewFactory combines clock, SDK config, a request tracker with
                    // selector 1, the mapper, two constants, the background executor and
                    // mapperCache; both viewAssetBinding and the native assembly use it.
                    NativeViewFactory nativeViewFactory = new NativeViewFactory(viewClock, sdkConfig, requestTracker,
                            mapperBinding, thirdConstant, fourthConstant, viewExecutor, mapperCache);
                    // nativeAdProvider starts without a delegate; the image (selector 1), icon
                    // (selector 0), asset (selector 9), scheduled (selector 17) and view asset
                    // (selector 8) bindings all receive it before it has one.
                    DelegateProvider nativeAdProvider = new DelegateProvider();
                    CachedProvider imageBinding = CachedProvider.of(
                            new ImageBindingFactory(transactionValue, nativeAdProvider, mapperBinding, 1));
                    CachedProvider iconBinding = CachedProvider.of(
                            new ImageBindingFactory(transactionValue, nativeAdProvider, mapperBinding, 0));
                    CachedProvider assetScheduler = root.scheduler;
                    CachedProvider assetBinding = CachedProvider.of(
                            new AssetBindingFactory(transactionValue, nativeAdProvider, mapperBinding, assetScheduler, 9));
                    CachedProvider delegateBinding = CachedProvider.of(
                            new ScheduledBindingFactory(nativeAdProvider, mapperBinding, 17));
                    ContextBinding viewContext = root.appContext;
                    CachedProvider viewAssetBinding = CachedProvider.of(
                            new AssetBindingFactory(viewContext, mapperBinding, nativeViewFactory, nativeAdProvider, 8));
                    ContextConfigFactory contextConfig = new ContextConfigFactory(viewContext, sdkConfig, 0);
                    ImageLoaderBinding imageLoader = owner.imageLoader;
                    CachedProvider nativeVideoSettings = root.videoSettings;
                    SettingsBinding nativeSettings = root.settings;
                    CachedProvider nativeRenderer = root.nativeRenderer;
                    // the native ad provider is referenced by its own dependencies, so it is wired afterwards
                    DelegateProvider.setDelegate(nativeAdProvider,
                            CachedProvider.of(new NativeAdAssemblyFactory(nativeAdFactory, viewExecutor, mapperBinding,
                            rendererBinding, nativeViewFactory, requestTracker, imageLoader, imageBinding, iconBinding,
                            assetBinding, delegateBinding, viewAssetBinding, contextConfig, nativeVideoSettings,
                            nativeSettings, viewContext, mapperCache, timeSource, nativeRenderer)));
                    AdLoadListener loadListener = (AdLoadListener) holder.listener;
                    // The event sources are read only after setDelegate, and the ten go into
                    // AdEventListeners in the same order as the banner branch.
                    ClickEventSource clickSource = (ClickEventSource) clickEvents.get();
                    ImpressionEventSource impressionSource = (ImpressionEventSource) impressionEvents.get();
                    LoadEventSource loadSource = (LoadEventSource) loadEvents.get();
                    ExposureEventSource exposureSource = (ExposureEventSource) exposureEvents.get();
                    LifecycleEventSource lifecycleSource = (LifecycleEventSource) lifecycleEvents.get();
                    AppEventSource appEventSource = (AppEventSource) owner.appEventSource.get();
                    RewardEventSource rewardSource = (RewardEventSource) rewardEvents.get();
                    VideoEventSource videoSource = (VideoEventSource) videoEvents.get();
                    PaidEventSource paidSource = (PaidEventSource) paidEvents.get();
                    DisplayEventSource displaySource = (DisplayEventSource) displayEvents.get();
                    loadListener.setEventListeners(new AdEventListeners(clickSource, impressionSource, loadSource,
                            exposureSource, lifecycleSource, appEventSource, rewardSource, videoSource, paidSource,
                            displaySource));
                    // get on nativeAdProvider goes through the delegate installed above, the
                    // NativeAdAssemblyFactory binding, so this call must stay after setDelegate;
                    // the result is cast to NativeAd.
                    return (NativeAd) nativeAdProvider.get();
                }
        }
    }

    /**
     * Native constructor: VersionInfo goes into auxiliary, where native requestAd reads its
     * version; boundObject is not set here, yet native createAd reads it as a NativeAdapterConfig.
     */
    public RtbSignalAdapter(Context context, NativeComponentFactory componentFactory, VersionInfo versionInfo) {
        type = 2;
        this.context = context;
        this.componentFactory = componentFactory;
        this.auxiliary = versionInfo;
    }

    /**
     * Banner constructor: only context and factory are set, so auxiliary and boundObject, both
     * read by banner createAd, stay null unless assigned through the public fields.
     */
    public RtbSignalAdapter(Context context, BannerComponentFactory componentFactory) {
        type = 0;
        this.context = context;
        this.componentFactory = componentFactory;
    }
}
