/*
 * Signs in by passing the email and password to the gateway runtime.
 */
package com.melvivo.play.feature.auth

private suspend fun GatewayAuthRepository.signInWithGateway(
    email: String,
    password: String
) {
    runtime.login(email, password)
}
