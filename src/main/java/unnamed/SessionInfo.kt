package unnamed

/**
 * What playback sends about the viewer: the access token of the session (blank without one), the
 * locale of the texts, this install's device id and the region whose rights apply.
 */
class SessionInfo(
    private val tokenProvider: suspend () -> String,
    private val localeProvider: () -> String,
    val deviceId: String,
    val clientRightsRef: String,
) {
    suspend fun accessToken(): String = tokenProvider()

    fun locale(): String = localeProvider()
}
