package com.melvivo.play.feature.auth

import com.melvivo.play.feature.backend.GatewayRuntime
import unnamed.UserIdentifierProvider

// The names the sign-in code gives the app's repository on the gateway runtime, its state and events, and the
// calls it makes on them.

typealias AuthRepository = unnamed.AuthRepository

typealias GatewayAuthRepository = UserIdentifierProvider

typealias SignInState = unnamed.SignInState

typealias SignInUiState = unnamed.SignInState

typealias SignInEvent = unnamed.SignInEvent

typealias UiSettings = unnamed.UiSettings

suspend fun signOut(repository: AuthRepository): Result<Unit> = performSignOut(repository)

suspend fun gatewaySignIn(repository: GatewayAuthRepository, email: String, password: String) =
    repository.runtime.login(email, password)

suspend fun gatewayRegister(repository: GatewayAuthRepository, email: String, password: String, nickname: String) =
    repository.runtime.register(email, password, nickname)

/** The OAuth code exchange: ExchangeOAuthCode, which saves the signed-in session. */
suspend fun GatewayRuntime.completeOAuth(provider: SocialProvider, code: String, codeVerifier: String, redirectUri: String) =
    exchangeOAuth(provider, code, codeVerifier, redirectUri)

/** Trades the provider's code, with the saved verifier, for a session. */
suspend fun BrowserOAuthRepository.exchangeCode(provider: SocialProvider, code: String, verifier: String) =
    callbackHandler(provider, code, verifier)
