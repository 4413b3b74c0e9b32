package unnamed

/** The declared type of ValueHolder.value. No member of it is used: each caller casts the value to what it holds. */
interface StoredValue
