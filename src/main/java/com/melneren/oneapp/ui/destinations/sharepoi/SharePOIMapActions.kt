/*
 * Extends the map view-model contract with a single entry point that shows a location's details
 * for a given context type.
 */
package com.melneren.oneapp.ui.destinations.sharepoi

import com.melneren.oneapp.base.vm.map.MapViewModelContract
import locations.LocationDetails
import oneapp.domain.dto.albelio.AlbeLioType

interface SharePOIMapActions: MapViewModelContract {
    fun showLocationDetails(locationDetails: LocationDetails?, locationContextType: AlbeLioType)
}
