/*
 * A use case invoked with a charging station id that returns a Flow of VehicleFuelUseCase states.
 */
package charging

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface ChargingStationUseCase : UseCase {
    operator fun invoke(chargingStationId: String): Flow<VehicleFuelUseCase>
}
