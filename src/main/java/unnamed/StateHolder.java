/*
 * Base class that gives each subclass a mutable state initialised to false.
 */
package unnamed;

public abstract class StateHolder {
    public final MutableValue state = FullScreenContentCallback.createState(Boolean.FALSE);
}
