/*
 * Holds the contract lookup result, with contractStatus also exposed as settings; errors default
 * to empty and isLoading to false.
 */
package oneapp.usecases.contract

import app.contract.ContractState
import app.usecase5.SettingsUseCase
import oneapp.domain.internal.bases.source.Resource

data class GetContractStatusState(
    val contractStatus: ContractState? = null,
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : SettingsUseCase {
    override val settings: ContractState? get() = contractStatus
}
