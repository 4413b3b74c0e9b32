package unnamed;

import java.io.IOException;

/**
 * Stream event callbacks. Each carries an index, a StreamId and StreamData, and onError also
 * reports whether the load was canceled.
 */
public interface StreamEventListener {
    void onEnd(int index, StreamId stream, StreamData data);
    void onError(int index, StreamId stream, LoadInfo load, StreamData data, IOException error, boolean canceled);
    void onHeaders(int index, StreamId stream, LoadInfo load, StreamData data);
    void onMessage(int index, StreamId stream, LoadInfo load, StreamData data);
    void onProgress(int index, StreamId stream, LoadInfo load, StreamData data, int count);
    void onStart(int index, StreamId stream, StreamData data);
}
