/*
 * Holds what one chart draws and builds it from a ChartListState. create takes the period from the
 * state, picks the container for the chart type, and copies its buckets and common value.
 * drawPoints and fillGraph keep their false defaults there. chartData turns an empty bucket list
 * into null.
 */
package fenvinia

import com.melneren.oneapp.ui.commondafhiubi.charts.ChartTypeEnum
import jalnonia.TripsSummary.DateRange

/**
 * One chart's data: the buckets, the common (average) value and the period they cover.
 * create picks the container of ChartListState that belongs to the chart type.
 */
data class ChartConfig(
    val period: DateRange? = null,
    val data: List<Float> = emptyList(),
    val commonValue: Float? = null,
    val type: ChartTypeEnum? = null,
    val drawPoints: Boolean = false,
    val fillGraph: Boolean = false,
    val isFirst: Boolean = false,
    val isLast: Boolean = false,
) {
    val value: Float?
        get() = commonValue

    val chartType: ChartTypeEnum?
        get() = type

    /**
     * Null when the chart has no buckets.
     */
    val chartData: List<Float>?
        get() = data.takeIf { it.isNotEmpty() }

    companion object {
        /**
         * isFirst and isLast are passed through unchanged.
         */
        fun create(state: ChartListState, mode: ChartTypeEnum, isFirst: Boolean, isLast: Boolean): ChartConfig {
            // The when is an expression over the enum with no else, so a new ChartTypeEnum
            // constant fails to compile until it gets a branch.
            val container = when (mode) {
                ChartTypeEnum.AVG_SPD -> state.avgSpeed
                ChartTypeEnum.DISTANCE -> state.distance
                ChartTypeEnum.TIME_DRIVEN -> state.timeDriven
                ChartTypeEnum.EV_TIME -> state.evTime
                ChartTypeEnum.EV_DISTANCE -> state.evDistance
                ChartTypeEnum.FUEL_CONSUMPTION -> state.fuelConsumption
                ChartTypeEnum.DRIVER_SCORE -> state.driverScore
                // USAGE_SCORE reads nothing from the state and gets a new default container.
                ChartTypeEnum.USAGE_SCORE -> ChartListState.ChartDataContainer()
            }
            // toList copies the buckets, so later changes to the container's data leave this
            // config unchanged.
            return ChartConfig(
                period = state.period,
                data = container.data.toList(),
                commonValue = container.commonValue,
                type = mode,
                isFirst = isFirst,
                isLast = isLast,
            )
        }
    }
}
