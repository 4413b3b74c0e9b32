package unnamed

import kotlin.reflect.KClass

/** Marks the builder of a Wire Kotlin message, which only a javaInterop build offers. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class BuilderDeprecated

/** The message class an extracted Wire adapter is made for. */
typealias MessageType = KClass<*>

typealias ClassReference = KClass<*>

/** Java's way to a Kotlin class reference (JvmClassMappingKt.getKotlinClass). */
object ClassRefs {
    @JvmStatic
    fun <T : Any> of(type: Class<T>): KClass<T> = type.kotlin
}
