/*
 * Checks GatewayRuntime's session lifecycle against local gateways. A guest session is issued once
 * per install and stored encrypted on disk. An access token near expiry is refreshed and rotated.
 * A session is cleared when its refresh is refused. Tests that need other token lifetimes run
 * inside withGateway, which installs its own GatewayServer and afterwards restores the shared one.
 */
package com.melvivo.play.feature.backend

import com.melvivo.play.ShortJoyApp
import com.melvivo.play.testing.StandIns
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.gateway.GatewayServer

@RunWith(RobolectricTestRunner::class)
class GatewayRuntimeTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp

    /**
     * Restores StandIns.gateway and closes the given server in finally, so even a failing block
     * leaves later tests on the shared gateway.
     */
    private fun <T> withGateway(server: GatewayServer, block: () -> T): T =
        try {
            StandIns.useGateway(server)
            block()
        } finally {
            StandIns.useGateway(StandIns.gateway)
            server.close()
        }

    @Test
    fun guestSessionIsIssuedOncePerInstallAndKeptEncryptedAcrossRestarts() = runBlocking {
        val runtime = GatewayRuntime(app)
        runtime.ensureGuest()
        val first = runtime.sessionStore.token!!
        assertTrue(runtime.isGuest)
        assertEquals("guest", first.user!!.account_type)

        // ISO-8859-1 maps each byte to one char, so a token stored in the clear would show up as a
        // substring.
        val stored = File(app.noBackupFilesDir, "gateway-session.bin").readBytes().toString(Charsets.ISO_8859_1)
        assertFalse(stored.contains(first.access_token))

        // A second runtime on the same app reads the session back from that file.
        val restarted = GatewayRuntime(app)
        assertEquals(first.access_token, restarted.sessionStore.token?.access_token)
        assertTrue(restarted.isGuest)
        restarted.ensureGuest()
        // ensureGuest keeps a stored session, so the refresh token is unchanged.
        assertEquals(first.refresh_token, restarted.sessionStore.token?.refresh_token)

        restarted.sessionStore.clear()
        restarted.ensureGuest()
        // After clear, ensureGuest comes back with the same guest user id.
        assertEquals(first.user!!.id, restarted.sessionStore.token?.user?.id)
    }

    @Test
    fun accessTokenNearExpiryIsRefreshedAndRotated() = withGateway(GatewayServer(accessTokenLifetime = Duration.ofSeconds(30))) {
        runBlocking {
            val runtime = GatewayRuntime(app)
            runtime.ensureGuest()
            val issued = runtime.sessionStore.token!!
            // With a 30-second access lifetime, the issued token must already count as near
            // expiry, so accessToken() refreshes it. The refresh token rotates and the user stays
            // the same.
            val access = runtime.accessToken()
            assertNotEquals(issued.access_token, access)
            assertEquals(access, runtime.sessionStore.token?.access_token)
            assertNotEquals(issued.refresh_token, runtime.sessionStore.token?.refresh_token)
            assertEquals(issued.user!!.id, runtime.sessionStore.token?.user?.id)
        }
    }

    @Test
    fun unauthenticatedRefreshClearsTheSession() = withGateway(
        GatewayServer(accessTokenLifetime = Duration.ofSeconds(30), refreshTokenLifetime = Duration.ofMillis(1)),
    ) {
        runBlocking {
            val runtime = GatewayRuntime(app)
            runtime.ensureGuest()
            val version = runtime.sessionVersion.value
            // Sleeping 20 ms outlasts the 1 ms refresh lifetime, so the refresh is refused.
            Thread.sleep(20)
            assertEquals("", runtime.accessToken())
            assertNull(runtime.sessionStore.token)
            assertFalse(runtime.isGuest)
            // sessionVersion must grow when the session is cleared.
            assertTrue(runtime.sessionVersion.value > version)
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
