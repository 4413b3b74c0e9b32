package unnamed

import android.app.Activity
import android.util.Log

/** The splash's consent-update success listener (kind 5 of the merged lambdas holding the activity). */
class SplashCallback(val activity: Activity, val kind: Int) : OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        Log.i("Consent", "consent information updated for " + activity.javaClass.simpleName)
    }
}
