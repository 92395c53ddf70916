/*
 * Keeps location data in local storage: saved locations and one stored error in InAppMemory, and
 * per-user recent locations through AlbeLioRecentsWrapper. Each operation runs inside
 * executeRequest with a Local source, and the write operations return true when they finish. A
 * stored error makes fetchSavedLocations throw, and clearLocations is the only call here that
 * removes that error. saveLocations and reportError replace a whole table's contents inside a
 * transaction.
 */
package oneapp.framework.sources.albelio

import androidx.room.withTransaction
import location.source.LocationDataSource
import locations.LocationDetails
import locations.Locations
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.framework.db.InAppMemory
import oneapp.framework.db.entities.albelio.LocationsErrorEntity
import oneapp.framework.db.wrapper.AlbeLioRecentsWrapper
import oneapp.framework.transformations.splitDestinations
import oneapp.framework.transformations.toDestination
import oneapp.framework.transformations.toDestinationFromRecent
import oneapp.framework.transformations.toLocationEntities
import oneapp.framework.transformations.toLocationEntity
import oneapp.framework.transformations.toRecentEntity
import oneapp.utilsnative.extensions.isNotBlank

class AlbeLioRoomSource(
    private val recentsDAO: AlbeLioRecentsWrapper,
    private val inAppMemory: InAppMemory,
) : LocationDataSource {

    private val locationsDao = inAppMemory.albeLioLocationsDAO()
    private val locationsErrorDao = inAppMemory.albeLioLocationsErrorDAO()

    /**
     * Deletes only the stored error row; saved locations stay in place.
     */
    override suspend fun clearLocations() = executeRequest(DataSource2.Local()) {
        locationsErrorDao.deleteAll()
        true
    }

    /**
     * Entities with a blank id are ignored; otherwise the table is emptied and refilled with the
     * new entity first, followed by the existing rows.
     */
    override suspend fun checkLocation(locationDetails: LocationDetails) = executeRequest(DataSource2.Local()) {
        with(locationDetails.toLocationEntity()) {
            if (id.isNotBlank()) {
                val newDestinations = locationsDao.queryAllLocations().toMutableList()

                newDestinations.add(0, this)

                locationsDao.deleteAll()
                locationsDao.insertOrUpdate(newDestinations)
            }
        }
        true
    }

    override suspend fun saveLocations(locations: Locations) = executeRequest(DataSource2.Local()) {
        inAppMemory.withTransaction {
            val entities = locations.toLocationEntities()
            locationsDao.deleteAll()
            locationsDao.insertOrReplace(entities)
        }
        true
    }

    /**
     * Any recent with the same name and formatted address for this user is deleted first, so
     * saving it again replaces the old entry instead of adding a duplicate.
     */
    override suspend fun saveLocation(locationDetails: LocationDetails, userGuid: String) = executeRequest(DataSource2.Local()) {
        val location = locationDetails.toRecentEntity(userGuid)

        recentsDAO.findRecentItem(
            name = location.name,
            formattedAddress = location.formattedAddress,
            userGuid = userGuid
        ).forEach {
            recentsDAO.deleteRecentById2(it.recentId)
        }

        recentsDAO.insertOrReplace(location)
        // Trims this user's recents to the MAX_RECENTS cap after the insert, for example from 21
        // rows back to 20.
        recentsDAO.deleteOverLimit2(MAX_RECENTS, userGuid)
        true
    }

    override suspend fun fetchLocations(userGuid: String) = executeRequest(DataSource2.Local()) {
        recentsDAO.findAllRecents(userGuid).map { it.toDestinationFromRecent() }
    }

    override suspend fun fetchSavedLocations() = executeRequest(DataSource2.Local()) {
        // A stored locations error makes the read fail.
        if (locationsErrorDao.queryAll() != null) throw KotlinNullPointerException()

        locationsDao.queryAllLocations().map { it.toDestination() }.splitDestinations()
    }

    override suspend fun deleteLocationById(id: String) = executeRequest(DataSource2.Local()) {
        locationsDao.deleteById(id)
        true
    }

    /**
     * Deleting before inserting leaves exactly one error row, holding throwable.toString().
     */
    override suspend fun reportError(throwable: Throwable) = executeRequest(DataSource2.Local()) {
        inAppMemory.withTransaction {
            locationsErrorDao.deleteAll()
            locationsErrorDao.insertOrReplace(LocationsErrorEntity(throwable.toString()))
        }
        true
    }

    companion object {
        /**
         * Upper bound on recent locations kept per user.
         */
        private const val MAX_RECENTS = 20
    }
}
