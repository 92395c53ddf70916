/*
 * Fills one trip-list row from a UbiTripItem. bind runs the base class bind, builds the map state
 * through onTripSelected, then sets the end-time title, subtitle, driving style score and
 * insurance statistics grid. inflateLayout creates the binding and hands this view model to it, so
 * it must run first. shouldUpdate rebinds only for TRIP_UBI payloads.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.trips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.datetime.DateFormatter
import app.geo.TimeZoneResolver
import app.resources.LayoutIds
import app.rowlist.RowItem
import app.trip.format.formatDateAndTime
import app.trip.format.formatShortDate
import app.ubi.trips.UbiTrip
import app.units.UnitValueFormatter
import com.melneren.oneapp.databinding.ItemCommonTripBinding
import map2.GeoDecoder
import oneapp.design.widgets.tallatra.OATallaTraStatisticsGrid

class UsageBasedInsuranceTripItemVM(
        private val dateTimeManager: DateFormatter,
        private val timeZoneMapManager: TimeZoneResolver,
        override val numberFormatter: UnitValueFormatter,
        override val geoDecoder: GeoDecoder
) : CommonTripsItemBaseVM(), UbiTripItemViewModel {

    /**
     * Assigned only in inflateLayout, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemCommonTripBinding

    override val layoutId: Int = LayoutIds.item_common_trip
    /**
     * Starts true, whereas the TallaTra row model starts with false.
     */
    override val showSettings = ObservableBoolean(true)

    /**
     * Converts the trip into a map state with buildTripMap and publishes it through setState.
     */
    override fun onTripSelected(tripItem: UbiTrip) {
        setState(buildTripMap(tripItem))
    }

    override fun bind(data: TripListItemWrapper) {
        super.bind(data)

        val item = data.item
        // For any item that is not a UbiTripItem, only the base class bind runs.
        if (item is TripListItem.UbiTripItem) {
            val tripItem = item.tripItem
            onTripSelected(tripItem)

            titleText.set(tripItem.end.formatDateAndTime(timeZoneMapManager, dateTimeManager))
            subtitleText.set(tripItem.end.formatShortDate(timeZoneMapManager, dateTimeManager))
            // Null when the trip carries no scores.
            location.set(tripItem.scores?.drivingStyleScore)

            // This class sets no category icon or settings flag, so those fields keep their base
            // values.
            statisticsGrid.set(OATallaTraStatisticsGrid.GridData.InsuranceTrip(tripItem))
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        binding = DataBindingUtil.inflate(LayoutInflater.from(pParent.context), layoutId, pParent, false)
        binding.setViewModel(this)
        return binding
    }

    /**
     * Returns true only after rebinding for a TRIP_UBI payload. For a TRIP_DA payload, for
     * example, it returns false and leaves the row unchanged.
     */
    override fun shouldUpdate(data: TripListItemWrapper, payload: CommonTripsAdapter.TripPayload): Boolean {
        if (payload?.type == TripItemType.TRIP_UBI) {
            bind(data)
            return true
        }
        return false
    }
}
