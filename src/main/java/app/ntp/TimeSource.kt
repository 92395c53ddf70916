/*
 * Requests a time sync, exposes a nullable time result, and shuts down.
 */
package app.ntp

import com.lyft.kronos.KronosTime as TimeResult

interface TimeSource {

    fun requestSync()

    fun getTimeResult(): TimeResult?

    fun shutdown()
}
