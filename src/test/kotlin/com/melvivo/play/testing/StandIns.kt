package com.melvivo.play.testing

import javax.net.ssl.HttpsURLConnection
import standin.country.CountryServer
import standin.gateway.GatewayServer

/**
 * The host side of a test run: the country and gateway stand-ins on this machine, the app's settings
 * pointed at them, and the device keystore Robolectric lacks. Started once per test JVM.
 */
object StandIns {
    val country: CountryServer by lazy { CountryServer() }
    val gateway: GatewayServer by lazy { GatewayServer(oauthTls = country.tls) }

    fun start() {
        HostKeyStore.install()
        System.setProperty("guard.url", country.url)
        HttpsURLConnection.setDefaultSSLSocketFactory(country.clientContext().socketFactory)
        useGateway(gateway)
    }

    /** Points the app's gateway setting at [server]; a runtime made after this talks to it. */
    fun useGateway(server: GatewayServer) {
        System.setProperty("gateway.url", server.baseUrl)
        System.setProperty("ads.ssv.url", server.mediaBaseUrl + "ads/ssv")
        System.setProperty("attribution.url", server.mediaBaseUrl + "attribution/")
    }
}
