/*
 * Lets Java screens call LazyColumn with any of five parameters left null. Each null is replaced
 * by the value LazyColumn would use by default. The modifier, content padding, reverseLayout flag
 * and content block must always be given.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Foundation's LazyColumn as the decompiled screens call it; a null argument takes LazyColumn's default. */
object ComposeFunctions {
    @Composable
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier,
        state: LazyListState?,
        contentPadding: PaddingValues,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        reverseLayout: Boolean,
        userScrollEnabled: Boolean?,
        content: LazyListScope.() -> Unit,
    ) {
        // A null state calls rememberLazyListState here, so the list position is remembered at
        // this call site. A null arrangement follows reverseLayout: false gives Arrangement.Top
        // and true gives Arrangement.Bottom. This keeps items packed at the end they start from. A
        // null alignment gives Start, a null fling gives ScrollableDefaults.flingBehavior(), and a
        // null userScrollEnabled gives true.
        LazyColumn(
            modifier,
            state ?: rememberLazyListState(),
            contentPadding,
            reverseLayout,
            verticalArrangement ?: if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
            horizontalAlignment ?: Alignment.Start,
            flingBehavior ?: ScrollableDefaults.flingBehavior(),
            userScrollEnabled ?: true,
            content = content,
        )
    }
}
