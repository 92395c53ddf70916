/*
 * Map contract exposing three MapButton StateFlows and a location-button click handler whose
 * withUserInteraction flag defaults to true.
 */
package com.melneren.oneapp.base.vm.map

import kotlinx.coroutines.flow.StateFlow
import app.map.MapButton

interface MapLocationControls {
    fun observeAlerts(): StateFlow<MapButton>
    fun observeFollowMode(): StateFlow<MapButton>
    fun onUserLocationButtonClick(withUserInteraction: Boolean = true)
    fun observeLocationButtonState(): StateFlow<MapButton>
}
