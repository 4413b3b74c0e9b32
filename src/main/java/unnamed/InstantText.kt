package unnamed

import java.time.Instant

/** [parseInstant] as called on the text. */
fun String.parseInstant(): Instant? = parseInstant(this)
