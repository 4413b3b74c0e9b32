/*
 * Base for coroutine context elements that registers every subclass under CoroutineName's key.
 * Adding one to a context therefore takes the same slot as a coroutine name and replaces it.
 */
package unnamed;

public abstract class LifecycleBase extends kotlin.coroutines.AbstractCoroutineContextElement {
    public static final kotlinx.coroutines.CoroutineName.Key KEY = kotlinx.coroutines.CoroutineName.Key;

    protected LifecycleBase() {
        super(KEY);
    }
}
