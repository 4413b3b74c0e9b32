package unnamed

/** EventOutbox's time source, in epoch milliseconds. */
interface Clock : () -> Long

/** A supplier of fresh ids; EventOutbox casts what it returns to String. */
interface IdGenerator : () -> Any?
