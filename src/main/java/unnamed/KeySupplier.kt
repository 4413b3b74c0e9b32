package unnamed

import java.util.UUID

/** Kind 1: a fresh random key, as an activity-result registration is saved under. */
class KeySupplier(val kind: Int) : () -> Any {
    override fun invoke(): Any = UUID.randomUUID().toString()
}
