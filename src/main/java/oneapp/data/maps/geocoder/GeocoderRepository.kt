/*
 * Geocoding requests are answered by delegating to two sources and wrapping each raw result in an
 * aggregator. Batch lookups of several coordinates go to the location-names source. Single reverse
 * lookups, lookups by name within bounds, and map POI details go to the geocoding source. No state
 * is held beyond the two sources, and any exception a source throws propagates to the caller.
 */
package oneapp.data.maps.geocoder

import app.geocoder.GeocoderBatchAddressesSourceAggregator
import app.geocoder.GeocoderResultSourceAggregator
import app.geocoder.GeocoderService
import app.domain.map.MapBounds
import mapSource.GeocodingSource
import mapSource.LocationNamesSource
import oneapp.domain.dto.map.MapLatLng

internal class GeocoderRepository(
    private val source: GeocodingSource,
    private val apiSource: LocationNamesSource
) : GeocoderService {
    /**
     * Only this call uses apiSource. The list is passed on as given, so an empty list is not
     * short-circuited here.
     */
    override suspend fun getAddressesFromLocations(locations: List<MapLatLng>): GeocoderBatchAddressesSourceAggregator {
        val result = apiSource.getNamesForLocations(locations = locations)

        return GeocoderBatchAddressesSourceAggregator(addressesSourceData = result)
    }

    override suspend fun getAddressFromLocation(latLng: MapLatLng): GeocoderResultSourceAggregator {
        val result = source.getAddressFromLocation(latLng = latLng)

        return GeocoderResultSourceAggregator(resultSourceData = result)
    }

    /**
     * The bounds are forwarded untouched, so any limiting of matches to them happens in the
     * source.
     */
    override suspend fun getAddressFromLocationName(
        locationName: String,
        bounds: MapBounds
    ): GeocoderResultSourceAggregator {
        val result = source.getAddressFromLocationName(
            locationName = locationName,
            bounds = bounds
        )

        return GeocoderResultSourceAggregator(resultSourceData = result)
    }

    override suspend fun getDetailsForMapPOI(
        latLng: MapLatLng,
        locationName: String
    ): GeocoderResultSourceAggregator {
        val result = source.getDetailsForMapPOI(
            latLng = latLng,
            locationName = locationName
        )

        return GeocoderResultSourceAggregator(resultSourceData = result)
    }
}
