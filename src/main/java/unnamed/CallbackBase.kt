package unnamed

/** Shrunk name of kotlin.Function: what every callback object is. */
interface CallbackBase : Function<Any?>
