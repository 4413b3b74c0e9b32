package unnamed;

/**
 * A stateless singleton. emit ignores both arguments and always returns Unit.
 */
public final class UnitEmitter implements ProgressEmitter {
    public static final UnitEmitter INSTANCE = new UnitEmitter();

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
