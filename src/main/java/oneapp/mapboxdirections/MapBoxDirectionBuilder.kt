/*
 * Assembles a Mapbox Directions request from an access token, a base URL and two points.
 */
package oneapp.mapboxdirections

import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.MapboxDirections
import oneapp.domain.dto.map.MapLatLng
import oneapp.mapboxcore.ext.mapBoxPoint

/**
 * Builds the Mapbox Directions request for a driving route between two points.
 */
object MapBoxDirectionBuilder {

    /**
     * Uses the driving profile and turns off route overview geometry; this only builds the
     * request, and the caller executes it.
     */
    fun build(accessToken: String, baseUrl: String, departure: MapLatLng, destination: MapLatLng): MapboxDirections =
        MapboxDirections.builder()
            .accessToken(accessToken)
            .baseUrl(baseUrl)
            .profile(DirectionsCriteria.PROFILE_DRIVING)
            .origin(departure.mapBoxPoint())
            .destination(destination.mapBoxPoint())
            .overview(DirectionsCriteria.OVERVIEW_FALSE)
            .build()
}
