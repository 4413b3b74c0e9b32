/*
 * Composable body that finds the host activity, then gets an AppUpdateViewModel from its
 * ViewModelStore, an AppUpdateManager from a lazily built process-wide component, and an
 * activity-result launcher registered under a saveable key. It then starts a launched effect keyed
 * on the ViewModel and manager, a disposable lifecycle effect, and a second launched effect keyed
 * on the ViewModel's current state value and the lifecycle, which also receives the launcher. Each
 * remembered object is read back in the same slot order on every composition, so adding or
 * removing a remember step shifts every slot after it.
 */
package com.melvivo.play.feature.update;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.melvivo.play.feature.billing.GoogleMembershipPurchaseKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AppUpdateViewModel;
import unnamed.ComposerCompanion;
import unnamed.Failures;
import unnamed.KeySupplier;
import unnamed.LauncherHolder;
import unnamed.LauncherWrapper;
import unnamed.ManagerConfig;
import unnamed.ManagerHolder;
import unnamed.ManagerProvider;
import unnamed.ObserverLambda;
import unnamed.Provider;
import unnamed.RegistryLambda;
import unnamed.ResultContract;
import unnamed.ScopeUpdate;
import unnamed.ViewModelFactories;
import unnamed.ViewModelLambda;

/**
 * Entry point composed once at the app root. Owns the update ViewModel and wires the update
 * manager, the activity result launcher and the lifecycle effects.
 */
