/*
 * Models the charge history month filter as all months (no month), the current month, or a past
 * month.
 */
package oneapp.chargehistory

import org.joda.time.YearMonth

sealed class MonthSelector(val selectedMonth: YearMonth?) {
    object AllMonths : MonthSelector(selectedMonth = null)
    data class Default(val currentMonth: YearMonth) : MonthSelector(selectedMonth = currentMonth)
    data class PastMonth(val month: YearMonth) : MonthSelector(selectedMonth = month)

    companion object {
        /**
         * Builds thirteen options in order: AllMonths, then the current month, then the 11 prior
         * months newest first. For March, the last option is April of the previous year.
         */
        fun buildOptions(currentMonth: YearMonth) = buildList {
            add(AllMonths)
            add(Default(currentMonth = currentMonth))
            (1..11).forEach { monthsAgo ->
                val past = currentMonth.minusMonths(monthsAgo)
                add(PastMonth(past))
            }
        }
    }
}
