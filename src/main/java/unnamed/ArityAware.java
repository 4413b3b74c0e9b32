/*
 * Kotlin function type that also reports how many arguments it takes.
 */
package unnamed;

public interface ArityAware extends kotlin.Function {
    int getArity();
}
