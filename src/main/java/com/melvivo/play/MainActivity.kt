/*
 * Main activity that, once access is granted, routes deep-link extras from launch and new intents
 * into the shared deep-link bus, keeps the user identifier in an observable state and mounts the
 * Compose screen. On resume it refreshes that identifier from the gateway session and refreshes
 * membership billing, but only while the access guard reports granted.
 */
package com.melvivo.play

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.feature.billing.GoogleMembershipBilling
import java.util.UUID
import unnamed.AccessGranted
import unnamed.DeepLinkBus
import unnamed.DeepLinkParser
import unnamed.DeepLinkRequest
import unnamed.UserIdentifierProvider
import unnamed.ho4
import unnamed.li3
import unnamed.nt2
import unnamed.xs0
import unnamed.z04

class MainActivity : ChineseActivity() {
    companion object {
        @JvmStatic
        fun handleIntentTarget(intent: android.content.Intent) {
            // Only intents with a target extra are parsed, and any missing value becomes an empty
            // string before parsing.
            if (intent.hasExtra("target")) {
                val target = intent.getStringExtra("target") ?: ""
                val seriesId = intent.getStringExtra("series_id") ?: ""
                val data = DeepLinkParser.parse(mapOf("target" to target, "series_id" to seriesId))
                // The extras are removed whether or not parsing succeeded, so the same intent is
                // not routed again when it is handled a second time.
                intent.removeExtra("target")
                intent.removeExtra("series_id")
                if (data != null) {
                  // Each request gets a fresh random id, so two identical links still count as
                  // separate requests.
                  DeepLinkBus.pending.value = DeepLinkRequest(UUID.randomUUID().toString(), data)
                }
            }
        }
    }

    /**
     * The permission result is ignored. The launcher is a field so that it is registered during
     * construction, which registerForActivityResult requires.
     */
    val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }
    /**
     * Holds the current user identifier, or null. It is written on access grant, on resume and by
     * the login and logout coroutine bodies.
     */
    val userIdState: nt2<String?> = ho4.F(null)

    override fun onAccessGranted() {
        val mainIntent = intent
        handleIntentTarget(mainIntent)
        val identifierProvider = UserIdentifierProvider(this)
        val userId = identifierProvider.getUserIdentifier()
        userIdState.value = userId
        xs0.a(this, z04(li3(15)), z04(li3(15)))
        val screenLambda = ScreenLambda(this, identifierProvider, 1)
        setComposeContent(androidx.compose.runtime.internal.a(-962905674, screenLambda, true))
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent, including those in onAccessGranted, see this new
        // intent.
        setIntent(intent)
        handleIntentTarget(intent)
    }

    override fun onResume() {
        super.onResume()
        // Nothing is refreshed unless the guard state equals AccessGranted.
        if (accessGuard.manager.monitor.state.value != AccessGranted) {
            return
        }
        val helper = GatewayRuntime.sharedHelper.getInstance(this)
        // Guests and sessions without a user give null. Otherwise the email is used, then the
        // phone, then the id, and blank values are skipped.
        val userId = if (helper.isGuest || helper.sessionStore.token?.user == null) {
            null
        } else {
            val user = helper.sessionStore.token?.user
            if (!user?.email.isNullOrBlank()) {
                user?.email
            } else if (!user?.phone.isNullOrBlank()) {
                user?.phone
            } else {
                user?.id
            }
        }
        userIdState.value = userId
        GoogleMembershipBilling.Companion.getInstance(this).refresh()
    }
}
