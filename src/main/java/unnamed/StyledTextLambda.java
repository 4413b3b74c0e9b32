package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns UiComponents.StyledText when its scope is invalidated. */
public final class StyledTextLambda implements Function2<Composer, Integer, Unit> {
    private final String text;
    private final int fontSize;
    private final long color;
    private final boolean bold;
    private final Modifier modifier;
    private final int maxLines;
    private final float letterSpacing;
    private final int changed;
    private final int defaults;

    public StyledTextLambda(String text, int fontSize, long color, boolean bold, Modifier modifier, int maxLines, float letterSpacing, int changed, int defaults) {
        this.text = text;
        this.fontSize = fontSize;
        this.color = color;
        this.bold = bold;
        this.modifier = modifier;
        this.maxLines = maxLines;
        this.letterSpacing = letterSpacing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        UiComponents.StyledText(text, fontSize, color, bold, modifier, maxLines, letterSpacing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
