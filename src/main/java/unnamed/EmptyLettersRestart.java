/*
 * Restart lambda that BouncingLetters leaves behind when it returns early for text with no
 * letters. When its scope is invalidated, Compose calls invoke, which runs BouncingLetters again
 * with the stored text, colour, font size, family and bounce height. This way a later change can
 * show letters.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import com.melvivo.play.framework.ui.BouncingLettersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reruns BouncingLetters when the scope it left early, for text with no letters, is invalidated.
 * The function never reads its modifier, so none is kept.
 */
public final class EmptyLettersRestart implements Function2<Composer, Integer, Unit> {
    private final String text;
    private final long color;
    private final long fontSize;
    private final FontFamily fontFamily;
    private final float bounceHeightDp;
    private final int changed;
    /**
     * The caller's default-parameter bits, passed back unchanged. Parameters that were defaulted
     * on the first call are defaulted again on the rerun.
     */
    private final int defaults;

    public EmptyLettersRestart(String text, long color, long fontSize, FontFamily fontFamily, float bounceHeightDp, int changed, int defaults) {
        this.text = text;
        this.color = color;
        this.fontSize = fontSize;
        this.fontFamily = fontFamily;
        this.bounceHeightDp = bounceHeightDp;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Modifier.Companion stands in for the unkept modifier. OR-ing 1 into the stored changed
        // bits forces the rerun instead of letting it skip. invoke's own changed argument is not
        // used.
        BouncingLettersKt.BouncingLetters(text, Modifier.Companion, color, fontSize, fontFamily, bounceHeightDp, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
