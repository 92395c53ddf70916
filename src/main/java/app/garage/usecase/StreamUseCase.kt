package app.garage.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * UseCase for VOT vehicles stream
 */
interface StreamUseCase : UseCase {
    /**
     * Invoked as useCase(); each emission carries a VotVehiclesUseCase state.
     */
    operator fun invoke(): Flow<VotVehiclesUseCase>
}
