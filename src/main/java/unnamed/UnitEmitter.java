package unnamed;

/**
 * A stateless singleton. emit ignores both arguments and always returns EmitResult.value.
 */
public final class UnitEmitter implements ProgressEmitter {
    public static final UnitEmitter INSTANCE = new UnitEmitter();

    @Override
    public final Object emit(Object obj, wa0 continuation) {
        return EmitResult.value;
    }
}
