/*
 * Declares a suspend contract for reading, writing, checking and removing locations, where every
 * operation, including error reporting, returns its outcome wrapped in a Resource.
 */
package location.source

import locations.LocationDetails
import locations.Locations
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface LocationDataSource : Source {
    /**
     * This read is keyed by a user guid and yields a plain list, while fetchSavedLocations takes
     * no key and yields a Locations value.
     */
    suspend fun fetchLocations(userGuid: String): Resource<List<LocationDetails>>
    suspend fun saveLocation(locationDetails: LocationDetails, userGuid: String): Resource<Boolean>
    suspend fun reportError(throwable: Throwable): Resource<Boolean>
    suspend fun checkLocation(locationDetails: LocationDetails): Resource<Boolean>
    suspend fun deleteLocationById(id: String): Resource<Boolean>
    suspend fun fetchSavedLocations(): Resource<Locations>
    suspend fun clearLocations(): Resource<Boolean>
    suspend fun saveLocations(locations: Locations): Resource<Boolean>
}
