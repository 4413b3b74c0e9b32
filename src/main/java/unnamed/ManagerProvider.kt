package unnamed

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/** The app-update component: hands out one AppUpdateManager for the application context. */
class ManagerProvider(config: ManagerConfig) {
    private val manager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(config.context) }

    @JvmField
    val updateManagerProvider: Provider = Provider { manager }
}
