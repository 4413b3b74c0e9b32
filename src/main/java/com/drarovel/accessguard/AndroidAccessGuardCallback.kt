package com.drarovel.accessguard

// Handles a change reported to the callback; it only reads the guard's policy.
internal suspend fun AndroidAccessGuardCallback.changed() {
    accessGuard.policy
}
