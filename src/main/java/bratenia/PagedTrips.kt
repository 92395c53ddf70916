package bratenia

import androidx.paging.PagingData
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.vehicle.DAType

/**
 * Represents a collection of paged trips collected by the system.
 */
interface PagedTrips : UseCaseState {
    /**
     * Describes the driving analytics type of the trips.
     */
    val vehicleType: DAType?

    /**
     * Holds the collection of paged trips.
     */
    val pagedTrips: PagingData<TripItem>
}
