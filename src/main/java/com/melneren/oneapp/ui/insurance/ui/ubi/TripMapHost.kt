/*
 * Turns a UbiTrip into a StaticMapState for a static map. The state holds up to two markers, one
 * for each known start or end location, plus one route decoded through the implementer's
 * geoDecoder. Implementers supply that decoder and decide in onTripSelected what to do with the
 * built state.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi

import map2.GeoDecoder
import app.route.MapRoute
import oneapp.mapdata.staticmap.ToyotaMarkerType
import app.staticmap.StaticMapMarker
import app.staticmap.StaticMapState
import tripmap.toTripMapModel
import app.ubi.trips.UbiTrip
import app.viewmodel2.StateHolder

interface TripMapHost : StateHolder {
    val geoDecoder: GeoDecoder

    fun buildTripMap(tripItem: UbiTrip): StaticMapState {
        val markers = buildMarkers(tripItem)
        val route = buildRoute(trip = tripItem)
        return StaticMapState(
            markers = markers,
            routes = listOf(route)
        )
    }

    private fun buildMarkers(trip: UbiTrip): List<StaticMapMarker> {
        val markers = mutableListOf<StaticMapMarker>()
        // A trip with no start or end location gets no marker for it, so the list may hold zero,
        // one or two entries.
        trip.start?.location?.let {
            markers.add(
                StaticMapMarker.Toyota(
                    position = it,
                    type = ToyotaMarkerType.DEPARTURE
                )
            )
        }
        trip.end?.location?.let {
            markers.add(
                StaticMapMarker.Toyota(
                    position = it,
                    type = ToyotaMarkerType.DESTINATION
                )
            )
        }
        return markers
    }

    /**
     * The route is built even when both markers are missing, so the state always carries exactly
     * one route.
     */
    private fun buildRoute(
        trip: UbiTrip,
    ): MapRoute = trip.toTripMapModel(geoJsonDecoder = geoDecoder)

    fun onTripSelected(tripItem: UbiTrip)
}
