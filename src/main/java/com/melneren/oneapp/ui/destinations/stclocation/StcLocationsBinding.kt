package com.melneren.oneapp.ui.destinations.stclocation

import androidx.databinding.ObservableBoolean
import destination.DestinationItemWrapper
import locations.LocationDetails
import locations.Locations
import app.result.DataAdapter
import oneapp.design.widgets.views.OAStateView
import oneapp.utils.bases.binding.ObservableFieldKt

interface StcLocationsBinding {
    /**
     * The Data adapter.
     */
    val adapter: ObservableFieldKt<DataAdapter<DestinationItemWrapper>?>
    val stateView: ObservableFieldKt<OAStateView.IconState?>

    /**
     * Indicates if the list is empty.
     */
    val isEmpty: ObservableBoolean

    /**
     * One time call to send the STC selected location to the caller.
     */
    sealed class Event {
        /**
         * Sent by close() with the most recently applied locations, possibly a default instance.
         */
        data class Close(val locationsData: Locations?) : Event()

        /**
         * Only sent when the selected row carries non-null details.
         */
        data class GoToDetails(val details: LocationDetails) : Event()
    }
}
