/*
 * Applies a pending jump only when its id matches. The number comes from the jump, else the
 * requested number, else 1. A non-blank title is stored, the pager scrolls if needed, and the
 * request is then consumed.
 */
package com.melvivo.play.feature.backend

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import unnamed.JumpRequest

internal suspend fun handleJump(
    jump: JumpRequest?,
    id: String,
    requestedNumber: Int?,
    count: Int,
    pager: PagerState,
    directory: EpisodeDirectory,
    episodeId: MutableState<String?>,
    consumeJump: State<() -> Unit>,
) {
    if (jump == null || jump.id != id) return
    val number = jump.number ?: requestedNumber ?: 1
    // Clamps the one-based number to a page index; for example, number 5 with count 3 gives page
    // 2, and its title is stored under number 3.
    val page = (number - 1).coerceIn(0, count - 1)
    jump.title
        ?.takeIf { it.isNotBlank() }
        ?.let { title -> directory.putTitle(page + 1, title) }
    if (pager.currentPage != page || pager.settledPage != page) {
        episodeId.value = null
        pager.scrollToPage(page)
    }
    consumeJump.value()
}
