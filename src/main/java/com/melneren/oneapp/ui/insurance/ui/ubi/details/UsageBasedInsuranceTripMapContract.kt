/*
 * Extends the base map contract with a one-shot event that asks the view to change bottom-sheet
 * behaviour, and with an entry point for handing over a trip.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.details

import com.melneren.oneapp.base.vm.map.MapViewModelContract
import oneapp.design.widgets.bottomsheets.BottomSheetState
import oneapp.utils.bases.binding.SingleLiveEvent
import app.ubi.trips.UbiTrip

interface UsageBasedInsuranceTripMapContract : MapViewModelContract {

    sealed class Event {
        data class UpdateBottomSheetBehavior(val state: BottomSheetState) : Event()
    }

    val events: SingleLiveEvent<Event>

    fun setTrip(tripItem: UbiTrip)
}
