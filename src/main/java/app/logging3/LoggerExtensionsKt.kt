/*
 * Logging helpers: a factory for UTC ISO-8601 millisecond timestamp formatters, and Logger2
 * extensions that call log at the fixed numeric levels 35, 38 and 37.
 */
package app.logging3

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun createIsoDateFormat(): SimpleDateFormat {
    // Each call returns a new formatter, since SimpleDateFormat is not thread-safe; the literal
    // 'Z' is correct only because the zone is set to UTC.
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}

/**
 * Defaults let callers pass only a message.
 */
fun logging2.Logger2.logLevel35(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) = this.log(35, message, throwable, attributes)

fun logging2.Logger2.logLevel38(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) = this.log(38, message, throwable, attributes)

fun logging2.Logger2.logLevel37(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) = this.log(37, message, throwable, attributes)
