/*
 * Repeats a select built by builder until a chosen clause returns false.
 */
package kotlinx.coroutines.selects

suspend inline fun whileSelect(crossinline builder: SelectBuilder<Boolean>.() -> Unit) {
  do {
    val shouldContinue = select<Boolean> {
      builder()
    }
  } while (shouldContinue)
}
