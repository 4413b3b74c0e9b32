package com.melvivo.play.feature.update;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import unnamed.ActivityHost;
import unnamed.ActivityResultLocals;
import unnamed.ActivityResultRegistry;
import unnamed.ActivityResultRegistryOwner;
import unnamed.AndroidCompositionLocals;
import unnamed.AppUpdateState;
import unnamed.AppUpdateViewModel;
import unnamed.Composer;
import unnamed.ComposerCompanion;
import unnamed.ComposerImpl;
import unnamed.CompositionLocal;
import unnamed.CreationExtras;
import unnamed.CreationExtrasEmpty;
import unnamed.CustomTabsHelper;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.Failures;
import unnamed.HasDefaultViewModelProviderFactory;
import unnamed.IdGenerator;
import unnamed.KClass;
import unnamed.KeySupplier;
import unnamed.LauncherHolder;
import unnamed.LauncherWrapper;
import unnamed.Lifecycle;
import unnamed.LifecycleLocals;
import unnamed.LifecycleOwner;
import unnamed.ManagerConfig;
import unnamed.ManagerHolder;
import unnamed.ManagerProvider;
import unnamed.MutableState;
import unnamed.ObserverLambda;
import unnamed.Provider;
import unnamed.RecomposeScope;
import unnamed.Reflection;
import unnamed.RegistryLambda;
import unnamed.ResultContract;
import unnamed.SaveableState;
import unnamed.ScopeUpdate;
import unnamed.SingleArgFunction;
import unnamed.SnapshotStates;
import unnamed.TwoArgFunction;
import unnamed.UpdateManager;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLambda;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;

/**
 * Entry point composed once at the app root. Owns the update ViewModel and wires the update
 * manager, the activity result launcher and the lifecycle effects.
 */
