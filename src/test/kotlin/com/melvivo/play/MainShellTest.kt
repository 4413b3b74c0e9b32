package com.melvivo.play

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.drarovel.accessguard.CheckState
import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.testing.Backend
import com.melvivo.play.testing.Semantics
import com.melvivo.play.testing.StandIns
import com.melvivo.play.testing.runUntil
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AppUpdateViewModel

/** The main screen's root: its tabs and routes as a user moves through them, the account gate and the startup update check. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainShellTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp

    /** The main screen opens once the region check has let the app in. */
    private fun launchMain(): ActivityController<MainActivity> {
        runUntil(60) { app.accessGuard.accessState.value == CheckState.Allowed }
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @Before
    fun freshRuntime() = Backend.dropSharedRuntime()

    @After
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun tabsAndRoutesOfTheMainScreen() {
        val controller = launchMain()
        val main = controller.get()
        val screen = Semantics(main)
        screen.runUntil { main.isLaunched && screen.tagged("tabs") != null && screen.tagged("home-recommended") != null }

        // With no store to ask, the startup update check fails quietly and nothing waits to be opened.
        val update = ViewModelProvider(main)[AppUpdateViewModel::class.java]
        screen.runUntil { update.updateCheckStarted }
        assertNull(update.state.value)

        // Home leads to the rising board, and rising to the ranking; back walks the routes down to the tabs.
        screen.click("open-rising")
        screen.runUntil { screen.textOf("route-title") == "Rising" }
        assertNull(screen.tagged("tabs"))
        screen.click("open-ranking")
        screen.runUntil { screen.textOf("route-title") == "Ranking" }
        main.onBackPressedDispatcher.onBackPressed()
        screen.runUntil { screen.textOf("route-title") == "Rising" }
        main.onBackPressedDispatcher.onBackPressed()
        screen.runUntil { screen.tagged("tabs") != null }

        // The profile tab's about entry opens the about route.
        screen.click("tab-3")
        screen.runUntil { screen.tagged("about_entry") != null }
        screen.click("about_entry")
        screen.runUntil { screen.tagged("legal-terms") != null }
        assertFalse(main.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun aGuestIsSentToSignInAndASignedInViewerToTheAccountPage() {
        val controller = launchMain()
        val main = controller.get()
        val screen = Semantics(main)
        screen.runUntil { main.isLaunched && screen.tagged("tabs") != null }

        // A guest's favorites tab asks to sign in, and the profile header opens sign-in.
        screen.click("tab-2")
        screen.runUntil { screen.tagged("sign-in-notice") != null }
        screen.click("tab-3")
        screen.runUntil { screen.tagged("profile_header") != null }
        shadowOf(app).clearNextStartedActivities()
        screen.click("profile_header")
        assertEquals(SignInActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertNull(screen.tagged("account-name"))
        controller.pause().stop().destroy()

        // Signed in, the header opens the account page with the viewer's nickname.
        runBlocking { GatewayRuntime.get(app).register("m${System.nanoTime() % 1_000_000_000}@mail.test", "harbor-nights", "Harbor Reader") }
        val again = launchMain()
        val signedIn = Semantics(again.get())
        signedIn.runUntil { again.get().isLaunched && signedIn.tagged("tabs") != null }
        signedIn.click("tab-3")
        signedIn.runUntil { signedIn.textOf("profile_name") == "Harbor Reader" }
        signedIn.click("profile_header")
        signedIn.runUntil { signedIn.tagged("account-name")?.config?.getOrNull(SemanticsProperties.EditableText)?.text == "Harbor Reader" }
        assertTrue(signedIn.tagged("sign-out") != null)
        again.pause().stop().destroy()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
