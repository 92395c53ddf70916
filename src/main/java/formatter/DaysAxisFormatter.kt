package formatter

import app.datetime.DateFormatter
import com.github.mikephil.charting.components.AxisBase
import org.joda.time.LocalDate
import kotlin.math.roundToInt

/**
 * X position n is the day [from] + n; labels show the day of the month, the marker the medium date.
 * Positions outside [from]..[to] get no label.
 */
class DaysAxisFormatter(
    private val dateFormatter: DateFormatter,
    private val from: LocalDate,
    private val to: LocalDate
) : AxisValueFormatter<LocalDate>() {

    private fun dayAt(value: Float): LocalDate? =
        from.plusDays(value.roundToInt()).takeIf { value >= 0f && !it.isAfter(to) }

    override fun getAxisLabel(value: Float, axis: AxisBase?): String =
        dayAt(value)?.dayOfMonth?.toString() ?: ""

    override fun formatXValue(value: Float): String? =
        dayAt(value)?.let { dateFormatter.getMediumDate(it) }
}
