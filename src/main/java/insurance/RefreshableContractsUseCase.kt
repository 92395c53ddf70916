package insurance

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Emits the contract summary state and can be refreshed.
 */
public interface RefreshableContractsUseCase : UseCase {
    public operator fun invoke(): Flow<ContractSummary>
    /**
     * Returns Unit, so refreshing reports no result directly to the caller.
     */
    public fun refresh()
}
