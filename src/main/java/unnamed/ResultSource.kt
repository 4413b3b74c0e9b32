package unnamed

/**
 * The first of the two values TypedDelegate.resumeWithResult resumes a continuation with, as a Pair. What library
 * type it is does not show in the code: no caller builds one.
 */
interface ResultSource
