/*
 * Drives the sign-in screen through its semantics tree, as a person would. The type helper finds a
 * node by tag, calls its SetText action and waits until the field shows the new text's length. The
 * enabled helper reads the Disabled property. The test switches the form to registration and
 * submits a password that is too short, which shows the rule that was broken. It checks that the
 * Google button is enabled only after the terms checkbox is ticked, then submits a valid password,
 * which creates the account, signs the user in and finishes the screen.
 */
package com.melvivo.play

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.i18n.AppLanguage
import com.melvivo.play.testing.Screens
import com.melvivo.play.testing.Semantics
import com.melvivo.play.testing.StandIns
import com.melvivo.play.testing.runUntil
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.Navigation

/** The sign-in screen's e-mail form, used as a person does: typing into its fields and pressing its buttons. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInFormTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp

    @Before
    fun english() {
        // Makes the asserted messages come out in English.
        AppLanguage.current = AppLanguage.English
    }

    @After
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private fun Semantics.type(tag: String, text: String) {
        // Fails with the tag in its message when nothing carries it.
        val node = checkNotNull(tagged(tag)) { "nothing tagged $tag" }
        checkNotNull(node.config.getOrNull(SemanticsActions.SetText)?.action).invoke(AnnotatedString(text))
        // Only the length is compared, which is enough to know the recomposition took the new
        // value.
        runUntil { tagged(tag)!!.config.getOrNull(SemanticsProperties.EditableText)?.text?.length == text.length }
    }

    /**
     * A node without the Disabled property counts as enabled. The helper throws if nothing carries
     * the tag.
     */
    private fun Semantics.enabled(tag: String) = tagged(tag)!!.config.getOrNull(SemanticsProperties.Disabled) == null

    @Test
    fun registeringThroughTheFormShowsTheRuleBrokenThenSignsIn() {
        Navigation.openSignIn(app)
        // Robolectric builds the sign-in activity from the intent that openSignIn started on the
        // application.
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val screen = Semantics(signIn)
        screen.runUntil { screen.tagged("email") != null }
        Screens.save(signIn, "SignInActivity")

        screen.click("toggle_auth_mode")
        // The nickname field appears only in registration mode.
        screen.runUntil { screen.tagged("nickname") != null }
        // The nanoTime remainder makes the address differ between runs, so the account does not
        // already exist on the shared gateway.
        val email = "f${System.nanoTime() % 1_000_000_000}@mail.test"
        screen.type("email", email)
        screen.type("nickname", "Reader")
        // Five characters, below the 8–16 rule asserted next.
        screen.type("password", "short")
        screen.click("sign_in")
        screen.runUntil { "Password must be 8–16 characters" in screen.texts() }
        Screens.save(signIn, "SignInActivity-register-error")

        // The Google button waits for the terms to be accepted.
        assertFalse(screen.enabled("social_google"))
        screen.click("terms_checkbox")
        screen.runUntil { screen.enabled("social_google") }

        // Thirteen characters, inside 8–16, so this submit reaches the gateway.
        screen.type("password", "harbor-nights")
        screen.click("sign_in")
        screen.runUntil { signIn.isFinishing }
        assertEquals("Account created", ShadowToast.getTextOfLatestToast())
        assertTrue(GatewayRuntime.get(app).isLoggedIn)
        assertEquals("Reader", GatewayRuntime.get(app).sessionStore.token!!.user!!.nickname)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
