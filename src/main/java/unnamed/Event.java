package unnamed;

/** An event handed to NamedEventListener.handleEvent. */
public interface Event {
}
