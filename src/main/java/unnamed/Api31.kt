package unnamed

import android.content.Context
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi

/**
 * Media3 NetworkTypeObserver's API 31 step (package-private in Media3 1.8, so written here): a 4G network is told
 * from 5G non-standalone by the telephony display info; when that can't be read it stays 4G.
 */
@RequiresApi(31)
object Api31 {
    @JvmStatic
    fun resolveNetworkType(context: Context, observer: NetworkTypeObserver) {
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val callback = DisplayInfoCallback(observer)
            telephonyManager.registerTelephonyCallback(context.mainExecutor, callback)
            telephonyManager.unregisterTelephonyCallback(callback)
        } catch (e: RuntimeException) {
            observer.updateNetworkType(5)
        }
    }

    private class DisplayInfoCallback(private val observer: NetworkTypeObserver) :
        TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
        override fun onDisplayInfoChanged(displayInfo: TelephonyDisplayInfo) {
            val overrideType = displayInfo.overrideNetworkType
            // NR_NSA, NR_NSA_MMWAVE and NR_ADVANCED
            val is5gNsa = overrideType == 3 || overrideType == 4 || overrideType == 5
            observer.updateNetworkType(if (is5gNsa) 10 else 5)
        }
    }
}
