/*
 * Works out which server the session uses and derives the session URLs from it. A server id cached
 * in a Koin property comes first, then the environment source, which also fills the cache. The
 * Koin property shares that cache across every instance.
 */
package oneapp.framework.di

import app.env.ServerUrls
import app.env.ServerUrlsFactory
import app.server.ServerSource
import oneapp.domain.internal.network.Server
import org.koin.core.component.KoinComponent
import session.config.SessionConfig

class GlobalServerProvider(
    private val environmentSource: ServerSource,
    private val serverPropertiesHelper: ServerUrlsFactory
) : SessionConfig, KoinComponent {
    /**
     * The URLs are recomputed on each read, so they follow any change to the cached globalServer
     * property.
     */
    override val session: ServerUrls
        get() = serverPropertiesHelper.forServer(server)

    override val server: Server get() {
        // This step falls through when the property is absent or when fromId maps the id to no
        // server.
        getKoin().getProperty<Int>("globalServer")?.let { serverId ->
            Server.Companion.fromId(serverId)?.let { server -> return server }
        }

        // Only a server taken from the environment is cached; the fromDebugFlag(false) fallback is
        // never saved, so later reads try the environment again.
        return environmentSource.server.data?.also { server ->
            saveGlobalServer(server)
        } ?: Server.Companion.fromDebugFlag(false)
    }

    private fun saveGlobalServer(server: Server) {
        getKoin().setProperty("globalServer", server.id)
    }
}
