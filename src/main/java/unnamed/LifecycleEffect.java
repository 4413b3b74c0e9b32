package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import kotlin.jvm.functions.Function1;

/**
 * The purchase button's lifecycle effect (variant 0): while in the composition, each ON_RESUME
 * raises [requests] by one, which asks for a fresh quote; the observer is removed on dispose.
 */
public final class LifecycleEffect implements Function1<DisposableEffectScope, DisposableEffectResult> {
    private final Lifecycle lifecycle;
    private final MutableIntState requests;
    private final int variant;

    public LifecycleEffect(Lifecycle lifecycle, MutableIntState requests, int variant) {
        this.lifecycle = lifecycle;
        this.requests = requests;
        this.variant = variant;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                requests.setIntValue(requests.getIntValue() + 1);
            }
        };
        lifecycle.addObserver(observer);
        return () -> lifecycle.removeObserver(observer);
    }
}
