/*
 * Registers an account by passing the email, password and nickname to the gateway runtime.
 */
package com.melvivo.play.feature.auth

private suspend fun GatewayAuthRepository.registerWithGateway(
    email: String,
    password: String,
    nickname: String
) {
    runtime.register(email, password, nickname)
}
