package formatter

import chart.bar.model.BarLimitLine

import com.github.mikephil.charting.formatter.ValueFormatter
/**
 * Label formatter of a bar chart: the chart library's value formatter (ValueFormatter) for the x axis labels,
 * plus the marker texts and the asymptote lines drawn with them. [T] is the kind of point an x
 * position stands for.
 */
abstract class AxisValueFormatter<T> : ValueFormatter() {

    /** The asymptote lines for these labels; [visibility] is a View visibility. None by default. */
    open fun getAsymptoteLimitLines(visibility: Int): List<BarLimitLine> = emptyList()

    /** The marker text for the x position [value]; the axis label by default. */
    open fun formatXValue(value: Float): String? = getAxisLabel(value, null)

    /** The marker text for the y [value]; null lets the marker show the plain value. */
    open fun formatYValue(value: Float): String? = null
}
