package com.melvivo.play.feature.auth

import unnamed.UserIdentifierProvider

// The names the sign-in code gives the app's repository on the gateway runtime.

typealias AuthRepository = unnamed.AuthRepository

typealias GatewayAuthRepository = UserIdentifierProvider

suspend fun signOut(repository: AuthRepository): Result<Unit> = performSignOut(repository)
