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

/** Search, opened from the main screen: recommendations for an empty query, a match by part of a title, and the history kept and cleared. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchScreenTest {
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
    fun searchFindsByPartOfTheTitleAndKeepsTheQueryInItsHistory() {
        val (controller, screen) = main()
        screen.click("open-search")
        // An empty query shows the recommendations.
        screen.await(controller.get()) { screen.tagged("search-recommended") != null && screen.nodes().any { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.TestTag)?.startsWith("series-") == true } }

        val input = screen.tagged("search-input")!!
        input.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("ferr"))
        screen.await(controller.get()) { screen.tagged("search-results") != null && screen.tagged("series-sr-last-ferry") != null }
        assertNull(screen.tagged("series-sr-moon-harbor"))

        screen.tagged("search-input")!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        screen.tagged("search-input")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        screen.await(controller.get()) { screen.tagged("search-recommended") != null && screen.texts().contains("ferr") }

        screen.click("clear_search_history")
        screen.await(controller.get()) { !screen.texts().contains("ferr") }
        controller.pause().stop().destroy()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
