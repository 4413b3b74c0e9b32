/*
 * Stores the LazyRef created from the generator at construction; resolve ignores the scope and
 * returns that ref's value.
 */
package unnamed;

public final class LazyValueHolder implements LazyProvider2 {

    public final LazyRef lazyValue;

    public LazyValueHolder(final IdGenerator generator) {
        this.lazyValue = kotlin.a.a(generator);
    }


    @Override
    public final Object resolve(LazyScope scope) {
        return this.lazyValue.getValue();
    }
}
