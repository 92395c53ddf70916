package app.ntp

import time.TimeResult

interface TimeSource {

    fun requestSync()

    /**
     * Nullable, so callers must cope with no result being available.
     */
    fun getTimeResult(): TimeResult?

    fun shutdown()
}
