/*
 * Launches the main activity, opens the rising board from its entry and checks that the series
 * cards carry a 1-based rank prefix in the expected order. StandIns.start runs once for the class
 * before any test. An @After step lets the main looper run on, so work the screen started can
 * finish before the next test.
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

/** The rising board, opened from the main screen, lists its series in rank order. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RisingBoardTest {
    @After
    fun settle() {
        // Advances the main looper's clock by 200 ms and runs the tasks due in that window, so
        // work posted by the closed screen does not spill into the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun risingBoardListsItsSeriesInRankOrder() {
        val (controller, screen) = launchMain()
        // Waits until home shows a known series title, so the catalog has arrived before the
        // rising entry is clicked.
        screen.awaitLaidOut { "茶馆少主" in screen.texts() }
        screen.click("open-rising")
        screen.awaitLaidOut { screen.tagged("rising") != null && screen.tagged("series-sr-mountain-chef") != null }
        // rising_24h ranks last-ferry, neon-detective, mountain-chef; each card shows its rank.
        listOf("sr-last-ferry", "sr-neon-detective", "sr-mountain-chef").forEachIndexed { index, id ->
            val shown = screen.textOf("series-$id") ?: error("no $id in ${screen.texts()}")
            // index is 0-based, so the first id must start with "1. " and the third with "3. ".
            // The shown text is the failure message.
            assertTrue(shown, shown.startsWith("${index + 1}. "))
        }
        controller.pause().stop().destroy()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
