package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** UiComponents.ToggleCard's button label: the string resource [value], in the button's content colour. */
public final class ToggleCardLambda implements Function3<RowScope, Composer, Integer, Unit> {
    private final int value;

    public ToggleCardLambda(int value) {
        this.value = value;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // Mask 0x7ffe leaves every argument but the text at Text's defaults.
            MaterialTexts.text(StringResources_androidKt.stringResource(value, composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x7ffe);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
