/*
 * Handles the result of a purchase flow for a GoogleMembershipBilling instance. It clears the
 * pending state, shows a message for each failure code, and on success launches work on the
 * billing scope with the pending id and the purchase list.
 */
package com.melvivo.play.feature.billing;

import com.melvivo.play.R;

import java.util.List;

import unnamed.CoroutineLaunch;
import unnamed.EventLog;
import com.android.billingclient.api.BillingResult;

public final class PurchaseCallback {
    public final GoogleMembershipBilling billing;

    public PurchaseCallback(GoogleMembershipBilling billing) {
        this.billing = billing;
    }

    public final void onPurchaseResult(BillingResult result, List list) {
        EventLog.record("purchase.callback", result);
        GoogleMembershipBilling billing = this.billing;
        // Falls back to a fresh id from newPendingId when no purchase was marked pending. Both
        // fields are cleared before any branch, so every outcome ends the pending state.
        String pendingId = billing.pendingId;
        if (pendingId == null) {
            pendingId = billing.newPendingId();
        }
        billing.awaitingResult = false;
        billing.pendingId = null;
        int code = result.getResponseCode();
        // 0 = success, 1 = cancelled, 7 = already owned; everything else is reported as an error
        if (code != 0) {
            if (code == 1) {
                billing.showMessage(R.string.gp_cancelled, "");
                return;
            } else if (code == 7) {
                billing.showMessage(R.string.gp_owned, "");
                billing.refreshPurchases();
                return;
            } else {
                // Code 3 shows the test-billing-unavailable message, 4 the item-unavailable one,
                // and any other code gp_failed. Each of these carries the describeResult text.
                int i = R.string.google_test_billing_unavailable;
                if (code != 3) {
                    i = code != 4 ? R.string.gp_failed : R.string.gp_item_unavailable;
                }
                billing.showMessage(i, GoogleMembershipBilling.describeResult("purchase callback", result));
                return;
            }
        }
        CoroutineLaunch.launch(billing.scope, null, null, new GoogleMembershipBilling$client$1$1(billing, pendingId, list, null), 3);
    }
}
