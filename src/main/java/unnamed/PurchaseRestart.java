/*
 * Lets Compose rerun GoogleMembershipPurchase on its own when its recompose scope is invalidated.
 * The rerun gets the same product id, label, content and dismiss callback, plus the changed flags
 * of the first call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melvivo.play.feature.billing.GoogleMembershipPurchaseKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** GoogleMembershipPurchase's restart lambda: composes it again with the same arguments. */
public final class PurchaseRestart implements Function2<Composer, Integer, Unit> {
    private final String productId;
    private final String label;
    private final Function2 content;
    private final Function0 onDismiss;
    private final int changed;

    public PurchaseRestart(String productId, String label, Function2 content, Function0 onDismiss, int changed) {
        this.productId = productId;
        this.label = label;
        this.content = content;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Bit 0 is set on the stored flags, which forces the rerun to compose instead of skipping.
        // The Integer that Compose passes in is not read.
        GoogleMembershipPurchaseKt.GoogleMembershipPurchase(productId, label, content, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
