/*
 * Immutable verify state holding errors, a loading flag, an optional VIN, a verify substate and an
 * account GUID, with every default empty, false or null.
 */
package oneapp.usecases.evreza

import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.SyncState
import app.evreza.usecase.VehicleVerifyState

data class DKStateCheckingUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val vehicleVin: String? = null,
    val verifySubState: SyncState.VerifySubstate? = null,
    override val accountGuid: String? = null,
) : VehicleVerifyState {
    /**
     * Both getters read the stored fields, so vin and verifyState stay null until a copy sets
     * them.
     */
    override val vin: String? get() = vehicleVin
    override val verifyState: SyncState.VerifySubstate? get() = verifySubState
}
