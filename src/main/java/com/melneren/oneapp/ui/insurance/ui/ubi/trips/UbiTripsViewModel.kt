/*
 * Declares what a trips-list view model must expose: a refresh action, a loading flag, observable
 * holders for a paging adapter and an action registry, and a trip count. It also defines a sealed
 * set of states for loading, done, idle and opening one trip's details.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.trips

import app.result.ActionRegistry
import app.result.PagingAdapter
import app.tabs3.TabLoadingView
import androidx.databinding.ObservableBoolean
import oneapp.utils.bases.binding.ObservableFieldKt
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TripListItemWrapper

interface UbiTripsViewModel : TabLoadingView {
    fun onRefresh()
    val loading: ObservableBoolean
    val tripItems: ObservableFieldKt<PagingAdapter<TripListItemWrapper>>
    val tripGroups: ObservableFieldKt<ActionRegistry<TripListItemWrapper>>
    fun bind(adapter: PagingAdapter<TripListItemWrapper>, loaderAdapter: ActionRegistry<TripListItemWrapper>)
    fun refreshTrips()
    val tripCount: ObservableFieldKt<Int>

    sealed class TripsState {
        // Loading carries a Boolean, so this one case can report both the start and the end of
        // loading, while Done and Idle carry no data.
        data class Loading(val isLoading: Boolean) : TripsState()
        object Done : TripsState()
        object Idle : TripsState()
        data class GoToTripDetails(val tripId : String, val tripDate : String) : TripsState()
    }
}
