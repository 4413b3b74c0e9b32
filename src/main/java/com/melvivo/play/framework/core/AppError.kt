/*
 * Names each failure kind in one sealed hierarchy; the object kinds are singletons, while
 * InvalidParams, ServiceUnavailable and UnknownError are classes, so match those with is.
 */
package com.melvivo.play.framework.core

/** A failure as the app's pages show it. */
sealed class AppError {
    object NetworkUnavailable : AppError()
    object Timeout : AppError()
    object Cancelled : AppError()
    object LoginExpired : AppError()
    object PermissionDenied : AppError()
    class InvalidParams : AppError()
    object NotFound : AppError()
    object Conflict : AppError()
    object RateLimited : AppError()
    class ServiceUnavailable : AppError()
    class UnknownError : AppError()
}
