package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * R8's merged BroadcastReceiver. Kind 1 is Media3 NetworkTypeObserver's connectivity receiver: each broadcast reads
 * the network type again for target (DispatchRunnable kind 3).
 */
@Suppress("UNUSED_PARAMETER")
class DispatchReceiver(@JvmField val target: Any?, kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        DispatchRunnable(this, 3, context).run()
    }
}
