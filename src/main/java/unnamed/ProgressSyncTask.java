package unnamed;

import com.melvivo.play.feature.backend.ProgressWriter;
import com.melvivo.play.feature.backend.RemoteFavoriteStore;
import com.melvivo.play.feature.backend.model.ProgressReason;

/**
 * Detaches the recorder, then pushes the latest playback position to the favorites store and the
 * progress repository.
 */
public final class ProgressSyncTask implements Executable {
    public final RemoteFavoriteStore store;
    public final PendingHolder pendingState;
    public final ProgressWriter repository;
    public final SessionTracker session;
    public final PlaybackRecorder recorder;
    public final ValueProvider progress;
    public final ValueProvider reasonProvider;

    public ProgressSyncTask(SessionTracker session, PlaybackRecorder recorder, PendingHolder pendingState, ProgressWriter repository, RemoteFavoriteStore store, ValueProvider progress, ValueProvider reasonProvider) {
        this.session = session;
        this.recorder = recorder;
        this.pendingState = pendingState;
        this.repository = repository;
        this.store = store;
        this.progress = progress;
        this.reasonProvider = reasonProvider;
    }

    @Override
    public final void execute() {
        // The recorder is removed from the session before any progress is read or reported.
        this.session.remove(this.recorder);
        PendingEntry pending = this.pendingState.pending;
        String pendingId = pending.id;
        ValueHolder progress = this.progress;
        // markSeen runs only when the pending entry has an id. pending itself must be non-null.
        if (pendingId != null) {
            long position = ((PlaybackProgress) progress.getValue()).position;
            long total = ((PlaybackProgress) progress.getValue()).duration;
            this.store.markSeen(position, total, pendingId);
        }
        long position = ((PlaybackProgress) progress.getValue()).position;
        long total = ((PlaybackProgress) progress.getValue()).duration;
        // The repository report always runs. The reason provider receives the id even when it is
        // null.
        ProgressReason reason = (ProgressReason) ((Function1Lambda) this.reasonProvider.getValue()).invoke(pending.id);
        this.repository.reportProgress(position, total, reason);
        // null is emitted on the channel only after reportProgress returns.
        this.repository.channel.emit(null);
    }
}
