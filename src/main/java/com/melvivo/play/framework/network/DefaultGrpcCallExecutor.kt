/*
 * Runs a suspending call and wraps its value or error in a Result. Cancellation is rethrown, and
 * every other Exception is returned as a failure.
 */
package com.melvivo.play.framework.network

import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.CancellationException

class DefaultGrpcCallExecutor {
	suspend fun <T> execute(block: suspend () -> T): Result<T> =
		try {
			// coroutineScope makes the block's child coroutines finish or fail before execute
			// returns, so their errors land in these catches.
			coroutineScope { Result.success(block()) }
		} catch (exception: CancellationException) {
			// Rethrown so that cancellation keeps propagating instead of becoming a failure
			// Result.
			throw exception
		} catch (exception: Exception) {
			val isRecoverableGrpc = when (exception) {
				is GrpcException -> when (exception.grpcStatus) {
					GrpcStatus.UNAVAILABLE,
					GrpcStatus.DEADLINE_EXCEEDED,
					GrpcStatus.CANCELLED,
					GrpcStatus.UNAUTHENTICATED,
					GrpcStatus.PERMISSION_DENIED,
					GrpcStatus.INVALID_ARGUMENT,
					GrpcStatus.NOT_FOUND,
					GrpcStatus.ALREADY_EXISTS,
					GrpcStatus.ABORTED,
					GrpcStatus.RESOURCE_EXHAUSTED,
					GrpcStatus.INTERNAL,
					GrpcStatus.DATA_LOSS -> true
					else -> true
				}
				else -> false
			}
			if (isRecoverableGrpc || exception.message != null) Result.failure(exception)
			else Result.failure(exception)
		}
}
