/*
 * Serves one PNG from a local HttpServer and checks that loadCover fetches it over HTTP once,
 * writes it under cacheDir/covers, and reads the second load from disk. The server and its request
 * counter are fields, so JUnit's new instance per test starts the count at zero. The @After step
 * stops the server.
 */
package com.melvivo.play.feature.backend

import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** A cover is downloaded once, kept in cacheDir/covers, and read from there afterwards. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoverCacheTest {
    private val requests = AtomicInteger()
    /**
     * Port 0 picks a free port and backlog 0 takes the system default; the test builds its URL
     * from the bound port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // A 40x60 RGB image is encoded once. Its width and height are each checked later to show
        // that the bytes decoded.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        createContext("/covers/") { exchange ->
            requests.incrementAndGet()
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun coverIsFetchedOnceThenReadFromTheDiskCache() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val url = "http://127.0.0.1:${server.address.port}/covers/sr-tea-heir.png"

        val first = loadCover(context, url)
        assertNotNull(first)
        assertEquals(40, first!!.width)
        assertEquals(1, requests.get())
        assertTrue(File(context.cacheDir, "covers").listFiles()!!.isNotEmpty())

        val again = loadCover(context, url)
        assertEquals(60, again!!.height)
        // The count is still one after the second load, so that load came from the disk cache.
        assertEquals(1, requests.get())
    }
}
