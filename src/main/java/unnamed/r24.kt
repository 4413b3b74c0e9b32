package unnamed

import android.app.Application
import com.melvivo.play.ShortJoyApp

/**
 * R8's name for the attribution tracker as ShortJoyApp starts it: `r24.l(app).e()` is
 * `AnalyticsTracker.getInstance(app).connect()`.
 */
object r24 {
    @JvmStatic
    fun l(app: Application): Tracker = Tracker(AnalyticsTracker.getInstance(app as ShortJoyApp))

    class Tracker(private val tracker: AnalyticsTracker) {
        fun e() {
            tracker.connect()
        }
    }
}
