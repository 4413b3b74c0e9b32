/*
 * Starts and completes a social OAuth flow by handing each step to the gateway runtime.
 */
package com.melvivo.play.feature.auth

import com.melvivo.play.feature.backend.GatewayRuntime

private suspend fun startOAuthFlow(
    runtime: GatewayRuntime,
    provider: SocialProvider,
    redirectUri: String,
    sourceProduct: String
) = runtime.startOAuth(provider, redirectUri, sourceProduct)

private suspend fun exchangeOAuthFlow(
    runtime: GatewayRuntime,
    provider: SocialProvider,
    redirectUri: String,
    code: String,
    state: String
) {
    // The runtime takes the code before redirectUri, so the arguments are reordered here.
    runtime.exchangeOAuth(provider, code, redirectUri, state)
}
