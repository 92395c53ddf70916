/*
 * Fills one trip-list row from a DATripItem. The base class bind runs first, then this class
 * copies the trip's end time, driver score, statistics grid, category icon and settings flag into
 * observable fields that the layout reads through data binding. inflateLayout creates the binding
 * and hands this view model to it, so it must run before binding is read. showTrip turns the trip
 * into a map state and passes it to setState. Partial updates arrive through shouldUpdate, which
 * rebinds only for TRIP_DA payloads.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.trips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.datetime.DateFormatter
import app.geo.TimeZoneResolver
import app.res.DrawableIds
import app.resources.LayoutIds
import app.rowlist.RowItem
import app.trip.format.formatDateAndTime
import app.trip.format.formatShortDate
import app.units.UnitValueFormatter
import com.melneren.oneapp.databinding.ItemCommonTripBinding
import oneapp.design.widgets.tallatra.OATallaTraStatisticsGrid
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.vehicle.DAType
import oneapp.utilsnative.extensions.safeLet

class TallaTraTripItemVM(
    private val dateTimeManager: DateFormatter,
    private val timeZoneMapManager: TimeZoneResolver,
    override val numberFormatter: UnitValueFormatter
) : CommonTripsItemBaseVM(), TallaTraTripItem {

    /**
     * Assigned only in inflateLayout, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemCommonTripBinding

    override val layoutId = LayoutIds.item_common_trip
    override val iconResId = ObservableInt()
    override val categoryVisible = ObservableBoolean()
    override val settingsEnabled = ObservableBoolean()
    override val showSettings = ObservableBoolean(false)

    /**
     * Builds the map state from the trip and its DAType, then publishes it through setState.
     */
    override fun showTrip(tripItem: TripItem, daType: DAType) {
        setState(createTripMapState(tripItem, daType))
    }

    override fun setupSettingsClick() {
        // Sends a "settings" action for this row once both the listener and the holder are available
        safeLet(actionCallback, holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, "settings"))
        }
    }

    /**
     * For any item that is not a DATripItem, only the base class bind runs and these fields keep
     * their earlier values.
     */
    override fun bind(data: TripListItemWrapper) {
        super.bind(data)
        val item = data.item
        if (item is TripListItem.DATripItem) {
            val tripItem = item.tripItem
            showTrip(tripItem, item.daType)

            titleText.set(tripItem.tripEnd.formatDateAndTime(timeZoneMapManager, dateTimeManager))
            subtitleText.set(tripItem.tripEnd.formatShortDate(timeZoneMapManager, dateTimeManager))
            // Null when the trip has no hybrid statistics.
            location.set(tripItem.hybridStatistics?.overallDriverScore)

            statisticsGrid.set(OATallaTraStatisticsGrid.GridData.DaTrip(tripItem, item.daType))

            // The when must stay exhaustive over TripCategory. A null category only hides the icon
            // and leaves the previous iconResId value in place.
            tripItem.tripCategory?.let {
                categoryVisible.set(true)
                iconResId.set(
                    when (it) {
                        TripCategory.PERSONAL -> DrawableIds.oa_ic_user
                        TripCategory.BUSINESS -> DrawableIds.oa_ic_work_dashboard
                    }
                )
            } ?: categoryVisible.set(false)

            // Copied from the list item rather than the trip, so each row carries its own flag.
            settingsEnabled.set(item.tripSettingsEnabled)
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        binding = DataBindingUtil.inflate(LayoutInflater.from(pParent.context), layoutId, pParent, false)
        binding.setViewModel(this)
        return binding
    }

    /**
     * Returns true only after rebinding for a TRIP_DA payload. A TRIP_UBI or LOADING payload
     * returns false and leaves the row unchanged.
     */
    override fun shouldUpdate(data: TripListItemWrapper, payload: CommonTripsAdapter.TripPayload): Boolean {
        if (payload?.type == TripItemType.TRIP_DA) {
            bind(data)
            return true
        }
        return false
    }
}
