package unnamed

/**
 * The home, board and discover settings: which gateway home block answers each app section
 * ([blockKeys], "recommended.N" / "trending.N" by the section's value; a section without one is
 * found by its block title), which rank board answers each board of the app ([boardCodes]), the
 * region sent with the requests ([companyCode]), and the viewer's user id and locale.
 */
class BackendConfig(
    val companyCode: String,
    private val userIdProvider: () -> String,
    private val languageProvider: () -> String,
    val blockKeys: Map<String, String> = emptyMap(),
    val boardCodes: Map<String, String> = BOARD_CODES,
) {
    fun userId(): String = userIdProvider()

    fun language(): String = languageProvider()

    companion object {
        /**
         * The gateway's rank boards: "ranking.N" by RankingCategory's value, "rising.N" by
         * RisingPeriod's value.
         */
        val BOARD_CODES: Map<String, String> = mapOf(
            "ranking.1" to "rank_new",
            "ranking.2" to "rank_all",
            "ranking.3" to "rank_popular",
            "ranking.4" to "rank_top_rated",
            "rising.1" to "rising_24h",
            "rising.2" to "rising_week",
            "rising.3" to "rising_month",
        )
    }
}
