package dashboard.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Invoking returns a Flow of VehicleStatusState, which carries tire status.
 */
interface ClimateFlowUseCase: UseCase {
    operator fun invoke(): Flow<VehicleStatusState>
}
