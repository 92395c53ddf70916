/*
 * Shows driving statistics (duration, distance, average speed, electric share, fuel consumption)
 * as icon-and-text cells in a grid. A caller passes one of three GridData variants to setData. A
 * builder is chosen by variant, and the summary and trip builders then pick which cells appear by
 * DAType. Each cell's text comes from a TimeFormatter or UnitFormatter fetched through getScope on
 * every property read. The resulting ItemData list replaces all current children, each wrapped in
 * a StatisticItemView that binds it to an inflated item layout. Passing null clears the grid.
 */
package oneapp.design.widgets.tallatra

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout

import androidx.annotation.DrawableRes

import app.koin2.getScope
import app.ubi.trips.UbiTrip
import app.units.UnitFormatter

import jalnonia.TripsSummary

import oneapp.design.R
import oneapp.design.databinding.OaTallatraStatisticsGridItemBinding
import oneapp.design.widgets.tallatra.OATallaTraStatisticsGrid.StatisticItemView.ItemData
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.dto.units.ConsumptionUnit
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.dto.units.SpeedUnit
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.domain.internal.countryspecific.TimeFormatter.TimeFormat
import oneapp.domain.internal.countryspecific.TimeFormatter.TimeRoundFormat
import oneapp.domain.internal.vehicle.DAType
import oneapp.utils.extensions.inflateBindingInGroup

/**
 * Grid view to show statistics about driving analytics.
 */
class OATallaTraStatisticsGrid(context: Context, attrs: AttributeSet?) : GridLayout(context, attrs) {

    /**
     * Nothing is cached: every read unwraps the context and fetches a fresh instance from the
     * scope. A context that is itself ComponentCallbacks is used as is. Otherwise only one level
     * of baseContext is cast, so a wrapper whose base is not ComponentCallbacks fails with a cast
     * exception.
     */
    private val timeFormatter: TimeFormatter
        get() {
            // The scope is looked up from ComponentCallbacks, so wrapper contexts are unwrapped to reach one
            val callbacks: ComponentCallbacks = when (val ctx = context) {
                is ComponentCallbacks -> ctx
                is ContextThemeWrapper -> ctx.baseContext as ComponentCallbacks
                is androidx.appcompat.view.ContextThemeWrapper -> ctx.baseContext as ComponentCallbacks
                is ContextWrapper -> ctx.baseContext as ComponentCallbacks
                else -> throw TypeCastException("Context ${ctx.javaClass} cannot be cast to ComponentCallbacks")
            }
            return getScope(callbacks).get()
        }

    /**
     * Resolved the same way as timeFormatter on every read. It formats distance, speed,
     * consumption and plain numbers for the cells.
     */
    private val valuesBasedOnUnitTypeManager: UnitFormatter
        get() {
            // The scope is looked up from ComponentCallbacks, so wrapper contexts are unwrapped to reach one
            val callbacks: ComponentCallbacks = when (val ctx = context) {
                is ComponentCallbacks -> ctx
                is ContextThemeWrapper -> ctx.baseContext as ComponentCallbacks
                is androidx.appcompat.view.ContextThemeWrapper -> ctx.baseContext as ComponentCallbacks
                is ContextWrapper -> ctx.baseContext as ComponentCallbacks
                else -> throw TypeCastException("Context ${ctx.javaClass} cannot be cast to ComponentCallbacks")
            }
            return getScope(callbacks).get()
        }

    init {
        // Four columns fit the longest lists built below (HYBRID and DA), so every cell gets its
        // own column in a single row.
        columnCount = 4
    }

    /**
     * Null means nothing to show, so the grid is emptied rather than left with the previous cells.
     */
    fun setData(gridData: GridData<*>?) {
        if (gridData == null) {
            removeAllViews()
            return
        }
        // The when covers every GridData subclass, so a new variant must add a branch here before
        // this compiles.
        val data: List<StatisticItemView.ItemData> = when (gridData) {
            is GridData.Summary -> buildSummaryItems(gridData)
            is GridData.DaTrip -> buildTripItems(gridData)
            is GridData.InsuranceTrip -> buildInsuranceItems(gridData)
        }
        // Old cells are removed only after the new list is built, so repeated calls replace the
        // row rather than append to it.
        removeAllViews()
        data.forEachIndexed { i, itemData ->
            addView(StatisticItemView(context, itemData), LayoutParams().apply {
                // Width 0 together with the column weight lets GridLayout size cells by weight
                // rather than content. For example, three items land in columns 0, 1 and 2, each
                // with weight 1.
                width = 0
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Item i goes into column i with weight 1f, so the list order is the left-to-right
                // order on screen.
                columnSpec = spec(i, 1f)
            })
        }
    }

