package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** UiComponents.TappableContainer's layer: opaque while visible, transparent while hidden. */
public final class TappableLambda implements Function1<GraphicsLayerScope, Unit> {
    private final boolean visible;

    public TappableLambda(boolean visible) {
        this.visible = visible;
    }

    @Override
    public Unit invoke(GraphicsLayerScope layer) {
        layer.setAlpha(visible ? 1.0f : 0.0f);
        return Unit.INSTANCE;
    }
}
