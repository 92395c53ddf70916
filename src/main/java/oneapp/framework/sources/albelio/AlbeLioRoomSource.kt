package oneapp.framework.sources.albelio

import location.source.LocationDataSource
import locations.LocationDetails
import locations.Locations
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.framework.db.InAppMemory
import oneapp.framework.db.entities.albelio.LocationsErrorEntity
import oneapp.framework.db.wrapper.AlbeLioRecentsWrapper
import oneapp.framework.transformations.DestinationMappers
import oneapp.framework.transformations.AlbeLioMapper
import oneapp.utilsnative.extensions.isNotBlank

class AlbeLioRoomSource(
    private val recentsDAO: AlbeLioRecentsWrapper,
    private val inAppMemory: InAppMemory,
) : LocationDataSource {

    private val locationsDao = inAppMemory.albeLioLocationsDAO()
    private val locationsErrorDao = inAppMemory.albeLioLocationsErrorDAO()

    /**
     * Removes only the stored error, which lets fetchSavedLocations read again; saved locations
     * stay in place.
     */
    override suspend fun clearLocations() = executeRequest(DataSource2.Local()) {
        locationsErrorDao.deleteAll()
        true
    }

    override suspend fun checkLocation(locationDetails: LocationDetails) = executeRequest(DataSource2.Local()) {
        with(AlbeLioMapper.toLocationEntity(locationDetails)) {
            // A blank id skips the write, yet the call still returns true.
            if (id.isNotBlank()) {
                val newDestinations = locationsDao.queryAllLocations().toMutableList()

                // Index 0 puts the checked location ahead of every existing row; the table is then
                // rewritten whole so that order is stored.
                newDestinations.add(0, this)

                locationsDao.deleteAll()
                locationsDao.insertOrUpdate(newDestinations)
            }
        }
        true
    }

    override suspend fun saveLocations(locations: Locations) = executeRequest(DataSource2.Local()) {
        // The delete and the insert apply together, so a failed insert leaves the old locations in
        // place.
        inAppMemory.runInTransaction {
            val entities = AlbeLioMapper.toLocationEntities(locations)
            locationsDao.deleteAll()
            locationsDao.insertOrReplace(entities)
        }
        true
    }

    override suspend fun saveLocation(locationDetails: LocationDetails, userGuid: String) = executeRequest(DataSource2.Local()) {
        val location = AlbeLioMapper.toRecentEntity(locationDetails, userGuid)

        // Entries with the same name, address and user are dropped first, so saving again moves
        // the item up instead of duplicating it.
        recentsDAO.findRecentItem(
            name = location.name,
            formattedAddress = location.formattedAddress,
            userGuid = location.userGuid
        ).forEach {
            recentsDAO.deleteRecentById(it.recentId)
        }

        recentsDAO.insertOrReplace(location)
        // The MAX_RECENTS cap is applied per userGuid, after the insert.
        recentsDAO.deleteOverLimit(MAX_RECENTS, location.userGuid)
        true
    }

    override suspend fun fetchLocations(userGuid: String) = executeRequest(DataSource2.Local()) {
        recentsDAO.findAllRecents(userGuid).map { AlbeLioMapper.toDestinationFromRecent(it) }
    }

    override suspend fun fetchSavedLocations() = executeRequest(DataSource2.Local()) {
        // A stored locations error makes the read fail.
        if (locationsErrorDao.queryAll() != null) throw KotlinNullPointerException()

        locationsDao.queryAllLocations().map { AlbeLioMapper.toDestination(it) }.let { DestinationMappers.splitDestinations(it) }
    }

    override suspend fun deleteLocationById(id: String) = executeRequest(DataSource2.Local()) {
        locationsDao.deleteById(id)
        true
    }

    override suspend fun reportError(throwable: Throwable) = executeRequest(DataSource2.Local()) {
        // Clearing before inserting keeps at most one error row.
        inAppMemory.runInTransaction {
            locationsErrorDao.deleteAll()
            locationsErrorDao.insertOrReplace(LocationsErrorEntity(throwable.toString()))
        }
        true
    }

    companion object {
        private const val MAX_RECENTS = 20
    }
}
