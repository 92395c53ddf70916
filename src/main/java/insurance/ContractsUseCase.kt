package insurance

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Emits the contract summary state.
 */
public interface ContractsUseCase : UseCase {
    /**
     * Declared as an operator, so callers write useCase() to get the Flow.
     */
    public operator fun invoke(): Flow<ContractSummary>
}
