package unnamed

/** What the player overlay shows of a series: its title, its description if any, and how many episodes it has. */
class DramaInfo(
    @JvmField val title: String,
    @JvmField val description: String?,
    @JvmField val episodeCount: Int,
)
