/*
 * Fetches a country code over HTTPS with 5-second connect and read timeouts, no redirects and no
 * caching. Any non-200 status, oversized body or false success flag fails through check, and the
 * connection is disconnected on every path.
 */
package com.drarovel.accessguard

import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Reads the country response from the guard URL.
internal suspend fun fetchCountry(address: String): String =
    withContext(Dispatchers.IO) {
        val connection = URL(address).openConnection() as HttpsURLConnection
        connection.connectTimeout = 5_000
        connection.readTimeout = 5_000
        connection.instanceFollowRedirects = false
        connection.useCaches = false
        try {
            check(connection.responseCode == HttpURLConnection.HTTP_OK) { "Check failed." }
            val body =
                connection.inputStream.use { input ->
                    val output = ByteArrayOutputStream()
                    val chunk = ByteArray(1024)
                    // The loop stops once more than 4096 bytes are buffered, so it can overshoot
                    // by up to one chunk: 4096 bytes plus another 1024 gives 5120, which the size
                    // check below rejects.
                    while (output.size() <= 4096) {
                        val bytes = input.read(chunk)
                        if (bytes < 0) break
                        output.write(chunk, 0, bytes)
                    }
                    output.toByteArray()
                }
            check(body.size <= 4096) { "Check failed." }
            val data = JSONObject(String(body, Charsets.UTF_8))
            check(data.optBoolean("success", false)) { "Check failed." }
            data.getString("country_code")
        } finally {
            connection.disconnect()
        }
    }
