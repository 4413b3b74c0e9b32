package unnamed;

/** The base ByteBufferChannel adds nothing to; it declares no members of its own. */
public abstract class ChannelBase {
}
