@file:JvmName("ComposableLambdaNames")

package androidx.compose.runtime.internal


/** The shrunk constructor of Compose's ComposableLambdaImpl(key, tracked, block), with block before tracked. */
fun a(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
