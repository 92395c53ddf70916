package com.melneren.oneapp.base.vm.map

import kotlinx.coroutines.flow.StateFlow as t_2
import mapconfig.GpsToggleState
import mapconfig.MapConfig
import map2.ToggleStyle
import mapconfig.MapLayersProvider

/**
 * Each stream's element type is fixed here; observeErrors, for one, emits GpsToggleState values.
 */
interface MapEventFlows {
    fun observeErrors(): t_2<GpsToggleState>
    fun observeCamera(): t_2<MapLayersProvider>
    fun observeMarkers(): t_2<ToggleStyle>
    fun observeUserLocation(): t_2<MapConfig>
}
