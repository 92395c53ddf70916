/*
 * Defines the closed set of chart entry kinds that the chart list can hold, one variant per chart
 * type. Each variant declares its own id and overrides chartState with the ChartConfig it was
 * built from. Because they are data classes, two entries are equal only when both id and
 * chartState match. Their toString prints only the id, so the config never shows up in logs.
 */
package app.charts

import fenvinia.ChartConfig
import oneapp.utilsnative.extensions.empty

/**
 * Sealed, so the `when` over ChartItem in ChartItemWrapper must cover every subclass; adding a
 * variant here needs a new branch there.
 */
sealed class ChartItem(
    private val id: String? = String.empty,
    open val chartState: ChartConfig = ChartConfig())
{

    data class SpeedChartItem(val id: String?, override val chartState: ChartConfig) : ChartItem() {
        override fun toString(): String = "SpeedChartItem(id=$id)"
    }

    data class DistanceChartItem(val id: String?, override val chartState: ChartConfig) : ChartItem() {
        override fun toString(): String = "DistanceChartItem(id=$id)"
    }

    data class ActiveChartItem(val id: String?, override val chartState: ChartConfig) : ChartItem() {
        override fun toString(): String = "ActiveChartItem(id=$id)"
    }

    data class EVTimeChartItem(val id: String?, override val chartState: ChartConfig) : ChartItem() {
        override fun toString(): String = "EVTimeChartItem(id=$id)"
    }

    data class EVDistanceChartItem(val id: String?, override val chartState: ChartConfig) : ChartItem() {
        override fun toString(): String = "EVDistanceChartItem(id=$id)"
    }

    data class FuelConsumptionChartItem(
        val id: String?,
        override val chartState: ChartConfig
    ) : ChartItem() {
        override fun toString(): String = "FuelConsumptionChartItem(id=$id)"
    }

    data class DriverScoreChartItem(val id: String?, override val chartState: ChartConfig) : ChartItem() {
        override fun toString(): String = "DriverScoreChartItem(id=$id)"
    }
    /**
     * Unlike the other variants, id has a default here, so this one can be built from chartState
     * alone.
     */
    data class UsageScoreChartItem(val id: String? = String.empty, override val chartState: ChartConfig) : ChartItem() {
        override fun toString(): String = "UsageScoreChartItem(id=$id)"
    }
}
