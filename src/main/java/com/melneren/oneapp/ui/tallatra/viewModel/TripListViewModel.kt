/*
 * Describes the trip list screen's view model as bindable observable fields for the paged items,
 * the action registry, the trip count and the loading and empty flags, plus refresh calls.
 * Implementations receive their adapters through setAdapters. The nested sealed class lists the
 * states and one-shot requests the screen reacts to.
 */
package com.melneren.oneapp.ui.tallatra.viewModel

import androidx.databinding.ObservableBoolean

import app.result.ActionRegistry
import app.result.PagingAdapter
import app.tabs3.TabLoadingView
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TripListItemWrapper
import jalnonia.FilterMenuState
import java.util.concurrent.atomic.AtomicReference

import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.internal.vehicle.DAType
import oneapp.utils.bases.binding.ObservableFieldKt

interface TripListViewModel: TabLoadingView {

    val tripItems: ObservableFieldKt<PagingAdapter<TripListItemWrapper>>
    val tripList: ObservableFieldKt<ActionRegistry<TripListItemWrapper>>
    val tripCount: ObservableFieldKt<Int>
    val loadingState: ObservableBoolean
    val emptyState: ObservableBoolean
    fun onRefresh()
    val menuState: AtomicReference<FilterMenuState>
    fun refreshTrips()
    fun setAdapters(adapter: PagingAdapter<TripListItemWrapper>, loadAdapter: ActionRegistry<TripListItemWrapper>)

    /**
     * Each subclass is either a plain state, such as EmptyList or Loading, or a request that
     * carries the data it needs.
     */
    sealed class TripListUiState{
        data class EmptyList(val show: Boolean): TripListUiState()
        data object PagedDataIsVisible: TripListUiState()
        // Carries the trip id and date as plain strings, together with the DAType.
        data class GoToTripDetails(val tripId: String, val tripDate: String, val daType: DAType): TripListUiState()
        // currentCategory is nullable, so receivers must handle a trip with no category value.
        data class TripSettings(val currentCategory: TripCategory?, val tripId: String): TripListUiState()
        data class Loading(val isLoading: Boolean): TripListUiState()
        data object StartAppRating: TripListUiState()
    }
}
