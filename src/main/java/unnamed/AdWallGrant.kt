package unnamed

/** The ad wall's answer for one episode, for [userId]: whether an ad is required, when an ad unlock ends, and when it was fetched. */
data class AdWallGrant(
    val userId: String,
    val adRequired: Boolean,
    val unlockExpiresAtMillis: Long?,
    val fetchedAtMillis: Long,
)
