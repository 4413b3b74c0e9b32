package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.melvivo.play.feature.backend.GatewayRuntime;
import com.melvivo.play.feature.billing.GoogleMembershipBilling;
import com.melvivo.play.feature.billing.GoogleMembershipPurchaseKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The purchase button's click (variant 0): without a signed-in session [onDismiss] runs; with no
 * Activity nothing happens; without a quote a new one is asked for (purchasesResult goes up, which
 * restarts the quoting effect); else Play's purchase flow starts for the quoted product.
 */
public final class TaskRunner implements Function0<Unit> {
    private final Context context;
    private final GatewayRuntime runtime;
    private final Function0 onDismiss;
    private final GoogleMembershipBilling billing;
    private final MutableState pendingPurchase;
    private final MutableIntState purchasesResult;
    private final int variant;

    public TaskRunner(Context context, GatewayRuntime runtime, Function0 onDismiss, GoogleMembershipBilling billing, MutableState pendingPurchase, MutableIntState purchasesResult, int variant) {
        this.context = context;
        this.runtime = runtime;
        this.onDismiss = onDismiss;
        this.billing = billing;
        this.pendingPurchase = pendingPurchase;
        this.purchasesResult = purchasesResult;
        this.variant = variant;
    }

    @Override
    public Unit invoke() {
        if (runtime.getSessionStore().token == null) {
            onDismiss.invoke();
            return Unit.INSTANCE;
        }
        Activity activity = GoogleMembershipPurchaseKt.findActivity(context);
        if (activity == null) {
            return Unit.INSTANCE;
        }
        PurchaseOffer offer = (PurchaseOffer) pendingPurchase.getValue();
        if (offer == null) {
            purchasesResult.setIntValue(purchasesResult.getIntValue() + 1);
            return Unit.INSTANCE;
        }
        billing.launchPurchase(activity, offer.getSku());
        return Unit.INSTANCE;
    }
}
