/*
 * Declares the home and work row state that a screen binds to, and the navigation events it can
 * raise. onNavigate maps an AlbeLioType to one of the NavigationEvent cases, and the view model
 * emits that event.
 */
package com.melneren.oneapp.ui.destinations.destination

import locations.LocationDetails
import locations.Locations
import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.utils.bases.binding.ObservableFieldKt

interface DestinationsNavigator {
    val homeText: ObservableFieldKt<String>
    val workText: ObservableFieldKt<String>
    val homeTrailingType: ObservableFieldKt<OABaseListButton.TrailingItemType>
    val workTrailingType: ObservableFieldKt<OABaseListButton.TrailingItemType>
    fun onNavigate(type: AlbeLioType)

    sealed class NavigationEvent {
        object NoNavigation : NavigationEvent()
        object GoToFavorites : NavigationEvent()
        // details can be null when no entry of that kind has been set, so the receiving screen
        // must handle a missing address.
        data class GoToDetails(
            internal val details: LocationDetails?,
            internal val type: AlbeLioType
        ) : NavigationEvent()
        data class Close(internal val locationsData: Locations?) : NavigationEvent()
    }
}
