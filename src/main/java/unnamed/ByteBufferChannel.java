/*
 * Channel type with no members of its own. All behaviour is inherited from ChannelBase.
 */
package unnamed;

public final class ByteBufferChannel extends ChannelBase {
}
