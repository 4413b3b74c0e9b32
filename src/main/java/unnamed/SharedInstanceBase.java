package unnamed;

/** Base of SharedInstanceHolder's single shared instance. */
public abstract class SharedInstanceBase {
}
