package oneapp.framework.transformations

import app.contract.ContractState
import oneapp.framework.network.models.contract.ContractStateResponse
import oneapp.utilsnative.extensions.safeLet

// Yields null unless both the active flag and the activation date are present.
internal fun ContractStateResponse.toContractState() =
    safeLet(active, activationDate) { isActive, activationDateValue ->
        ContractState(isActive, activationDateValue)
    }
