/*
 * Turns a country lookup into an access state and publishes it only if no newer check has started
 * since. The guard call is bounded to 12 seconds, and its code is trimmed, upper-cased and checked
 * against ISO country codes before it is matched against the policy's blocked list.
 */
package com.drarovel.accessguard

import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

// Looks up the country and publishes the resulting access state if the revision is still current.
internal suspend fun AccessGuard.check(revision: Long) {
    val next =
        try {
            val code =
                withTimeout(12_000) { guard() }
                    .trim()
                    .uppercase(Locale.ROOT)
            if (code in Locale.getISOCountries()) {
                if (policy.blockedCountries.any { it.equals(code, ignoreCase = true) }) CheckState.Denied else CheckState.Allowed
            } else {
                CheckState.Unknown
            }
        } catch (_: TimeoutCancellationException) {
            CheckState.Unknown
        } catch (error: CancellationException) {
            throw error
        } catch (_: Exception) {
            CheckState.Unknown
        }
    // A result whose revision is stale is dropped.
    if (revision == latestRevision) {
        accessMutable.value = next
    }
}
