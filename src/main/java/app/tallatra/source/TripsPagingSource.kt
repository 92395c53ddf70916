package app.tallatra.source

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.bases.source.Source

interface TripsPagingSource : Source {

    /**
     * Category is required, so each category is paged separately.
     */
    fun pagedTrips(
        vehicleVin: String,
        forceRefresh: Boolean,
        category: TripCategory
    ): Flow<PagingData<TripItem>>
}
