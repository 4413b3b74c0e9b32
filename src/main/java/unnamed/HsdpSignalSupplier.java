/*
 * One class serves several signal sources, chosen by kind, and first and second hold different
 * objects per kind that produce casts as needed. Kind 0 builds a timestamp signal from the current
 * clock. Kinds 1 and 4 check a flag before doing any work, and kind 4 resolves an intent against
 * the package manager. Kind 6 maps a string and attaches a Throwable fallback. The remaining kinds
 * submit a task or callable built from this supplier to the executor held in first, and signalId
 * maps each kind to a fixed id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class HsdpSignalSupplier implements SignalSource {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Shortcut for kind 2: the executor goes into first and the app info into second.
     */
    public HsdpSignalSupplier(AppInfo appInfo, SignalExecutor executor) {
        this.kind = 2;
        this.second = appInfo;
        this.first = executor;
    }

    public HsdpSignalSupplier(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Expected pairs in first and second: kind 0 takes TimeSource and SignalParams, kind 1 an
     * executor and PackageInfoSource, kind 4 Context and Intent, kind 6 an executor and String,
     * and all others an executor in first. A mismatch fails with ClassCastException.
     */
    @Override
    public final ListenableResult produce() {
        switch (this.kind) {
            case 0:
                TimeSource timeSource = (TimeSource) this.first;
                SignalParams params = (SignalParams) this.second;
                timeSource.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                return com.google.android.gms.internal.ads.m.z(new TimestampSignal(params, currentTimeMillis));
            case 1:
                FlagKey bypassFlag = Flags.BYPASS_FLAG;
                // With the bypass flag on, no package info is loaded and a ListSignal without data
                // is returned.
                if (((Boolean) FlagRegistry.instance.values.get(bypassFlag)).booleanValue()) {
                    return com.google.android.gms.internal.ads.m.z(new ListSignal(1, null));
                }
                return com.google.android.gms.internal.ads.m.G(((PackageInfoSource) this.second).load(), new MappingFunction(13), (SignalExecutor) this.first);
            case 2:
                SignalTask task = new SignalTask(this, 15);
                return ((SignalExecutor) this.first).submit(task);
            case 3:
                SignalTask task2 = new SignalTask(this, 21);
                return ((SignalExecutor) this.first).submit(task2);
            case 4:
                AdLog.debug("HsdpMigrationSignal.produce");
                FlagKey hsdpFlag = Flags.HSDP_MIGRATION;
                if (!((Boolean) FlagRegistry.instance.values.get(hsdpFlag)).booleanValue()) {
                    return com.google.android.gms.internal.ads.m.z(new FlagSignal(1, null));
                }
                // Stays FALSE unless an activity resolves the intent; an exception during the
                // lookup is reported and also leaves it FALSE.
                Boolean supported = Boolean.FALSE;
                try {
                    PackageManager packageManager = ((Context) this.first).getPackageManager();
                    if (((Intent) this.second).resolveActivity(packageManager) != null) {
                        AdLog.debug("HSDP intent is supported");
                        supported = true;
                    }
                } catch (Exception e) {
                    AdRuntime.instance.reporter.report("HsdpMigrationSignal.isHsdpMigrationSupported", e);
                }
                return com.google.android.gms.internal.ads.m.z(new FlagSignal(1, supported));
            case 5:
                SignalTask task3 = new SignalTask(this, 23);
                return ((SignalExecutor) this.first).submit(task3);
            case 6:
                ResolvedFuture future = com.google.android.gms.internal.ads.m.z((String) this.second);
                MappingFunction mappingFunction = new MappingFunction(15);
                SignalExecutor executor = (SignalExecutor) this.first;
                return com.google.android.gms.internal.ads.m.u(com.google.android.gms.internal.ads.m.G(future, mappingFunction, executor), Throwable.class, new FallbackHandler(this, 11), executor);
            default:
                SignalCallable callable = new SignalCallable(this, 3);
                return ((SignalExecutor) this.first).submit(callable);
        }
    }

    @Override
    public final int signalId() {
        switch (this.kind) {
            case 0:
                return 4;
            case 1:
                return 10;
            case 2:
                return 54;
            case 3:
                return 21;
            case 4:
                return 60;
            case 5:
                return 23;
            case 6:
                return 41;
            default:
                return 48;
        }
    }
}
