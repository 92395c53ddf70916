package insurance

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Observes the state of a single trip.
 */
public interface TripUseCase : UseCase {
    /**
     * Emits TripDetails only for the trip identified by tripId.
     */
    public fun observeTrip(tripId: String): Flow<TripDetails>
}
