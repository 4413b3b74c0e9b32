package unnamed

/** ShortVideoPlayerFactory's name for the player's [com.melvivo.play.framework.player.PlayerConfig]. */
typealias PlayerConfig = com.melvivo.play.framework.player.PlayerConfig
