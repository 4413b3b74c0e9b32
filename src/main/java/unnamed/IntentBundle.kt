package unnamed

/**
 * R8's merged holder of two references. DispatchRunnable reads it as the font load's holder (payload: the
 * continuation, kind 10), Media3's audio renderer event dispatcher (handle: the listener, kinds 17 to 20) and the
 * wake-lock holder (handle: the PowerManager.WakeLock, kind 22).
 */
class IntentBundle(@JvmField val payload: Any?, @JvmField val handle: Any?)
