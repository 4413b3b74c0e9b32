package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import kotlin.jvm.functions.Function1;

/**
 * Compose's composable-lambda and graphics-layer calls under the name the decompiled UI code uses.
 * A composable lambda is handed to whichever slot type the caller passes it to (a content slot
 * of any arity), as compiled Kotlin does.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    @SuppressWarnings("unchecked")
    public static <T> T lambda(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** rememberComposableLambda(key, tracked = true, block), as EpisodeDetailContent names it. */
    @SuppressWarnings("unchecked")
    public static <T> T rememberLambda(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** Modifier.graphicsLayer(block). */
    @SuppressWarnings("unchecked")
    public static Modifier layer(Modifier modifier, Object block) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, (Function1) block);
    }
}
