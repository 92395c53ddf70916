/*
 * Holds the chart data for a trips summary: an optional date period plus one container for each
 * metric, which toChartListState fills.
 */
package fenvinia

import jalnonia.TripsSummary.DateRange
import oneapp.utilsnative.extensions.empty

data class ChartListState(
    var period: DateRange? = null,
    private val fuelCostCurrency: String = String.empty(),
    val avgSpeed: ChartDataContainer = ChartDataContainer(),
    val distance: ChartDataContainer = ChartDataContainer(),
    val timeDriven: ChartDataContainer = ChartDataContainer(),
    val evTime: ChartDataContainer = ChartDataContainer(),
    val evDistance: ChartDataContainer = ChartDataContainer(),
    val fuelConsumption: ChartDataContainer = ChartDataContainer(),
    val driverScore: ChartDataContainer = ChartDataContainer()
) {

    /**
     * Pairs the per-bucket series in data with commonValue, a single figure for the whole period
     * that stays null until it is set.
     */
    data class ChartDataContainer(val data: MutableList<Float> = mutableListOf(), var commonValue: Float? = null)
}
