package unnamed

/** Whether the viewer is signed in with an account (not a guest). */
typealias LoggedInCheck = () -> Boolean
