package unnamed;

/** A listener that is handed events one at a time. */
public interface NamedEventListener {
    void handleEvent(Event event);
}
