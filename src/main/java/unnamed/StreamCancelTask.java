/*
 * Runs a task on an HTTP/2 stream connection for one stream id. Kinds 0 and 2 (the default) send
 * RST_STREAM with CANCEL and then drop the id from the connection's pending push streams. Kind 1
 * only drops the id. Every kind returns UnitResult.INSTANCE. The four-argument constructor takes
 * the kind, and the list-taking constructor always selects kind 2.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;

public final class StreamCancelTask implements IdGenerator {
    public final int kind;
    public final StreamConnection connection;
    public final int streamId;

    public StreamCancelTask(StreamConnection connection, int streamId, List list, boolean z) {
        this.kind = 2;
        this.connection = connection;
        this.streamId = streamId;
    }

    public StreamCancelTask(StreamConnection connection, int streamId, Object obj, int kind) {
        this.kind = kind;
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override // unnamed.IdGenerator
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StreamConnection conn = this.connection;
                int i = this.streamId;
                // getClass on pushObserver throws NullPointerException when no observer is set,
                // before any frame is written.
                conn.pushObserver.getClass();
                // An IOException from the write is swallowed, and the task still returns
                // UnitResult.
                try {
                    // Lets the IOException handler compile when the writer call does not declare it.
                    if (false) {
                        throw (IOException) null;
                    }
                    // The reset frame is written before the id is removed, so a failed write skips
                    // the removal and the id stays pending.
                    conn.writer.resetStream(i, ErrorCode.CANCEL);
                    // pendingPushStreams is changed only while holding the connection's monitor.
                    synchronized (conn) {
                        conn.pendingPushStreams.remove(i);
                    }
                } catch (IOException ignored) {
                }
                return UnitResult.INSTANCE;
            case 1:
                StreamConnection conn2 = this.connection;
                int i2 = this.streamId;
                conn2.pushObserver.getClass();
                // Kind 1 writes no frame and only forgets the stream id.
                synchronized (conn2) {
                    conn2.pendingPushStreams.remove(i2);
                }
                return UnitResult.INSTANCE;
            default:
                StreamConnection conn3 = this.connection;
                int i3 = this.streamId;
                conn3.pushObserver.getClass();
                try {
                    // Lets the IOException handler compile when the writer call does not declare it.
                    if (false) {
                        throw (IOException) null;
                    }
                    conn3.writer.resetStream(i3, ErrorCode.CANCEL);
                    synchronized (conn3) {
                        conn3.pendingPushStreams.remove(i3);
                    }
                } catch (IOException ignored2) {
                }
                return UnitResult.INSTANCE;
        }
    }
}
