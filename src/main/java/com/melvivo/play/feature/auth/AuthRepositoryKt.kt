/*
 * Signs out through the gateway runtime on the IO dispatcher and returns a Result.
 */
package com.melvivo.play.feature.auth

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun performSignOut(repository: AuthRepository): Result<Unit> = withContext(Dispatchers.IO) {
    try {
        (repository as GatewayAuthRepository).runtime.logout()
        Result.success(Unit)
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates instead of becoming a failure.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
