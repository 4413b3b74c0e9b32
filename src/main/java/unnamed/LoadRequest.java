package unnamed;

/** The request a RequestLoader loads. */
public final class LoadRequest {
}
