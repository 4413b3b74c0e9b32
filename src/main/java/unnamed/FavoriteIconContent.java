/*
 * Holds the favorite button's heart as composable content: invoke draws ButtonIcons.favorite with
 * the filled state that was fixed when the instance was made.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Merged composable contents; kind 0 is the favorite button's heart, filled when [isFavorite]. */
public final class FavoriteIconContent implements Function2<Composer, Integer, Unit> {
    private final int kind;
    private final boolean isFavorite;

    public FavoriteIconContent(int kind, boolean isFavorite) {
        this.kind = kind;
        this.isFavorite = isFavorite;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Passes 0 as the changed flags, so the icon call compares its argument itself.
        ButtonIcons.favorite(isFavorite, composer, 0);
        return Unit.INSTANCE;
    }
}
