/*
 * Adapts a ChartItem to CountableIdentifiable by mapping its variant to a ChartTypeEnum ordinal,
 * which serves as both count and id. Equality and hashing go through the wrapped item.
 */
package app.charts

import app.counter.CountableIdentifiable
import com.melneren.oneapp.ui.commondafhiubi.charts.ChartTypeEnum

class ChartItemWrapper(val item: ChartItem) : CountableIdentifiable{
    /**
     * Fixed when the wrapper is built, e.g. a DistanceChartItem always yields
     * ChartTypeEnum.DISTANCE.ordinal.
     */
    private val chartType: Int = when(item){
        is ChartItem.SpeedChartItem -> ChartTypeEnum.AVG_SPD.ordinal
        is ChartItem.DistanceChartItem -> ChartTypeEnum.DISTANCE.ordinal
        is ChartItem.ActiveChartItem -> ChartTypeEnum.TIME_DRIVEN.ordinal
        is ChartItem.EVTimeChartItem -> ChartTypeEnum.EV_TIME.ordinal
        is ChartItem.EVDistanceChartItem -> ChartTypeEnum.EV_DISTANCE.ordinal
        is ChartItem.FuelConsumptionChartItem -> ChartTypeEnum.FUEL_CONSUMPTION.ordinal
        is ChartItem.DriverScoreChartItem -> ChartTypeEnum.DRIVER_SCORE.ordinal
        is ChartItem.UsageScoreChartItem -> ChartTypeEnum.USAGE_SCORE.ordinal
    }

    /**
     * The id is the chart type ordinal, so two wrappers of the same variant share an id even when
     * their configs differ.
     */
    override val id: Any
        get() = count
    override val count: Int
        get() = chartType

    /**
     * Compares the wrapped items with data class equality (id and chartState), not the chart type,
     * and hashCode stays consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartItemWrapper) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "ChartItemWrapper(item=$item)"
    }
}
