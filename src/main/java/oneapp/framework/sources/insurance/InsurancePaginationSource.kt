/*
 * Builds a paged stream of one vehicle's trips, matched by VIN. A Pager reads pages of cached trip
 * entities from the local DAO query. An InsuranceRemoteMediator fills that cache from the remote
 * trip list as paging needs more. Each emitted page is mapped from entities to domain UbiTrip
 * objects.
 */
package oneapp.framework.sources.insurance

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.framework.db.InAppMemory
import oneapp.framework.db.entities.insurance.UbiTripEntity
import oneapp.framework.transformations.toDomainTrip
import trip.source.PagedTripSource
import trip.source.TripListSource
import trip.source.TripSource
import app.ubi.trips.UbiTrip

class InsurancePaginationSource(
    private val remoteSource: TripListSource,
    private val localSource: TripSource,
    private val inAppMemory: InAppMemory
) : PagedTripSource {

    /**
     * The DAO query takes the same filter key that the mediator uses to count and store trips, so
     * this source reads exactly the rows the mediator writes.
     */
    private fun createPagingSource(vehicleVin: String): PagingSource<Int, UbiTripEntity.Item> {
        return inAppMemory.insuranceTripsDAO().queryAllForFilterPaging(
            vehicleVin,
            UbiTripEntity.UbiQuery.getFilterQuery(vehicleVin)
        )
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun observePagedTrips(vehicleVin: String, forceRefresh: Boolean): Flow<PagingData<UbiTrip>> {
        val config = PagingConfig(
            pageSize = 5,
            prefetchDistance = 0,
            initialLoadSize = 5
        )

        // The factory lambda gives the Pager a new PagingSource each time it needs one, such as
        // after the cached data is invalidated.
        return Pager(
            config = config,
            remoteMediator = InsuranceRemoteMediator(
                vehicleVin,
                remoteSource,
                localSource,
                forceRefresh
            ),
            pagingSourceFactory = { createPagingSource(vehicleVin) }
        ).flow.map { pagingData ->
            pagingData.map { it.toDomainTrip() }
        }
    }
}
