// Stand-in for the app's backend: a local HTTP server on 127.0.0.1 that answers what the splash screen asks
// at start-up (GET v1/mobile-utilites/app-details/android). Only that part is here; the rest of the backend
// stand-in belongs to the network layer.
package backend

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

object BackendStandIn {
    private var server: HttpServer? = null

    /**
     * App details with no version codes (the app then counts as up to date) and no upcoming downtime,
     * so the splash goes on past its checks.
     */
    private const val APP_DETAILS = """{"payload":{"upcomingDowntime":[]}}"""

    /**
     * Starts the server on a free port of the loopback address, once; returns its base URL, ending in '/'.
     */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                val (status, body) = when {
                    exchange.requestMethod == "GET" && path.endsWith("/v1/mobile-utilites/app-details/android") ->
                        200 to APP_DETAILS
                    else -> 404 to """{"status":{"messages":[{"description":"not served by the stand-in"}]}}"""
                }
                val bytes = body.toByteArray(Charsets.UTF_8)
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
            server = this
        }
        return "http://127.0.0.1:${running.address.port}/"
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }
}
