/*
 * Checks that picking a language in the profile's sheet writes it to the app_locale preferences
 * and recreates MainActivity with the new strings. It also checks that a second activity reads the
 * choice back at start, after the in-memory language has been reset to English. Every controller
 * started is kept, so the @After step can destroy them all, run the looper, and restore the
 * AppLanguage and default Locale captured when the test instance was built. Both values are
 * process-wide and would otherwise carry into later tests.
 */
package com.melvivo.play.feature.main

import android.content.Context
import android.os.Looper
import com.melvivo.play.MainActivity
import com.melvivo.play.R
import com.melvivo.play.i18n.AppLanguage
import com.melvivo.play.testing.Screens
import com.melvivo.play.testing.Semantics
import com.melvivo.play.testing.StandIns
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/** The profile tab's language sheet: a choice is saved, applied on recreate and read back when the app starts again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LanguageSheetTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is built, before anything changes, so restoreLanguage can
     * put the process-wide values back.
     */
    private val language = AppLanguage.current
    private val locale = Locale.getDefault()
    private val started = ArrayList<ActivityController<MainActivity>>()

    private fun start(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        started += controller
        // Drives the looper until the activity reports isLaunched, so callers get an activity
        // ready to take content.
        Semantics(controller.get()).runUntil { controller.get().isLaunched }
        return controller
    }

    /** The profile tab on [activity] (its root tab is not in the build), and what it shows. */
    private fun profile(activity: MainActivity): Semantics {
        // Replaces whatever the activity shows with a logged-out ProfileScreen, so the sheet is
        // reached the same way on every activity, including a recreated one.
        activity.setScreenContent {
            ProfileScreen(null, {}, {}, isLoggedIn = false, name = "", onAbout = {}, membershipEnabled = true)
        }
        return Semantics(activity).also { screen -> screen.runUntil { screen.tagged("language_entry") != null } }
    }

    /** Picks [tag] in the language sheet of the profile on [controller]'s activity; returns the recreated activity. */
    private fun choose(controller: ActivityController<MainActivity>, tag: String): MainActivity {
        val before = controller.get()
        val screen = profile(before)
        screen.click("language_entry")
        screen.runUntil { screen.tagged("language_$tag") != null }
        screen.click("language_$tag")
        // Choosing a language recreates the activity, which the controller exposes as a new
        // instance. The identity check detects that swap.
        screen.runUntil { controller.get() !== before }
        Semantics(controller.get()).runUntil { controller.get().isLaunched }
        return controller.get()
    }

    @Test
    fun choosingALanguageIsSavedAppliedOnRecreateAndReadBackAtStart() {
        val controller = start()
        val chinese = choose(controller, "zh")
        assertEquals("zh", app.getSharedPreferences("app_locale", Context.MODE_PRIVATE).getString("language", null))
        assertEquals(AppLanguage.Chinese, AppLanguage.current)
        assertEquals("语言", chinese.getString(R.string.language))
        // profile is called again because the recreated activity does not carry the content set on
        // the old one.
        assertTrue("语言" in profile(chinese).texts())
        Screens.save(chinese, "profile-zh")

        // The app starts again: the language in memory is the device's, the saved one wins.
        AppLanguage.current = AppLanguage.English
        Locale.setDefault(Locale.ENGLISH)
        val restarted = start()
        // start builds a new controller, so its activity must differ from the recreated one. Both
        // controllers stay in started for cleanup.
        assertNotSame(chinese, restarted.get())
        assertEquals(AppLanguage.Chinese, AppLanguage.current)
        assertEquals("会员", restarted.get().getString(R.string.premium))

        val english = choose(restarted, "en")
        assertEquals("en", app.getSharedPreferences("app_locale", Context.MODE_PRIVATE).getString("language", null))
        assertEquals(AppLanguage.English, AppLanguage.current)
        assertEquals("Language", english.getString(R.string.language))
        assertTrue("Language" in profile(english).texts())
    }

    @After
    fun restoreLanguage() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        AppLanguage.current = language
        Locale.setDefault(locale)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
