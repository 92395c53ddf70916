package formatter

import app.datetime.DateFormatter
import com.github.mikephil.charting.components.AxisBase
import org.joda.time.YearMonth
import kotlin.math.roundToInt

/**
 * X position n is the month [from] + n; labels show the short month name, the marker the month and
 * year. Positions outside [from]..[to] get no label.
 */
class MonthsAxisFormatter(
    private val dateFormatter: DateFormatter,
    private val from: YearMonth,
    private val to: YearMonth
) : AxisValueFormatter<YearMonth>() {

    private fun monthAt(value: Float): YearMonth? =
        from.plusMonths(value.roundToInt()).takeIf { value >= 0f && !it.isAfter(to) }

    override fun getAxisLabel(value: Float, axis: AxisBase?): String =
        monthAt(value)?.monthOfYear()?.getAsShortText(dateFormatter.formatSettings.getFallbackLocale()) ?: ""

    override fun formatXValue(value: Float): String? =
        monthAt(value)?.let { dateFormatter.getMediumDateWithoutDay(it) }
}
