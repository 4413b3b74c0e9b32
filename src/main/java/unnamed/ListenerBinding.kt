package unnamed

/**
 * R8's merged holder of a listener's owner. DispatchRunnable kind 13 reads owner as the ValueHolder of the HLS
 * content-steering CloneCoordinator. (DramaScreenFactory and TaggedHolder, not in the build, build the same name
 * with a listener and an executor.)
 */
class ListenerBinding(@JvmField val owner: Any?)
