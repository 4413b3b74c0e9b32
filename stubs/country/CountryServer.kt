// Stand-in of the country-lookup service that the region check (com.drarovel.accessguard) asks.
// An HTTPS server on this machine that answers {"success": true, "country_code": "XX"} for the
// caller's address, from the ranges in ranges.csv beside this file; loopback's country is a setting.
package standin.country

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.json.JSONObject

class CountryServer(
    port: Int = 0,
    /** The country of callers on loopback, which is where the app runs here. */
    @Volatile var loopbackCountry: String = System.getProperty("country.loopback", "US"),
    private val ranges: List<Pair<Range, String>> = loadRanges(),
) : AutoCloseable {
    private val password = "standin".toCharArray()
    val keyStoreFile: File = makeKeyStore()
    private val keyStore = KeyStore.getInstance("PKCS12").apply { keyStoreFile.inputStream().use { load(it, password) } }
    /** This stand-in's certificate for 127.0.0.1 on a server's side; clientContext() trusts it. */
    val tls = HttpsConfigurator(SSLContext.getInstance("TLS").apply {
        init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }.keyManagers, null, null)
    })
    private val server: HttpsServer = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Whether the service answers; a stopped one makes the lookup fail as an outage does. */
    @Volatile var available = true

    init {
        server.httpsConfigurator = tls
        server.createContext("/country") { exchange ->
            val country = countryOf(exchange.remoteAddress.address)
            val (status, body) = when {
                !available -> 503 to JSONObject().put("success", false)
                country == null -> 200 to JSONObject().put("success", false).put("message", "address not found")
                else -> 200 to JSONObject().put("success", true).put("country_code", country)
            }
            val bytes = body.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    val url: String get() = "https://127.0.0.1:${server.address.port}/country"

    /** A TLS context that trusts this server's certificate, for the client's run and test setup. */
    fun clientContext(): SSLContext {
        val trust = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("standin", keyStore.getCertificate("standin") as X509Certificate)
        }
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trust) }
        return SSLContext.getInstance("TLS").apply { init(null, factory.trustManagers, null) }
    }

    fun countryOf(address: InetAddress): String? =
        if (address.isLoopbackAddress) loopbackCountry else ranges.firstOrNull { it.first.contains(address) }?.second

    override fun close() {
        server.stop(0)
        keyStoreFile.delete()
    }

    private fun makeKeyStore(): File {
        val file = Files.createTempDirectory("country-standin").resolve("standin.p12").toFile()
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(
            keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
            "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
            "-keystore", file.path, "-storepass", String(password), "-keypass", String(password),
        ).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { "keytool failed: $output" }
        return file
    }

    /** An address range in CIDR form. */
    class Range(cidr: String) {
        private val base: BigInteger
        private val bits: Int
        private val length: Int

        init {
            val (address, prefix) = cidr.split('/')
            val bytes = InetAddress.getByName(address).address
            length = bytes.size * 8
            bits = prefix.toInt()
            base = BigInteger(1, bytes).shiftRight(length - bits)
        }

        fun contains(address: InetAddress): Boolean {
            val bytes = address.address
            return bytes.size * 8 == length && BigInteger(1, bytes).shiftRight(length - bits) == base
        }
    }

    companion object {
        fun loadRanges(): List<Pair<Range, String>> {
            return File(System.getProperty("country.ranges", "stubs/country/ranges.csv")).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.map { line ->
                val (cidr, country) = line.split(',')
                Range(cidr.trim()) to country.trim()
            }
        }
    }
}

fun main() {
    val server = CountryServer(Integer.getInteger("country.port", 8443))
    println("Country stand-in: ${server.url} (loopback is ${server.loopbackCountry})")
    println("Its certificate, for the client to trust: ${server.keyStoreFile} (PKCS12, password standin)")
    Thread.currentThread().join()
}
