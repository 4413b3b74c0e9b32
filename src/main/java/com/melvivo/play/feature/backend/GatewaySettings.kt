package com.melvivo.play.feature.backend

import java.util.Properties
import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * Where the gateway is: the setting gateway.url of gateway.properties, or the system property of the
 * same name. An http:// address is spoken to as cleartext HTTP/2 (h2c), an https:// one over TLS.
 */
object GatewaySettings {
    val baseUrl: String
        get() = System.getProperty("gateway.url") ?: Properties().apply {
            GatewaySettings::class.java.getResourceAsStream("/gateway.properties")?.use { load(it) }
        }.getProperty("gateway.url", "")

    fun httpClient(): OkHttpClient =
        if (baseUrl.startsWith("http://")) {
            OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
        } else {
            OkHttpClient()
        }
}
