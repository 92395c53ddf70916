/*
 * Wraps a Date in a Calendar that uses the default time zone and locale.
 */
package oneapp.utilsnative.extensions

import java.util.Calendar
import java.util.Date

fun Date.toCalendar(): Calendar = Calendar.getInstance().also {
    it.time = this
}
