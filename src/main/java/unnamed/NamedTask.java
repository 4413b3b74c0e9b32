/*
 * Abstract NamedEventListener carrying a fixed name, which toString returns; handleEvent ignores
 * every event unless a subclass overrides it.
 */
package unnamed;

/** 命名事件监听器 */
public abstract class NamedTask implements NamedEventListener {

    /** 命名 */
    public final String name;

    public NamedTask(String name) {
        this.name = name;
    }

    @Override
    public void handleEvent(Event event) {
        // Nothing to do
    }

    @Override
    public String toString() {
        return this.name;
    }
}