    /**
     * Wrapper for different data that can be shown in this grid.
     */
    sealed class GridData<T> {
        data class Summary(val data: TripsSummary.SummaryData, val daType: DAType) : GridData<TripsSummary.SummaryData>()
        data class DaTrip(val data: TripItem, val daType: DAType) : GridData<TripItem>()
        /**
         * daType defaults to DA here because buildInsuranceItems never reads it.
         */
        data class InsuranceTrip(val data: UbiTrip, val daType: DAType = DAType.DA) : GridData<UbiTrip>()
    }

    //region SUMMARY
    private fun buildSummaryItems(gridData: GridData.Summary) =
        when (gridData.daType) {
            // HYBRID shows the electric share instead of average speed. EV and H2 drop the fuel
            // cell, and DA shows speed and fuel.
            DAType.HYBRID -> listOf(
                gridData.toDurationItem(),
                gridData.toDistanceItem(),
                gridData.toElectricItem(),
                gridData.toFuelItem()
            )

            DAType.EV, DAType.H2 -> listOf(
                gridData.toDurationItem(),
                gridData.toDistanceItem(),
                gridData.toAverageSpeedItem()
            )

            DAType.DA -> listOf(
                gridData.toDurationItem(),
                gridData.toDistanceItem(),
                gridData.toAverageSpeedItem(),
                gridData.toFuelItem()
            )
        }

    /**
     * The total duration is passed in seconds, with HOURS as the largest unit the formatter may
     * round to.
     */
    private fun GridData.Summary.toDurationItem() = ItemData(
        message = timeFormatter.formatDouble(
            time = data.totalDuration.value,
            format = TimeFormat.SECONDS,
            outputMaxRoundedTo = TimeRoundFormat.HOURS
        ),
        icon = R.drawable.oa_ic_clock
    )

    private fun GridData.Summary.toDistanceItem() = ItemData(
        message = valuesBasedOnUnitTypeManager.getDistance(data.totalDistance.value, DistanceUnit.KM),
        icon = R.drawable.oa_ic_ev_navigate
    )

    private fun GridData.Summary.toElectricItem() = ItemData(
        message = valuesBasedOnUnitTypeManager.formatDefault(data.getEvPercentage().value),
        icon = R.drawable.oa_ic_electric
    )

    /**
     * A missing average fuel consumption is shown as a formatted 0.0 rather than left blank.
     */
    private fun GridData.Summary.toFuelItem() = ItemData(
        message = valuesBasedOnUnitTypeManager.getConsumption(data.averageFuelConsumption ?: 0.0, ConsumptionUnit.L_PER_100KM),
        icon = R.drawable.oa_ic_ev_fuel
    )

    private fun GridData.Summary.toAverageSpeedItem() = ItemData(
        message = valuesBasedOnUnitTypeManager.getSpeed(data.averageSpeed.value, SpeedUnit.KMH),
        icon = R.drawable.oa_ic_da_avg_speed
    )

    //endregion

    //region TRIP
    private fun buildTripItems(gridData: GridData.DaTrip) =
        when (gridData.daType) {
            // Picks the same cells per DAType as buildSummaryItems, but reads from a single
            // TripItem.
            DAType.HYBRID -> listOf(
                gridData.toDurationItem(),
                gridData.toDistanceItem(),
                gridData.toElectricItem(),
                gridData.toFuelItem()
            )

            DAType.EV, DAType.H2 -> listOf(
                gridData.toDurationItem(),
                gridData.toDistanceItem(),
                gridData.toAverageSpeedItem()
            )

            DAType.DA -> listOf(
                gridData.toDurationItem(),
                gridData.toDistanceItem(),
                gridData.toAverageSpeedItem(),
                gridData.toFuelItem()
            )
        }

