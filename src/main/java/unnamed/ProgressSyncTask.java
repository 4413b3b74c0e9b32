/*
 * Cleanup that runs when a player-bound effect leaves composition: it detaches the listener,
 * records how far playback got and notifies the progress repository. Position and duration are
 * read from the progress state at dispose time.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;
import androidx.media3.common.Player;

import com.melvivo.play.feature.backend.ProgressWriter;
import com.melvivo.play.feature.backend.RemoteFavoriteStore;
import com.melvivo.play.feature.backend.model.ProgressReason;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ProgressSyncTask implements DisposableEffectResult {
    public final RemoteFavoriteStore store;
    public final Ref.ObjectRef pendingState;
    public final ProgressWriter repository;
    public final Player session;
    public final Player.Listener recorder;
    public final State progress;
    public final State reasonProvider;

    public ProgressSyncTask(Player session, Player.Listener recorder, Ref.ObjectRef pendingState, ProgressWriter repository, RemoteFavoriteStore store, State progress, State reasonProvider) {
        this.session = session;
        this.recorder = recorder;
        this.pendingState = pendingState;
        this.repository = repository;
        this.store = store;
        this.progress = progress;
        this.reasonProvider = reasonProvider;
    }

    @Override
    public final void dispose() {
        // The listener is removed first, so it receives no player events during the writes below.
        this.session.removeListener(this.recorder);
        // The pending state must hold a PlayerState; a null element fails at getId.
        PlayerState pending = (PlayerState) this.pendingState.element;
        String pendingId = pending.getId();
        State progress = this.progress;
        // The seen mark is written only when a pending id exists, using the current position and
        // duration for that id.
        if (pendingId != null) {
            long position = ((PlayerState) progress.getValue()).getPosition();
            long total = ((PlayerState) progress.getValue()).getDuration();
            this.store.markSeen(position, total, pendingId);
        }
        long position = ((PlayerState) progress.getValue()).getPosition();
        long total = ((PlayerState) progress.getValue()).getDuration();
        // Progress is reported even when there is no pending id; in that case the reason function
        // is called with null.
        ProgressReason reason = (ProgressReason) ((Function1) this.reasonProvider.getValue()).invoke(pending.getId());
        this.repository.reportProgress(position, total, reason);
        // A null is offered on the repository channel only after the progress report.
        this.repository.channel.offer(null);
    }
}
