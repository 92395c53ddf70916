/*
 * Declares a suspend contract for reading destinations, looking up one destination's name by id
 * and saving a destination, with every result wrapped in a Resource.
 */
package location.source

import app.vehicle.headunit.HeadUnitInfo
import locations.LocationDetails
import locations.Locations
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface DestinationSource : Source {
    suspend fun fetchDestinations(): Resource<Locations>
    suspend fun getDestinationName(id: String): Resource<String>
    suspend fun saveDestination(
        locationDetails: LocationDetails,
        locationType: AlbeLioType,
        headUnit: HeadUnitInfo
    ): Resource<LocationDetails>

    /**
     * Takes the same inputs as saveDestination except the HeadUnitInfo, for callers that have no
     * head unit to pass.
     */
    suspend fun saveDestinationWithoutHeadUnit(
        locationDetails: LocationDetails,
        locationType: AlbeLioType
    ): Resource<LocationDetails>
}
