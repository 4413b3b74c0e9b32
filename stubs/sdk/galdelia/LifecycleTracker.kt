// Stand-in of the Galdelia attribution SDK's activity-lifecycle tracker (an outside SDK that can't be had): when the
// app comes to the foreground (its first started activity) it tells the tracker through TrackerCallback.
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

class LifecycleTracker(context: Context, private val callback: TrackerCallback) : Application.ActivityLifecycleCallbacks {
    @JvmField
    val applicationRef = WeakReference(context.applicationContext as? Application)

    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) callback.onForeground()
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0) started--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
