/*
 * Keeps a local location store in step with a remote destination service and wraps each
 * operation's Resource in its own aggregator type. Writes go to the remote first, and the local
 * store changes only from what the remote returns, under conditions that differ per operation. The
 * saved list is always read from the local store, which is refreshed from the remote only when
 * forced. Recents never touch the remote and are scoped by the user's guid.
 */
package oneapp.data.albelio

import app.albelio.aggregator.DeleteMyDestinationAggregator
import app.albelio.aggregator.GetAlbeLioAggregator
import app.albelio.aggregator.GetAlbeLioRecentsAggregator
import app.albelio.aggregator.InsertAlbeLioRecentAggregator
import app.albelio.aggregator.AlbeLioRepository2
import app.albelio.aggregator.SaveMyDestinationAggregator
import app.albelio.aggregator.SendToCarAggregator
import app.sources.UserSource
import app.vehicle.headunit.HeadUnitInfo
import location.source.DestinationSource
import location.source.LocationDataSource
import locations.LocationDetails
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isNoContent

/**
 * Holds no state of its own, so local and remote stay consistent only through the call order
 * inside each method.
 */
class AlbeLioRepository(
    private val localSource: LocationDataSource,
    private val remoteSource: DestinationSource,
    private val userInfoSource: UserSource
) : AlbeLioRepository2 {
    override suspend fun deleteMyDestination(id: String): DeleteMyDestinationAggregator {
        return DeleteMyDestinationAggregator(remoteSource.getDestinationName(id).also {
            // The local copy is removed only when the remote error reports "no content".
            if ((it as? Resource.Error)?.throwable.isNoContent()) {
                localSource.deleteLocationById(id)
            }
        })
    }

    override suspend fun sendToCar(
        locationDetails: LocationDetails,
        locationType: AlbeLioType,
        headUnit: HeadUnitInfo
    ): SendToCarAggregator {
        return SendToCarAggregator(remoteSource.saveDestination(locationDetails, locationType, headUnit).also {
            // Unlike saveMyDestination, any result with data is written locally, whatever its type.
            it.data?.let { data -> localSource.checkLocation(data) }
        })
    }

    override suspend fun saveMyDestination(
        locationDetails: LocationDetails,
        locationType: AlbeLioType
    ): SaveMyDestinationAggregator {
        return SaveMyDestinationAggregator(remoteSource.saveDestinationWithoutHeadUnit(locationDetails, locationType)
            .also {
                // An error is skipped even if it carries data, so a failed save never writes to
                // the local store.
                if (it !is Resource.Error) {
                    it.data?.let { data -> localSource.checkLocation(data) }
                }
            })
    }

    override suspend fun getAlbeLio(forceRemote: Boolean): GetAlbeLioAggregator {
        // With forceRemote false the remote is never contacted and whatever is cached is returned.
        if (forceRemote) {
            val resource = remoteSource.fetchDestinations()
            // On failure the error is reported and returned as is, and the cached locations stay
            // unchanged.
            if (resource is Resource.Error) {
                localSource.reportError(resource.throwable)
                return GetAlbeLioAggregator(resource)
            }
            // Replace the cached locations with the fetched ones before reading them back.
            resource.data?.let { locations ->
                localSource.clearLocations()
                localSource.saveLocations(locations)
            }
        }
        // If a forced fetch succeeds with null data, the cache is not cleared, so the old
        // locations come back here.
        return GetAlbeLioAggregator(localSource.fetchSavedLocations())
    }

    override suspend fun getAlbeLioRecents(): GetAlbeLioRecentsAggregator {
        // Recents are keyed by the user's guid; when guid carries no data, the empty guid is used,
        // which matches no stored recents.
        return GetAlbeLioRecentsAggregator(localSource.fetchLocations(userInfoSource.guid.data.orEmpty()))
    }

    override suspend fun insertMyDestinationRecent(locationDetails: LocationDetails): InsertAlbeLioRecentAggregator {
        // The recent is saved only locally under the user's guid, with no remote call.
        return InsertAlbeLioRecentAggregator(
            localSource.saveLocation(locationDetails, userInfoSource.guid.data.orEmpty())
        )
    }
}
