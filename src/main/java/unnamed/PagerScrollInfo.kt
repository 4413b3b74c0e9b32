/*
 * Adapts a PagerStateHolder to ScrollInfo: sizes and offsets come from the holder, and the
 * reversed flag swaps the order of the page range.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.d

class PagerScrollInfo(
    @JvmField val state: PagerStateHolder,
    @JvmField val reversed: Boolean
) : ScrollInfo {

    /**
     * A vertical pager measures along the height, so it takes the low 32 bits; any other
     * orientation takes the high 32 bits.
     */
    override fun getViewportSize(): Int {
        val state = this.state
        // the packed size keeps the width in the high and the height in the low 32 bits
        return (if (state.k().e == Orientation.Vertical) state.k().h() and 0xffffffffL else state.k().h() shr 32).toInt()
    }

    override fun pageSize(): Float {
        val state = this.state
        return PagerMetrics.pageSize(state.k(), state.l())
    }

    override fun pageIndexRange(): PageRange {
        val state = this.state
        // Reversed layouts swap the two PageRange arguments, so the same bounds come out in the
        // opposite order.
        if (reversed) {
            return PageRange(state.l(), 1)
        }
        return PageRange(1, state.l())
    }

    override fun getStartOffset(): Int {
        val state = this.state
        return -state.k().f + state.k().d
    }

    override fun currentPageFraction(): Float {
        return PagerPositions.currentPageFraction(state)
    }

    override suspend fun scrollToPage(page: Int) {
        d.s(state, page)
    }
}
