/*
 * Map contract exposing four StateFlows, each holding a current value: GPS toggle state, layers
 * provider, toggle style and map config.
 */
package com.melneren.oneapp.base.vm.map

import kotlinx.coroutines.flow.StateFlow
import mapconfig.GpsToggleState
import mapconfig.MapConfig
import map2.ToggleStyle
import mapconfig.MapLayersProvider

interface MapEventFlows {
    fun observeErrors(): StateFlow<GpsToggleState>
    fun observeCamera(): StateFlow<MapLayersProvider>
    fun observeMarkers(): StateFlow<ToggleStyle>
    fun observeUserLocation(): StateFlow<MapConfig>
}
