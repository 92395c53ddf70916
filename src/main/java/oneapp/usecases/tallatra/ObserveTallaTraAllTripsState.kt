/*
 * Immutable paged-trips state whose PagedTrips view forwards paginationTrips and daType, with
 * errors and a loading flag carried alongside.
 */
package oneapp.usecases.tallatra

import androidx.paging.PagingData
import bratenia.PagedTrips
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.vehicle.DAType

internal data class ObserveTallaTraAllTripsState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val paginationTrips: PagingData<TripItem> = PagingData.empty(),
    val daType: DAType? = null,
) : PagedTrips {

    override val pagedTrips: PagingData<TripItem>
        get() = paginationTrips

    override val vehicleType: DAType?
        get() = daType
}
