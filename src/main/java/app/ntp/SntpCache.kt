/*
 * Contract for saving, reading and clearing a cached SNTP response; get may return null.
 */
package app.ntp

import com.lyft.kronos.internal.ntp.SntpClient

interface SntpCache {
    fun save(response: SntpClient.Response)
    fun get(): SntpClient.Response?
    fun clear()
}
