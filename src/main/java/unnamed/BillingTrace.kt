package unnamed

import android.util.Log
import com.android.billingclient.api.BillingResult
import java.util.concurrent.atomic.AtomicInteger

/** The billing log: one line per step, tagged with the request it belongs to. */
object BillingTrace {
    /** Numbers the quotes and ownership queries, so their log lines can be told apart. */
    @JvmField val requestCounter = AtomicInteger()

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i("BillingTrace", "$tag $message")
    }

    @JvmStatic
    fun logBillingResult(tag: String, result: BillingResult) {
        log(tag, "code=${result.responseCode} message=${LogText.clean(result.debugMessage)}")
    }
}
