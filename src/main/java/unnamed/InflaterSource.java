/*
 * Pulls compressed bytes from a buffered source, inflates them with a java.util.zip Inflater and
 * appends the output to a segmented sink buffer. read hands the inflater the source's head segment
 * and records in bufferBytesHeldByInflater how many of those bytes it still holds. After each
 * inflate it skips the consumed bytes from the source. It returns the inflated count, or -1 once
 * the inflater is finished or needs a dictionary. close ends the inflater and closes the source
 * only once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements StreamSource {
    /**
     * Bytes of the source's head segment given to the inflater and not yet consumed. It drops as
     * inflate uses input.
     */
    public int bufferBytesHeldByInflater;
    public boolean closed;
    public final BufferedStreamSource source;
    public final Inflater inflater;

    public InflaterSource(BufferedStreamSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final IoTimeout timeout() {
        return this.source.source.timeout();
    }

    @Override
    public final void close() throws IOException {
        // A repeated close is a no-op, so the inflater is ended only once.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override
    public final long read(long byteCount, StreamBuffer sink) {
        try {
            Inflater inflater = this.inflater;
            BufferedStreamSource source = this.source;
            if (byteCount < 0L) {
                ArgumentChecks.fail(Texts.concat("byteCount < 0: ", byteCount));
                return 0L;
            } else if (this.closed) {
                StateChecks.fail("closed");
                return 0L;
            } else {
                while (true) {
                    long bytesRead;
                    if (byteCount != 0L) {
                        try {
                            BufferSegment tail = sink.writableSegment(1);
                            // Output is limited to the free room in the sink's tail segment. For
                            // example, with a 8192-byte segment, limit 8000 and byteCount 1000, it
                            // inflates at most 192 bytes.
                            int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
                            // Feed the inflater from the source buffer when it has consumed its input
                            if (inflater.needsInput() && !source.exhausted()) {
                                BufferSegment head = source.buffer.head;
                                int limit = head.limit;
                                int pos = head.pos;
                                int available = this.bufferBytesHeldByInflater = limit - pos;
                                inflater.setInput(head.data, pos, available);
                            }
                            int inflated = inflater.inflate(tail.data, tail.limit, toRead);
                            int held = this.bufferBytesHeldByInflater;
                            if (held != 0) {
                                // For example, if 100 bytes were held and the inflater reports 30
                                // remaining, then 70 are released. The source skips 70 and the
                                // held count becomes 30.
                                int released = held - inflater.getRemaining();
                                this.bufferBytesHeldByInflater -= released;
                                source.skip(released);
                            }
                            if (inflated > 0) {
                                tail.limit += inflated;
                                bytesRead = inflated;
                                sink.size += bytesRead;
                            } else {
                                // When nothing was written, an empty tail segment is unlinked from
                                // the sink and recycled, so the sink gains no empty segment.
                                if (tail.pos == tail.limit) {
                                    sink.head = tail.pop();
                                    SegmentRecycler.recycle(tail);
                                }
                                bytesRead = 0L;
                            }
                        } catch (DataFormatException e) {
                            throw new IOException(e);
                        }
                    } else {
                        bytesRead = 0L;
                    }
                    if (bytesRead > 0L) {
                        return bytesRead;
                    }
                    // No output and not finished means more input is needed. If the source has
                    // none, the stream is truncated; otherwise the loop feeds the inflater again.
                    if (!inflater.finished() && !inflater.needsDictionary()) {
                        if (source.exhausted()) {
                            throw new EOFException("source exhausted prematurely");
                        }
                    } else {
                        return -1L;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every failure, including the EOFException and wrapped DataFormatException, leaves
            // read unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
