package unnamed;

/** What AbstractDelegate's subclasses subscribe as; it declares no methods of its own. */
public interface Subscriber {
}
