/*
 * Defines the contract for a trip details view model. It exposes a trip list adapter, one-shot
 * screen events and a state flow of the selected behavior, and it handles map clicks, behavior
 * selection and stepping to the previous or next behavior.
 */
package com.melneren.oneapp.ui.tallatra.viewModel.tripdetails

import app.result.DataAdapter
import kotlinx.coroutines.flow.StateFlow
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.vehicle.DAType
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper

interface TripDetailsContract {

    val adapterObservable: ObservableFieldKt<DataAdapter<CommonItemWrapper>>
    val events: SingleLiveEvent<TripDetailsEvent>
    val behaviorFlow: StateFlow<BehaviorType?>

    /**
     * daType may be null, while tripId is always required.
     */
    fun bindTripAdapter(dataAdapter: DataAdapter<CommonItemWrapper>,tripId:String, daType: DAType?)

    fun showBehaviorDetails(behavior: TripItem.BehaviorItem)
    fun onMapClick()
    fun onBehaviorTypeSelected(type: BehaviorType?)
    fun isBehaviorListEmpty():Boolean
    fun onPreviousClick()
    fun onNextClick()

    sealed class TripDetailsEvent {
        object DismissTrip : TripDetailsEvent()

        data class BindMapData(val trip: TripItem, val constantSpeedScoreEnabled: Boolean) : TripDetailsEvent()

        object RefreshTrip : TripDetailsEvent()

        object ShowLoading : TripDetailsEvent()
    }

    sealed class BehaviorType {
        object BehaviorNone : BehaviorType()
        /**
         * The two flags say whether a previous or next behavior exists, which the screen can pair
         * with onPreviousClick and onNextClick.
         */
        data class BehaviorDetails(
            val behavior: TripItem.BehaviorItem,
            val prevBehaviorAvailable: Boolean,
            val nextBehaviorAvailable: Boolean
        ) : BehaviorType()
    }
}
