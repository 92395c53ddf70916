package app.usecase5

import app.contract.ContractState
import oneapp.domain.internal.bases.usecase.UseCaseState

interface SettingsUseCase : UseCaseState {
    /**
     * The contract state, read synchronously; null until a contract status is known.
     */
    val settings: ContractState?
}
