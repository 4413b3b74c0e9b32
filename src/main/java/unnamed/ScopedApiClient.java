/*
 * Base client that passes its connection and failure callbacks to BaseClient through adapters and
 * exposes the scopes named in its settings. It reports no account and no executor.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ScopedApiClient extends BaseClient {
    public final Set scopes;

    public ScopedApiClient(Context context, Looper looper, int i, ClientSettings settings, ConnectionCallbacks callbacks, FailureListener listener) {
        // The callbacks and listener pass through checked before any adapter wraps them; the
        // client name is read from the settings.
        super(context, looper, ClientManager.getInstance(context), AvailabilityChecker.INSTANCE, i, new ConnectionAdapter(checked(callbacks, listener), 20), new FailureAdapter(listener, 15), (String) settings.clientName);
        Set requested = (Set) settings.requiredScopes;
        for (Scope scope : (Set<Scope>) requested) {
            if (!requested.contains(scope)) {
                ContinuationErrors.raise("Expanding scopes is not permitted, use implied scopes instead");
                throw null;
            }
        }
        // Stored as the same set instance that the settings hold, not as a copy.
        this.scopes = requested;
    }

    private static ConnectionCallbacks checked(ConnectionCallbacks callbacks, FailureListener listener) {
        ho4.n(callbacks);
        ho4.n(listener);
        return callbacks;
    }

    @Override
    public final Set getScopes() {
        return this.scopes;
    }

    @Override
    public final Account getAccount() {
        return null;
    }

    @Override
    public final Executor getExecutor() {
        return null;
    }
}
