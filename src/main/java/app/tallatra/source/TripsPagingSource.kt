package app.tallatra.source

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.bases.source.Source

interface TripsPagingSource : Source {

    /**
     * Each category is paged separately; a null category pages all trips.
     */
    fun pagedTrips(
        vehicleVin: String,
        forceRefresh: Boolean,
        category: TripCategory?
    ): Flow<PagingData<TripItem>>
}
