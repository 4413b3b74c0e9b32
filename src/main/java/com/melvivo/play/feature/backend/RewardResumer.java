/*
 * Action that ends a reward wait by resuming a stored continuation with the outcome that kind
 * selects when invoke runs.
 */
package com.melvivo.play.feature.backend;

import unnamed.Action;
import unnamed.PendingState;
import unnamed.ResumableContinuation;
import kotlin.Unit;

/** Resumes the waiting continuation with the outcome for {@code kind}, only while it is still pending. */
public final class RewardResumer implements Action {
    public final int kind; // 0 = Earned, 1 = Skipped, any other = Unavailable

    public final ResumableContinuation continuation;

    public RewardResumer(ResumableContinuation continuation, int kind) { this.kind = kind; this.continuation = continuation; }

    @Override
    public final Object invoke() {
        // Each branch checks for PendingState first, so invoke does nothing when the continuation
        // is in any other state and returns Unit either way. Example: kind 7 resumes with
        // Unavailable, the same as kind 2.
        switch (kind) {
            case 0:
                if (continuation.getState() instanceof PendingState) {
                    continuation.resumeWith(RewardOutcome.Earned);
                }
                return Unit.INSTANCE;
            case 1:
                if (continuation.getState() instanceof PendingState) {
                    continuation.resumeWith(RewardOutcome.Skipped);
                }
                return Unit.INSTANCE;
            default:
                if (continuation.getState() instanceof PendingState) {
                    continuation.resumeWith(RewardOutcome.Unavailable);
                }
                return Unit.INSTANCE;
        }
    }
}
