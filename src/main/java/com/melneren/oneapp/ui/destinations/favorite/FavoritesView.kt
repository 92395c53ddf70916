/*
 * Declares the bindable state and callbacks of a favorites list screen (empty flag, list adapter,
 * icon state, move and remove handlers) plus the navigation events it can emit.
 */
package com.melneren.oneapp.ui.destinations.favorite

import androidx.databinding.ObservableBoolean
import app.result.DataAdapter
import destination.DestinationItemWrapper
import locations.LocationDetails
import locations.Locations
import oneapp.design.widgets.views.OAStateView
import oneapp.utils.bases.binding.ObservableFieldKt

interface FavoritesView {

    val isEmpty: ObservableBoolean

    val adapter: ObservableFieldKt<DataAdapter<DestinationItemWrapper>>

    val stateView: ObservableFieldKt<OAStateView.IconState>

    fun onMovingChanged(isMoving: Boolean)

    fun onRemoveItem(adapterPosition: Int, itemId: Any?)

    /**
     * Close carries a possibly null Locations snapshot; GoToDetails carries one location's
     * details.
     */
    sealed class FavoritesViewEvent {
        data class Close(val locationsData: Locations?) : FavoritesViewEvent()
        data class GoToDetails(val details: LocationDetails) : FavoritesViewEvent()
    }

}
