/*
 * Keeps the local trip store for one vehicle and category filled from the remote source whenever
 * the paging library asks for more data. initialize decides whether a refresh must run at start.
 * load turns each refresh or append request into a remote page request, taking its offset from how
 * many trips are already stored. It then writes the result locally and reports whether the last
 * page was reached. Remote errors and thrown exceptions both come back as MediatorResult.Error.
 */
package oneapp.framework.sources.tallatra

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.tallatra.source.TallaTraSource
import app.tallatra.source.DrivingSummarySource
import jalnonia.TallaTraTripsPagination
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.db.entities.tallatra.TripItemsEntities

@ExperimentalPagingApi
class TallaTraRemoteMediator(
    private val vehicleVin: String,
    private val category: TripCategory?,
    private val remoteSource: DrivingSummarySource,
    private val localSource: TallaTraSource,
    private val forceRefresh: Boolean
) : RemoteMediator<Int, TripItemsEntities.Item>() {

    /**
     * Built once from the VIN and the category name, with a null category given an empty name. It
     * matches the filter the paging source uses to read the stored rows.
     */
    private val filterQuery =
        TripItemsEntities.Query.getFilterQuery(
            vehicleVin,
            category?.name ?: ""
        )

    /**
     * A forced refresh always fetches first. Otherwise, trips already stored for this filter are
     * shown without an initial fetch, and an empty store triggers one.
     */
    override suspend fun initialize(): InitializeAction =
        if (forceRefresh) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            if (localSource.hasTrips(filterQuery)) {
                InitializeAction.SKIP_INITIAL_REFRESH
            } else {
                InitializeAction.LAUNCH_INITIAL_REFRESH
            }
        }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, TripItemsEntities.Item>
    ): MediatorResult =
        try {
            // Appending continues after the trips already stored for this filter
            val offset = when (loadType) {
                LoadType.REFRESH -> {
                    0
                }
                LoadType.APPEND -> {
                    // A null count ends pagination. With 10 trips stored and a page size of 5, the
                    // request asks for offset 10 and limit 5.
                    localSource.countTrips(filterQuery) ?: return MediatorResult.Success(true)
                }
                LoadType.PREPEND -> {
                    // Pages are only ever added at the end, so prepending is reported as finished
                    // at once.
                    return MediatorResult.Success(true)
                }
            }
            when (val tripsResponse = remoteSource.getTripsPage(
                vin = vehicleVin,
                limit = state.config.pageSize,
                offset = offset,
                category = category
            )) {
                is Resource.Error -> tripsResponse.throwable.toErrorResult()
                is Resource.Success -> {
                    val pagination = tripsResponse.data
                    // Response data of any other type ends pagination without storing anything.
                    if (pagination is TallaTraTripsPagination) {
                        // Offset 0 comes from a refresh or from appending to an empty store, and
                        // goes to cacheTripsPage. A nonzero offset arises only on append.
                        if (offset == 0) {
                            localSource.cacheTripsPage(
                                vehicleVin,
                                pagination,
                                category
                            )
                        } else {
                            localSource.replaceTripsPage(
                                vehicleVin,
                                filterQuery,
                                pagination,
                                clearBefore = loadType == LoadType.REFRESH
                            )
                        }
                        // The response's lastPage value is passed as endOfPaginationReached.
                        MediatorResult.Success(pagination.pagination.lastPage)
                    } else MediatorResult.Success(true)
                }
                is Resource.SuccessEmpty -> MediatorResult.Success(true)
            }
        } catch (throwable: Throwable) {
            throwable.toErrorResult()
        }

    private fun Throwable.toErrorResult() = MediatorResult.Error(this)

    companion object
}
