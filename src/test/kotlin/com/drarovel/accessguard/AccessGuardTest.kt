/*
 * Checks the region gate against a local HTTPS country server that is started once for the class.
 * The guard finds the server through the guard.url system property, and HTTPS connections are
 * pointed at the server's client TLS context. Each test sets the country the server reports,
 * builds a fresh guard and waits for its state to leave Unknown. It then checks three things: the
 * launch monitor's state, whether runGuarded runs the block or throws IllegalStateException, and
 * that a result coming from a stale revision is discarded.
 */
package com.drarovel.accessguard

import android.app.Application
import org.robolectric.RuntimeEnvironment
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.country.CountryServer
import unnamed.GuardConfiguration
import unnamed.LaunchChecking
import unnamed.LaunchFinished
import unnamed.LaunchReady

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessGuardTest {
    /**
     * The allowed and blocked tests settle a guard built here without calling check themselves.
     */
    private fun guard() = AccessGuard(RuntimeEnvironment.getApplication(), GuardConfiguration())

    private fun settled(guard: AccessGuard) = runBlocking {
        // Returns the first state other than Unknown and fails after 15 s, so it cannot be used
        // while the service is down and the state stays Unknown.
        withTimeout(15_000) { guard.accessState.first { it != CheckState.Unknown } }
    }

    @Test
    fun allowedCountryOpensAccessAndGuardedCalls() = runBlocking {
        server.loopbackCountry = "US"
        val guard = guard()
        assertEquals(CheckState.Allowed, settled(guard))
        assertEquals(LaunchReady, withTimeout(5_000) { guard.manager.monitor.state.first { it != LaunchChecking } })
        assertEquals(42, guard.runGuarded { 42 })
    }

    @Test
    fun blockedCountryDeniesAccessAndRefusesCalls() = runBlocking {
        // Lower case here and upper case in the revision test both end Denied.
        server.loopbackCountry = "cn"
        val guard = guard()
        assertEquals(CheckState.Denied, settled(guard))
        assertEquals(LaunchFinished, withTimeout(5_000) { guard.manager.monitor.state.first { it != LaunchChecking } })
        assertThrows(IllegalStateException::class.java) { runBlocking { guard.runGuarded { 42 } } }
        // Makes the runBlocking body return Unit rather than the exception that assertThrows
        // returns, since JUnit needs a void test method.
        Unit
    }

    @Test
    fun serviceDownLeavesAccessUnknown() = runBlocking {
        server.available = false
        try {
            val guard = guard()
            // A direct check with the current revision, so the failed lookup has finished before
            // the assertions read the states.
            guard.check(guard.latestRevision)
            assertEquals(CheckState.Unknown, guard.accessState.value)
            assertEquals(LaunchChecking, guard.manager.monitor.state.value)
            assertThrows(IllegalStateException::class.java) { runBlocking { guard.runGuarded { 42 } } }
        } finally {
            // Restores the server for the tests that run after this one.
            server.available = true
        }
        Unit
    }

    @Test
    fun olderCheckDoesNotOverwriteNewerResult() = runBlocking {
        server.loopbackCountry = "US"
        val guard = guard()
        assertEquals(CheckState.Allowed, settled(guard))
        server.loopbackCountry = "CN"
        // A revision one below the latest counts as older: with a latest of 5, check(4) sees CN
        // but its result is dropped and Allowed stays. check(5) then applies Denied.
        guard.check(guard.latestRevision - 1)
        assertEquals(CheckState.Allowed, guard.accessState.value)
        guard.check(guard.latestRevision)
        assertEquals(CheckState.Denied, guard.accessState.value)
    }

    @Test
    fun withdrawnAccessCancelsCallInFlight() = runBlocking {
        server.loopbackCountry = "US"
        val guard = guard()
        assertEquals(CheckState.Allowed, settled(guard))
        // Any Exception passes, so the cancellation caused by the withdrawn access satisfies it.
        assertThrows(Exception::class.java) {
            runBlocking {
                guard.runGuarded {
                    guard.accessMutable.value = CheckState.Denied
                    // A 10 s wait that the withdrawn access has to cut short.
                    kotlinx.coroutines.delay(10_000)
                }
            }
        }
        Unit
    }

    companion object {
        private lateinit var server: CountryServer

        @JvmStatic
        @BeforeClass
        fun startCountryStandIn() {
            server = CountryServer()
            // Must be set before any guard is built, so that guards in this class reach the local
            // server.
            System.setProperty("guard.url", server.url)
            // A process-wide default, so the guard's HttpsURLConnection calls use the server's TLS
            // context.
            HttpsURLConnection.setDefaultSSLSocketFactory(server.clientContext().socketFactory)
        }

        @JvmStatic
        @AfterClass
        fun stopCountryStandIn() {
            server.close()
            // Cleared so later test classes do not point at the closed server.
            System.clearProperty("guard.url")
        }
    }
}
