package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** One bouncing letter's layer: lifted by [offset] (0 at rest, 1 at the top) of [heightPx]. */
public final class LetterLayerLambda implements Function1<GraphicsLayerScope, Unit> {
    private final float heightPx;
    private final float offset;

    public LetterLayerLambda(float heightPx, float offset) {
        this.heightPx = heightPx;
        this.offset = offset;
    }

    @Override
    public Unit invoke(GraphicsLayerScope layer) {
        layer.setTranslationY(-heightPx * offset);
        return Unit.INSTANCE;
    }
}
