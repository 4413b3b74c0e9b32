/*
 * Adapts one load event to a Consumer so that the same event can be delivered to each listener it
 * is given. It holds the dispatcher, the load info and the media load data. accept passes them on,
 * together with the dispatcher's window index and media period id, to the callback that kind
 * selects.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher;

public final class ConsumerAction implements Consumer {

    public final int kind;

    public final EventDispatcher pair;

    public final LoadEventInfo headers;

    public final MediaLoadData options;

    /**
     * kind is the last parameter; any value other than 0 selects the cancel callback.
     */
    public ConsumerAction(EventDispatcher pair, LoadEventInfo headers, MediaLoadData options, int kind) {
        this.kind = kind;
        this.pair = pair;
        this.headers = headers;

        this.options = options;
    }

    @Override
    public final void accept(Object target) {

        // Kind 0 is EventDispatcher.loadCompleted; every other kind is loadCanceled.
        switch (kind) {
            case 0: {
                // The target must be a StreamEventListener; any other type fails the cast with a
                // ClassCastException.
                StreamEventListener listener = ((StreamEventListener) target);
                EventDispatcher eventPair = (this.pair);
                listener.onLoadCompleted(eventPair.windowIndex, eventPair.mediaPeriodId, this.headers, this.options);
                break;
            }
            default: {
                StreamEventListener listener = ((StreamEventListener) target);
                EventDispatcher eventPair = (this.pair);
                listener.onLoadCanceled(eventPair.windowIndex, eventPair.mediaPeriodId, this.headers, this.options);
                break;
            }
        }
    }
}
