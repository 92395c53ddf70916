/*
 * Chooses a chart list layout by vehicle drive type. Each private builder runs a fixed sequence of
 * ChartListCreator add calls, and that sequence sets the item order. Each layout sets isLast on
 * its final call.
 */
package app.charts

import fenvinia.ChartListState
import oneapp.domain.internal.vehicle.DAType

class ChartListFactory {

    private fun createDefaultCharts(
        chartListState: ChartListState
    ) : List<ChartItemWrapper>{

        // Driver score comes first only when it has a value; otherwise time driven becomes the
        // first entry.
        val myItems = ChartListCreator {
            // be aware, order of calling functions, decides the order of ChartItems
            addDriverScore(chartListState)
            addTimeDriven(chartListState)
            addDistance(chartListState)
            addAvgSpeed(chartListState)
            // Fuel consumption is flagged last but is appended only when its value is non-null.
            addFuelConsumption(chartListState, isLast = true)
        }

        return myItems.items
    }

    /**
     * No fuel consumption here, so average speed carries the last flag and is always appended.
     */
    private fun createEvCharts(
        chartListState: ChartListState
    ) : List<ChartItemWrapper>{
        val myItems = ChartListCreator {
            addDriverScore(chartListState)
            addTimeDriven(chartListState)
            addDistance(chartListState)
            addAvgSpeed(chartListState, isLast = true )
        }

        return myItems.items
    }

    /**
     * Each EV metric follows its combined counterpart: EV time after time driven, EV distance
     * after distance.
     */
    private fun createHybridCharts(
        chartListState: ChartListState
    ) : List<ChartItemWrapper>{
        val myItems = ChartListCreator {
            addDriverScore(chartListState)
            addTimeDriven(chartListState)
            addEvTime(chartListState)
            addDistance(chartListState)
            addEvDistance(chartListState)
            addAvgSpeed(chartListState)
            addFuelConsumption(chartListState, isLast = true)

        }

        return myItems.items
    }

    /**
     * Same sequence as the EV layout.
     */
    private fun createH2Charts(
        chartListState: ChartListState
    ) : List<ChartItemWrapper>{
        val myItems = ChartListCreator {
            addDriverScore(chartListState)
            addTimeDriven(chartListState)
            addDistance(chartListState)
            addAvgSpeed(chartListState, isLast = true)
        }

        return myItems.items
    }

    /**
     * HYBRID, EV and H2 get their own layouts; every other DAType falls through to the default
     * layout.
     */
    fun createChartList(
        chartListState: ChartListState,
        daType: DAType
    ) : List<ChartItemWrapper> {
        return when (daType) {
            DAType.HYBRID -> {
                createHybridCharts(
                    chartListState
                )
            }
            DAType.EV -> {
                createEvCharts(
                    chartListState
                )
            }
            DAType.H2 -> {
                createH2Charts(
                    chartListState
                )
            }
            else -> {
                createDefaultCharts(
                    chartListState
                )
            }
        }
    }
}
