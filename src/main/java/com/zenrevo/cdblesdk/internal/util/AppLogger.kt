/*
 * Forwards tagged log calls to the logger held by BleEnvironment, defaulting the tag to this
 * object's simple class name; logInfo goes to the debug level.
 */
package com.zenrevo.cdblesdk.internal.util

import com.zenrevo.cdblesdk.internal.BleEnvironment

internal object AppLogger {
    private val TAG = AppLogger::class.java.simpleName

    fun logDebug(tag: String? = TAG, msg: String, tr: Throwable? = null) {
        BleEnvironment.logger.debug(tag, msg, tr)
    }

    fun logInfo(tag: String? = TAG, msg: String, tr: Throwable? = null) {
        BleEnvironment.logger.debug(tag, msg, tr)
    }

    fun logWarning(tag: String? = TAG, msg: String, tr: Throwable? = null) {
        BleEnvironment.logger.warn(tag, msg, tr)
    }

    fun logError(tag: String? = TAG, msg: String, tr: Throwable? = null) {
        BleEnvironment.logger.error(tag, msg, tr)
    }
}
