package session.config

import app.env.ServerUrls
import oneapp.domain.internal.network.Server

/**
 * Implementations must supply both values; neither property is nullable.
 */
interface SessionConfig {

    /**
     * Session server environment object that is used by this session.
     */
    val session: ServerUrls

    /**
     * Main server that is used by this session.
     */
    val server: Server
}
