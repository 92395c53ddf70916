package ui.chart

import chart.bar.model.BarChartOffset
import chart.bar.model.BarLimitLine
import com.melneren.oneapp.ui.commondafhiubi.charts.ChartTypeEnum

/**
 * Configuration surface for chart rendering.
 *
 * Implementations provide axis offsets, colors, grid lines and value scaling.
 */
interface ChartConfig {
    /** Whether the chart is enabled. */
    val isEnabled: Boolean

    /** Sample size for the given chart type. */
    fun getSampleSize(mode: ChartTypeEnum?, data: List<Float>): Int

    /** Axis offsets that keep label spacing consistent. */
    fun getAxisLayout(
        mode: ChartTypeEnum?,
        data: List<Float>,
        averageLineValue: Float?
    ): BarChartOffset

    /** Converts raw data into the format expected by the chart. */
    fun scaleData(mode: ChartTypeEnum?, data: List<Float>): List<Float>

    /** Grid lines shown on the chart. */
    fun getGridLines(
        mode: ChartTypeEnum?,
        data: List<Float>,
        averageLineValue: Float?
    ): List<BarLimitLine>

    /** Highlighted bar color. */
    val highlightColor: Int?

    /** Default bar color. */
    val barColor: Int?

    /** Label color of the axis. */
    val textColor: Int?

    /** Computes the maximum value that should be represented on the Y axis. */
    fun getMaxValue(mode: ChartTypeEnum?, data: List<Float>): Float?

    /** Spacing between bars. */
    val barSpacing: Int
}
