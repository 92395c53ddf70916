/*
 * Decides when remote trips must be fetched into the local cache for one VIN. It also does the
 * fetch and store that back the pager's local paging source. initialize() chooses whether to
 * refresh at start, from forceRefresh and the cache state. load() turns each paging request into a
 * remote page number, calls fetchTrips, writes the result through storeTrips and reports whether
 * more pages remain.
 */
package oneapp.framework.sources.insurance

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.db.entities.insurance.UbiTripEntity
import trip.source.TripListSource
import trip.source.TripSource

@OptIn(ExperimentalPagingApi::class)
class InsuranceRemoteMediator(
    private val vehicleVin: String,
    private val remoteSource: TripListSource,
    private val localSource: TripSource,
    private val forceRefresh: Boolean
) : RemoteMediator<Int, UbiTripEntity.Item>() {

    companion object {}

    /**
     * The filter key is computed once per mediator. The same key is passed to hasTrips, countTrips
     * and storeTrips, so all three address the same cached set.
     */
    private val filterQuery = UbiTripEntity.UbiQuery.getFilterQuery(vehicleVin)

    private fun toErrorResult(throwable: Throwable) = MediatorResult.Error(throwable)

    override suspend fun initialize(): InitializeAction {
        // If forceRefresh is true, we always want to refresh
        if (forceRefresh) return InitializeAction.LAUNCH_INITIAL_REFRESH
        
        // Otherwise, skip the initial refresh only when trips for this filter are already cached
        return if (localSource.hasTrips(filterQuery)) {
            InitializeAction.SKIP_INITIAL_REFRESH
        } else {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, UbiTripEntity.Item>
    ): MediatorResult = try {
        // REFRESH starts from page 0. APPEND passes the number of trips already cached as the page
        // argument: with 10 cached trips and pageSize 5, the call is fetchTrips(5, 10).
        val page = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> {
                // Loading only grows the list at its end, so a prepend never fetches anything.
                return MediatorResult.Success(endOfPaginationReached = true)
            }

            // A null count ends pagination instead of making a request.
            LoadType.APPEND -> {
                localSource.countTrips(filterQuery)
                    ?: return MediatorResult.Success(endOfPaginationReached = true)
            }
        }

        val pageSize = state.config.pageSize
        when (val result = remoteSource.fetchTrips(pageSize, page)) {
            is Resource.Error -> toErrorResult(result.throwable)
            is Resource.Success -> {
                // The final flag is true only for REFRESH loads, which tells storeTrips which kind
                // of load produced these trips.
                localSource.storeTrips(
                    vehicleVin,
                    filterQuery,
                    result.data,
                    loadType == LoadType.REFRESH
                )
                // The end of paging comes from the server's lastPage flag. An empty success also
                // ends it.
                MediatorResult.Success(endOfPaginationReached = result.data.pagination.lastPage)
            }

            is Resource.SuccessEmpty -> MediatorResult.Success(endOfPaginationReached = true)
        }
    } catch (exception: Throwable) {
        // Any exception, including one from storeTrips, is returned as a MediatorResult.Error, so
        // the pager reports a load error.
        toErrorResult(exception)
    }
}
