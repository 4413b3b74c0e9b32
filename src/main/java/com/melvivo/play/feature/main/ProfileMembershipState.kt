package com.melvivo.play.feature.main

import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import commerce.MembershipAccessProfile
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import unnamed.PaidMemberSnapshot
import unnamed.parseInstant

/**
 * Loads the membership for owner, reusing a cached snapshot for the same owner and revision while
 * it is fresh and unexpired.
 */
private suspend fun MutableState<PaidMemberSnapshot?>.fetchPaidMember(
    visible: Boolean,
    signedIn: Boolean,
    owner: String,
    revision: Long,
    loader: State<suspend () -> MembershipAccessProfile>,
    ownerMatches: State<() -> Boolean>
) {
    if (!visible || !signedIn || owner.isBlank()) return
    val cached = value
    if (cached != null) {
        val now = SystemClock.elapsedRealtime()
        val nowWall = Instant.now()
        if (owner == cached.owner && revision == cached.revision) {
            // A negative age falls outside the range below and forces a reload.
            val age = now - cached.fetchedAt
            // A snapshot younger than a minute is reused unless it has already expired
            if (age in 0..<60_000L) {
                val expiresAt = cached.profile.expires_at.parseInstant()
                // A missing or unparseable expiry counts as still valid.
                if (expiresAt == null || expiresAt.isAfter(nowWall)) return
            }
        }
    }
    try {
        val profile = withTimeout(15_000L) { loader.value() }
        // The owner can change while loading, so a result for a stale owner is discarded.
        if (ownerMatches.value()) {
            value = PaidMemberSnapshot(
                owner = owner,
                profile = profile,
                fetchedAt = SystemClock.elapsedRealtime(),
                revision = revision
            )
        }
    } catch (_: TimeoutCancellationException) {
        // A timed-out load keeps the current snapshot
    } catch (cause: CancellationException) {
        // This catch sits after the timeout case because that is a subclass; any other
        // cancellation must propagate.
        throw cause
    } catch (_: Exception) {
        // A failed load keeps the current snapshot
    } finally {
        // The snapshot is dropped once it no longer belongs to the current owner
        if (!ownerMatches.value()) value = null
    }
}

private suspend fun MutableState<PaidMemberSnapshot?>.waitAndBumpRefresh(
    visible: Boolean,
    signedIn: Boolean,
    refresh: MutableIntState
) {
    val cached = value ?: return
    if (!visible || !signedIn) return
    val nowMs = SystemClock.elapsedRealtime()
    val nowWall = Instant.now()
    val stateAgeMs = nowMs - cached.fetchedAt
    // Refresh five minutes after the fetch, or earlier when the membership expires first
    val untilNextStateCheck = (300_000L - stateAgeMs).coerceAtLeast(1)
    val untilExpiry = cached.profile.expires_at
        .parseInstant()
        ?.toEpochMilli()
        ?.minus(nowWall.toEpochMilli())
        ?.takeIf { it > 0L }
    delay(listOfNotNull(untilNextStateCheck, untilExpiry).minOrNull() ?: untilNextStateCheck)
    refresh.intValue++
}
