/*
 * Picks the URL set for a server: DEV gets the Dev environment, while PRODUCTION and every other
 * value fall back to Production.
 */
package oneapp.framework.network

import app.env.ServerUrls
import app.env.ServerUrlsFactory
import oneapp.domain.internal.network.Server

/** Maps [Server] enum values to their corresponding [ServerUrls] implementations. */
object ServerRouter : ServerUrlsFactory {
    override fun forServer(server: Server): ServerUrls {
        return when (server) {
            Server.PRODUCTION -> ServerEnvironments.Production
            Server.DEV -> ServerEnvironments.Dev
            else -> ServerEnvironments.Production
        }
    }
}
