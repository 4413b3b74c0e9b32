/*
 * Drives the search route through the Compose semantics tree: it types with the input node's
 * SetText action, submits with its IME action, and after each step waits for tagged nodes to
 * appear or vanish. The order matters. The submit puts the query into the history, emptying the
 * text brings back the recommended list where that history is shown, and the clear control then
 * removes it.
 */
package com.melvivo.play.feature.backend

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.melvivo.play.testing.launchMain
import com.melvivo.play.testing.StandIns
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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

    @Test
    fun searchFindsByPartOfTheTitleAndKeepsTheQueryInItsHistory() {
        val (controller, screen) = launchMain()
        screen.click("open-search")
        // An empty query shows the recommendations.
        screen.awaitLaidOut { screen.tagged("search-recommended") != null && screen.nodes().any { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.TestTag)?.startsWith("series-") == true } }

        val input = screen.tagged("search-input")!!
        input.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("ferr"))
        screen.awaitLaidOut { screen.tagged("search-results") != null && screen.tagged("series-sr-last-ferry") != null }
        // The partial text matches the last-ferry series but not moon-harbor, so the results are
        // filtered rather than the full list.
        assertNull(screen.tagged("series-sr-moon-harbor"))

        // The IME action submits the typed query, and the wait after the text is emptied expects
        // ferr to show up in the history.
        screen.tagged("search-input")!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        screen.tagged("search-input")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        screen.awaitLaidOut { screen.tagged("search-recommended") != null && screen.texts().contains("ferr") }

        screen.click("clear_search_history")
        // The input is already empty, so waiting for ferr to disappear shows the history entry was
        // removed.
        screen.awaitLaidOut { !screen.texts().contains("ferr") }
        controller.pause().stop().destroy()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
