/*
 * Runs the app's start path under Robolectric with native graphics. A launcher intent carrying a
 * series deep link opens SplashActivity, which starts MainActivity with the link and finishes
 * itself. The main screen's root turns the link into a detail route, and back leads to the home
 * tab once it is fully drawn. A second test makes the country server report a denied region and
 * checks that the splash finishes without starting anything. It puts the region back to US in
 * finally, because StandIns are shared by every test class.
 */
package com.melvivo.play

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import com.drarovel.accessguard.CheckState
import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.testing.Screens
import com.melvivo.play.testing.Semantics
import com.melvivo.play.testing.StandIns
import com.melvivo.play.testing.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import unnamed.DeepLinkBus

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp


    /** Lets the frames Compose has asked for run before the next test resets the main thread. */
    @After
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun launcherOpensSplashWhichOpensMainWithTheDeepLink() {
        // The target and series_id extras form the deep link that the splash has to pass on.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("target", "series").putExtra("series_id", "sr-moon-harbor")
        // Launches go to the splash first.
        assertEquals(SplashActivity::class.java.name, launch.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        var next: Intent? = null
        // Keeps the intent it read, because each nextStartedActivity call takes the intent off the
        // queue.
        runUntil { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component?.className)
        assertEquals("sr-moon-harbor", next!!.getStringExtra("series_id"))
        assertTrue(splash.isFinishing)
        // By the time of the hand-over the splash has already set up a session token.
        assertTrue(GatewayRuntime.get(app).sessionStore.token != null)

        Screens.save(splash)
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = controller.get()
        // Waits for the main activity to pass its own start gate before the screen is read.
        runUntil { main.isLaunched }

        // The deep link is consumed by the root, which opens the series' detail route over the tabs.
        val screen = Semantics(main)
        screen.awaitLaidOut { screen.tagged("detail") != null && screen.tagged("episode_1") != null }
        // The bus holds no pending link once the root has consumed it.
        assertNull(DeepLinkBus.pending.value)
        // The route is drawn in place of the tabs rather than on top of them in the tree.
        assertNull(screen.tagged("tabs"))
        assertTrue(screen.textOf("route-title").orEmpty().isNotBlank())
        Screens.save(main, "MainActivity-detail")

        // Back from the route returns to the tabs, on the home tab.
        main.onBackPressedDispatcher.onBackPressed()
        runUntil { screen.tagged("home-recommended") != null }
        assertTrue(screen.tagged("tabs") != null)
        assertNull(screen.tagged("route-title"))
        // Drawn once the home's sections show under their titles with their covers, no spinner left.
        screen.awaitLaidOut {
            // Image-role nodes are the covers, and a node with ProgressBarRangeInfo would be a
            // spinner.
            main.getString(R.string.home_hidden_gems) in screen.texts() && screen.nodes().any { it.config.getOrNull(SemanticsProperties.Role) == Role.Image } &&
                screen.nodes().none { SemanticsProperties.ProgressBarRangeInfo in it.config }
        }
        Screens.save(main)
        assertFalse(main.isFinishing)
        // Ends the activity's lifecycle so it does not carry into the next test.
        controller.pause().stop().destroy()
    }

    @Test
    fun deniedRegionKeepsTheAppShutAndFinishesIt() {
        StandIns.country.loopbackCountry = "CN"
        try {
            // Restarts the region check so that the CN answer is fetched.
            app.accessGuard.start()
            runUntil { app.accessGuard.accessState.value == CheckState.Denied }
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // The splash reads the same guard, whose monitor ends at LaunchFinished for a denied
            // region.
            runUntil(1) { splash.accessGuard.manager.monitor.state.value == unnamed.LaunchFinished }
            Screens.save(splash, "blocked")
            runUntil(10) { splash.isFinishing }
            // The splash never passed its start gate and started no other activity.
            assertFalse(splash.isLaunched)
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            // Restores the allowed region that the other tests on StandIns expect.
            StandIns.country.loopbackCountry = "US"
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
