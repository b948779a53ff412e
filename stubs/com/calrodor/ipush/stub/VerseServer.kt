// Stand-in for the app's "today's verse" backend (the real host in HttpClient can't be reached): a
// small local HTTP server on the JDK's com.sun.net.httpserver. GET /api/bible/today-bible answers
// HttpResult<BibleInfo> JSON naming one of three placeholder verse images, picked by today's date;
// GET /bible/{i}.png serves those images (solid-colour PNGs made in memory). Runs and tests point
// the app at it with BaseUrlChangingInterceptor.get().setInterceptor("http", "127.0.0.1", port).
package com.calrodor.ipush.stub

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.ZoneId
import javax.imageio.ImageIO

class VerseServer {
    private var server: HttpServer? = null

    // Rose, sky blue and mint: one colour per placeholder verse image.
    private val images: List<ByteArray> = listOf(0xF4A7B9, 0x9CC9F0, 0xA8E6C3).map(::solidPng)

    /** Starts serving on 127.0.0.1 at a free port and returns that port. */
    fun start(): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/api/bible/today-bible") { exchange -> answerToday(exchange) }
        http.createContext("/bible/") { exchange -> answerImage(exchange) }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answerToday(exchange: HttpExchange) {
        val today = LocalDate.now()
        val index = today.dayOfYear % images.size
        val port = exchange.localAddress.port
        val body = Gson().toJson(
            mapOf(
                "status" to true,
                "message" to "",
                "data" to mapOf(
                    "currentIndex" to index,
                    "currentUrl" to "http://127.0.0.1:$port/bible/$index.png",
                    "updateTime" to today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                )
            )
        )
        send(exchange, 200, "application/json; charset=utf-8", body.toByteArray())
    }

    private fun answerImage(exchange: HttpExchange) {
        val index = exchange.requestURI.path.removePrefix("/bible/").removeSuffix(".png").toIntOrNull()
        val image = index?.let { images.getOrNull(it) }
        if (image == null) {
            send(exchange, 404, "text/plain", "Not found".toByteArray())
        } else {
            send(exchange, 200, "image/png", image)
        }
    }

    private fun send(exchange: HttpExchange, status: Int, contentType: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun solidPng(rgb: Int): ByteArray {
        val image = BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until image.height) for (x in 0 until image.width) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
