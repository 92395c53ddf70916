/*
 * Single map view-model contract that joins the eight map interfaces in this package and adds
 * marker operations. Callers can select a marker by id, place or move the car marker, and set or
 * clear markers and routes. They can also set a default icon and observe car info state.
 */
package com.melneren.oneapp.base.vm.map

import androidx.annotation.DrawableRes
import app.map.marker.MapMarkerInfo
import app.route.MapRoute
import kotlinx.coroutines.flow.SharedFlow
import oneapp.domain.dto.map.MapLatLng

interface MapViewModelContract : MapStateFlows, MapItemFlows,
    MapRouteFlows, MapViewHooks, MapEventFlows, MapLocationControls, MapCameraOffset,
    MapListFlows {

    fun selectMarker(id: String)

    /* Map Markers related */
    /**
     * Creates or updates the car marker at [location].
     */
    fun createOrUpdateCarMarker(
        location: MapLatLng,
        carInfoWindowConfig: CarInfoWindowConfig = CarInfoWindowConfig.Default,
    )
    /**
     * Emits CarInfoState values; the only subtype declared here is Hidden.
     */
    fun observeLatestLocation(): SharedFlow<CarInfoState>

    fun clearMarkers()
    fun setMarkers(markers: List<MapMarkerInfo>)
    fun setRoutes(routes: List<MapRoute>)
    fun setDefaultIcon(@DrawableRes iconResId: Int)

    /**
     * Describes the information available in the car info window.
     */
    sealed class CarInfoWindowConfig {
        // Carries no data; createOrUpdateCarMarker uses it when no config is passed.
        object Default : CarInfoWindowConfig()

        // Carries the address for the car info window.
        data class Enabled(
            val address: String,
        ) : CarInfoWindowConfig()
    }

    /**
     * Holds the latest user location, which may be null.
     */
    data class LatestUserLocationState(
        val location: MapLatLng?,
    )

    sealed class CarInfoState {
        object Hidden : CarInfoState()
    }
}
