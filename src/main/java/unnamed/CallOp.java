/*
 * Singleton operation that takes object registers 0 and 1, casts the second to ComposableFunction2
 * and passes both to the writer's apply call.
 */
package unnamed;

public final class CallOp extends Operation {
    /**
     * Built with 0 ints and 2 objects, which matches the two object registers that execute reads.
     */
    public static final CallOp INSTANCE = new CallOp(0, 2, 1);

    @Override
    public final void execute(OperationArgs registers, NodeApplier writer, SlotTableWriter constants, RememberTracker virtualRegisters, ErrorContext callStack) {
        Object callee = registers.getObject(0);
        ComposableFunction2 lambda = (ComposableFunction2) registers.getObject(1);
        writer.apply(callee, lambda);
    }

    public CallOp(int ints, int objects, int mask) {
        super(ints, objects, mask);
    }
}
