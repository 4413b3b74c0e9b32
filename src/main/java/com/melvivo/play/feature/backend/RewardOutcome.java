package com.melvivo.play.feature.backend;

/**
 * Outcome handed to a continuation that waits on a reward.
 */
enum RewardOutcome {
    /**
     * RewardResumer picks these constants by name, so it does not depend on their order.
     */
    Earned,
    Skipped,
    Unavailable
}
