/*
 * Runs Wire gRPC calls with shared headers, a 60-second timeout and a logging wrapper, optionally
 * inside an AccessGuard.
 */
package com.melvivo.play.feature.backend

import com.drarovel.accessguard.AccessGuard
import com.squareup.wire.GrpcCall
import java.util.concurrent.TimeUnit

class ApiCalls(

    private val requestHook: (suspend () -> Unit)? = {},

    private val guard: AccessGuard? = null,

    private val deviceId: String = "",

    private val tokenProvider: suspend () -> String?,

) {
    private val requestRunner = GrpcLoggingInterceptor()

    private val appCode = "microdrama"

    suspend fun <S : Any, R : Any> execute(call: GrpcCall<S, R>, request: S): R {
        val token = tokenProvider().orEmpty()
        // Headers are rebuilt for each call and blank values are left out, so a null or empty
        // token sends no authorization header.
        call.requestMetadata = buildMap {
            if (appCode.isNotBlank()) put("x-app-code", appCode)
            if (deviceId.isNotBlank()) put("x-device-id", deviceId)
            if (token.isNotBlank()) put("authorization", "Bearer $token")
        }
        call.timeout.timeout(60, TimeUnit.SECONDS)
        return requestRunner.run(call, request) {
            call.execute(request)
        }
    }

    suspend fun <S : Any, R : Any> executeGuarded(call: GrpcCall<S, R>, request: S): R {
        val accessGuard = guard
        // With a guard, the whole execute, including the token lookup, runs inside runGuarded.
        return if (accessGuard == null) execute(call, request) else accessGuard.runGuarded {
            execute(call, request)
        }
    }
}
