package formatting

import android.content.Context
import androidx.annotation.StringRes

/**
 * Turns a subscription term into display text with the given month and year labels. A term in
 * months (unit MTH) shows as whole years where it divides by 12, else as months: 24 gives
 * "2 year", 5 gives "5 month", 14 gives "1 year 2 month". Any other unit counts years.
 */
class TermFormatter(
    @StringRes private val monthResId: Int,
    @StringRes private val yearResId: Int
) {

    fun format(term: Int, termUnit: String, context: Context): String {
        val month = context.getString(monthResId)
        val year = context.getString(yearResId)
        if (!termUnit.equals("MTH", ignoreCase = true)) {
            return "$term $year"
        }
        return when {
            term % 12 == 0 -> "${term / 12} $year"
            term < 12 -> "$term $month"
            else -> "${term / 12} $year ${term % 12} $month"
        }
    }
}
