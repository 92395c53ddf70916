/*
 * Shows the departure and destination of a trip. bind formats both addresses into text, flags each
 * address that is absent, and pairs each timed location's date with the zone the TimeZoneResolver
 * returns for its location. The interface properties at the end map to the private observables,
 * which the ItemCommonTripInfoBinding reads once inflateLayout sets this object as its view model.
 * Updates ignore the payload and rebind.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemCommonTripInfoBinding
import datetime.DateWithTimezone
import app.geo.TimeZoneResolver
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.orEmpty
import app.resources.LayoutIds

@StabilityInferred(parameters = 0)
class TripInfoVM(
    private val timeZoneMapManager: TimeZoneResolver,
) : ItemBaseVM(),
    AddressViewModel {

    override val layoutId: Int = LayoutIds.item_common_trip_info

    private val startDate = ObservableFieldKt<String>()

    private val endDate = ObservableFieldKt<String>()

    /**
     * These flags start true, so they read true before any item is bound.
     */
    private val startDateMissing = ObservableBoolean(true)

    private val endDateMissing= ObservableBoolean(true)

    private val startTime = ObservableFieldKt<DateWithTimezone>()

    private val endTime = ObservableFieldKt<DateWithTimezone>()

    override fun bind(data: CommonItemWrapper) {
        super.bind(data)
        with(data.item as? OverviewItem.TripInfoItem ?: return) {
            // endText resolves to startDate, so the departure text is stored there; a null address
            // becomes an empty string through orEmpty.
            this@TripInfoVM.endText.set(this.departureAddress?.formatAddress().orEmpty())
            // If there is no departure address, startDate holds an empty string and
            // startDateMissing, read through isStartVisible, is true.
            this@TripInfoVM.isStartVisible.set(this.departureAddress == null)
            this@TripInfoVM.startText.set(this.destinationAddress?.formatAddress().orEmpty())
            this@TripInfoVM.isEndVisible.set(this.destinationAddress == null)
            // resolveTimeZone runs only for a non-null location, so a missing timed location gives
            // DateWithTimezone(null, null).
            this@TripInfoVM.startTime.set(
                DateWithTimezone(
                    this.departureTimedLocation?.date,
                    this.departureTimedLocation?.location?.let { timeZoneMapManager.resolveTimeZone(it) },
                )
            )
            this@TripInfoVM.endTime.set(
                DateWithTimezone(
                    this.destinationTimedLocation?.date,
                    this.destinationTimedLocation?.location?.let { timeZoneMapManager.resolveTimeZone(it) },
                )
            )
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemCommonTripInfoBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        ).apply {
            setViewModel(this@TripInfoVM)
        }

    override fun shouldUpdate(data: CommonItemWrapper, payload: CommonOverviewAdapter.OverviewPayload): Boolean {
        bind(data)
        return true
    }

    /**
     * startText reads endDate, which bind fills from the destination address, and endText reads
     * startDate.
     */
    override val startText get() = endDate

    override val endText get() = startDate

    /**
     * startAddress returns startTime, the departure date with its zone, rather than any address
     * text.
     */
    override val startAddress get() = startTime

    override val endAddress get() = endTime

    override val isStartVisible get() = startDateMissing

    override val isEndVisible get() = endDateMissing
}
