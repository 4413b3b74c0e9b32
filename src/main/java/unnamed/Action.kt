package unnamed

/** Shrunk name of kotlin.jvm.functions.Function0: a callback with no argument. */
interface Action : CallbackBase, () -> Any?