    /**
     * Unlike the other trip cells, a missing statistics block or duration is passed to
     * formatDouble as null, not replaced with 0.0.
     */
    private fun GridData.DaTrip.toDurationItem() = ItemData(
        message = timeFormatter.formatDouble(
            time = data.statistics?.totalDuration?.value,
            format = TimeFormat.SECONDS,
            outputMaxRoundedTo = TimeRoundFormat.HOURS
        ),
        icon = R.drawable.oa_ic_clock
    )

    /**
     * If statistics or its distance is absent, the cell shows a formatted 0.0 km.
     */
    private fun GridData.DaTrip.toDistanceItem() = ItemData(
        message = valuesBasedOnUnitTypeManager.getDistance(data.statistics?.totalDistance?.value ?: 0.0, DistanceUnit.KM),
        icon = R.drawable.oa_ic_ev_navigate
    )

    private fun GridData.DaTrip.toElectricItem() = ItemData(
        message = valuesBasedOnUnitTypeManager.formatDefault(data.evPercentage.value),
        icon = R.drawable.oa_ic_electric
    )

    private fun GridData.DaTrip.toFuelItem() = ItemData(
        message = valuesBasedOnUnitTypeManager.getConsumption(data.statistics?.fuelPer100Km ?: 0.0, ConsumptionUnit.L_PER_100KM),
        icon = R.drawable.oa_ic_ev_fuel
    )

    /**
     * A missing statistics block or average speed becomes 0.0 km/h.
     */
    private fun GridData.DaTrip.toAverageSpeedItem() = ItemData(
        message = valuesBasedOnUnitTypeManager.getSpeed(data.statistics?.averageSpeed?.value ?: 0.0, SpeedUnit.KMH),
        icon = R.drawable.oa_ic_da_avg_speed
    )
    //endregion

    //region INSURANCE
    private fun buildInsuranceItems(gridData: GridData.InsuranceTrip) =
        listOf(gridData.toDurationItem(), gridData.toDistanceItem())

    /**
     * The duration in seconds is widened to Double, and null passes through to the formatter
     * unchanged.
     */
    private fun GridData.InsuranceTrip.toDurationItem() = ItemData(
        message = timeFormatter.formatDouble(
            time = data.durationInSeconds?.toDouble(),
            format = TimeFormat.SECONDS,
            outputMaxRoundedTo = TimeRoundFormat.HOURS
        ),
        icon = R.drawable.oa_ic_clock
    )

    /**
     * This is the only distance given to getDistance in DistanceUnit.M; the summary and trip
     * distances use KM.
     */
    private fun GridData.InsuranceTrip.toDistanceItem() = ItemData(
        // Distance in meters
        message = valuesBasedOnUnitTypeManager.getDistance(data.distanceInMeters ?: 0.0, DistanceUnit.M),
        icon = R.drawable.oa_ic_ev_navigate
    )
    //endregion

    /**
     * Single item of statistic.
     */
    class StatisticItemView(context: Context, data: ItemData) : FrameLayout(context) {
        // Stays null until initBinding runs, which is why setData uses a safe call.
        var binding: OaTallatraStatisticsGridItemBinding? = null

        init {
            // Must run before setData; otherwise the binding is still null and the first data
            // would be silently dropped.
            initBinding()

            setData(data)
        }

        private fun initBinding() {
            // Inflates the item layout into this FrameLayout and keeps the generated binding.
            binding = inflateBindingInGroup(R.layout.oa_tallatra_statistics_grid_item, true)
        }

        /**
         * Fill this view based on [data].
         */
        fun setData(data: ItemData) {
            // Hands the ItemData to the layout's item variable, which fills in the message and
            // icon. Calling it again with new data updates the same view.
            binding?.setItem(data)
        }

        /**
         * Statistic data.
         *
         * @param message Message about statistic.
         * @param icon Statistic icon.
         */
        data class ItemData(val message: String, @DrawableRes val icon: Int)
    }
}
