package insurance

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Emits the contract details state.
 */
public interface ContractDetailsUseCase : UseCase {
    /**
     * Declared as an operator, so callers write useCase() to get the details Flow.
     */
    public operator fun invoke(): Flow<ContractDetails>
}
