/*
 * Carries a paged stream of usage-based insurance trips for PagedContracts, along with error and
 * loading flags.
 */
package oneapp.usecases.insurance

import androidx.paging.PagingData
import app.ubi.trips.UbiTrip
import insurance.PagedContracts
import oneapp.domain.internal.bases.source.Resource

data class ObserveUsageBasedInsuranceTripsUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val paginationTrips: PagingData<UbiTrip> = PagingData.empty()
) : PagedContracts {
    override val pagedItems: PagingData<UbiTrip> get() = paginationTrips
}
