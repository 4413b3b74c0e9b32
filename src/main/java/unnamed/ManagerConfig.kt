package unnamed

import android.content.Context

/** What the app-update component is made for: the application context. */
class ManagerConfig(@JvmField val context: Context, @JvmField val testMode: Boolean)
