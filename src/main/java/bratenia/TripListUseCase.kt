package bratenia

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * UseCase that provides the vehicle status snapshots
 */
interface TripListUseCase : UseCase {
    /**
     * Returns the current [VehicleStatusSnapshot] as flow.
     */
    operator fun invoke(): Flow<VehicleStatusSnapshot>

    /**
     * Refresh operation triggering a new state emission.
     */
    fun refresh()
}
