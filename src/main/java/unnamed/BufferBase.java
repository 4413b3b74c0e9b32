package unnamed;

/** The base ByteBufferWrapper adds nothing to; it declares no members of its own. */
public abstract class BufferBase {
}
