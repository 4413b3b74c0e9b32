package com.melvivo.play.feature.backend

class ProgressWriter(
    /** Backend facade that owns the session calls. */
    private val owner: AdWallApi,
    /** Key passed to the end-session call. */
    private val key: String,
) {
    /** Ends the session for [key], returning any failure as a [Result]. */
    suspend fun writeEnd(): Result<Unit> = runCatching {
        // runCatching also catches CancellationException, returning it as a failed Result.
        owner.apiCalls.fallbackCaller.endSession(key)
    }

}
