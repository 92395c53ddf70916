package bratenia

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Because invoke is an operator, callers write useCase() to get the state flow.
 */
interface DrivingStateFlowUseCase : UseCase {

    /**
     * Returns current [DrivingState] as flow.
     */
    operator fun invoke(): Flow<DrivingState>
}
