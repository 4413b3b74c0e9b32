/*
 * Passes the billing source straight to BillingCallbackBase, adding nothing else.
 */
package unnamed;

public final class PlayBillingWrapper extends BillingCallbackBase {
    public PlayBillingWrapper(com.google.android.gms.internal.play_billing.n source) {
        super(source);
    }
}
