package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

// Shrunk names of androidx.activity's edge-to-edge API: SystemBars/xs0 = EdgeToEdge.enable,
// BarStyle/z04 = SystemBarStyle.auto with transparent scrims, StyleRule/li3 = its dark-mode rule.

/** Whether the resources are in night mode: the rule SystemBarStyle.auto uses by default. */
class StyleRule(private val kind: Int) : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

typealias li3 = StyleRule

fun BarStyle(detectDarkMode: (Resources) -> Boolean): SystemBarStyle =
    SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT, detectDarkMode)

fun z04(detectDarkMode: (Resources) -> Boolean): SystemBarStyle = BarStyle(detectDarkMode)

object SystemBars {
    @JvmStatic
    fun enable(activity: ComponentActivity, statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle) =
        activity.enableEdgeToEdge(statusBarStyle, navigationBarStyle)
}

object xs0 {
    @JvmStatic
    fun a(activity: ComponentActivity, statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle) =
        SystemBars.enable(activity, statusBarStyle, navigationBarStyle)
}
