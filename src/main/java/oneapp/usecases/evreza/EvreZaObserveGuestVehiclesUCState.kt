/*
 * Holds the guest vehicles for an observing use case and exposes them as keys through
 * KeyListState, alongside loading and error state.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyListState
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.internal.bases.source.Resource

data class EvreZaObserveGuestVehiclesUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val guestVehicles: List<EvreZaGuestVehicle> = emptyList()
) : KeyListState {
    /**
     * Returns the stored list itself, which is empty by default and never null.
     */
    override val keys: List<EvreZaGuestVehicle>
        get() = guestVehicles

}
