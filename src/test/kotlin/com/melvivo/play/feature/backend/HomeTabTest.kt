package com.melvivo.play.feature.backend

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.melvivo.play.MainActivity
import com.melvivo.play.testing.Semantics
import com.melvivo.play.testing.StandIns
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The home tab, reached as a user does, shows the gateway's recommended and trending blocks under their titles. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTabTest {
    @After
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private fun main(): Pair<org.robolectric.android.controller.ActivityController<MainActivity>, Semantics> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = Semantics(controller.get())
        screen.runUntil { controller.get().isLaunched && screen.tagged("tabs") != null }
        return controller to screen
    }

    /**
     * Runs the main looper until [done] holds, measuring and placing the screen each step as a frame
     * does, so a lazy list's rows come into the semantics tree.
     */
    private fun Semantics.await(activity: android.app.Activity, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            composeRoot(activity.window.decorView)?.measureAndLayoutForTest()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out; the screen shows ${texts()}" }
            Thread.sleep(20)
        }
    }

    private fun composeRoot(view: android.view.View): androidx.compose.ui.platform.ViewRootForTest? = when (view) {
        is androidx.compose.ui.platform.ViewRootForTest -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun homeShowsTheGatewayBlocksUnderTheirTitles() {
        val (controller, screen) = main()
        screen.await(controller.get()) { screen.tagged("series-sr-tea-heir") != null && screen.tagged("banner-sr-neon-detective") != null }
        assertTrue(screen.tagged("section-Hidden gems") != null)
        listOf("sr-spring-letters", "sr-mountain-chef", "sr-tea-heir").forEach { assertTrue(it, screen.tagged("series-$it") != null) }

        screen.click("home-trending")
        screen.await(controller.get()) { screen.tagged("section-Must watch") != null && screen.tagged("series-sr-spring-letters") != null }
        // Must watch holds neon-detective, spring-letters and tea-heir; hidden gems is gone.
        assertNull(screen.tagged("section-Hidden gems"))
        assertNull(screen.tagged("series-sr-mountain-chef"))
        controller.pause().stop().destroy()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
