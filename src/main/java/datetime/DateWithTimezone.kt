/*
 * Data class holding a Joda DateTime and a DateTimeZone, each independently nullable.
 */
package datetime

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class DateWithTimezone(
    val dateTime: DateTime?,
    val timezone: DateTimeZone?,
)