public abstract class StartupAppUpdateHost {
    public static final void StartupAppUpdate(Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-2044862416);
        // Or-ing 6 sets bits 1 and 2, so the first shouldExecute argument depends only on bit 0 of
        // changed. With changed 0, dirty is 6, 6 & 3 is 2 and the argument is false. With changed
        // 1, dirty is 7, 7 & 3 is 3 and it is true.
        int dirty = changed | 6;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            CompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            Context context = (Context) composerImpl.consume(localContext);
            // findActivity unwraps the context. An activity that is not a ViewModelStoreOwner, or
            // no activity at all, ends the body early.
            Activity activity = GoogleMembershipPurchaseKt.findActivity(context);
            ViewModelStoreOwner viewModelStoreOwner;
            if (activity instanceof ViewModelStoreOwner) {
                viewModelStoreOwner = (ViewModelStoreOwner) activity;
            } else {
                viewModelStoreOwner = null;
            }
            // Leaves before any remember slot is used, closing the restart group and registering
            // ScopeUpdate with code 22 as the restart action.
            if (viewModelStoreOwner == null) {
                ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateScope(new ScopeUpdate(changed, 22));
                    return;
                }
                return;
            }
            boolean ownerChanged = composerImpl.changed(viewModelStoreOwner);
            Object rememberedViewModel = composerImpl.rememberedValue();
            // The ViewModel is fetched again only when the owner changes or the slot is new. The
            // key is the default-key prefix plus the qualified class name, so the store returns
            // the same instance across recompositions and configuration changes.
            if (ownerChanged || rememberedViewModel == ComposerCompanion.Empty) {
                ViewModelStore store = viewModelStoreOwner.getViewModelStore();
                boolean hasDefaults = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory;
                ViewModelProvider.Factory factory;
                if (hasDefaults) {
                    factory = ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelProviderFactory();
                } else {
                    factory = ViewModelFactories.DEFAULT;
                }
                CreationExtras extras;
                if (hasDefaults) {
                    extras = ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                KClass modelClass = Reflection.getOrCreateKotlinClass(AppUpdateViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                if (qualifiedName == null) {
                    Failures.invalidArgument("Local and anonymous classes can not be ViewModels");
                    return;
                }
                rememberedViewModel = (AppUpdateViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
                composerImpl.updateRememberedValue(rememberedViewModel);
            }
            AppUpdateViewModel vm = (AppUpdateViewModel) rememberedViewModel;
            // The manager is keyed on the application context, so it is fetched again only if that
            // context changes.
            boolean contextChanged = composerImpl.changed(context.getApplicationContext()) | composerImpl.changed(null);
            Object rememberedManager = composerImpl.rememberedValue();
            if (contextChanged || rememberedManager == ComposerCompanion.Empty) {
                Context applicationContext = context.getApplicationContext();
                ManagerProvider managerProvider;
                // Lazily creates the shared manager component.
                synchronized (ManagerHolder.class) {
                    // ManagerHolder.component is a static singleton guarded by the class lock, so
                    // concurrent first callers build one ManagerProvider. Later calls reuse it
                    // whatever context they pass.
                    managerProvider = ManagerHolder.component;
                    if (managerProvider == null) {
                        Context baseApplicationContext;
                        // Prefers the application context's own application context and falls back
                        // to the given one when that is null.
                        ManagerConfig config = new ManagerConfig((baseApplicationContext = applicationContext.getApplicationContext()) != null
                                ? baseApplicationContext : applicationContext, false);
                        managerProvider = ManagerHolder.component = new ManagerProvider(config);
                    }
                }
                rememberedManager = (AppUpdateManager) ((Provider) managerProvider.updateManagerProvider).get();
                composerImpl.updateRememberedValue(rememberedManager);
            }
            AppUpdateManager appUpdateManager = (AppUpdateManager) rememberedManager;
            Lifecycle lifecycle = ((LifecycleOwner) composerImpl.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle();
            ResultContract contract = new ResultContract(1);
            boolean viewModelChanged = composerImpl.changedInstance(vm);
            Object rememberedCallback = composerImpl.rememberedValue();
            if (viewModelChanged || rememberedCallback == ComposerCompanion.Empty) {
                rememberedCallback = new ViewModelLambda(vm, 9);
                composerImpl.updateRememberedValue(rememberedCallback);
            }
            Function1 onResult = (Function1) rememberedCallback;
            SnapshotStateKt.rememberUpdatedState(contract, composerImpl, 0);
            // Wrapping onResult in a remembered State lets the registration reach the newest
            // callback through a stable object. As a result, a callback change alone does not
            // change that key.
            State currentOnResult = SnapshotStateKt.rememberUpdatedState(onResult, composerImpl, 0);
            Object[] inputs = new Object[0];
            Object rememberedKeySupplier = composerImpl.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            // The supplier is created once, and rememberSaveable keeps the string it returns. The
            // registry key therefore stays the same across recomposition and saved-state restore.
            if (rememberedKeySupplier == empty) {
                rememberedKeySupplier = new KeySupplier(1);
                composerImpl.updateRememberedValue(rememberedKeySupplier);
            }
            String key = (String) RememberSaveableKt.rememberSaveable(inputs, (Function0) rememberedKeySupplier, composerImpl, 48);
            ActivityResultRegistryOwner registryOwner = LocalActivityResultRegistryOwner.INSTANCE.getCurrent(composerImpl, 6);
            // With no owner from the composition local, the context chain is searched instead. The
            // two replace-group keys keep the slots of the two branches apart.
            if (registryOwner == null) {
                composerImpl.startReplaceGroup(1213380307);
                Context searchedContext = (Context) composerImpl.consume(localContext);
                // Unwraps context wrappers until a registry owner is found.
                while (true) {
                    // Stops at the first ContextWrapper that is a registry owner. Reaching a
                    // context that is not a ContextWrapper ends the search with null.
                    if (searchedContext instanceof ContextWrapper) {
                        if (!(searchedContext instanceof ActivityResultRegistryOwner)) {
                            searchedContext = ((ContextWrapper) searchedContext).getBaseContext();
                            continue;
                        }
                    } else {
                        searchedContext = null;
                    }
                    registryOwner = (ActivityResultRegistryOwner) searchedContext;
                    break;
                }
            } else {
                composerImpl.startReplaceGroup(1213379439);
            }
            composerImpl.endReplaceGroup();
            // With no owner from either source, Failures.invalidState is called and the body
            // returns here.
            if (registryOwner == null) {
                Failures.invalidState("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
                return;
            }
            ActivityResultRegistry registry = registryOwner.getActivityResultRegistry();
            Object rememberedHolder = composerImpl.rememberedValue();
            if (rememberedHolder == empty) {
                rememberedHolder = new LauncherHolder();
                composerImpl.updateRememberedValue(rememberedHolder);
            }
            // The holder and the wrapper around it are each made once. Each new registration
            // receives the same holder, so the wrapper later passed to the state effect stays the
            // same instance when the registration is rebuilt.
            LauncherHolder launcherHolder = (LauncherHolder) rememberedHolder;
            Object rememberedLauncher = composerImpl.rememberedValue();
            if (rememberedLauncher == empty) {
                rememberedLauncher = new LauncherWrapper(launcherHolder);
                composerImpl.updateRememberedValue(rememberedLauncher);
            }
            LauncherWrapper launcher = (LauncherWrapper) rememberedLauncher;
            // A change in the holder, registry, key, contract or callback state rebuilds the
            // registration lambda. DisposableEffect disposes and reruns only when registry, key or
            // contract differ, so a new lambda alone does not re-register.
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
            EffectsKt.DisposableEffect(effectRegistry, key, effectContract, (Function1) rememberedRegistration, composerImpl, 0);
            boolean managerChanged = composerImpl.changedInstance(vm) | composerImpl.changedInstance(appUpdateManager);
            Object rememberedStartEffect = composerImpl.rememberedValue();
            if (managerChanged || rememberedStartEffect == ComposerCompanion.Empty) {
                rememberedStartEffect = new StartupAppUpdateKt$StartupAppUpdate$1$1(vm, appUpdateManager, null);
                composerImpl.updateRememberedValue(rememberedStartEffect);
            }
            // The start effect runs once per ViewModel and manager pair, and is cancelled and
            // restarted only when either instance changes.
            EffectsKt.LaunchedEffect(vm, appUpdateManager, (Function2) rememberedStartEffect, composerImpl, 0);
            boolean lifecycleChanged = composerImpl.changedInstance(vm) | composerImpl.changedInstance(appUpdateManager)
                    | composerImpl.changedInstance(lifecycle);
            Object rememberedObserver = composerImpl.rememberedValue();
            if (lifecycleChanged || rememberedObserver == ComposerCompanion.Empty) {
                // The lifecycle effect is keyed on lifecycle, manager and ViewModel, so switching
                // any of them disposes the old effect before the new ObserverLambda runs.
                rememberedObserver = new ObserverLambda(lifecycle, 21, vm, appUpdateManager);
                composerImpl.updateRememberedValue(rememberedObserver);
            }
            EffectsKt.DisposableEffect(lifecycle, appUpdateManager, vm, (Function1) rememberedObserver, composerImpl, 0);
            // The current AppUpdateInfo is read directly and used as an effect key. Whenever a
            // recomposition sees a different value, the state effect is cancelled and restarted
            // with it.
            AppUpdateInfo value = (AppUpdateInfo) vm.state.getValue();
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
            // Only value and lifecycle are keys. A new lambda stored because the ViewModel,
            // manager or launcher changed does not restart an effect that is already running.
            EffectsKt.LaunchedEffect(value, lifecycle, (Function2) rememberedStateEffect, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Registers ScopeUpdate with code 23, so a later recomposition reruns this function with
        // the same changed bits.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScopeUpdate(changed, 23));
        }
    }
}
