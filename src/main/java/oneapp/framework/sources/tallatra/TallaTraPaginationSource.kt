/*
 * Supplies a paged stream of one vehicle's trips, optionally limited to one category. The
 * displayed pages are read from the local database, and TallaTraRemoteMediator fills that database
 * from the remote source. Both sides use the same filter query, so rows the mediator stores show
 * up in the stream. Each stored entity is converted to a TripItem before it reaches collectors.
 */
package oneapp.framework.sources.tallatra

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import app.tallatra.source.TallaTraSource
import app.tallatra.source.DrivingSummarySource
import app.tallatra.source.TripsPagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.dto.tallatra.TripItem
import oneapp.framework.db.InAppMemory
import oneapp.framework.db.entities.tallatra.TripItemsEntities
import oneapp.framework.transformations.toTripItem

class TallaTraPaginationSource(
    private val remoteSource: DrivingSummarySource,
    private val localSource: TallaTraSource,
    private val inAppMemory: InAppMemory
) : TripsPagingSource {

    /**
     * Every page holds five items, including the first load. With prefetchDistance 0, a further
     * page is requested only once the end of the loaded data is reached. The factory lambda builds
     * a new DAO paging source each time the Pager needs one.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun pagedTrips(
        vehicleVin: String,
        forceRefresh: Boolean,
        category: TripCategory?
    ): Flow<PagingData<TripItem>> =
        Pager(
            config = PagingConfig(pageSize = 5, prefetchDistance = 0, initialLoadSize = 5),
            remoteMediator = TallaTraRemoteMediator(
                vehicleVin,
                category,
                remoteSource,
                localSource,
                forceRefresh
            ),
            pagingSourceFactory = {
                createPagingSource(
                    this,
                    vehicleVin,
                    category
                )
            }
        ).flow.map { pagingData ->
            pagingData.map {
                it.toTripItem()
            }
        }

    /**
     * A null category becomes an empty name, the same substitution the mediator makes when it
     * builds its filter. Because of this, the stream reads exactly the rows that the mediator
     * writes for this filter.
     */
    private fun createPagingSource(
        source: TallaTraPaginationSource,
        vehicleVin: String,
        category: TripCategory?
    ): PagingSource<Int, TripItemsEntities.Item> {
        return source.inAppMemory.tallaTraTripsDAO().queryAllForFilterPaging(
            vehicleVin,
            TripItemsEntities.Query.getFilterQuery(
                vehicleVin,
                category?.name ?: ""
            )
        )
    }
}
