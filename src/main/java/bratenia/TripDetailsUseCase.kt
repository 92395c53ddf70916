package bratenia

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import oneapp.domain.internal.vehicle.DAType

/**
 * DomainModel UseCase for loading detailed trip info (e.g [TripItem])
 */
interface TripDetailsUseCase : UseCase {
    /**
     * Loads the details of specific trip.
     * @param [tripId] identifies the trip
     * @param [daType] the driving analytics type of the vehicle
     * @return [Flow] describing the operation state with a [TripDetails]
     */
    fun loadTripDetails(tripId: String, daType: DAType): Flow<TripDetails>
}
