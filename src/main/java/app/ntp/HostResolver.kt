/*
 * Functional interface resolving a host name to an address; may throw UnknownHostException.
 */
package app.ntp

import java.net.InetAddress
import java.net.UnknownHostException

fun interface HostResolver {
    @Throws(UnknownHostException::class)
    fun resolve(host: String): InetAddress
}
