package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A button's label text in the button's content colour: kind 0 is the value of
 * UiComponents.LabeledValueRow in its text button, kind 1 the label of UiComponents.ActionButton.
 */
public final class LabeledValueLambda implements Function3<RowScope, Composer, Integer, Unit> {
    private final String label;
    private final int kind;

    public LabeledValueLambda(String label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        if (kind != 0 && kind != 1) {
            throw new IllegalStateException("no label of kind " + kind);
        }
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // Mask 0x7ffe leaves every argument but the text at Text's defaults.
            MaterialTexts.text(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x7ffe);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
