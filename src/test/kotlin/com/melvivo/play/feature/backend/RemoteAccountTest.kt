package com.melvivo.play.feature.backend

import androidx.compose.runtime.mutableStateOf
import com.melvivo.play.ShortJoyApp
import com.melvivo.play.testing.StandIns
import identity.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteAccountTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp

    @Test
    fun changedNicknameShowsWhenTheAccountPageLoadsAgain() = runBlocking {
        val runtime = GatewayRuntime.get(app)
        runtime.register("a${System.nanoTime() % 1_000_000_000}@mail.test", "harbor-nights", "Reader")
        val loading = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)
        val profile = mutableStateOf<UserInfo?>(null)
        val name = mutableStateOf("")
        loadAccount(runtime, app, loading, error, profile, name)
        assertEquals("Reader", name.value)

        name.value = "  Night Reader "
        var shown: String? = null
        var closed = false
        saveAccountName(runtime, app, mutableStateOf(false), error, name, profile, { shown = it }, { closed = true })
        assertEquals("Night Reader", shown)
        assertTrue(closed)

        loadAccount(runtime, app, loading, error, profile, name)
        assertEquals("Night Reader", name.value)
        assertNull(error.value)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
