/*
 * Builds an ordered list of wrapped chart items. The constructor runs a caller-supplied block with
 * the creator as receiver, and each add call in that block appends at most one item. Each add
 * first asks ChartConfig.create for a config, telling it whether the list is still empty (a first
 * entry) and whether the caller marked the entry as last. It then wraps the config in the matching
 * ChartItem variant. Driver score, EV time, EV distance and fuel consumption are appended only
 * when their config has a non-null value, so the call order and those values together decide the
 * final list.
 */
package app.charts

import com.melneren.oneapp.ui.commondafhiubi.charts.ChartTypeEnum
import fenvinia.ChartConfig
import fenvinia.ChartListState

class ChartListCreator(
    applyFunction: ChartListCreator.() -> Unit
) {
    /**
     * Declared before the init block because initializers run in source order, and the block
     * appends to this list.
     */
    val items: MutableList<ChartItemWrapper> = mutableListOf()

    /**
     * The whole list is built here, so it is complete as soon as the constructor returns.
     */
    init {
        applyFunction(this)
    }

    /**
     * Always appended, whatever the config's value; the id is the config's string form.
     */
    fun addAvgSpeed(chartListState: ChartListState, isLast: Boolean = false){
        createEntry(chartListState, ChartTypeEnum.AVG_SPD, isLast).also {
            items.add(
                ChartItemWrapper(
                    ChartItem.SpeedChartItem(
                        id = it.toString(),
                        chartState = it
                    )
                )
            )
        }
    }

    fun addDistance(chartListState: ChartListState, isLast: Boolean = false) {
        createEntry(chartListState, ChartTypeEnum.DISTANCE, isLast).also {
            items.add(
                ChartItemWrapper(
                    ChartItem.DistanceChartItem(
                        id = it.toString(),
                        chartState = it
                    )
                )
            )
        }
    }

    /**
     * The config is created before the null check, so a skipped entry leaves items empty and the
     * next add is still treated as first.
     */
    fun addDriverScore(chartListState: ChartListState, isLast: Boolean = false) {
        createEntry(chartListState, ChartTypeEnum.DRIVER_SCORE, isLast).also {
            // only added when the chart has a value
            if (it.value != null){
                items.add(
                    ChartItemWrapper(
                        ChartItem.DriverScoreChartItem(
                            id = it.toString(),
                            chartState = it
                        )
                    )
                )
            }
        }
    }

    fun addTimeDriven(chartListState: ChartListState, isLast: Boolean = false) {
        createEntry(chartListState, ChartTypeEnum.TIME_DRIVEN, isLast).also {
            items.add(
                ChartItemWrapper(
                    ChartItem.ActiveChartItem(
                        id = it.toString(),
                        chartState = it
                    )
                )
            )
        }
    }

    /**
     * Skipped when the value is null, like driver score and EV time.
     */
    fun addEvDistance(chartListState: ChartListState, isLast: Boolean = false ) {
        createEntry(chartListState, ChartTypeEnum.EV_DISTANCE, isLast).also {
            if(it.value != null) {
                items.add(
                    ChartItemWrapper(
                        ChartItem.EVDistanceChartItem(
                            id = it.toString(),
                            chartState = it
                        )
                    )
                )
            }
        }
    }

    fun addEvTime(chartListState: ChartListState, isLast: Boolean = false) {
        createEntry(chartListState, ChartTypeEnum.EV_TIME, isLast).also {
            if(it.value != null) {
                items.add(
                    ChartItemWrapper(
                        ChartItem.EVTimeChartItem(
                            id = it.toString(),
                            chartState = it
                        )
                    )
                )
            }
        }
    }


    /**
     * isLast has no default here, so callers must say whether fuel consumption closes the list.
     */
    fun addFuelConsumption(chartListState: ChartListState, isLast: Boolean) {
        createEntry(
            chartListState,
            ChartTypeEnum.FUEL_CONSUMPTION,
            isLast
        ).also {
            // If this is the isLast entry and its value is null, nothing is appended, and no item
            // in the list carries the last flag.
            if(it.value != null) {
                items.add(
                    ChartItemWrapper(
                        ChartItem.FuelConsumptionChartItem(
                            id = it.toString(),
                            chartState = it
                        )
                    )
                )
            }
        }
    }

    /**
     * The first flag is items.isEmpty() at call time, e.g. true for the first add that actually
     * appended nothing before it.
     */
    private fun createEntry(state: ChartListState, mode: ChartTypeEnum, isLast: Boolean): ChartConfig{
        return ChartConfig.create(state, mode, items.isEmpty(), isLast)
    }
}
