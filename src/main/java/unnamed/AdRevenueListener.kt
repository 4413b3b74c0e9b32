package unnamed

import android.util.Log

/** Logs the revenue the ads SDK reports for one shown ad of [format] at [placement] from [adUnitId]. */
class AdRevenueListener(
    val format: String,
    val flags: Int,
    val placement: String,
    val adUnitId: String,
) : OnPaidEventListener {
    override fun onPaidEvent(valueMicros: Long, currencyCode: String) {
        Log.i("LumenAds", "paid format=$format placement=$placement unit=$adUnitId micros=$valueMicros currency=$currencyCode")
    }
}
