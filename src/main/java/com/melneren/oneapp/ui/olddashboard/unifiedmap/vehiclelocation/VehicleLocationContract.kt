/*
 * Defines what a vehicle-location view model offers its map UI: one-shot events through getEvents
 * and a stream of location states through observeState, plus the declared entry points updateState
 * and refreshLocation. updateState pairs a known vehicle location with the user's latest location.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.vehiclelocation

import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.BottomSheetView
import kotlinx.coroutines.flow.SharedFlow
import oneapp.domain.dto.map.MapLatLng
import oneapp.utils.bases.binding.SingleLiveEvent
import org.joda.time.DateTime

interface VehicleLocationContract {

    sealed class LocationState2 {
        /**
         * Every variant carries this flag, so consumers can read it without first matching the
         * subtype.
         */
        abstract val afterUserInteraction: Boolean

        data class NoVehicleLocation(override val afterUserInteraction: Boolean) :
            LocationState2()

        data class PrivacyOn(override val afterUserInteraction: Boolean) :
            LocationState2()

        /**
         * Only this variant carries coordinates, and lastUpdatedDate may be null;
         * VehicleLocationDetailsBuilder.addLastUpdated passes it unchanged into the park-time
         * item.
         */
        data class VehicleLocation(
            val location: MapLatLng,
            val lastUpdatedDate: DateTime?,
            val alias: String,
            override val afterUserInteraction: Boolean,
        ) : LocationState2()
    }

    sealed class VehicleLocationEvent {
        /**
         * Sent with true and false to turn a loading indicator on and off.
         */
        data class OnLoading(val isLoading: Boolean) : VehicleLocationEvent()
        data class SetBottomSheetState(
            val state: BottomSheetView.DetailsState,
            val id: String,
        ) : VehicleLocationEvent()
    }

    fun getEvents(): SingleLiveEvent<VehicleLocationEvent>
    fun observeState(): SharedFlow<LocationState2>

    fun updateState(
        vehicleLocationState: LocationState2.VehicleLocation,
        userLocationState: MapViewModelContract.LatestUserLocationState,
    )

    fun refreshLocation()
}
