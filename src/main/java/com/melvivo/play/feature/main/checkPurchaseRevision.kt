/*
 * Invokes the granted callback once per changed revision; repeating the stored revision does
 * nothing.
 */
package com.melvivo.play.feature.main

import unnamed.ew3
import unnamed.zh2

internal fun checkPurchaseRevision(
    revision: Long,
    seenRevision: zh2,
    latestGranted: ew3<() -> Unit>,
) {
    if (revision == seenRevision.longValue) return
    seenRevision.longValue = revision
    latestGranted.value.invoke()
}
