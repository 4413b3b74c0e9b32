/*
 * Listener for media load events, each tagged with an index and a media period id. It covers load
 * start and end, progress with a count, completion, cancellation, and errors that carry the
 * IOException and a canceled flag.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import java.io.IOException;

public interface StreamEventListener {
    void onEnd(int index, MediaPeriodId stream, MediaLoadData data);
    void onError(int index, MediaPeriodId stream, LoadEventInfo load, MediaLoadData data, IOException error, boolean canceled);
    void onLoadCompleted(int index, MediaPeriodId stream, LoadEventInfo load, MediaLoadData data);
    void onLoadCanceled(int index, MediaPeriodId stream, LoadEventInfo load, MediaLoadData data);
    void onProgress(int index, MediaPeriodId stream, LoadEventInfo load, MediaLoadData data, int count);
    void onStart(int index, MediaPeriodId stream, MediaLoadData data);
}
