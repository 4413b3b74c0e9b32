package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function1;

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

    /** LaunchedEffect(key1, key2) { block }: restarts [block] whenever either key changes. */
    @SuppressWarnings("unchecked")
    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** DisposableEffect(key1, key2) { effect }: disposes and reruns [effect] whenever either key changes. */
    @SuppressWarnings("unchecked")
    public static void disposableEffect(Object key1, Object key2, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }
}
