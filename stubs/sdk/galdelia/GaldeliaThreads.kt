// Stand-in of the Galdelia attribution SDK's holder of its shared handler thread (an outside SDK that can't be had).
package unnamed

object GaldeliaThreads {
    @JvmField
    @Volatile
    var handlerThread: GaldeliaHandlerThread? = null
}
