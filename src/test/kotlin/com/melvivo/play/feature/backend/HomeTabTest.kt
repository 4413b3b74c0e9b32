package com.melvivo.play.feature.backend

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.melvivo.play.testing.Screens
import com.melvivo.play.testing.launchMain
import com.melvivo.play.testing.StandIns
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
        // The stand-in's titles of spring-letters, mountain-chef and tea-heir, the hidden gems panel's covers.
        val (letters, chef, heir) = listOf("春日来信", "山野厨神", "茶馆少主")
        screen.awaitLaidOut { "Hidden gems" in screen.texts() && heir in screen.texts() && screen.tagged("banner-sr-neon-detective") != null }
        assertTrue(listOf(letters, chef).all { it in screen.texts() })

        screen.click("home-trending")
        screen.awaitLaidOut { "Must watch" in screen.texts() && letters in screen.texts() }
        Screens.save(controller.get(), "home-panel")
        // Must watch holds neon-detective, spring-letters and tea-heir; hidden gems is gone.
        assertTrue("Hidden gems" !in screen.texts() && chef !in screen.texts())
        // The panel's action opens the section's full list.
        screen.clickText("More")
        screen.awaitLaidOut { screen.textOf("route-title") == "All" && screen.tagged("list") != null }
        controller.pause().stop().destroy()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
