/*
 * Declares the suspend operations for locations: reading them (forceRemote is passed through),
 * reading and inserting recents, saving and deleting an entry, and sending one to a head unit.
 * Each operation returns its own aggregator type from this package.
 */
package app.albelio.aggregator

import app.vehicle.headunit.HeadUnitInfo
import locations.LocationDetails
import oneapp.domain.dto.albelio.AlbeLioType

interface AlbeLioRepository2 {

    suspend fun getAlbeLio(forceRemote: Boolean): GetAlbeLioAggregator

    suspend fun getAlbeLioRecents(): GetAlbeLioRecentsAggregator

    suspend fun insertMyDestinationRecent(locationDetails: LocationDetails): InsertAlbeLioRecentAggregator

    suspend fun saveMyDestination(
        locationDetails: LocationDetails,
        locationType: AlbeLioType
    ): SaveMyDestinationAggregator

    suspend fun deleteMyDestination(id: String): DeleteMyDestinationAggregator

    suspend fun sendToCar(
        locationDetails: LocationDetails,
        locationType: AlbeLioType,
        headUnit: HeadUnitInfo
    ): SendToCarAggregator
}
