package com.melvivo.play.feature.auth

/** A started OAuth sign-in as BrowserOAuthRepository saved it: the provider, the state, when, and the PKCE verifier. */
data class PendingOAuthSession(val provider: SocialProvider, val state: String, val startedAt: Long, val verifier: String)
