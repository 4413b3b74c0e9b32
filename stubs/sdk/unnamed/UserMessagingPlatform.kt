// Stand-in of Google's User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry
// here serves: the consent-information internals that SplashActivity has inlined, under the names it uses. It
// asks no server: a consent-info update runs on the SDK's executor and reports success (consent obtained) on the
// main thread.
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The SDK's component, one per process: the consent information and the executor of its requests. */
class ServiceLocator private constructor() {
    @JvmField
    val executor: Executor = Executors.newSingleThreadExecutor { Thread(it, "consent").apply { isDaemon = true } }

    @JvmField
    val provider = ServiceHolder(RequestState(this))

    companion object {
        private var instance: ServiceLocator? = null

        @JvmStatic
        @Synchronized
        fun get(context: Context): ServiceLocator = instance ?: ServiceLocator().also { instance = it }
    }
}

/** The provider of the consent information. */
class ServiceHolder internal constructor(private val value: RequestState) {
    fun get(): Any = value
}

/** ConsentInformation: whether an update was requested, and the component that runs it. */
class RequestState internal constructor(@JvmField val locator: ServiceLocator) {
    @JvmField
    val lock = Any()

    @JvmField
    var requested = false
}

/** ConsentRequestParameters. */
class UpdateParams(@JvmField val flags: Int)

/** FormError. */
class FormError(val errorCode: Int, val message: String)

/** ConsentInformation.OnConsentInfoUpdateSuccessListener. */
fun interface OnConsentInfoUpdateSuccessListener {
    fun onConsentInfoUpdateSuccess()
}

/** ConsentInformation.OnConsentInfoUpdateFailureListener. */
fun interface OnConsentInfoUpdateFailureListener {
    fun onConsentInfoUpdateFailure(error: FormError)
}

/** One consent-info update for [activity]: consent is obtained, and [onSuccess] hears it on the main thread. */
class SplashTask(
    @JvmField val locator: ServiceLocator,
    @JvmField val activity: Activity,
    @JvmField val params: UpdateParams,
    @JvmField val onSuccess: OnConsentInfoUpdateSuccessListener,
    @JvmField val onFailure: OnConsentInfoUpdateFailureListener,
) : Runnable {
    override fun run() {
        Handler(Looper.getMainLooper()).post { onSuccess.onConsentInfoUpdateSuccess() }
    }
}
