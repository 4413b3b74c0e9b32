/*
 * A Function1 that stores its Integer argument in the captured MutableIntState and returns Unit;
 * every variant value takes this same action.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntCallbackLambda implements Function1 {
    public final int variant;
    public final MutableIntState callback;

    public IntCallbackLambda(MutableIntState qh2Var, int i) {
        this.variant = i;
        this.callback = qh2Var;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit emitResult = Unit.INSTANCE;
        MutableIntState qh2Var = this.callback;
        // A non-Integer argument throws ClassCastException, and null throws NullPointerException
        // on unboxing, before any state is written.
        int iIntValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                qh2Var.setIntValue(iIntValue);
                return emitResult;
            case 1:
                qh2Var.setIntValue(iIntValue);
                return emitResult;
            case 2:
                qh2Var.setIntValue(iIntValue);
                return emitResult;
            default:
                qh2Var.setIntValue(iIntValue);
                return emitResult;
        }
    }
}
