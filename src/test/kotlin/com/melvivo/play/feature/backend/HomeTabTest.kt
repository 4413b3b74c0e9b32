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

/** The home tab, reached as a user does, shows the gateway's recommended and trending blocks under their titles. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTabTest {
    @After
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun homeShowsTheGatewayBlocksUnderTheirTitles() {
        val (controller, screen) = launchMain()
        screen.awaitLaidOut { screen.tagged("series-sr-tea-heir") != null && screen.tagged("banner-sr-neon-detective") != null }
        assertTrue(screen.tagged("section-Hidden gems") != null)
        listOf("sr-spring-letters", "sr-mountain-chef", "sr-tea-heir").forEach { assertTrue(it, screen.tagged("series-$it") != null) }

        screen.click("home-trending")
        screen.awaitLaidOut { screen.tagged("section-Must watch") != null && screen.tagged("series-sr-spring-letters") != null }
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
