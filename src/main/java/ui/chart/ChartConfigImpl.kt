/*
 * Builds bar chart settings in the user's units by joining the ChartCalculations defaults with a
 * unit manager and a number formatter. The same computed axis top drives the grid lines, which are
 * drawn at zero, the middle and the top. It also drives the left offset, which is sized from label
 * lengths. An optional average value becomes a highlighted, formatted limit line and is only added
 * when it does not exceed the axis top.
 */
package ui.chart

import app.resources2.ColorResources
import app.units.UnitTypeManager
import app.units.UnitValueFormatter
import chart.bar.model.BarChartOffset
import chart.bar.model.BarLimitLine
import com.melneren.oneapp.ui.commondafhiubi.charts.ChartTypeEnum
import oneapp.design.widgets.charts.bar.data.enums.OABarChartAxis
import oneapp.domain.dto.units.ConsumptionUnit
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.dto.units.SpeedUnit
import kotlin.math.ceil
import kotlin.math.max

/** Chart configuration that converts and formats values in the user's units. */
class ChartConfigImpl(
    private val numberFormatter: UnitValueFormatter,
    private val unitTypeManager: UnitTypeManager
) : ChartConfig, ChartCalculations {
    override val isEnabled: Boolean = true
    override val barSpacing: Int = 8
    /**
     * Colors are fixed resource values and do not depend on the chart mode.
     */
    override val highlightColor: Int = ColorResources.OA_blackFull
    override val barColor: Int = ColorResources.OA_blackMedium
    override val textColor: Int = ColorResources.OA_blackHigh

    override fun getSampleSize(mode: ChartTypeEnum?, data: List<Float>): Int {
        // An explicit override is needed because ChartConfig declares this member as abstract
        // while ChartCalculations provides the body. The super qualifier selects that body.
        return super<ChartCalculations>.getSampleSize(mode, data)
    }

    override fun getMaxValue(mode: ChartTypeEnum?, data: List<Float>): Float {
        return computeMaxAxisValue(mode, data, unitTypeManager)
    }

    override fun getAxisLayout(
        mode: ChartTypeEnum?,
        data: List<Float>,
        averageLineValue: Float?
    ): BarChartOffset {
        val maxScale = computeMaxAxisValue(mode, data, unitTypeManager)
        val averageLine = buildAverageLine(mode, averageLineValue)
        val minValue = maxScale
        val averageValue = averageLine?.data ?: 0f
        // An average above the axis top is not drawn by getGridLines, so its label is not counted
        // here either.
        val isValidAverage = minValue >= averageValue && averageLine != null
        val averageLength = if (isValidAverage) {
            averageLine?.axisData?.length ?: 0
        } else {
            0
        }
        // The left offset is 7 per character of the longer label plus 20. For example, a top of 88
        // ("88", 2 characters) and an average label "75.5" (4 characters) give 7 * 4 + 20 = 48.
        val labelLength = max(roundAxis(mode, maxScale, maxScale).toInt().toString().length, averageLength)
        val offset = 7f * labelLength + 20f
        return BarChartOffset(left = offset, top = 40f, bottom = 8f)
    }

    override fun scaleData(mode: ChartTypeEnum?, data: List<Float>): List<Float> {
        return super<ChartCalculations>.scaleData(mode, data)
    }

    override fun getGridLines(
        mode: ChartTypeEnum?,
        data: List<Float>,
        averageLineValue: Float?
    ): List<BarLimitLine> {
        val maxValue = computeMaxAxisValue(mode, data, unitTypeManager)
        // The midpoint is the mean of 0 and the top, rounded up, so a top of 7 gives 3.5 and then
        // 4.0.
        val midValue = ceil(listOf(0.0f, maxValue).average())
        val axis = OABarChartAxis.Y
        // Labels use Float.toString on the rounded values, so a top of 8 is labelled "8.0".
        val lines = mutableListOf(
            BarLimitLine(0.0f, axis, ColorResources.OA_blackUltralow, axisData = roundAxis(mode, 0.0f, maxValue).toString()),
            BarLimitLine(maxValue, axis, ColorResources.OA_blackUltralow, axisData = roundAxis(mode, maxValue, maxValue).toString()),
            BarLimitLine(midValue.toFloat(), axis, ColorResources.OA_blackUltralow, axisData = roundAxis(mode, midValue.toFloat(), maxValue).toString())
        )
        val averageLine = buildAverageLine(mode, averageLineValue)
        // The comparison parses the formatted label, not the converted number. If the label does
        // not parse as a float, it counts as 0 and the line is added.
        if (averageLine != null && maxValue >= (averageLine.axisData?.toFloatOrNull() ?: 0f)) {
            lines.add(averageLine)
        }
        return lines
    }

    /**
     * A null average gives no line. Otherwise the value is converted into the mode's current unit.
     * Going through toString keeps the Float's short decimal form, so 7.8f becomes 7.8 rather than
     * the longer double expansion.
     */
    private fun buildAverageLine(
        mode: ChartTypeEnum?,
        averageLineValue: Float?
    ): BarLimitLine? = averageLineValue?.let { average ->
        val converted = when (mode) {
            ChartTypeEnum.FUEL_CONSUMPTION -> ConsumptionUnit.convert(
                consumption = average.toString().toDouble(),
                sourceUnit = ConsumptionUnit.L_PER_100KM,
                expectedUnit = unitTypeManager.currentUnits().consumptionUnit
            )
            ChartTypeEnum.AVG_SPD -> SpeedUnit.convert(
                speed = average.toString().toDouble(),
                sourceUnit = SpeedUnit.KMH,
                expectedUnit = unitTypeManager.currentUnits().speedUnit
            )
            ChartTypeEnum.DISTANCE, ChartTypeEnum.EV_DISTANCE -> DistanceUnit.convert(
                distance = average.toString().toDouble(),
                sourceUnit = DistanceUnit.KM,
                expectedUnit = unitTypeManager.currentUnits().majorDistanceUnit
            )
            // The division by 60 matches what scaleData applies to the bars of these modes.
            ChartTypeEnum.TIME_DRIVEN, ChartTypeEnum.EV_TIME -> (average / 60).toDouble()
            else -> average.toDouble()
        }
        val formattedValue = when (mode) {
            ChartTypeEnum.FUEL_CONSUMPTION -> numberFormatter.formatConsumption(converted)
            ChartTypeEnum.DISTANCE, ChartTypeEnum.EV_DISTANCE -> numberFormatter.formatDistanceValue(converted)
            ChartTypeEnum.AVG_SPD -> numberFormatter.formatSpeedValue(converted)
            ChartTypeEnum.TIME_DRIVEN, ChartTypeEnum.EV_TIME -> numberFormatter.formatTemperature(converted, 0)
            else -> numberFormatter.formatTemperature(average.toDouble(), 0)
        }
        // The line is flagged as the average and drawn in the primary color, unlike the grey grid
        // lines.
        BarLimitLine(
            data = converted.toFloat(),
            axis = OABarChartAxis.Y,
            color = ColorResources.OA_primaryDefault,
            average = true,
            axisData = formattedValue
        )
    }
}
