/*
 * Each create call reads the Context from the ContextModule and wraps it in a new
 * ContextComponent; nothing is cached between calls.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderSupplier implements InstanceFactory {
    public final InstanceSource provider;

    public ContextProviderSupplier(ContextModule provider) {
        this.provider = provider;
    }

    @Override
    public final Object create() {
        Context context = ((ContextModule) this.provider).getContext();
        return new ContextComponent(context, 0);
    }
}
