package unnamed

import kotlin.coroutines.Continuation

// The collectors of kotlinx.coroutines.flow's associate*To functions, as their emit continuations
// resume them: emit(value, continuation) with the JVM shape of a suspend emit.

/** associateByTo(destination, keySelector): the element under its key. */
class AssociateByToCollector(
    private val destination: MutableMap<Any?, Any?>,
    private val keySelector: (Any?) -> Any?,
) {
    fun emit(value: Any?, continuation: Continuation<*>): Any? {
        destination[keySelector(value)] = value
        return UnitValue.INSTANCE
    }
}

/** associateByTo(destination, keySelector, valueTransform): the transformed element under its key. */
class AssociateByToKeyCollector(
    private val destination: MutableMap<Any?, Any?>,
    private val keySelector: (Any?) -> Any?,
    private val valueTransform: (Any?) -> Any?,
) {
    fun emit(value: Any?, continuation: Continuation<*>): Any? {
        destination[keySelector(value)] = valueTransform(value)
        return UnitValue.INSTANCE
    }
}

/** associateTo(destination, transform): the pair the transform gives. */
class AssociateToCollector(
    private val destination: MutableMap<Any?, Any?>,
    private val transform: (Any?) -> Pair<Any?, Any?>,
) {
    fun emit(value: Any?, continuation: Continuation<*>): Any? {
        val (key, mapped) = transform(value)
        destination[key] = mapped
        return UnitValue.INSTANCE
    }
}

/** associateWithTo(destination, valueSelector): the element as the key of its selected value. */
class AssociateWithToCollector(
    private val destination: MutableMap<Any?, Any?>,
    private val valueSelector: (Any?) -> Any?,
) {
    fun emit(value: Any?, continuation: Continuation<*>): Any? {
        destination[value] = valueSelector(value)
        return UnitValue.INSTANCE
    }
}
