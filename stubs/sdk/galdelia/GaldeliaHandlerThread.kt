// Stand-in of the Galdelia attribution SDK's handler thread (an outside SDK that can't be had). The handler exists
// as soon as start() returns, so work can be posted right after starting.
package unnamed

import android.os.Handler
import android.os.HandlerThread

class GaldeliaHandlerThread(name: String, priority: Int) : HandlerThread(name, priority) {
    @JvmField
    var handler: Handler? = null

    override fun start() {
        super.start()
        handler = looper?.let { Handler(it) }
    }
}
