/*
 * Same static route to rowMeasurePolicy as RowLayout.rowPolicy. Children go left to right by the
 * arrangement and are aligned vertically by the alignment.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Foundation's Row measure policy, published for inlined Row code only. */
public final class RowLayouts {
    private RowLayouts() {
    }

    /**
     * Runs only during composition; composer and changed are passed straight through to
     * Foundation.
     */
    public static MeasurePolicy measurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
