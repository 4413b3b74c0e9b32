package unnamed

/**
 * A request that takes one RequestCallback as its result unless it has finished (DispatchRunnable's default kind).
 * Which library R8 merged it from can't be told from the tree.
 */
interface PendingRequest {
    val finished: Boolean
    var result: RequestCallback?
}

/** The result a PendingRequest is given; attach is told the request it now belongs to. */
interface RequestCallback {
    fun attach(request: PendingRequest)
}
