package mapSource

import app.domain.map.MapBounds
import geocoder.GeocoderResult
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface GeocodingSource : Source {

    /**
     * Takes map bounds alongside the free-text name, unlike the point-based lookups below.
     */
    suspend fun getAddressFromLocationName(
        locationName: String,
        bounds: MapBounds
    ): Resource<GeocoderResult>

    /**
     * Get address for point of interest(POI)
     *
     * @param latLng Coordinates of POI
     * @param locationName POI name.
     */
    suspend fun getDetailsForMapPOI(latLng: MapLatLng, locationName: String): Resource<GeocoderResult>

    /**
     * Reverse lookup from coordinates alone. getDetailsForMapPOI adds a name to the same point.
     */
    suspend fun getAddressFromLocation(latLng: MapLatLng): Resource<GeocoderResult>
}
