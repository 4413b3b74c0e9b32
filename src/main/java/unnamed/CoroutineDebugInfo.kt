@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package unnamed

/** Kotlin's coroutine debug metadata annotation under its shrunk name (read by stack-trace recovery). */
typealias CoroutineDebugInfo = kotlin.coroutines.jvm.internal.DebugMetadata
