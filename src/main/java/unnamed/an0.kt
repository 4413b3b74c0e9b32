package unnamed

import androidx.compose.runtime.MutableState

/** Kind 1 (a shrunk lambda class): the discover page's clean-screen flag changes: kept in [clean] and passed on to [onChange]. */
class an0(private val onChange: (Any?) -> Any?, private val clean: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        clean.value = value
        onChange(value)
    }
}
