package unnamed

import kotlin.jvm.internal.Intrinsics

/** Kotlin's compiled-code checks, under the name the decompiled files call them by. */
object ObjectChecks {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

    @JvmStatic
    fun checkNotNull(value: Any?) = Intrinsics.checkNotNull(value)

    @JvmStatic
    fun throwUninitialized(propertyName: String): Nothing {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName)
        throw IllegalStateException(propertyName)
    }
}
