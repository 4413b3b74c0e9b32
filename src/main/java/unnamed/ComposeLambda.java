/*
 * Holds a composable lambda, five arguments and the caller's changed mask, and on invoke replays
 * that call with the given composer. The constructor used sets kind, and kind decides where the
 * extra argument sits in the call: fifth for kind 0, second for kind 1. Each replay passes the
 * mask through updateChangedFlags and sets its low bit before calling the lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes a composable of {@link #content} with updated changed flags.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Set only by the constructors: 1 by the one taking a Boolean extra second, 0 by the one
     * taking extra last.
     */
    public final int kind;
    public final ComposableLambda content;
    public final Object arg1;
    public final Object extra;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int changed;

    public ComposeLambda(ComposableLambda content, Object arg1, Boolean extra, Object arg2, Object arg3, Object arg4, int changed) {
        kind = 1;
        this.content = content;
        this.arg1 = arg1;
        this.extra = extra;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        int changed = this.changed;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // The OR forces bit 0 on, so whatever updateChangedFlags returns, the low bit
                    // of flags is 1.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed) | 1;
                    content.invoke(arg1, arg2, arg3, arg4, this.extra, composer, flags);
                    return result;
                }
            default:
                {
                    // This cast holds because the kind 1 constructor only accepts a Boolean; a
                    // null extra passes through as null.
                    Boolean extra = (Boolean) this.extra;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed) | 1;
                    content.invoke(arg1, extra, arg2, arg3, arg4, composer, flags);
                    return result;
                }
        }
    }

    public ComposeLambda(ComposableLambda content, Object arg1, Object arg2, Object arg3, Object arg4, Object extra, int changed) {
        kind = 0;
        this.content = content;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.extra = extra;
        this.changed = changed;
    }
}
