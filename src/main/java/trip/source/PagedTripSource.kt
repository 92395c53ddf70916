package trip.source

import androidx.paging.PagingData
import app.ubi.trips.UbiTrip
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.Source

/**
 * Source interface for paginated trip data using Paging 3 library.
 */
interface PagedTripSource : Source {

    /**
     * Observe paginated trips with Paging 3.
     *
     * @param vehicleVin VIN of the vehicle whose trips are loaded.
     * @param forceRefresh Whether to force a refresh of the data.
     * @return Flow of PagingData containing paginated trips.
     */
    fun observePagedTrips(vehicleVin: String, forceRefresh: Boolean): Flow<PagingData<UbiTrip>>
}
