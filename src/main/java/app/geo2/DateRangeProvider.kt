/*
 * Produces the start and end of a window covering the current month and the eleven months before
 * it, formatted as yyyy-MM-dd strings for callers.
 */
package app.geo2

import app.datetime.DateFormatter
import oneapp.utilsnative.extensions.formatUtc
import oneapp.utilsnative.extensions.startOfMonth
import org.joda.time.DateTime
import org.joda.time.YearMonth

class DateRangeProvider(
    private val dateTimeManager: DateFormatter
) {

    private fun lastYearToCurrentMonthRange(): Pair<DateTime, DateTime> {
        val currentDate = dateTimeManager.getNowAtStartOfDay().withTimeAtStartOfDay()
        // Stepping back a year and then forward a month means a current month of March starts the
        // range at the start of April one year earlier, with today's midnight as the end.
        val lastYear = YearMonth(currentDate).minusYears(1).plusMonths(1)
        val startOfLastYear = lastYear.startOfMonth()
        return Pair(startOfLastYear, currentDate)
    }

    fun getFormattedDateRange(): Pair<String, String> {
        val (startDate, endDate) = lastYearToCurrentMonthRange()
        val formattedStartDate = startDate.formatUtc("yyyy-MM-dd")
        val formattedEndDate = endDate.formatUtc("yyyy-MM-dd")
        return Pair(formattedStartDate, formattedEndDate)
    }
}
