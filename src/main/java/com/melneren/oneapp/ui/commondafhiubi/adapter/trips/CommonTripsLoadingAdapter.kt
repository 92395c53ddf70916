/*
 * Adds a footer row to the trip list while a page is loading. The row is built from a
 * CommonTripLoadingItemVM, resolved from the scope of the parent's context and wrapped in the same
 * CommonTripsVH used for trip rows.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.trips

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.paging.LoadState
import app.koin2.getScope
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TripListItemWrapper
import oneapp.design.widgets.universalrecycler.UniversalLoadStateAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder

class CommonTripsLoadingAdapter : UniversalLoadStateAdapter<TripListItemWrapper>() {

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // Only Loading produces a row; NotLoading and Error states show nothing.
        return loadState is LoadState.Loading
    }

    override fun createItem(loadState: LoadState): TripListItemWrapper {
        // Wraps the current load state in TripListItem.Loading so it travels through the same item
        // type as trips.
        return TripListItemWrapper(TripListItem.Loading(loadState))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): UniversalViewHolder<TripListItemWrapper> {
        // Unwraps at most one context layer to reach ComponentCallbacks; a context matching none
        // of these branches throws TypeCastException.
        val callbacks: ComponentCallbacks = when (val context = parent.context) {
            is ComponentCallbacks -> context
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
        }
        val itemViewModel: CommonTripLoadingItemVM = callbacks.getScope().get(CommonTripLoadingItemVM::class, null, null)
        return CommonTripsVH(itemViewModel.createBinding(parent), itemViewModel)
    }
}
