/*
 * Logger2 implementation that discards every message, reports itself as not loggable and formats
 * every error as an empty string.
 */
package app.logging

import logging.Logger2
import oneapp.utilsnative.extensions.empty

class NoOpLogSink : Logger2 {
    override fun warn(tag: String, message: String, requestId: Long) {}
    override fun info(tag: String, message: String, requestId: Long) {}
    override fun debug(tag: String, message: String, requestId: Long) {}
    override fun error(tag: String, message: String, requestId: Long) {}
    override fun isLoggable(): Boolean = false
    override fun formatError(message: String, throwable: Throwable): String = String.empty
    /**
     * Reports the private 2_000 constant as the minimum level.
     */
    override fun getMinLevel(): Int = maxLength
    private val maxLength: Int = 2_000
}
