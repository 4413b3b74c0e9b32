package unnamed;

/** A message handed to MessageCallback.onMessage. */
public final class CallbackMessage {
}
