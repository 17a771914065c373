// Stand-in for the custom ad API, a web service this machine can't reach: a small HTTP server on
// 127.0.0.1 serving at /ad the JSON that CustomAdApiResult parses, and the two placeholder images it names.
// Run by hand: customadapi.CustomAdServer [port]; without a port it takes the port of the app's
// custom_ad_api setting (custom_ad.properties).
package customadapi

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.Properties
import javax.imageio.ImageIO

class CustomAdServer @JvmOverloads constructor(port: Int = 0, private val status: Boolean = true) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val base = "http://127.0.0.1:${server.address.port}"

    /** The address of the ad JSON: the value for the custom_ad_api setting. */
    val url = "$base/ad"

    init {
        server.createContext("/ad") { reply(it, "application/json", json().toByteArray()) }
        server.createContext("/icon.png") { reply(it, "image/png", png(0xE53935)) }
        server.createContext("/feature.png") { reply(it, "image/png", png(0x1E88E5)) }
        server.start()
    }

    private fun json() = if (status) {
        """{"status":true,"ad":{"title":"Sketch Pro","description":"Turn photos into sketches",""" +
            """"installButtonText":"Install","iconPath":"$base/icon.png","featurePath":"$base/feature.png",""" +
            """"playstoreURL":"com.example.sketchpro"},"msg":"ok"}"""
    } else {
        """{"status":false,"ad":null,"msg":"No ad to serve"}"""
    }

    private fun reply(exchange: HttpExchange, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    fun stop() = server.stop(0)

    companion object {
        private fun png(rgb: Int): ByteArray {
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
            return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val setting = Properties().apply { load(CustomAdServer::class.java.getResourceAsStream("/custom_ad.properties")) }
            val port = args.firstOrNull()?.toInt() ?: URL(setting.getProperty("custom_ad_api")).port
            println("Custom ad API stand-in at " + CustomAdServer(port).url)
        }
    }
}
