package com.melvivo.play.framework.player

/**
 * How a player is built. Compared by value: a player is remembered per config, and every session
 * shares the process-wide cache, whose size is [cacheBytes] (300 MiB).
 */
data class PlayerConfig(val cacheBytes: Long = 314_572_800L)
