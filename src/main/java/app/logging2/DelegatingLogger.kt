/*
 * Keeps enabled and log-limit state that callers read through isLoggable and getMinLevel, seeded
 * from the delegate when it is first set.
 */
package app.logging2

import logging.Logger2
import oneapp.utilsnative.extensions.orEmpty

// Ignores log calls and forwards error formatting to the first logger passed to setDelegate.
object DelegatingLogger : Logger2 {

    private var logLimit = 2000
    private var enabled = false
    private var delegate: Logger2? = null

    fun setDelegate(realLogger: Logger2?) {
        synchronized(DelegatingLogger) {
            // Once a delegate exists, later calls change nothing. Passing null leaves the delegate
            // unset, so a later call can still install one, and it resets enabled to false and the
            // limit to 2000.
            if (delegate == null) {
                delegate = realLogger
                setEnabled(realLogger?.isLoggable() ?: false)
                setLogLimit(realLogger?.getMinLevel() ?: 2000)
            }
        }
    }

    fun setEnabled(logging: Boolean) {
        enabled = logging
    }

    fun setLogLimit(logLevel: Int) {
        logLimit = logLevel
    }

    override fun isLoggable() = enabled
    override fun getMinLevel() = logLimit


    override fun debug(tag: String, message: String, requestId: Long) {}
    override fun info(tag: String, message: String, requestId: Long) {}
    override fun warn(tag: String, message: String, requestId: Long) {}
    override fun error(tag: String, message: String, requestId: Long) {}
    fun logException(tag: String, exception: Throwable) {}

    override fun formatError(message: String, throwable: Throwable) = delegate?.formatError(message, throwable).orEmpty()
}
