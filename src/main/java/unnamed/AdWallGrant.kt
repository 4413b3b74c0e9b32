package unnamed

/** The ad wall's answer for one episode, for [userId]: whether an ad is required, when an ad unlock ends, and when it was fetched. */
data class AdWallGrant(
    val userId: String,
    val adRequired: Boolean,
    val unlockExpiresAtMillis: Long?,
    val fetchedAtMillis: Long,
) {
    /** The same answer under the names the episode grid reads: required, expiry and fetch time. */
    val required: Boolean get() = adRequired
    val expiresAt: Long? get() = unlockExpiresAtMillis
    val updatedAt: Long get() = fetchedAtMillis
}
