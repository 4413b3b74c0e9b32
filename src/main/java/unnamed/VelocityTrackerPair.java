package unnamed;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt;

/**
 * The two per-axis trackers of Compose's VelocityTracker, which keeps them private. Each is built as
 * VelocityTracker builds its own: not differential, with the impulse strategy when
 * VelocityTrackerStrategyUseImpulse is set and least squares otherwise. The int is the merged-lambda
 * kind of the decompiled call site (1).
 */
public final class VelocityTrackerPair {
    public final VelocityTracker1D xTracker;
    public final VelocityTracker1D yTracker;

    public VelocityTrackerPair(int kind) {
        VelocityTracker1D.Strategy strategy = VelocityTrackerKt.getVelocityTrackerStrategyUseImpulse()
                ? VelocityTracker1D.Strategy.Impulse
                : VelocityTracker1D.Strategy.Lsq2;
        this.xTracker = new VelocityTracker1D(false, strategy);
        this.yTracker = new VelocityTracker1D(false, strategy);
    }
}
