package unnamed

import android.util.Log

/** The splash's consent-update failure listener (kind 25 of the merged lambdas): logs the error. */
class ConsentFailureListener(val kind: Int) : OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(error: FormError) {
        Log.w("Consent", "consent update failed: " + error.errorCode + " " + error.message)
    }
}
