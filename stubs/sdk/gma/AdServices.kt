// Stand-in of Google Mobile Ads' service registry (the SDK is not served here): only its clock, which is Play
// services' DefaultClock.
package unnamed

import com.google.android.gms.common.util.Clock
import com.google.android.gms.common.util.DefaultClock

object AdServices {
    @JvmField
    val clock: Clock = DefaultClock.getInstance()
}
