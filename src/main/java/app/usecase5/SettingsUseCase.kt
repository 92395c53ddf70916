package app.usecase5

import app.contract.ContractState
import oneapp.domain.internal.bases.usecase.UseCaseState

interface SettingsUseCase : UseCaseState {
    /**
     * Returns the ContractState synchronously, without suspending or a Flow.
     */
    fun getSettings(): ContractState
}