public abstract class StartupAppUpdateHost {
    /**
     * Runs once at the root. With no activity holding a ViewModel store, it sets nothing up for
     * this composition.
     */
    public static final void StartupAppUpdate(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2044862416);
        int dirty = changed | 6;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            CompositionLocal localContext = AndroidCompositionLocals.LocalContext;
            Context context = (Context) composerImpl.consume(localContext);
            Activity activity = CustomTabsHelper.findActivity(context);
            ViewModelStoreOwner viewModelStoreOwner;
            if (activity instanceof ViewModelStoreOwner) {
                viewModelStoreOwner = (ViewModelStoreOwner) activity;
            } else {
                viewModelStoreOwner = null;
            }
            // The restart group is still ended and a restart block registered, so the group stays
            // balanced and a later pass can try again.
            if (viewModelStoreOwner == null) {
                RecomposeScope restartScope = composerImpl.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new ScopeUpdate(changed, 22);
                    return;
                }
                return;
            }
            // The ViewModel is looked up again only when the owner changes or nothing is
            // remembered yet.
            boolean ownerChanged = composerImpl.changed(viewModelStoreOwner);
            Object rememberedViewModel = composerImpl.rememberedValue();
            if (ownerChanged || rememberedViewModel == ComposerCompanion.Empty) {
                ViewModelStore store = viewModelStoreOwner.getViewModelStore();
                boolean hasDefaults = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory;
                ViewModelFactory factory;
                if (hasDefaults) {
                    factory = ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelProviderFactory();
                } else {
                    factory = ViewModelFactories.DEFAULT;
                }
                CreationExtras extras;
                if (hasDefaults) {
                    extras = ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtrasEmpty.INSTANCE;
                }
                ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                KClass modelClass = Reflection.getOrCreateKotlinClass(AppUpdateViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                // The lookup key is built from the qualified class name. Local and anonymous
                // classes have none, so they are refused.
                if (qualifiedName == null) {
                    Failures.illegalArgument("Local and anonymous classes can not be ViewModels");
                    return;
                }
                rememberedViewModel = (AppUpdateViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                composerImpl.updateRememberedValue(rememberedViewModel);
            }
            AppUpdateViewModel vm = (AppUpdateViewModel) rememberedViewModel;
            boolean contextChanged = composerImpl.changed(context.getApplicationContext()) | composerImpl.changed(null);
            Object rememberedManager = composerImpl.rememberedValue();
            if (contextChanged || rememberedManager == ComposerCompanion.Empty) {
                Context applicationContext = context.getApplicationContext();
                ManagerProvider managerProvider;
                // Lazily creates the shared manager component.
                synchronized (ManagerHolder.class) {
                    managerProvider = ManagerHolder.component;
                    if (managerProvider == null) {
                        Context baseApplicationContext;
                        // If getApplicationContext returns null, the context given here is used
                        // instead.
                        ManagerConfig config = new ManagerConfig((baseApplicationContext = applicationContext.getApplicationContext()) != null
                                ? baseApplicationContext : applicationContext, false);
                        managerProvider = ManagerHolder.component = new ManagerProvider(config);
                    }
                }
                // The manager is remembered for each application context and is fetched again only
                // when that context changes.
                rememberedManager = (UpdateManager) ((Provider) managerProvider.updateManagerProvider).get();
                composerImpl.updateRememberedValue(rememberedManager);
            }
            UpdateManager appUpdateManager = (UpdateManager) rememberedManager;
            Lifecycle lifecycle = ((LifecycleOwner) composerImpl.consume(LifecycleLocals.LocalLifecycleOwner)).getLifecycle();
            ResultContract contract = new ResultContract(1);
            boolean viewModelChanged = composerImpl.changedInstance(vm);
            Object rememberedCallback = composerImpl.rememberedValue();
            if (viewModelChanged || rememberedCallback == ComposerCompanion.Empty) {
                rememberedCallback = new ViewModelLambda(vm, 9);
                composerImpl.updateRememberedValue(rememberedCallback);
            }
            SingleArgFunction onResult = (SingleArgFunction) rememberedCallback;
            SnapshotStates.rememberUpdatedState(contract, composerImpl);
            MutableState currentOnResult = SnapshotStates.rememberUpdatedState(onResult, composerImpl);
            Object[] inputs = new Object[0];
            Object rememberedKeySupplier = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (rememberedKeySupplier == empty) {
                // The key supplier is remembered once. rememberSaveable keeps the generated key
                // when saved state is restored.
                rememberedKeySupplier = new KeySupplier(1);
                composerImpl.updateRememberedValue(rememberedKeySupplier);
            }
            String key = (String) SaveableState.rememberSaveable(inputs, (IdGenerator) rememberedKeySupplier, composerImpl, 48);
            ActivityResultRegistryOwner registryOwner = (ActivityResultRegistryOwner) composerImpl.consume(ActivityResultLocals.LocalActivityResultRegistryOwner);
            // The two replace groups are separate so that each branch keeps its own slot layout.
            if (registryOwner == null) {
                composerImpl.startReplaceGroup(1213380307);
                Context searchedContext = (Context) composerImpl.consume(localContext);
                // Unwraps context wrappers until a registry owner is found.
                while (true) {
                    if (searchedContext instanceof ContextWrapper) {
                        if (!(searchedContext instanceof ActivityResultRegistryOwner)) {
                            searchedContext = ((ContextWrapper) searchedContext).getBaseContext();
                            continue;
                        }
                    } else {
                        // A context that is not a ContextWrapper ends the search with null.
                        searchedContext = null;
                    }
                    registryOwner = (ActivityResultRegistryOwner) searchedContext;
                    break;
                }
            } else {
                composerImpl.startReplaceGroup(1213379439);
            }
            composerImpl.end(false);
            // Without a registry owner, setup stops here.
            if (registryOwner == null) {
                Failures.illegalState("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
                return;
            }
            ActivityResultRegistry registry = ((ActivityHost) registryOwner).activityResultRegistry;
            Object rememberedHolder = composerImpl.rememberedValue();
            if (rememberedHolder == empty) {
                // The holder and the launcher wrapper are created once for the life of the
                // composition. The effect below then always gets the same launcher, even when the
                // registration behind it changes.
                rememberedHolder = new LauncherHolder();
                composerImpl.updateRememberedValue(rememberedHolder);
            }
            LauncherHolder launcherHolder = (LauncherHolder) rememberedHolder;
            Object rememberedLauncher = composerImpl.rememberedValue();
            if (rememberedLauncher == empty) {
                rememberedLauncher = new LauncherWrapper(launcherHolder);
                composerImpl.updateRememberedValue(rememberedLauncher);
            }
            LauncherWrapper launcher = (LauncherWrapper) rememberedLauncher;
            boolean registrationChanged = composerImpl.changedInstance(launcherHolder) | composerImpl.changedInstance(registry)
                    | composerImpl.changed(key) | composerImpl.changedInstance(contract) | composerImpl.changed(currentOnResult);
            Object rememberedRegistration = composerImpl.rememberedValue();
            ActivityResultRegistry effectRegistry;
            ResultContract effectContract;
            if (!registrationChanged && rememberedRegistration != empty) {
                effectRegistry = registry;
                effectContract = contract;
            } else {
                RegistryLambda registration = new RegistryLambda(launcherHolder, effectRegistry = registry, key,
                        effectContract = contract, currentOnResult, 0);
                composerImpl.updateRememberedValue(registration);
                rememberedRegistration = registration;
            }
            // The registration is disposed and redone whenever the registry, key or contract
            // changes.
            Effects.DisposableEffect(effectRegistry, key, effectContract, (SingleArgFunction) rememberedRegistration, composerImpl);
            boolean managerChanged = composerImpl.changedInstance(vm) | composerImpl.changedInstance(appUpdateManager);
            Object rememberedStartEffect = composerImpl.rememberedValue();
            if (managerChanged || rememberedStartEffect == ComposerCompanion.Empty) {
                rememberedStartEffect = new StartupAppUpdateKt$StartupAppUpdate$1$1(vm, appUpdateManager, null);
                composerImpl.updateRememberedValue(rememberedStartEffect);
            }
            // The start effect runs once for each pair of ViewModel and manager, and starts again
            // if either one is replaced.
            Effects.LaunchedEffect(vm, appUpdateManager, (TwoArgFunction) rememberedStartEffect, composerImpl);
            boolean lifecycleChanged = composerImpl.changedInstance(vm) | composerImpl.changedInstance(appUpdateManager)
                    | composerImpl.changedInstance(lifecycle);
            Object rememberedObserver = composerImpl.rememberedValue();
            if (lifecycleChanged || rememberedObserver == ComposerCompanion.Empty) {
                rememberedObserver = new ObserverLambda(lifecycle, 21, vm, appUpdateManager);
                composerImpl.updateRememberedValue(rememberedObserver);
            }
            // The observer is removed and added again when the lifecycle, the manager or the
            // ViewModel changes.
            Effects.DisposableEffect(lifecycle, appUpdateManager, vm, (SingleArgFunction) rememberedObserver, composerImpl);
            // The current state value is a key of the effect below, so every new state value
            // restarts it.
            AppUpdateState value = (AppUpdateState) vm.state.getValue();
            boolean stateChanged = composerImpl.changedInstance(value) | composerImpl.changedInstance(lifecycle)
                    | composerImpl.changedInstance(vm) | composerImpl.changedInstance(appUpdateManager)
                    | composerImpl.changedInstance(launcher);
            Object rememberedStateEffect = composerImpl.rememberedValue();
            if (stateChanged || rememberedStateEffect == ComposerCompanion.Empty) {
                StartupAppUpdateKt$StartupAppUpdate$3$1 stateEffect = new StartupAppUpdateKt$StartupAppUpdate$3$1(value,
                        lifecycle, vm, appUpdateManager, launcher, null);
                composerImpl.updateRememberedValue(stateEffect);
                rememberedStateEffect = stateEffect;
            }
            Effects.LaunchedEffect(value, lifecycle, (TwoArgFunction) rememberedStateEffect, composerImpl);
        } else {
            // When no input changed, the whole body is skipped and the remembered effects keep
            // running.
            composerImpl.skipToGroupEnd();
        }
        // The restart block runs this function again with the same changed flags when it is
        // invalidated.
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScopeUpdate(changed, 23);
        }
    }
}
