/*
 * ScrollController that forwards scrolling, raw deltas and the in-progress flag to a delegate. It
 * answers the two can-scroll questions from its own derived states. Both states are built once at
 * construction from the same ScrollStateHolder, using ScrollCondition kind 0 for backward and kind
 * 1 for forward.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

class ScrollableStateWrapper(
    @JvmField val delegate: ScrollController,
    scrollStateHolder: ScrollStateHolder
) : ScrollController {
    @JvmField val canScrollBackwardState: ObservableValue = StateFactory.derivedStateOf(ScrollCondition(scrollStateHolder, 0))
    @JvmField val canScrollForwardState: ObservableValue = StateFactory.derivedStateOf(ScrollCondition(scrollStateHolder, 1))

    override fun dispatchRawDelta(f: Float): Float {
        return delegate.dispatchRawDelta(f)
    }

    override fun getCanScrollBackward(): Boolean {
        // Reads the backward state's current value; a non-Boolean value would make the cast throw.
        return canScrollBackwardState.value as Boolean
    }

    override fun getCanScrollForward(): Boolean {
        return canScrollForwardState.value as Boolean
    }

    override fun isScrollInProgress(): Boolean {
        return delegate.isScrollInProgress()
    }

    /**
     * The priority and the block pass through to the delegate unchanged.
     */
    override suspend fun scroll(mutatePriority: MutatePriority, block: ScrollBlock) = delegate.scroll(mutatePriority, block)
}
