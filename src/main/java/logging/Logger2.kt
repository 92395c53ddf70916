/*
 * Declares a tagged logger whose request id defaults to -1, with error formatting for a throwable
 * and minimum-level and loggable checks.
 */
package logging

interface Logger2 {

    fun warn(tag: String, message: String, requestId: Long = -1)
    fun info(tag: String, message: String, requestId: Long = -1)
    fun debug(tag: String, message: String, requestId: Long = -1)
    fun formatError(message: String, throwable: Throwable): String
    fun error(tag: String, message: String, requestId: Long = -1)

    fun getMinLevel(): Int

    fun isLoggable(): Boolean
}
