/*
 * Renders the inside of the membership purchase button, reading three Compose states each time it
 * runs: the local busy flag, the billing state's loading flag and the offer being bought. Because
 * these are read during composition, a change to any of them redraws the label.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import com.melvivo.play.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The purchase button's label (variant 0): a small spinner while quoting or while billing works,
 * the quoted price once there is a quote, else the plain buy text.
 */
public final class PurchaseButtonContent implements Function3<RowScope, Composer, Integer, Unit> {
    private final State uiState;
    private final int variant;
    private final MutableState busy;
    private final MutableState pendingPurchase;

    public PurchaseButtonContent(State uiState, int variant, MutableState busy, MutableState pendingPurchase) {
        this.uiState = uiState;
        this.variant = variant;
        this.busy = busy;
        this.pendingPurchase = pendingPurchase;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // Compose skips the body when the changed flags show nothing to redo, and the else branch
        // then keeps the label already emitted.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            PurchaseOffer offer = (PurchaseOffer) pendingPurchase.getValue();
            // Busy wins over an offer, so with busy true and an offer set the spinner shows rather
            // than the price. The casts expect busy to hold a Boolean and uiState a
            // BillingUiState, and a null busy value throws when unboxed.
            if ((Boolean) busy.getValue() || ((BillingUiState) uiState.getValue()).loading) {
                // Each branch opens its own replace group under a distinct key, so switching
                // between spinner, price and plain text replaces the old content rather than
                // reusing its slots.
                composer.startReplaceGroup(-1402371215);
                ProgressIndicators.small(composer, 0);
                composer.endReplaceGroup();
            } else if (offer != null) {
                composer.startReplaceGroup(-1402366830);
                // The offer's price string is the single format argument of membership_buy_price.
                MaterialTexts.text(StringResources_androidKt.stringResource(R.string.membership_buy_price, new Object[]{offer.getPrice()}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x7ffe);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1402362140);
                MaterialTexts.text(StringResources_androidKt.stringResource(R.string.membership_buy, composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x7ffe);
                composer.endReplaceGroup();
            }
        } else {
            // When skipped, the output of the last run stays as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
