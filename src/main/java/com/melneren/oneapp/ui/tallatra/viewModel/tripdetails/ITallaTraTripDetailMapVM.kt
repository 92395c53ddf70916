/*
 * Defines the contract for the trip detail map. showTrip draws a trip for a given drivetrain type,
 * and selectBehavior and restoreDetailsView switch between focusing on one behavior and showing
 * the whole trip. uiEvent reports behavior marker clicks or a reset.
 */
package com.melneren.oneapp.ui.tallatra.viewModel.tripdetails

import com.melneren.oneapp.base.vm.map.MapViewModelContract
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.vehicle.DAType
import oneapp.utils.bases.binding.SingleLiveEvent

interface ITallaTraTripDetailMapVM : MapViewModelContract {
    fun showTrip(
        tripItem: TripItem,
        daType: DAType,
        constantSpeedScoreEnabled: Boolean,
    )

    val uiEvent: SingleLiveEvent<MapEvent>

    fun onSheetOffsetChanged(
        offset: Double,
        from: BottomContentType,
    )

    fun selectBehavior(behavior: TripItem.BehaviorItem)

    fun restoreDetailsView()

    sealed class MapEvent {
        data class BehaviorMarkerClick(
            val behavior: TripItem.BehaviorItem,
        ) : MapEvent()

        object Reset : MapEvent()
    }

    /**
     * Tags which bottom sheet sent an offset, so the implementation can act only on the one that
     * is currently active.
     */
    enum class BottomContentType {
        TRIP_DETAILS,
        BEHAVIOR_DETAILS,
    }
}
