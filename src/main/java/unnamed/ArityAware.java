package unnamed;

/**
 * A function type that also reports how many parameters it takes.
 */
public interface ArityAware extends FunctionType {
    int getArity();
}
