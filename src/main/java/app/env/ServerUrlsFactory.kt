/*
 * Builds the ServerUrls set that belongs to a given Server.
 */
package app.env

import oneapp.domain.internal.network.Server

interface ServerUrlsFactory{
    fun forServer(server: Server): ServerUrls
}
