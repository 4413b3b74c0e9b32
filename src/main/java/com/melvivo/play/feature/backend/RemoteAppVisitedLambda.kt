/*
 * Appends the current tab index to the visited list once. When the index is already present, no
 * new list is assigned to the state.
 */
package com.melvivo.play.feature.backend

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class RemoteAppVisitedLambda(val visited: MutableState<List<Int>>, val tab: MutableIntState) : Function1<CoroutineScope, Unit> {
    override fun invoke(scope: CoroutineScope) {
        if (!visited.value.contains(tab.intValue)) visited.value = visited.value + tab.intValue
    }
}
