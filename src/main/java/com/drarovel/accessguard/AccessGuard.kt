package com.drarovel.accessguard

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.GuardConfiguration
import unnamed.LaunchChecking
import unnamed.LaunchFinished
import unnamed.LaunchReady
import unnamed.LaunchState

/** The outcome of the country check. */
enum class CheckState { Allowed, Denied, Unknown }

/**
 * The region check: looks the device's country up at the guard URL of [policy] when it is made and
 * again when a network comes up while the answer is unknown, and publishes whether the app may be
 * used here ([accessState]) and what the screens show ([manager]).
 */
class AccessGuard(context: Context, val policy: GuardConfiguration) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    internal val accessMutable = MutableStateFlow(CheckState.Unknown)
    val accessState: StateFlow<CheckState> = accessMutable.asStateFlow()

    @Volatile
    internal var latestRevision = 0L

    /** The guard that backend calls run through. */
    val guard: AccessGuard get() = this

    val manager = Manager(
        LaunchMonitor(
            accessState
                .map { state ->
                    when (state) {
                        CheckState.Allowed -> LaunchReady
                        CheckState.Denied -> LaunchFinished
                        CheckState.Unknown -> LaunchChecking
                    }
                }
                .stateIn(scope, SharingStarted.Eagerly, LaunchChecking)
        )
    )

    init {
        start()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        connectivity?.registerDefaultNetworkCallback(AndroidAccessGuardCallback(this))
    }

    /** Starts a new check; an older one still running can no longer publish. */
    fun start() {
        val revision = synchronized(this) { ++latestRevision }
        scope.launch { check(revision) }
    }

    internal fun onNetworkAvailable(callback: AndroidAccessGuardCallback) {
        scope.launch {
            callback.changed()
            if (accessState.value == CheckState.Unknown) start()
        }
    }

    /** Looks up the country code behind the guard URL. */
    internal suspend fun guard(): String = guardCountry(policy.url)

    /** Runs a backend call only while access is allowed. */
    suspend fun <T> runGuarded(work: suspend () -> T): T = protect(work)

    class Manager(val monitor: LaunchMonitor)

    class LaunchMonitor(val state: StateFlow<LaunchState>)
}
