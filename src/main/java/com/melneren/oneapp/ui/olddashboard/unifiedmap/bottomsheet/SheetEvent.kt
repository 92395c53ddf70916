/*
 * Root of the sheet's events, which reach the view wrapped in ViewAction.ItemAction; the contact,
 * POI and pressure groups extend it as sealed subclasses.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet

import app.intents.MapNavigationActionConfig
import app.intents.ShareActionConfig
import locations.LocationDetails

sealed class SheetEvent {
    data object POIDetailsDismissed : SheetEvent()
    data class Navigate(val navigationConfig: MapNavigationActionConfig) : SheetEvent()
    data class Retry(val type: UnifiedMapDetailsType) : SheetEvent()
    data class Share(val type: UnifiedMapDetailsType, val shareConfig: ShareActionConfig) : SheetEvent()
    /**
     * Favourite and Remove extend SheetMode rather than SheetEvent directly, so they match a
     * SheetMode branch as well as a SheetEvent branch.
     */
    data class Favourite(val isSelected: Boolean?, val isLoading: Boolean, val locationDetails: LocationDetails) : SheetMode()
    data class Remove(val locationDetails: LocationDetails, val isLoading: Boolean) : SheetMode()
}
