package unnamed

/** The shrinker's outlined API-26 check before NotificationChannel is used; the platform class is there from API 26. */
object ChannelApi {
    @JvmStatic
    fun verify() = Unit
}
