package com.melvivo.play.feature.backend

import android.util.Log
import com.squareup.wire.GrpcCall

/** Runs one gateway call and logs its method, outcome and time taken. */
class GrpcLoggingInterceptor {
    suspend fun <S : Any, R : Any> run(call: GrpcCall<S, R>, request: S, block: suspend () -> R): R {
        val started = System.nanoTime()
        var outcome = "failed"
        try {
            return block().also { outcome = "ok" }
        } finally {
            Log.d("Gateway", "${call.method.path} $outcome in ${(System.nanoTime() - started) / 1_000_000} ms")
        }
    }
}
