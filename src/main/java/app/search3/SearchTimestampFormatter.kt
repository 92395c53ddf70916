/*
 * Formatter built on an injected TimeProvider. It keeps a shared English pattern made of the date,
 * a literal T, the time to the second and a numeric zone offset.
 */
package app.search3

import java.text.SimpleDateFormat
import java.util.Locale

class SearchTimestampFormatter(private val timeProvider: TimeProvider) : TimestampFormatter {
    
    private companion object {
        @Deprecated("This field is deprecated")
        @Suppress("deprecation")
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
    }
}
