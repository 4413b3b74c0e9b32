/*
 * Walks the rewarded-ad unlock path against the gateway. A guest's query on a locked episode
 * reports that an ad is required. The gateway then credits the reward, and awaitGrant sees it.
 * After that the cached grant flips and playback returns a media URL.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.ShortJoyApp
import com.melvivo.play.testing.Backend
import com.melvivo.play.testing.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdWallApiTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp

    @Test
    fun lockedEpisodeOpensOnceTheRewardedAdIsGranted() = runBlocking {
        val runtime = Backend.runtime(app)
        runtime.ensureGuest()
        val graph = runtime.appGraph
        val episode = "sr-mountain-chef-e03"

        val locked = graph.adWall.queryIfSignedIn(episode)
        assertTrue(locked.ad_required)
        assertEquals("ad_required", locked.reason_code)
        assertTrue(graph.adWall.grantCacheState.value.getValue(episode).adRequired)

        // The reward is credited to the user id in the stored session, so ensureGuest must have
        // run first.
        assertTrue(StandIns.gateway.rewardAd(runtime.sessionStore.token!!.user!!.id, episode))
        assertTrue(graph.adWall.awaitGrant(episode))

        val grant = graph.adWall.grantCacheState.value.getValue(episode)
        assertFalse(grant.adRequired)
        // 23 * 3_600_000 ms is 82,800,000 ms, so the unlock must last more than 23 hours from now.
        assertTrue(grant.unlockExpiresAtMillis!! > System.currentTimeMillis() + 23 * 3_600_000L)
        assertTrue(graph.playbackApi.playback(episode).mediaUrl.isNotBlank())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
