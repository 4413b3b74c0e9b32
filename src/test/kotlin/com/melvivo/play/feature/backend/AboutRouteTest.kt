/*
 * Drives MainActivity under Robolectric from the main screen to the profile tab's About entry,
 * then checks the legal texts, the about line and the intent that the terms link starts. Each
 * click waits in Semantics.runUntil until its tag is in the tree, so it only fires once its target
 * exists. StandIns.start() runs once before the class.
 */
package com.melvivo.play.feature.backend

import android.os.Looper
import com.melvivo.play.MainActivity
import com.melvivo.play.feature.main.LegalDocument
import com.melvivo.play.testing.Semantics
import com.melvivo.play.testing.StandIns
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The about route, reached from the main screen as a user does (the profile tab, then About), shows the terms the app ships. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AboutRouteTest {
    @After
    fun settle() {
        // Runs 200 ms of queued main-looper work after each test, so tasks still posted when the
        // activity is torn down run before the next test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun aboutRouteShowsTheTermsAndPrivacyDocuments() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = Semantics(controller.get())
        screen.runUntil { controller.get().isLaunched && screen.tagged("tab-3") != null }
        screen.click("tab-3")
        screen.runUntil { screen.tagged("about_entry") != null }
        screen.click("about_entry")
        screen.runUntil { screen.tagged("legal-terms") != null }
        assertTrue(screen.textOf("legal-terms")!!.startsWith("Terms of Service"))
        assertTrue(screen.textOf("legal-privacy")!!.isNotBlank())
        // Counting regex matches checks that the heading appears exactly once in the terms text,
        // not only at its start.
        assertEquals(1, "Terms of Service".toRegex().findAll(screen.textOf("legal-terms")!!).count())
        assertEquals("ShortJoy 1.1.9", screen.textOf("about"))
        screen.click("open-terms")
        // Robolectric records the intent that the click starts instead of launching it, and that
        // intent's data must be the terms document's URL.
        assertEquals(LegalDocument.Terms.url, shadowOf(controller.get()).nextStartedActivity.dataString)
        controller.pause().stop().destroy()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
