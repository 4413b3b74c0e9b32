/*
 * Exercises the sign-in view model and its activity by sending SignInEvent values to the model
 * instead of touching the UI. Registration, then a login that fails and a login that succeeds,
 * check the toasts, the session and where the screen goes next. Email validation is checked on a
 * model without any screen, in English and Chinese. Google sign-in is followed through the
 * provider's authorize page, the PKCE values kept in LegacyStorage and a forged callback before
 * the genuine one. Signing out through MainActivityLogoutLambda brings back a guest session.
 */
package com.melvivo.play

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import com.melvivo.play.feature.auth.SignInViewModel
import com.melvivo.play.feature.auth.SocialProvider
import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.i18n.AppLanguage
import com.melvivo.play.testing.StandIns
import com.melvivo.play.testing.runUntil
import java.net.HttpURLConnection
import java.net.URI
import java.security.MessageDigest
import java.time.Duration
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.AppViewModelFactory
import unnamed.EmailChanged
import unnamed.LegacyStorage
import unnamed.Navigation
import unnamed.PasswordChanged
import unnamed.QueryParser
import unnamed.SocialAuth
import unnamed.Submit
import unnamed.ToggleMode
import unnamed.UserIdentifierProvider
import unnamed.VerificationCodeChanged

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp
    private val runtime get() = GatewayRuntime.get(app)

    /** The sign-in screen started by [intent], past the region check, and the view model it shows. */
    private fun signInScreen(intent: Intent): Pair<ActivityController<SignInActivity>, SignInViewModel> {
        val controller = Robolectric.buildActivity(SignInActivity::class.java, intent).setup()
        runUntil { controller.get().isLaunched }
        // ViewModelProvider keeps one model per class for each owner, so this is the instance the
        // screen itself uses.
        return controller to ViewModelProvider(controller.get(), AppViewModelFactory(app))[SignInViewModel::class.java]
    }

    /** The sign-in screen as a feature opens it when it needs a signed-in user. */
    private fun openedSignIn(): Pair<ActivityController<SignInActivity>, SignInViewModel> {
        Navigation.openSignIn(app)
        return signInScreen(shadowOf(app).nextStartedActivity)
    }

    /**
     * The nanoTime remainder keeps the addresses from repeating between runs against the shared
     * gateway.
     */
    private fun uniqueEmail() = "r${System.nanoTime() % 1_000_000_000}@mail.test"

    @Before
    fun english() {
        AppLanguage.current = AppLanguage.English
    }

    /** Lets the screens finish their pending UI work, which a later test's Compose would otherwise wait for. */
    @After
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun registerThenSignInWithEmailAndPassword() {
        val email = uniqueEmail()
        val (register, registerModel) = openedSignIn()
        // Switches the form to registration.
        registerModel.onEvent(ToggleMode)
        registerModel.onEvent(EmailChanged(email))
        // The event that carries field 2 is used for the nickname, as the nickname assertion below
        // shows.
        registerModel.onEvent(VerificationCodeChanged("Reader"))
        registerModel.onEvent(PasswordChanged("short"))
        registerModel.onEvent(Submit)
        // Read straight after Submit, because a short password is rejected without calling the
        // gateway.
        assertEquals("Password must be 8–16 characters", registerModel.uiState.value.errors.passwordError)
        registerModel.onEvent(PasswordChanged("harbor-nights"))
        registerModel.onEvent(Submit)
        runUntil { register.get().isFinishing }
        assertEquals("Account created", ShadowToast.getTextOfLatestToast())
        assertTrue(runtime.isLoggedIn)
        assertEquals("Reader", runtime.sessionStore.token!!.user!!.nickname)

        // Signs out so that the next screen starts without a signed-in user.
        runBlocking { runtime.logout() }
        // Opened from outside the app (no return flag), the screen goes on to Main once signed in.
        val (signIn, model) = signInScreen(Intent(app, SignInActivity::class.java))
        model.onEvent(EmailChanged(email))
        // A wrong password that still passes the length rule, so only the gateway can reject it.
        // The resulting error arrives asynchronously.
        model.onEvent(PasswordChanged("harbor-mornings"))
        model.onEvent(Submit)
        runUntil { model.uiState.value.error != null }
        assertEquals("Incorrect email or password.", model.uiState.value.error)
        assertFalse(runtime.isLoggedIn)

        model.onEvent(PasswordChanged("harbor-nights"))
        model.onEvent(Submit)
        runUntil { signIn.get().isFinishing }
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast())
        // After an email sign-in, the identifier kept on the device is the email.
        assertEquals(email, UserIdentifierProvider(app).getUserIdentifier())
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun validationRejectsMalformedAddressesAndAcceptsAGoodOne() {
        // A model with no activity. Validation errors are set synchronously by onEvent.
        val model = AppViewModelFactory(app).create(SignInViewModel::class.java)
        fun emailErrorOf(address: String): String? {
            model.onEvent(EmailChanged(address))
            // A password too short to be sent keeps the check on this device.
            model.onEvent(PasswordChanged("short"))
            model.onEvent(Submit)
            return model.uiState.value.errors.emailError
        }
        for (bad in listOf("reader", "reader@mail", "@mail.test", ".reader@mail.test", "reader.@mail.test",
            "re..ader@mail.test", "reader@mail@test.com", "re ader@mail.test", "reader@-mail.test", "reader@mail.123")) {
            // The address is passed as the message, so a failure names the address that slipped
            // through.
            assertEquals(bad, "Enter a valid email address", emailErrorOf(bad))
        }
        // A plus tag, a dot in the local part and a domain with several labels are all accepted.
        assertNull(emailErrorOf("reader.one+tv@mail.example.com"))

        // Messages follow AppLanguage.current at the time Submit is handled, with no need to
        // rebuild the model.
        AppLanguage.current = AppLanguage.Chinese
        assertEquals("\u8bf7\u8f93\u5165\u6709\u6548\u7684\u90ae\u7bb1\u5730\u5740", emailErrorOf("reader@mail"))
        // Registration adds a rule on the email's length, so this five-character address gets a
        // different message from the malformed one.
        model.onEvent(ToggleMode)
        assertEquals("\u90ae\u7bb1\u957f\u5ea6\u987b\u4e3a 6\u201324 \u4e2a\u5b57\u7b26", emailErrorOf("r@m.c"))
    }

    @Test
    fun googleSignInGoesThroughTheProvidersPageAndBackWithPkce() {
        // Starts the social flow with no one signed in.
        runBlocking { runtime.logout() }
        // The screen sends the user to the provider's page: the test takes the address it opens in the browser.
        val (screen, model) = openedSignIn()
        model.onEvent(SocialAuth(SocialProvider.Google))
        var opened: Intent? = null
        // The authorize address arrives as the data of the activity intent opened for the browser.
        runUntil { opened = shadowOf(app).nextStartedActivity; opened != null }
        val authorize = URI(opened!!.dataString)
        val query = QueryParser.parse(authorize.rawQuery)
        // The pending sign-in keeps its verifier and state in these preferences until the callback
        // uses them up.
        val pending = LegacyStorage(app).prefs
        val verifier = pending.getString("verifier", null)!!
        // The S256 challenge is the SHA-256 of the verifier in URL-safe base64 without padding. It
        // has to equal the challenge sent in the query.
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        assertEquals("S256", query["code_challenge_method"])
        assertEquals(challenge, query["code_challenge"])
        assertEquals("sampleapp://oauth/callback", query["redirect_uri"])
        assertEquals(pending.getString("state", null), query["state"])

        // The browser's part: the provider's page signs the person in and redirects to the app's callback.
        val page = authorize.toURL().openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 and its Location, the app's callback, can be read
        // here.
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        val callback = page.getHeaderField("Location")

        // A callback whose state does not match the stored one is refused and leaves the user
        // signed out.
        screen.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(callback.replace("state=${query["state"]}", "state=forged"))))
        runUntil { model.uiState.value.error != null }
        assertEquals("Sign-in expired or could not be verified. Please try again.", model.uiState.value.error)
        assertFalse(runtime.isLoggedIn)

        // The genuine callback still succeeds, so the forged attempt left the pending sign-in
        // usable.
        screen.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(callback)))
        runUntil { screen.get().isFinishing }
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast())
        assertEquals("standin-google-person@google.standin.test", UserIdentifierProvider(app).getUserIdentifier())
        // The started sign-in is used up.
        assertNull(pending.getString("state", null))
    }

    @Test
    fun signingOutReturnsToAGuestSession() {
        val email = uniqueEmail()
        // Registering signs the new user in, which the main screen's user id shows.
        runBlocking { runtime.register(email, "harbor-nights", "Reader") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runUntil { main.isLaunched && main.userIdState.value == email }

        // Both flags start true, and the lambda has to clear both, as asserted below.
        val confirmLogout = mutableStateOf(true)
        val loggingOut = mutableStateOf(true)
        // Runs the logout lambda with runBlocking's scope as its receiver.
        runBlocking { MainActivityLogoutLambda(UserIdentifierProvider(main), main, confirmLogout, loggingOut).invoke(this) }
        assertNull(main.userIdState.value)
        assertTrue(runtime.isGuest)
        // Signing out leaves a guest token rather than no token at all, and shows no toast.
        assertEquals("guest", runtime.sessionStore.token!!.user!!.account_type)
        assertFalse(confirmLogout.value || loggingOut.value)
        assertNull(ShadowToast.getLatestToast())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
