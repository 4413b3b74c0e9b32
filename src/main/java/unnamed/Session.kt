package unnamed

/** The session the ad wall checks for: [userIdProvider] gives its user id, blank without one. */
class Session(val userIdProvider: () -> String)
