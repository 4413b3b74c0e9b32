package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

/** Compose effects in a composition. */
public final class Effects {
    private Effects() {
    }

    /** LaunchedEffect(key) { block }: restarts [block] whenever [key] changes. */
    @SuppressWarnings("unchecked")
    public static void launchedEffectWithKey(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
