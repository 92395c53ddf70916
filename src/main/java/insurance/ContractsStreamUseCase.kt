package insurance

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Emits the contract summary state as a stream.
 */
public interface ContractsStreamUseCase : UseCase {
    /**
     * Same signature as ContractsUseCase, but the two interfaces are unrelated types.
     */
    public operator fun invoke(): Flow<ContractSummary>
}
