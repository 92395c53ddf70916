/*
 * Lists the bindable visibility, focus, loading and recent-list state for the destinations search
 * view, along with the search field callback and the clear and focus handlers that the layout
 * invokes.
 */
package com.melneren.oneapp.ui.destinations.destination

import android.view.View
import androidx.databinding.ObservableBoolean
import app.destinations.items.AlbeLioItemWrapper
import app.result.DataAdapter
import locations.LocationDetails
import oneapp.design.widgets.input.OASearchField
import oneapp.utils.bases.binding.ObservableFieldKt

interface DestinationsViewContract {
    val generalVisible: ObservableFieldKt<Boolean>
    val albeLioVisible: ObservableFieldKt<Boolean>
    val searchHistoryVisible: ObservableFieldKt<Boolean>
    val selectedIndex: ObservableFieldKt<Int>
    val searchFocused: ObservableBoolean
    val loadingVisible: ObservableBoolean
    val recentList: ObservableFieldKt<DataAdapter<AlbeLioItemWrapper>>
	val searchField: OASearchField.SearchFieldCallback
	fun onClear()
    fun onFocusChange(view: View, hasFocus: Boolean)

    /**
     * Idle is the resting state, and OnLocationSelected carries the location the user picked.
     */
    sealed class ViewEvent {
        object Idle : ViewEvent()
        data class OnLocationSelected(internal val locationDetails: LocationDetails) : ViewEvent()
    }
}
