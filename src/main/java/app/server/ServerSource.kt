/*
 * Declares a Source that exposes the current server, its name and its connection state as
 * properties, each wrapped in a Resource.
 */
package app.server

import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import oneapp.domain.internal.network.Server

public interface ServerSource : Source {

    public val server: Resource<Server>

    public val serverName: Resource<String>

    public val isConnected: Resource<Boolean>

}
