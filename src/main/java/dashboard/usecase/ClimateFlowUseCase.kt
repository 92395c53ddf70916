package dashboard.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Invoking returns a Flow of VehicleStatusState, which carries the initial screen.
 */
interface ClimateFlowUseCase: UseCase {
    operator fun invoke(): Flow<VehicleStatusState>
}
