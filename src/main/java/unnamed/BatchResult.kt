package unnamed

/** What EventOutbox.handleResponse made of the server's answer to one batch. */
sealed interface BatchResult

/** The batch is done: its events were accepted, or marked failed when they can't be split further. */
object HandledResult : BatchResult

/** The server saw this idempotency key before with other content; the events are marked failed. */
object ConflictResult : BatchResult

/** Send the same stored batch again later, with the same idempotency key. */
class RetryResult(@JvmField val batch: EventBatch) : BatchResult

/** The rejected batch was dropped; its events go out again as these new, not yet frozen, batches. */
class SplitResult(@JvmField val batches: List<EventBatch>) : BatchResult
