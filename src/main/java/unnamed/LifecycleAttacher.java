/*
 * Ties a saved-state provider to a lifecycle. attach registers the provider under the tag with a
 * StateRegistry and starts observing the lifecycle. An ON_DESTROY event clears the attached flag
 * and removes the observer. A second attach while still attached fails instead of registering
 * twice.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleAttacher implements LifecycleEventListener, AutoCloseable {
    public boolean attached;
    public final String tag;
    public final StateHandle savedState;

    public LifecycleAttacher(String str, StateHandle stateHandle) {
        this.tag = str;
        this.savedState = stateHandle;
    }

    @Override // unnamed.LifecycleEventListener
    public final void onStateChanged(LifecycleSource source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.attached = false;
            // Because the flag is cleared first, attach can be called again after the lifecycle is
            // destroyed.
            source.getLifecycle().removeObserver(this);
        }
    }

    public final void attach(StateRegistry intentBundle, ObservableLifecycle lifecycleOwner) {
        if (!this.attached) {
            this.attached = true;
            lifecycleOwner.addObserver(this);
            // The provider comes from the StateHandle's implementation, so it must be set there
            // before attach runs.
            SavedStateProvider provider = (SavedStateProvider) this.savedState.impl.savedStateProvider;
            intentBundle.registerSavedStateProvider(this.tag, provider);
            return;
        }
        ContinuationErrors.fail("Already attached to lifecycleOwner");
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
    }
}
