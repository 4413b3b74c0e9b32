// Stand-in of the Galdelia attribution SDK's app and device parameters (an outside SDK that can't be had). kind is
// R8's id of the merged class: 0 the app, 1 the device, 2 locale and time zone.
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale
import java.util.TimeZone

class AppParamProvider(context: Context, private val kind: Int) : ParamProvider {
    private val context: Context = context.applicationContext ?: context

    override fun addParams(params: HashMap<String, String?>) {
        when (kind) {
            0 -> {
                params["bundle_id"] = context.packageName
                params["app_version"] =
                    try {
                        context.packageManager.getPackageInfo(context.packageName, 0).versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }
            }
            1 -> {
                params["platform"] = "android"
                params["os_version"] = Build.VERSION.RELEASE
                params["device_model"] = Build.MODEL
            }
            else -> {
                params["locale"] = Locale.getDefault().toString()
                params["timezone"] = TimeZone.getDefault().id
            }
        }
    }
}
