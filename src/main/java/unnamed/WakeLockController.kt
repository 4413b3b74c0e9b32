package unnamed

/**
 * Media3's wake-lock manager as R8 left it (DispatchRunnable kinds 21 and 22): lockHolder is the IntentBundle whose
 * handle is the PowerManager.WakeLock. Not an alias: Media3 1.8's WakeLockManager is package-private and holds its
 * lock another way.
 */
interface WakeLockController {
    val lockHolder: Any?
}
