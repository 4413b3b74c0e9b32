/*
 * Renders membership screens on bare ComponentActivity hosts, each wrapped in a full-size dark
 * Box, with a newly registered user signed in on the shared gateway runtime. Each test first waits
 * for the access guard to report Allowed and only then fetches the runtime, and it signs up so
 * that offers and membership state belong to a new account. One test checks the offers and that a
 * purchase with no billing store changes nothing. Another marks the user paid on the gateway and
 * checks the active page and the profile badge, and the third checks the profile rows and
 * callbacks. Every host started is destroyed after each test.
 */
package com.melvivo.play.feature.main

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.drarovel.accessguard.CheckState
import com.melvivo.play.R
import com.melvivo.play.ShortJoyApp
import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.testing.Screens
import com.melvivo.play.testing.Semantics
import com.melvivo.play.testing.StandIns
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/** The premium page, the active membership page and the profile tab, on the gateway stand-in with no store on the device. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MembershipScreensTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp

    /** The app's runtime with a newly registered (so unpaid) user signed in; returns the user's id. */
    private fun signUp(runtime: GatewayRuntime): String = runBlocking {
        runtime.register("member-${UUID.randomUUID().toString().take(8)}@example.com", "secret-pass-1", "Mia")
        // register leaves its session in the runtime, so the token and its user are read back from
        // there. The !! fail the test if registration did not sign anyone in.
        runtime.session.token!!.user!!.id
    }

    private fun runtime(): GatewayRuntime {
        // Polls every 20 ms for up to 20 seconds. check throws with the message once the deadline
        // passes without Allowed.
        val deadline = System.currentTimeMillis() + 20_000
        while (app.accessGuard.accessState.value != CheckState.Allowed) {
            check(System.currentTimeMillis() < deadline) { "the region check did not allow the app" }
            Thread.sleep(20)
        }
        return GatewayRuntime.get(app)
    }

    /**
     * Every host built by show, all destroyed together in closeScreens.
     */
    private val shown = ArrayList<ActivityController<ComponentActivity>>()

    /** [content] on a dark page, as the app's root hosts its screens. */
    private fun show(content: @Composable () -> Unit): Pair<ComponentActivity, Semantics> {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        shown += controller
        // setContent fills the empty activity. The Box takes the whole window and paints the dark
        // colour behind the content.
        controller.get().setContent { Box(Modifier.fillMaxSize().background(Color(0xFF0B0B0D))) { content() } }
        return controller.get() to Semantics(controller.get())
    }

    /** Closes the screens, so the work they started ends before the next test. */
    @After
    fun closeScreens() {
        shown.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun premiumPageListsTheGatewayOffersAndChargesNothingWithoutAStore() {
        val runtime = runtime()
        signUp(runtime)
        val (activity, screen) = show { PremiumScreen(onBack = {}, onPurchased = {}, source = "profile") }
        val offers = listOf("vip_month", "vip_year", "vip_pass_7d")
        // Waits until all three offers are in the tree, not only the first one.
        screen.runUntil { offers.all { screen.tagged("membership_offer_$it") != null } }

        // Each offer's content description is read in the order of offers, so this also checks
        // that each display name sits on the right product id.
        assertEquals(listOf("VIP monthly", "VIP yearly", "VIP 7-day pass"), offers.map { screen.tagged("membership_offer_$it")!!.config[androidx.compose.ui.semantics.SemanticsProperties.ContentDescription].single() })
        // No store serves Play Billing here: no price comes, every offer says its price is pending.
        val pending = app.getString(R.string.membership_price_pending)
        // One pending label per offer: with three offers, exactly three texts equal the pending
        // string.
        assertEquals(offers.size, screen.texts().count { it == pending })
        assertNull(screen.tagged("premium_active_page"))
        // The purchase button asks the store for the selected offer; the store is unavailable, so
        // no quote comes and the button keeps its plain buy text, with no price.
        val buy = app.getString(R.string.membership_buy)
        // Passes 40 as this wait's limit in place of runUntil's default.
        screen.runUntil(40) { buy in screen.texts() }
        Screens.save(activity, "premium")

        screen.clickText(buy)
        // After the click the button shows its plain text again and the gateway still reports the
        // user unpaid, so a purchase without a store grants nothing.
        screen.runUntil { buy in screen.texts() }
        assertFalse(runBlocking { runtime.fetchMembershipAccess() }!!.is_paid_member)
        assertNull(screen.tagged("premium_active_page"))
    }

    @Test
    fun aPaidMemberSeesPlanAndExpiryOnTheActivePageAndTheVipBadgeOnTheProfile() {
        val runtime = runtime()
        val userId = signUp(runtime)
        // Truncated to whole seconds, so the instant set on the gateway and the one formatted
        // below are the same value. Thirty days ahead keeps it in the future.
        val until = Instant.now().plus(30, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS)
        StandIns.gateway.setPaidMembership(userId, "vip", until)

        val (activity, screen) = show { PremiumScreen(onBack = {}, onPurchased = {}, source = "profile") }
        screen.runUntil { screen.tagged("premium_active_card") != null }
        assertEquals(app.getString(R.string.membership_name), screen.textOf("premium_active_plan_name"))
        assertNotNull(screen.tagged("premium_active_vip_badge"))
        // Formats the expiry as a long localized date in the default locale and zone. The
        // assertion only checks a prefix, so text after the formatted sentence is allowed.
        val date = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withLocale(Locale.getDefault()).withZone(ZoneId.systemDefault()).format(until)
        assertTrue(screen.textOf("premium_active_expiry")!!.startsWith(app.getString(R.string.membership_active_expires, date)))
        assertNotNull(screen.tagged("premium_active_benefit_all_episodes"))
        assertNull(screen.tagged("premium_page"))
        Screens.save(activity, "premium-active")

        val (profileActivity, profile) = show {
            // No parameter here marks the user paid, so the badge waited for below has to follow
            // from the membership just set on the gateway.
            ProfileScreen(watchedCount = 3, onHeaderClick = {}, onViewPremium = {}, isLoggedIn = true, name = "Mia", onAbout = {}, membershipEnabled = true)
        }
        profile.runUntil { profile.tagged("profile_vip_badge") != null }
        Screens.save(profileActivity, "profile-vip")
    }

    @Test
    fun profileTabShowsHeaderPremiumCardAndSettingsRows() {
        val runtime = runtime()
        signUp(runtime)
        // Counters that the callbacks bump, so each click can be checked to fire its callback
        // exactly once.
        var premiumOpened = 0
        var aboutOpened = 0
        val (activity, screen) = show {
            ProfileScreen(null, {}, { premiumOpened++ }, isLoggedIn = false, name = "", onAbout = { aboutOpened++ }, membershipEnabled = true)
        }
        screen.runUntil { screen.tagged("profile_header") != null }
        val texts = screen.texts()
        // Every label is resolved through app.getString, so the check follows whatever locale the
        // resources resolve to. The string itself is the failure message.
        for (id in listOf(R.string.tap_to_login, R.string.sync_hint, R.string.premium_tagline, R.string.view_premium, R.string.language,
            R.string.language_english, R.string.push_settings, R.string.about)) {
            assertTrue(app.getString(id), app.getString(id) in texts)
        }
        // The newly registered user is unpaid, so no VIP badge is shown.
        assertNull(screen.tagged("profile_vip_badge"))
        screen.clickText(app.getString(R.string.view_premium))
        screen.runUntil { premiumOpened == 1 }
        screen.click("about_entry")
        screen.runUntil { aboutOpened == 1 }
        screen.click("language_entry")
        screen.runUntil { screen.tagged("language_zh") != null && screen.tagged("language_en") != null }
        Screens.save(activity, "profile")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
