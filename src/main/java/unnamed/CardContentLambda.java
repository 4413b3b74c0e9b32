/*
 * A composable lambda that draws a history entry's cover image. It handles only kind 3; any other
 * kind throws when invoked, not when constructed.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.melvivo.play.feature.backend.RemoteArtworkKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A card's leading content (kind 3: a history row's cover, 72 by 96 with rounded corners). */
public final class CardContentLambda implements Function2<Composer, Integer, Unit> {
    private final HistoryEntry2 entry;
    private final int kind;

    public CardContentLambda(HistoryEntry2 entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (kind != 3) {
            throw new IllegalStateException("no card content of kind " + kind);
        }
        // shouldExecute decides from the low changed bits whether to draw. When it says no, the
        // group is skipped and the earlier output stays.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The cover is clipped to 72 by 96 with corners rounded by 8.
            RemoteArtworkKt.remoteArtwork(entry.getCoverUrl(), Shadows.clip(SizeModifiers.height(SizeModifiers.width(ModifierCompanion.instance, 72.0f), 96.0f), PaddingDefaults.rounded(8.0f)), null, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
