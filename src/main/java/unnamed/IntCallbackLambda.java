package unnamed;

public final class IntCallbackLambda implements Function1Lambda {
    public final int variant;
    public final qh2 callback;

    public IntCallbackLambda(qh2 qh2Var, int i) {
        this.variant = i;
        this.callback = qh2Var;
    }

    /**
     * All four variants make the same call on callback, so variant only tells instances apart. A
     * null argument fails on unboxing.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        EmitResult emitResult = EmitResult.value;
        qh2 qh2Var = this.callback;
        int iIntValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                ((kt2) qh2Var).i(iIntValue);
                return emitResult;
            case 1:
                ((kt2) qh2Var).i(iIntValue);
                return emitResult;
            case 2:
                ((kt2) qh2Var).i(iIntValue);
                return emitResult;
            default:
                ((kt2) qh2Var).i(iIntValue);
                return emitResult;
        }
    }
}
