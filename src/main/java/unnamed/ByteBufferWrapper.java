/*
 * Adds nothing to BufferBase; it only gives that base a distinct final type.
 */
package unnamed;

public final class ByteBufferWrapper extends BufferBase {
}
