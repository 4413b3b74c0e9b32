/*
 * Signs up a new account, opens the main screen and drives the profile tab and account page
 * through Semantics. It edits the nickname through the field's SetText action and saves it. It
 * then checks the profile header and the reopened page, signs out through the confirmation, and
 * checks that the runtime is a guest. The shared runtime is dropped before the test, and 200 ms of
 * main-looper work is run after it.
 */
package com.melvivo.play.feature.backend

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.melvivo.play.R
import com.melvivo.play.ShortJoyApp
import com.melvivo.play.testing.Backend
import com.melvivo.play.testing.Semantics
import com.melvivo.play.testing.StandIns
import com.melvivo.play.testing.launchMain
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The account page as a signed-in viewer reaches it from the profile tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoteAccountTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp

    /**
     * Reads the account-name field's editable text, or null while the page isn't shown.
     */
    private fun Semantics.nickname() = tagged("account-name")?.config?.getOrNull(SemanticsProperties.EditableText)?.text

    @Before
    fun freshRuntime() = Backend.dropSharedRuntime()

    @After
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun aNicknameSavedOnTheAccountPageShowsOnTheProfileAndSigningOutThereLeavesAGuest() {
        Backend.awaitAccess(app)
        // The address is built from System.nanoTime so each run registers an account not yet on
        // the server; "Reader" is the nickname the profile then shows.
        runBlocking { GatewayRuntime.get(app).register("a${System.nanoTime() % 1_000_000_000}@mail.test", "harbor-nights", "Reader") }
        val (main, screen) = launchMain()
        screen.click("tab-3")
        screen.runUntil { screen.textOf("profile_name") == "Reader" }
        // profile_header opens the account page, whose field starts with the current nickname.
        screen.click("profile_header")
        screen.runUntil { screen.nickname() == "Reader" }

        // The value has surrounding spaces, so the test can show that the field keeps them and
        // that saving trims them.
        screen.tagged("account-name")!!.config[SemanticsActions.SetText].action!!(AnnotatedString("  Night Reader "))
        screen.runUntil { screen.nickname() == "  Night Reader " }
        screen.click("account-save")
        // Saved, the page closes and the profile shows the trimmed name; the page shows it when opened again.
        screen.runUntil { screen.textOf("profile_name") == "Night Reader" }
        screen.click("profile_header")
        screen.runUntil { screen.nickname() == "Night Reader" }

        // Signing out there, after the confirmation, leaves a guest on the profile tab.
        screen.click("sign-out")
        screen.runUntil { screen.tagged("logout-confirm") != null }
        screen.click("logout-confirm")
        // Signed out, the profile shows the tap_to_login string in place of a name.
        screen.runUntil { screen.textOf("profile_name") == app.getString(R.string.tap_to_login) }
        assertTrue(GatewayRuntime.get(app).isGuest)
        main.pause().stop().destroy()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
